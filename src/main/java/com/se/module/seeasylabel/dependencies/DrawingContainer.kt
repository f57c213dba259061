/*
 * Collects the geometry and text for one PDF page without drawing anything. Outline and line
 * methods append segments or rectangles to three shared Path objects. Text methods append (text,
 * TextProperties) pairs to four lists. A layout pass creates one container per page and gives it
 * positions in page units, and the public paths and lists are read afterwards for rendering.
 * Nothing here bounds coordinates, so the caller must split content that does not fit a page.
 */
package com.se.module.seeasylabel.dependencies

import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.models.ApplicationVisualState

/**
 * DrawingContainer is a class used for storing all shapes that have to be drawn separately.
 * It does not have a size limit. If some drawings are bigger than page size, then its needed to be broken into separate parts.
 */
class DrawingContainer(val context: Context) {

    /**
     * Suffix appended after the count in drawItemNumber, so a count of 5 gives "5 items".
     */
    private val itemNumberPattern = "items"

    /**
     * Holds the room rectangle of every module; only drawModule adds to it.
     */
    val rowPath = Path()
    val dottedLinePath = Path()
    /**
     * Holds the vertical separator lines between modules, added by drawSeparatorLine, which
     * drawModule also calls.
     */
    val roomPath = Path()

    /**
     * Each list keeps insertion order; every entry pairs the string with where and how it is to be
     * drawn.
     */
    val rowTitleList = mutableListOf<Pair<String, TextProperties>>()
    val equipmentTextList = mutableListOf<Pair<String, TextProperties>>()
    val roomTextList = mutableListOf<Pair<String, TextProperties>>()
    val itemNumberList = mutableListOf<Pair<String, TextProperties>>()

    fun drawDottedLine(xStart: Float, yStart: Float, xStop: Float, yStop: Float) {
        dottedLinePath.moveTo(xStart, yStart)
        dottedLinePath.lineTo(xStop, yStop)
    }

    fun drawSeparatorLine(xCoord: Float, yStart: Float, yStop: Float) {
        roomPath.moveTo(xCoord, yStart)
        roomPath.lineTo(xCoord, yStop)
    }

    /**
     * Formats the row number into the localized pattern, then measures it so that yPos plus the
     * text height is stored, making the given yPos the top of the text. The width field carries
     * the paint's text size, not a measured width.
     */
    fun drawRowTitle(rowIdx: Int, xPos: Float, yPos: Float, titlePaint: Paint) {
        val rowIndexText =
            String.format(context.getString(R.string.seeasylabel_pdf_rowNumber), rowIdx)
        val textBounds = Rect()
        titlePaint.getTextBounds(rowIndexText, 0, rowIndexText.length, textBounds)
        rowTitleList.add(
            Pair(
                rowIndexText,
                TextProperties(width = titlePaint.textSize, xPos = xPos, yPos = yPos + textBounds.height())
            )
        )
    }

    /**
     * Right-aligns the label so it ends at xPos: a text 40 units wide with xPos 500 is stored at x
     * 460. yPos is shifted down by the text height, as for row titles.
     */
    fun drawItemNumber(itemNumber: Int, xPos: Float, yPos: Float, itemPaint: Paint) {
        val text = "$itemNumber $itemNumberPattern"
        val textBounds = Rect()
        itemPaint.getTextBounds(text, 0, text.length, textBounds)
        itemNumberList.add(
            Pair(
                text,
                TextProperties(width = itemPaint.textSize, xPos = xPos - textBounds.width(), yPos = yPos + textBounds.height())
            )
        )
    }

    fun drawRowEquipmentText(
        text: String,
        logo: String,
        equipmentLogoColor: String,
        equipmentVisualState: ApplicationVisualState,
        logoUsedAsText: Boolean,
        xPos: Float,
        yPos: Float,
        areaWidth: Float,
        splitModule: Boolean,
        moduleWidth: Float
    ) {
        // Only records the values; the area width and module width are kept so the text or logo
        // can later be fitted to them.
        equipmentTextList.add(
            Pair(
                text,
                TextProperties(
                    width = areaWidth,
                    xPos = xPos,
                    yPos = yPos,
                    logoUsedAsText = logoUsedAsText,
                    logo = logo,
                    logoColor = equipmentLogoColor,
                    equipmentVisualState = equipmentVisualState,
                    splitModule = splitModule,
                    moduleWidth = moduleWidth
                )
            )
        )
    }

    fun drawRowRoomText(text: String, roomTextColor: String, xPos: Float, yPos: Float, areaWidth: Float, splitModule: Boolean, moduleWidth: Float) {
        // The room text color is carried in the logoColor field.
        roomTextList.add(Pair(text, TextProperties(width = areaWidth, xPos = xPos, yPos = yPos, logoColor = roomTextColor, splitModule = splitModule, moduleWidth = moduleWidth)))
    }

    fun drawModule(
        xPos: Float,
        yPos: Float,
        width: Float,
        equipmentHeight: Float,
        roomHeight: Float,
        drawSeparator: Boolean,
        separatorOffset: Float = 0f
    ) {
        // The rectangle covers only the room band below the equipment band: yPos 100,
        // equipmentHeight 20 and roomHeight 10 give a rectangle from y 120 to 130.
        val roomYPos = yPos + equipmentHeight
        rowPath.addRect(xPos, roomYPos, xPos + width, roomYPos + roomHeight, Path.Direction.CW)
        // left separator line
        if (drawSeparator) {
            // The separator runs from the top of the equipment band to the room bottom less the
            // offset; with offset 2 in the example above it ends at y 128.
            drawSeparatorLine(xPos, yPos, roomYPos + roomHeight - separatorOffset)
        }
    }

    /**
     * Properties used for text drawing
     * @param logoColor it also can be room text color
     */
    class TextProperties(
        val width: Float,
        val xPos: Float,
        val yPos: Float,
        val logoUsedAsText: Boolean = false,
        val logo: String = "",
        val logoColor: String = "",
        val equipmentVisualState: ApplicationVisualState = ApplicationVisualState.ICON_NAME_BOTH,
        val splitModule: Boolean = false,
        val moduleWidth: Float = 18f
    )
}
