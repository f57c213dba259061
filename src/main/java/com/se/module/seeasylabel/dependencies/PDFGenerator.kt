package com.se.module.seeasylabel.dependencies

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.models.ApplicationVisualState
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.offer.BaseOffer
import com.se.module.seeasylabel.models.offer.OfferRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PDFGenerator(
    private val activity: Context,
    private val project: EasyLabelProject,
    private val iconTypeface: Typeface,
    private val openPDF: Boolean
) {
    private val pdf: PdfDocument = PdfDocument()

    private var currentPageNumber = 1
    private var totalPageNumber: Int = 0

    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())


    private var centerText = false
    private var compensateRoomSplitModule = false
    private var compensateEquipmentSplitModule = false
    private var skipNextRoom = false
    private var skipNextEquipment = false

    private val headerHeight = 30 // mm
    private val footerHeight = 20 // mm
    private val headerHeightOffset = 8 // mm to match with footer
    private val footerHeightOffset = 10 // mm must be identical to drawingAreaHeightTopOffset
    private val drawingAreaHeightTopOffset = 10 // mm
    private val pageWidthOffset = 10 // mm
    private val lineWidthOffset = 5 // mm
    private val lineMaxLength = 270 // mm
    private val headerAndFooterLineWidth = 0.2f

    private val textWidthOffset = 1 // in percent (%)
    private val roomTextHeightOffset = 5 // in percent (%)
    private val equipmentTextHeightOffset = 3 // in percent (%)
    private val distanceBetweenTextLines = 1f // mm

    private val rulerLeftSideOffset = 11f
    private val rulerTextOffset = 3f
    private val rulerLength = 100f // mm
    private val rulerHeight = 5f // mm
    private val rulerStep = 10f  // mm

    var projectMaxModulesPerRows = project.numbersOfModulesType.numberOfModulesPerRowInt

    val defaultModuleWidth = 18f
    val minimumModuleWidth = 9
    val rowHeight = 30
    val rowEquipmentHeight = 17
    val rowRoomHeight = 8
    val distanceBetweenRows = 20
    val distanceBetweenRowsOffset = 10
    var distanceBetweenLines = 0
        private set

    val moduleSeparatorOffset = 1 // mm
    val dottedLinesOffset = 1 // mm

    val dottedLineWidth = 0.2f
    private val moduleSeparatorWidth = 0.5f

    private val headerTextFontSize = 22f
    private val rulerTextFontSize = 12f
    private val footerTextFontSize = 12f
    private val rowTitleTextFontSize = 12f
    private val itemNumberTextFontSize = 7f
    private val defaultTextFontSize = 8f
    private var equipmentLogoFontSize = 25f

    private val paperMargin = 0.96f

    /**
     * About 808.3 × 571.2 units: A4 landscape at 842 × 595 points, scaled to 96 %.
     */
    val pageSize = Pair(842f * paperMargin, 595f * paperMargin)
    private val pageSizeCentimeter = Pair(297f * paperMargin, 210f * paperMargin)

    private val roomLabels = mutableListOf<List<Label>>()
    private val equipmentLabels = mutableListOf<List<Label>>()
    /**
     * roomSplitModuleError holds the overflow of a room label's first [0] and second [1] line.
     * equipmentSplitModuleError holds the logo or first extra-text line [0], the second extra-text
     * line [1], the first name line [2] and the second name line [3]. A positive value is how far
     * the text ran past the right edge.
     */
    private var roomSplitModuleError: Array<Float> = Array(2) { 0f }
    private var equipmentSplitModuleError: Array<Float> = Array(4) { 0f }

    //**************  Discriminant Label  ************************
    private var equipmentTextFontSize = 0f
    private var discriminantRatio = 0f
    private var discriminantLabelSplit: Label? = null
    private var discriminantRoomLabel: Label? = null
    private var discriminantEquipmentLabel: Label? = null
    private var roomTextFontSize = 0f
    private var equipmentTextSplit = false
    private var roomTextSplit = false

    //*********************************************************

    var canvas: Canvas? = null
    private var page: PdfDocument.Page? = null
    private var pathToPDF: String? = null

    // Properties
    private val firstColour = Color.parseColor("#219BFC") // blue
    private val secondColour = Color.parseColor("#009530") // green
    private val thirdColour = Color.parseColor("#969696") // gray
    private val fourthColour = Color.parseColor("#ffffff") // white
    private val fifthColour = Color.parseColor("#000000") // black

    val titlePaint = Paint()
    val itemNumberPaint = Paint()
    private val rowPaint = Paint()
    private val dottedLinePaint = Paint()
    private val roomPaint = Paint()
    private var iconPaint = Paint()

    var millimeterToUnit: Float

    var drawingAreaWidth: Float
    var drawingAreaHeight: Float
    var drawingAreaLeft: Float
    var drawingAreaTop: Float

    companion object {
        /**
         * Characters per line at the default module width of 18; isTextSplittable scales it by
         * module width.
         */
        const val numberMaxOfCharByLine = 9
    }

    init {
        rowPaint.color = secondColour
        rowPaint.style = Paint.Style.FILL

        titlePaint.color = thirdColour
        titlePaint.textSize = 12f // rowTitleTextFontSize

        itemNumberPaint.color = thirdColour
        itemNumberPaint.textSize = 7f  // itemNumberTextFontSize

        roomPaint.color = fourthColour

        dottedLinePaint.color = firstColour
        dottedLinePaint.style = Paint.Style.STROKE
        dottedLinePaint.strokeWidth = 0.2f  // dottedLineWidth
        // Dashes of 3 units with 2-unit gaps.
        dottedLinePaint.pathEffect = DashPathEffect(floatArrayOf(3f, 2f), 0f)

        //Utility values for unit conversion
        this.millimeterToUnit = pageSize.first / pageSizeCentimeter.first

        // millimeterToUnit is 842 / 297 ≈ 2.835 units per mm; paperMargin scales both sides of the
        // ratio and cancels out. The drawing area is 270 mm ≈ 765.5 units wide, from 15 mm to 285
        // mm, just inside the 285.12 mm page.
        this.drawingAreaWidth = this.lineMaxLength * this.millimeterToUnit
        // 571.2 − 60 × 2.835 ≈ 401.1 units. Heights use the width-based ratio too.
        this.drawingAreaHeight = pageSize.second - (headerHeight *
                this.millimeterToUnit) - (footerHeight * this.millimeterToUnit) - (drawingAreaHeightTopOffset * this.millimeterToUnit)

        this.drawingAreaLeft = (pageWidthOffset * this.millimeterToUnit) + (lineWidthOffset * this.millimeterToUnit)
        // Top at 40 mm ≈ 113.4 units, 10 mm below the header line.
        this.drawingAreaTop = (headerHeight * this.millimeterToUnit) + (drawingAreaHeightTopOffset * this.millimeterToUnit)
    }

    /**
     * Finishes the current page and optionally starts a new one
     * @param openNewOne whether a new page is started after the current one is finished
     */
    private fun closeCurrentPage(openNewOne: Boolean) {
        // PdfDocument allows only one open page, so the current one is finished before the next
        // starts.
        pdf.finishPage(page)

        if (openNewOne) {
            // Incremented before the next page's footer is drawn, so each footer shows its own
            // number.
            ++currentPageNumber

            // Creates a PageInfo with external dimensions
            val pageInfo = PdfDocument.PageInfo.Builder(pageSize.first.toInt(), pageSize.second.toInt(), currentPageNumber).create()
            page = pdf.startPage(pageInfo)
            canvas = page!!.canvas
        }
    }

    /**
     * Adds a page header
     * @param canvas the canvas of the current page
     */
    private fun addPageHeader(canvas: Canvas) {
        val textBounds = Rect()
        val textPaint = Paint()

        textPaint.typeface = ResourcesCompat.getFont(activity, R.font.nunito_regular)
        textPaint.textSize = headerTextFontSize // setTextSize judged by the canvas units

        // -  Position and width of the header line
        val headerLineYPosition = (headerHeight.toFloat()) * this.millimeterToUnit
        // The header line is 30 mm from the top, between the 10 mm side margins; the title
        // baseline is 8 mm above it.
        val headerLineXPositionLeft = pageWidthOffset * this.millimeterToUnit
        val headerLineXPositionRight = pageSize.first - (pageWidthOffset * this.millimeterToUnit)
        // -  Position of the title
        val titleYPosition = headerLineYPosition - headerHeightOffset * this.millimeterToUnit

        // Draw title
        textPaint.color = secondColour
        textPaint.getTextBounds(project.name, 0, project.name.length, textBounds)
        canvas.drawText(project.name, headerLineXPositionLeft, titleYPosition, textPaint)

        // Ruler
        val xEnd = headerLineXPositionRight - rulerLeftSideOffset * this.millimeterToUnit
        // The ruler ends 11 mm inside the right margin, leaving room for " mm"; 100 mm ≈ 283.5
        // units.
        val xStart = xEnd - (rulerLength * this.millimeterToUnit)
        // The ruler is centred on the title's height. With an empty name that height is 0, and the
        // ruler sits on the title baseline.
        val y = titleYPosition - textBounds.height() / 2f
        val y1 = y - (rulerHeight / 2 * this.millimeterToUnit)
        val y2 = y + (rulerHeight / 2 * this.millimeterToUnit)

        val rulerRightText = rulerLength.toInt().toString()

        // Horizontal line
        textPaint.color = fifthColour
        canvas.drawLine(xStart, y, xEnd, y, textPaint)

        // Vertical intermediate lines
        val numberOfStep = (rulerLength / rulerStep).toInt()
        var x: Float
        for (i in 0 until numberOfStep) {
            x = xStart + (rulerStep * i * this.millimeterToUnit)
            canvas.drawLine(x, y1, x, y2, textPaint)
        }

        // Vertical end line
        canvas.drawLine(xEnd, y1, xEnd, y2, textPaint)

        // Ruler texts
        val textY = y1 - rulerTextOffset * this.millimeterToUnit
        textPaint.textSize = rulerTextFontSize
        textPaint.getTextBounds("0", 0, 1, textBounds)
        // "0" ends where the ruler starts, and "100" ends where it ends, with " mm" after it.
        canvas.drawText("0", xStart - textBounds.width(), textY, textPaint)
        textPaint.getTextBounds(rulerRightText, 0, rulerRightText.length, textBounds)
        canvas.drawText(rulerRightText, xEnd - textBounds.width(), textY, textPaint)
        canvas.drawText(" mm", xEnd, textY, textPaint)

        // Header line
        textPaint.color = thirdColour
        textPaint.strokeWidth = headerAndFooterLineWidth
        textPaint.style = Paint.Style.FILL
        canvas.drawLine(headerLineXPositionLeft, headerLineYPosition, headerLineXPositionRight, headerLineYPosition, textPaint)
    }

    /**
     * Adds a page footer
     * @param canvas the canvas of the current page
     */
    private fun addPageFooter(canvas: Canvas) {
        val textPaint = Paint()
        textPaint.textSize = footerTextFontSize

        val dateString = dateFormat.format(Calendar.getInstance().time)
        val textBounds = Rect()
        textPaint.getTextBounds(dateString, 0, dateString.length, textBounds)

        // The footer line is 20 mm above the bottom, which is also the drawing area's bottom; the
        // text baseline is 10 mm below it.
        val footerLineYPosition = (pageSize.second - (footerHeight.toFloat() * this.millimeterToUnit))
        val textYPosition = footerLineYPosition + footerHeightOffset * this.millimeterToUnit
        val headerFooterXPositionRight = pageSize.first - (pageWidthOffset * this.millimeterToUnit)
        // The date is right-aligned to the right margin, and the page number is left-aligned.
        val bottomTextXPositionLeftAdjusted = headerFooterXPositionRight - textBounds.width()

        // Text formatting
        textPaint.color = thirdColour
        textPaint.strokeWidth = headerAndFooterLineWidth


        canvas.drawLine(pageWidthOffset * this.millimeterToUnit, footerLineYPosition,
            headerFooterXPositionRight, footerLineYPosition, textPaint
        )
        canvas.drawText(dateString, bottomTextXPositionLeftAdjusted, textYPosition, textPaint)

        textPaint.color = secondColour
        canvas.drawText("$currentPageNumber/$totalPageNumber",
            pageWidthOffset * this.millimeterToUnit, textYPosition, textPaint
        )
    }

    /**
     * Draws all pages of the document by calling drawPage for each page
     * @param pages list of all pages with their List<RowProperties>
     * @param drawingManager the manager that contains the page information
     */
    private fun drawPages(pages: List<DrawingContainer>, drawingManager: DrawingManager) {
        // With zero pages, no page is started.
        if (totalPageNumber > 0) {
            val pageInfo = PdfDocument.PageInfo.Builder(pageSize.first.toInt(), pageSize.second.toInt(), currentPageNumber).create()
            page = pdf.startPage(pageInfo)
            canvas = page!!.canvas
            pages.forEachIndexed { index, drawing ->
                addPageHeader(canvas!!)
                addPageFooter(canvas!!)
                val isLastPage = (index == pages.size - 1)

                // Draws all information from a page on the canvas
                if (drawingManager.isExtraPageForLegendCreated == true && isLastPage == true) {
                    drawDottedRectangularBorder(drawingManager.xPos + 2, drawingManager.yPos + distanceBetweenRowsOffset * this.millimeterToUnit )
                } else {
                    drawPage(
                        canvas!!, drawing, equipmentLabels[index], roomLabels[index], isLastPage,
                        drawingManager
                    )
                }
                // The last page is finished without starting another, so every started page gets
                // finished.
                closeCurrentPage(index != pages.size - 1)
            }
        }
    }

    /**
     * Draws the colour legend: three 20 × 20 swatches per column at 40-unit spacing, each followed
     * by a dashed line to write on, inside a dashed rounded border starting at (xPosition,
     * yPosition).
     */
    private fun drawDottedRectangularBorder(xPosition: Float, yPosition: Float) {
        // Define a Paint object for filling the rectangles
        val paintFill = Paint()
        val paintHint = Paint()
        val textPaints = Paint()
        paintFill.style = Paint.Style.FILL
        paintHint.style = Paint.Style.FILL

        // Coordinates and dimensions as floats
        val margin = 20f
        val height = 30
        val left = xPosition + margin
        val top = yPosition + height

        textPaints.color = ContextCompat.getColor(activity,R.color.seeasylabel_black)
        textPaints.textSize = 9f
        textPaints.typeface = ResourcesCompat.getFont(activity, R.font.nunito_regular)
        val devicesText = activity.getString(R.string.seeasylabel_devices)
        canvas?.drawText(devicesText, left, top - 15, textPaints)
        val getTexAreasLenght = Rect()

        // Width of the dashed writing line at the default text size; it sets the second column's x
        // and the border width.
        paintHint.getTextBounds("--------------------------------------------------------------",
            0, "--------------------------------------------------------------".length, getTexAreasLenght)
        // Color and draw the first rectangle

        paintFill.color = ContextCompat.getColor(activity,R.color.seeasylabel_button_color)
        canvas?.drawRoundRect(RectF(left, top, left + margin, top + margin), 4f, 4f, paintFill)
        paintHint.color = ContextCompat.getColor(activity,R.color.seeasylabel_hint_color)
        canvas?.drawText("--------------------------------------------------------------", left + margin + 5, top + margin, paintHint)

        // Color and draw the second rectangle
        paintFill.color = ContextCompat.getColor(activity,R.color.seeasylabel_text)
        canvas?.drawRoundRect(RectF(left, top + margin + margin, left + margin, top + 40 + margin), 4f, 4f, paintFill)
        paintHint.color = ContextCompat.getColor(activity,R.color.seeasylabel_hint_color)
        canvas?.drawText("--------------------------------------------------------------", left + margin + 5, top + margin + 40, paintHint)

        // Color and draw the third rectangle
        paintFill.color = ContextCompat.getColor(activity,R.color.seeasylabel_blue_qod)
        canvas?.drawRoundRect(RectF(left, top + 40 + 40, left + margin, top + 60 + 40), 4f, 4f, paintFill)
        paintHint.color = ContextCompat.getColor(activity,R.color.seeasylabel_hint_color)
        canvas?.drawText("--------------------------------------------------------------", left + margin + 5, top + 60 + 40, paintHint)

        // Fourth rectangle (new color, positioned differently)
        paintFill.color =
            if(OfferRepository.currentCountry ==
            BaseOffer.BaseCountry.SE) ContextCompat.getColor(activity,R.color.seeasylabel_dark_gray) else ContextCompat.getColor(activity,R.color.seeasylabel_purple)
        // The second column's swatch starts at left + 60 + the dashed line's width. The fourth and
        // fifth swatch colours depend on OfferRepository.currentCountry.
        canvas?.drawRoundRect(RectF(left + margin + 40 + getTexAreasLenght.width(), top + 0, left + margin + margin + 40 + getTexAreasLenght.width(), top + margin), 4f, 4f, paintFill)
        paintHint.color = ContextCompat.getColor(activity,R.color.seeasylabel_hint_color)
        canvas?.drawText("--------------------------------------------------------------", left + margin + margin + 40 + 5 + getTexAreasLenght.width(), top + margin, paintHint)

        // Fifth rectangle (new color, positioned differently)
        paintFill.color =if(OfferRepository.currentCountry ==
                    BaseOffer.BaseCountry.SE) ContextCompat.getColor(activity,R.color.seeasylabel_yellow) else ContextCompat.getColor(activity,R.color.seeasylabel_orange)
        canvas?.drawRoundRect(RectF(left + margin + 40 + getTexAreasLenght.width(), top + margin + margin, left + margin + margin + 40 + getTexAreasLenght.width(), top + 40 + margin), 4f, 4f, paintFill)
        paintHint.color = ContextCompat.getColor(activity,R.color.seeasylabel_hint_color)
        canvas?.drawText("--------------------------------------------------------------", left + margin + margin + 40 + 5 + getTexAreasLenght.width(), top + 40 + margin, paintHint)

        // Sixth rectangle (new color, positioned differently)
        paintFill.color = ContextCompat.getColor(activity,R.color.seeasylabel_red)
        canvas?.drawRoundRect(RectF(left + margin + 40 + getTexAreasLenght.width(), top + margin + margin + 40, left + margin + margin + 40 + getTexAreasLenght.width(), top + margin + margin + 60), 4f, 4f, paintFill)
        paintHint.color = ContextCompat.getColor(activity,R.color.seeasylabel_hint_color)
        canvas?.drawText("--------------------------------------------------------------", left + margin + margin + 40 + 5 + getTexAreasLenght.width(), top + margin + margin + 60, paintHint)

        // Define a Paint object for the dotted line
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f // Line thickness of the rectangular border
        paint.color = firstColour // Color of the dashed rectangular border
        paint.strokeWidth = dottedLineWidth // Uses the class-defined dotted line width
        paint.pathEffect = DashPathEffect(floatArrayOf(3f, 2f), 0f) // Defines the dashed effect of the border

        // Draw the rectangle with the dashed border
        canvas?.drawRoundRect(
            RectF(xPosition, yPosition, left + margin + margin + 40 + 5 + (getTexAreasLenght.width()*2) + margin , top + margin + margin + 60 + 10 ),
            4f, 4f, paint
        )
    }

    /**
     * This function find the Label with the most long text
     * @param label Represents current Label or Label under process
     * @param text1 Represents Text1
     * @param text2 Represents Text2
     *
     */
    private fun setDiscriminantRatio(label: Label, text1: String, text2: String?, isRoom: Boolean) {
        if (!label.canBeSplit) {
            // Keeps the label with the most characters per unit of width across all pages; that
            // label later decides the shared font size. A splittable label competes with both
            // lines and marks its whole kind as two-line.
            if (discriminantRatio < text1.length / label.width) {
                discriminantRatio = (text1.length / label.width).toFloat()
                discriminantLabelSplit = label
            }
        } else {
            if (isRoom)
                roomTextSplit = true
            else
                equipmentTextSplit = true

            if (discriminantRatio < text1.length / label.width) {
                discriminantRatio = (text1.length / label.width).toFloat()
                discriminantLabelSplit = label
            }
            // text2 is expected whenever canBeSplit is true; a null throws here.
            if (discriminantRatio < text2!!.length / label.width) {
                discriminantRatio = (text2.length / label.width).toFloat()
                discriminantLabelSplit = label
            }
        }
    }

    /**
     * This function set the Label with the longest text
     *
     */
    private fun setDiscriminantLabel (isRoom : Boolean) {
        if (isRoom)
            discriminantRoomLabel = discriminantLabelSplit
        else
            discriminantEquipmentLabel = discriminantLabelSplit
    }

    /**
     *  This function search if the text can be split into two lines
     * @param textLabel represents the Text from which the assessment will be made.
     * @param modifyExpectedString Checks in case it is logo and text to combine the rest of the string into the previous one.
     *  For example, with a modifiable attribute, it is checked that there is no remainder for space, and otherwise,
     *   it checks if this remainder can be combined with the other string
     *
     */
    private fun isTextSplittable(textLabel : String , modifyExpectedString: Boolean, moduleWidth: Float = defaultModuleWidth) : Pair<String , Array<Int?>>  {
        var returnStringText : String = textLabel
        // Text is split only when it is longer than 9 characters and longer than the module's
        // capacity of moduleWidth / 18 × 9. A 36-wide module keeps up to 18 characters on one
        // line.
        if ( (textLabel.length > numberMaxOfCharByLine) && !(((moduleWidth / defaultModuleWidth) * numberMaxOfCharByLine) >= textLabel.length)) {
            if (textLabel.length <= 13 && moduleWidth == 27f) return Pair(returnStringText, arrayOf(null, null, null))
            // The listed texts stay on one line only at the exact width given. The match is exact
            // and case-sensitive.
            if (noWrapForSpecialWords(textLabel, moduleWidth)) return Pair(returnStringText, arrayOf(null, null, null))

            // Logo-as-text splits near character 17 into lines of up to 18. Plain text splits near
            // its middle, e.g. length 11 gives 4.
            val midIndex = if (modifyExpectedString) 17 else ((textLabel.length / 2) - 1)
            val listWhiteSpaceIndex = mutableListOf<Int>()
            textLabel.forEachIndexed { index, char ->
                if (char.toString() == " ") {
                    val indexWhiteSpace = Math.abs(index - midIndex)
                    listWhiteSpaceIndex.add(indexWhiteSpace)
                }
            }

            var indexOfWhiteSpacePlus1: Int? = listWhiteSpaceIndex.minOrNull()

            if (indexOfWhiteSpacePlus1 !== null) {
                // The space nearest midIndex wins, and at equal distance the one after midIndex is
                // taken. E.g. "Hello World": mid 4, space at 5, distance 1, split at 5.
                val indexAfterMid = indexOfWhiteSpacePlus1 + midIndex
                indexOfWhiteSpacePlus1 = if (indexAfterMid <= textLabel.length - 1) {
                    if (textLabel[indexAfterMid].toString() == " ") indexAfterMid else midIndex + (indexOfWhiteSpacePlus1 * -1)
                } else {
                    midIndex + (indexOfWhiteSpacePlus1 * -1)
                }

                // Both sides of the chosen space must fit on one line (9, or 18 for logo-as-text).
                // With logo-as-text the first part must also be longer than 9. The space is
                // removed, so "Hello World" becomes "HelloWorld" with split index 5, where the
                // second word starts.
                val permissibleCharCount = if (modifyExpectedString) 18 else 9
                // If there are more than 9 characters before or after the white space.
                if (indexOfWhiteSpacePlus1 <= permissibleCharCount
                    && textLabel.length - indexOfWhiteSpacePlus1 - 1 <= permissibleCharCount &&
                    !(modifyExpectedString && indexOfWhiteSpacePlus1 <= numberMaxOfCharByLine)) {
                    returnStringText = textLabel.removeRange(
                        indexOfWhiteSpacePlus1,
                        indexOfWhiteSpacePlus1 + 1
                    )
                } else {
                    indexOfWhiteSpacePlus1 = null
                }
            }
            // With no usable space, a single word is hard-cut only beyond 12 characters at the
            // default width, or beyond 16 from width 27. Otherwise the limit is 9, and
            // logo-as-text always uses 18. E.g. a 14-letter word at width 18 is cut after 12.
            var maxExpectedChar = 18
            if (!modifyExpectedString) {
                maxExpectedChar =
                    if (moduleWidth == defaultModuleWidth && !textLabel.contains(" "))
                        12
                    else if (moduleWidth >= 27f && !textLabel.contains(" "))
                        16
                    else
                        9
            }

            // The array holds split indices into the returned string. Plain text sets only [2],
            // and logo-as-text also fills [0] and [1]. createLabels treats [2] not being null as
            // canBeSplit.
            return when {
                (indexOfWhiteSpacePlus1 == null && textLabel.length > maxExpectedChar) -> {

                    indexOfWhiteSpacePlus1 = maxExpectedChar
                    if (modifyExpectedString) {
                        // Logo-as-text hard cut: the first 18 characters are kept, and the rest is
                        // re-tested as plain text at the default width. A 30-letter word gives [9,
                        // 18, null], since its 12-letter rest does not exceed 12.
                        val splitText2 = returnStringText.substring(maxExpectedChar)
                        val resultSubString = isTextSplittable(splitText2, false)
                        returnStringText =
                            returnStringText.substring(0, maxExpectedChar) + resultSubString.first
                        val extraSplitIndex = resultSubString.second[2]?.plus(maxExpectedChar)
                        Pair(returnStringText, arrayOf(9, maxExpectedChar, extraSplitIndex))
                    } else {
                        Pair(returnStringText, arrayOf(null, null, indexOfWhiteSpacePlus1))
                    }
                }
                modifyExpectedString -> {

                    // Each side of the space is re-split as plain text at the default width,
                    // whatever moduleWidth is. The result is [split in first part, the space,
                    // split in second part shifted by the space index].
                    val splitIndex = indexOfWhiteSpacePlus1 ?: returnStringText.length
                    val splitText1 = returnStringText.substring(0, splitIndex)
                    val resultText1 = isTextSplittable(splitText1, false)

                    val splitText2 = returnStringText.substring(splitIndex)

                    val resultText2 = isTextSplittable(splitText2, false)

                    var firstSplitIndex = splitIndex
                    var secondSplitIndex = resultText2.second[2]?.plus(splitIndex)
                    // If the first part lost a space in its own split, it is one character
                    // shorter, so both later indices move one left.
                    if (resultText1.first != returnStringText.substring(0, splitIndex)) {
                        firstSplitIndex--
                        secondSplitIndex = secondSplitIndex?.minus(1)
                    }

                    Pair(
                        resultText1.first + resultText2.first, arrayOf(
                            resultText1.second[2],
                            firstSplitIndex,
                            secondSplitIndex
                        )
                    )
                }
                else -> Pair(returnStringText, arrayOf(null, null, indexOfWhiteSpacePlus1))
            }


        } else {
            return Pair(returnStringText, arrayOf(null, null, null))
        }
    }

    /**
     *  Hard Coded Specify, in order to clearly define which words should not be split
     * @param text represents the Text from which the assessment will be made.
     * @param moduleWidth gets the current module width to which the string verification is matched, for strings with a large amount of text that cannot be split
     */
    private fun noWrapForSpecialWords(text : String, moduleWidth: Float) = when(text){
        "Interruptor General Automático" ->  if(moduleWidth.toInt() == 54) true else false
        "Interrupteur différentiel" ->  if(moduleWidth.toInt() == 36) true else false
        "Interruptor diferencial" ->  if(moduleWidth.toInt() == 36) true else false
        "Parafoudre" ->  if(moduleWidth.toInt() == 18) true else false
        "Réfrigérateur" ->  if(moduleWidth.toInt() == 18) true else false
        else -> false
    }

    /**
     * This function Generate Label Data Class in order to fill all necessary attributes needed for rendering
     * @param drawingsTextList represents a list of all texts to render
     * @param isRoom represents if it is a Room types
     *
     */
    private fun createLabels(
        drawingsTextList: List<Pair<String, DrawingContainer.TextProperties>>,
        isRoom: Boolean
    ): List<Label> {
        val listLabel = mutableListOf<Label>()
        drawingsTextList.forEach { ( text, moduleItem ) ->
                val resultIsTextSplittable = isTextSplittable(text, moduleItem.logoUsedAsText, moduleItem.moduleWidth)
                // The array always has three entries, so canBeSplit depends only on [2].
                val (splitText, indexArray) = resultIsTextSplittable
                Label(
                    text1 = splitText,
                    canBeSplit = (indexArray.size > 2) && (indexArray[2] !== null),
                    charIndexExtraText = indexArray,
                    width = moduleItem.width,
                    xPos = moduleItem.xPos,
                    yPos = moduleItem.yPos,
                    logo= moduleItem.logo,
                    logoColor = moduleItem.logoColor,
                    equipmentVisualState = moduleItem.equipmentVisualState,
                    extraText = moduleItem.logoUsedAsText,
                    splitModule = moduleItem.splitModule,
                    moduleWidth = moduleItem.moduleWidth
                ).apply {
                    listLabel.add(this)
                    setDiscriminantRatio(this, this.text1, this.text2, isRoom)
                    if (this.extraText) {
                        // A label whose logo is drawn as text also competes with its two extra
                        // lines, which must both be set.
                        setDiscriminantRatio(this, this.extraText1!!, this.extraText2!!, isRoom)
                    }
                }
            }
        return listLabel
    }

    /**
     * This function provides the text format information required to check if the height is correct
     * @param updatedHeightWithMargins represents the calculate height of each text inside the row of equipments or row of room
     * @param textFontSize represents the textSize
     * @param isRoom represents the bolean if Label is of the type Room
     *
     */
    private fun testCurrentFontSize(updatedHeightWithMargins: Float, textFontSize: Float, isRoom: Boolean): Float {
        val textPaint = Paint().apply {
            textSize = textFontSize
            typeface = ResourcesCompat.getFont(activity, R.font.nunito_regular)
        }

        val label = if (isRoom) discriminantRoomLabel else discriminantEquipmentLabel
        val splitText = if (isRoom) roomTextSplit else equipmentTextSplit

        // Leaves a 1 % margin on each side, so a 50-unit label allows 49 units of text.
        val labelWidthWithMargins =
            label!!.width * (1 - (textWidthOffset * 2.toFloat() / 100)) // convert %m in mm
        val textsInBetween = distanceBetweenTextLines / 2 * this.millimeterToUnit

        var textTotalHeight : Float = updatedHeightWithMargins
        // With a logo, the text gets half the height, less half the line gap.
        if (label.logo != "") {
            textTotalHeight = (updatedHeightWithMargins / 2) - textsInBetween
        }

        val text = when {
            label.extraText -> {
                if (label.extraText1!!.length > label.extraText2!!.length) label.extraText1!! else label.extraText2!!
            }
            !label.canBeSplit -> {
                label.text1
            }
            else -> {
                if (label.text1.length > label.text2!!.length) label.text1 else label.text2
            }
        }

        val rect = Rect()
        text?.let {
            textPaint.getTextBounds(it, 0, it.length, rect)
        }
        // Two-line kinds need two line heights plus the 1 mm gap (≈2.8 units).
        val height =
            if (!splitText) rect.height().toFloat() else (rect.height() * 2) + (distanceBetweenTextLines * this.millimeterToUnit)
        val width = rect.width()

        if (height > textTotalHeight || width > labelWidthWithMargins) return -1f
        return textFontSize
    }

    /**
     * This function provides the text format information required to check if the height is correct
     * @param updatedHeightWithMargins represents the calculate height of each text inside the row of equipments or row of room
     * @param textFontSize represents the textSize
     * @param label represents the currentLabel
     * @param typeface represents the font for the current Label
     *
     */
    private fun testCurrentFontSize(updatedHeightWithMargins: Float, textFontSize: Float, label: Label, typeface: Typeface): Float {
        val textPaint = Paint().apply {
            this.typeface = typeface
            textSize = textFontSize
        }

        val labelWidthWithMargins =
            label.width * (1 - (textWidthOffset * 2.toFloat() / 100)) // convert %m in mm
        val textsInBetween = distanceBetweenTextLines / 2 * this.millimeterToUnit

        var textTotalHeight : Float = updatedHeightWithMargins
        if (label.logo != "") {
            textTotalHeight = (updatedHeightWithMargins / 2) - textsInBetween
        }

        val text = when {
            label.extraText -> {
                if (label.extraText1!!.length > label.extraText2!!.length) label.extraText1!! else label.extraText2!!
            }
            !label.canBeSplit -> {
                label.text1
            }
            else -> {
                if (label.text1.length > label.text2!!.length) label.text1 else label.text2
            }
        }

        val rect = Rect()
        text?.let { textPaint.getTextBounds(it, 0, it.length, rect)}

        // Every label is tested as if it were on two lines.
        val height = (rect.height() * 2) + (distanceBetweenTextLines * this.millimeterToUnit)
        val width = rect.width()

        if (height > textTotalHeight || width > labelWidthWithMargins) return -1f
        return  textFontSize
    }

    /**
     * This function provides information on what will be the best format for the room text
     * @param updatedHeightWithMargins represents the calculate height of each text inside the row of equipments or row of room
     * @param isRoom represents the bolean if Label is of the type Room
     *
     */
    private fun determineBestFontSize(updatedHeightWithMargins: Float, isRoom: Boolean): Float {
        var textFontSize = defaultTextFontSize
        var fontIsDetermined = false
        while (!fontIsDetermined) {
            // Lowers the size by 1 from 8 until the discriminant label fits; this loop has no
            // lower limit.
            val bestSize = testCurrentFontSize(updatedHeightWithMargins, textFontSize, isRoom)
            if (bestSize == -1f) {
                textFontSize -= 1
            } else {
                textFontSize = bestSize
                fontIsDetermined = true
            }
        }
        return textFontSize
    }

    /**
     * This function provides information on what will be the best format for the label text
     * @param updatedHeightWithMargins represents the calculate height of each text inside the row of equipments or row of room
     * @param label represents the Current Label under process
     * @param typeface represents the font used for the label
     *
     */
    private fun determineBestFontSize(updatedHeightWithMargins: Float, label: Label, typeface: Typeface): Float {
        // If neither text is present, return the default size
        if (!TextUtils.isEmpty(label.text1) || !TextUtils.isEmpty(label.text2)) {
            var textFontSize = defaultTextFontSize
            var fontIsDetermined = false
            while (!fontIsDetermined) {
                val bestSize = testCurrentFontSize(updatedHeightWithMargins, textFontSize, label, typeface)
                if (bestSize == -1f) {
                    textFontSize -= 0.5f
                    // Steps of 0.5 from 8 give at most four retries (7.5, 7, 6.5, 6). Size 6 is
                    // returned even if the text still does not fit; 6.0 is exact in float, so the
                    // equality check works.
                    if (textFontSize == 6f) {
                        fontIsDetermined = true
                    }
                } else {
                    textFontSize = bestSize
                    fontIsDetermined = true
                }
            }
            return textFontSize
        } else {
            return defaultTextFontSize
        }
    }

    /**
     * This function provides information on how all the headers of all the rows to drawn should be changed.
     * @param drawingManager the pages that contain all the data to be drawn.
     *
     */
    private fun getBestFontSizes(drawingManager: List<DrawingContainer>, updatedRoomHeight : Float, updatedEquipmentHeight: Float): Pair<Float, Float> {
        // getFont returns null when the font cannot be loaded, and !! turns that into an exception
        // here.
        val robotoTypeFace = ResourcesCompat.getFont(activity, R.font.nunito_regular)!!
        val robotoSemiBoldTypeFace = ResourcesCompat.getFont(activity, R.font.nunito_semibold)!!

        // Adds one label list per page, in page order. drawPages reads these lists by page index,
        // so this must run before any drawing.
        drawingManager.forEach { drawing ->
            val listLabelRoom = createLabels(drawing.roomTextList, true)
            roomLabels.add(listLabelRoom)
            listLabelRoom.forEach { label -> label.fontSize = determineBestFontSize(updatedRoomHeight, label, robotoTypeFace) }
        }
        setDiscriminantLabel(true)

        // Reset between the passes; otherwise an equipment label could win only by beating the
        // room maximum.
        discriminantRatio = 0F
        discriminantLabelSplit = null

        drawingManager.forEach { drawing ->
            val listEquipmentLabel = createLabels(drawing.equipmentTextList, false)
            equipmentLabels.add(listEquipmentLabel)
            listEquipmentLabel.forEach { label ->
                    label.fontSize = determineBestFontSize(updatedEquipmentHeight, label, robotoSemiBoldTypeFace)
            }
        }

        setDiscriminantLabel(false)

        // With no labels of a kind there is no discriminant, and the default size 8 is used.
        val roomFontSize = if(discriminantRoomLabel != null) {
            determineBestFontSize(updatedRoomHeight, true)
        } else {
             this.defaultTextFontSize
        }
        val equipmentFontSize = if(discriminantEquipmentLabel != null) {
            determineBestFontSize(updatedEquipmentHeight,false )
        } else {
            this.defaultTextFontSize
        }
        return Pair(roomFontSize, equipmentFontSize)
    }

    /**
     * This function flags whether the next label compensates a split module or is skipped
     *
     */
    private fun handleSplitLabel(splitModule: Array<Float>, isRoom: Boolean) {
        // Any positive entry makes the next label a continuation drawn at the left edge. If none
        // is positive, the next label is skipped instead. Entries keep the value from the last
        // label that wrote them.
        splitModule.forEach {
            if (it > 0f) {
                if (isRoom) {
                    compensateRoomSplitModule = true
                } else {
                    compensateEquipmentSplitModule = true
                }
            }
        }
        if (isRoom && !compensateRoomSplitModule) skipNextRoom = true
        if (!isRoom && !compensateEquipmentSplitModule) skipNextEquipment = true
    }

    /**
     * This function computes the Drawings to Draw on Pages and saves the PDF
     * @param uri the destination of the generated PDF
     *
     */
    fun generatePDFFromProject(uri: Uri) {
        // Abort the generation if the page dimensions are too small
        if (this.drawingAreaHeight < (this.rowHeight * this.millimeterToUnit) + (this.distanceBetweenRows * this.millimeterToUnit) - (this.distanceBetweenRowsOffset * this.millimeterToUnit)) {
            // One row needs (30 + 20 − 10) mm ≈ 113.4 units, against a drawing height of ≈401.1
            // with the constants above.
            println(">>>> ERROR : page dimensions to small to respect given drawing directions")
            return
        }

        // Fills all the different areas with the module and equipment names and creates the outlines of all rows
        val drawingManager = DrawingManager(activity, this, project)
        val drawings = drawingManager.generatePages()
        // Footers print current/total, so the total must be known before any page is drawn.
        totalPageNumber = drawings.size

        // Usable text heights: room 8 mm × 0.90 = 7.2 mm ≈ 20.4 units; equipment 17 mm × 0.94 =
        // 15.98 mm ≈ 45.3 units.
        val bestFontSizes = getBestFontSizes(drawings, (this.rowRoomHeight.toFloat() * (1 - (2.toFloat() * roomTextHeightOffset / 100)) * this.millimeterToUnit),
            (this.rowEquipmentHeight * (1 - (2 * equipmentTextHeightOffset.toFloat() / 100)) * this.millimeterToUnit))
        this.roomTextFontSize = bestFontSizes.first
        this.equipmentTextFontSize = bestFontSizes.second

        // Relies on the label lists and font sizes computed above.
        drawPages(drawings, drawingManager)

        BackupManager.savePDF(activity, uri, pdf)
    }

    /**
     * This function draw all row titles
     * @param drawing Represent the DrawingContainer state at the moment we use to draw all row titles
     *
     */
    private fun drawRowTitles(drawing: DrawingContainer) {
        drawing.rowTitleList.forEach {
            canvas!!.drawText(
                it.first,
                it.second.xPos,
                it.second.yPos,
                this.titlePaint
            )
        }
    }

    /**
     * This function draw all item Number
     * @param drawing Represent the DrawingContainer state at the moment we use to draw all text
     *
     */
    private fun drawItemNumbers(drawing: DrawingContainer) {
        drawing.itemNumberList.forEach {
            canvas!!.drawText(
                it.first,
                it.second.xPos - (1 * this.millimeterToUnit),
                it.second.yPos,
                this.itemNumberPaint
            )
        }
    }

    /**
     * This function draw all text for Equipment Rows
     * @param label Represent the current Label under Process
     * @param textArray Array of texts to be drawn
     * @param textPair Represents the positions for text
     * @param isUpperPart Represents if we are determining Postions for main text
     *
     */
    private fun drawEquipmentText(
        label: Label,
        textArray: Array<String>,
        textPair: Pair<Float, Float>,
        isUpperPart: Boolean
    ) {
        val yPosition = textPair.second

        val equipmentPaint = Paint().apply {
            color = Color.BLACK
            textSize = label.fontSize
        }
        val rect = Rect()

        if (textArray[0] != "") {
            equipmentPaint.getTextBounds(textArray[0], 0, textArray[0].length, rect)
            val initialXPos = label.xPos + label.width / 2 -  rect.width() / 2
            val initialYPos = yPosition
            canvas!!.drawText(textArray[0], initialXPos, initialYPos, equipmentPaint)
        }

        if (textArray[1] != "") {
            equipmentPaint.getTextBounds(textArray[1], 0, textArray[1].length, rect)

            // When compensating, the second line is placed as a continuation; the first line above
            // is centred in both cases.
            val xPos = if( compensateEquipmentSplitModule) {
                val xPositonEnd = (pageWidthOffset + lineWidthOffset) * this.millimeterToUnit
                xPositonEnd - rect.width() + equipmentSplitModuleError[
                    if (isUpperPart) 1 else 3
                 ]
            } else {
                label.xPos + label.width / 2 -  rect.width() / 2
            }
            // The second line sits a 1 mm gap plus its own height below the first.
            val yPos = yPosition + (distanceBetweenTextLines * this.millimeterToUnit + rect.height())
            canvas!!.drawText(textArray[1], xPos, yPos, equipmentPaint)
            // Slot 1 is the second extra-text line's overflow, slot 3 the second name line's.
            equipmentSplitModuleError[if (isUpperPart) 1 else 3] =  (xPos + rect.width()) - ((pageWidthOffset  + lineWidthOffset)* this.millimeterToUnit  + drawingAreaWidth)
        }
    }

    /**
     * This function draws the equipment logo, or the extra text used in place of a logo
     * @param label Represent the current Label under Process
     * @param heightMultiplier This represent the i times the size of the text
     *
     */
    private fun drawEquipmentLogo(label: Label, heightMultiplier : Float) {
        val rect = Rect()

        // This logo is drawn as a fixed glyph of its own font instead of as text in iconTypeface.
        if (label.logo == "three_position_switch") {
            val sourceSerifProTypeFace = ResourcesCompat.getFont(
                activity,
                R.font.seeasylabel_three_position_switch
            )
            iconPaint.typeface = sourceSerifProTypeFace
            iconPaint.textSize = equipmentLogoFontSize
        } else {
            this@PDFGenerator.iconPaint.color = this@PDFGenerator.secondColour
            this@PDFGenerator.iconPaint.typeface = this@PDFGenerator.iconTypeface
            this@PDFGenerator.iconPaint.style = Paint.Style.FILL
            this@PDFGenerator.iconPaint.textSize = this@PDFGenerator.equipmentLogoFontSize
        }

         val xPosition = if (!label.extraText) {
            // logoColor must be a colour string that Color.parseColor accepts, otherwise it throws
            // IllegalArgumentException.
            this@PDFGenerator.iconPaint.color = Color.parseColor(label.logoColor)
            if (label.logo == "three_position_switch") {
                iconPaint.getTextBounds("\ue900", 0, 1, rect)
            } else {
                iconPaint.getTextBounds(label.logo, 0, label.logo.length, rect)
            }
            val xPos = if (this@PDFGenerator.compensateEquipmentSplitModule) {
                val xPositonEnd =
                    (this@PDFGenerator.pageWidthOffset + this@PDFGenerator.lineWidthOffset) * this@PDFGenerator.millimeterToUnit
                (xPositonEnd - rect.width()) + equipmentSplitModuleError[0]
            } else {
                // Centred, then shifted 3 units left.
                label.xPos + (label.width - rect.width()) / 2 - 3
            }

            val yPosition = if (label.equipmentVisualState == ApplicationVisualState.ICON_ONLY) {
               // ICON_ONLY baseline: 1.5 × 17 / 2 − 0.5 − 0.51 = 11.74 mm below the label top.
               label.yPos +  (heightMultiplier *rowEquipmentHeight /2 -    (distanceBetweenTextLines/2) )  * millimeterToUnit  - (rowEquipmentHeight * (equipmentTextHeightOffset.toFloat()/100) * millimeterToUnit)
            } else {
               // rowEquipmentHeight / 2 is integer division (17 / 2 = 8), so this baseline is 7.5
               // mm down, above a name drawn at 11.74 mm.
               label.yPos + ((this@PDFGenerator.rowEquipmentHeight / 2 - this@PDFGenerator.distanceBetweenTextLines / 2) * this@PDFGenerator.millimeterToUnit)
            }

            println("Logo yPosition: $yPosition")

            if (label.logo == "three_position_switch") {
                this@PDFGenerator.canvas!!.drawText("\ue900", xPos, yPosition, this@PDFGenerator.iconPaint)
            } else {
                this@PDFGenerator.canvas!!.drawText(label.logo, xPos, yPosition, this@PDFGenerator.iconPaint)
            }
            xPos
        } else {
            // Both extra lines must be set when the logo is drawn as text.
            val textArray: Array<String> = arrayOf(label.extraText1!!, label.extraText2!!)

            // Measured with rowPaint, whose size and typeface drawPage sets before equipment texts
            // are drawn.
            this@PDFGenerator.rowPaint.getTextBounds(textArray[0], 0, textArray[0].length, rect)
            val xPos = if (this@PDFGenerator.compensateEquipmentSplitModule) {
                val xPositonEnd =
                    (this@PDFGenerator.pageWidthOffset + this@PDFGenerator.lineWidthOffset) * this@PDFGenerator.millimeterToUnit
                (xPositonEnd - rect.width()) + equipmentSplitModuleError[0]
            } else {
                label.xPos + (label.width - rect.width()) / 2
            }

            this@PDFGenerator.rowPaint.getTextBounds(textArray[1], 0, textArray[1].length, rect)
            // First extra line: 7.33 mm down (17 / 2 is 8 in integer division, less 2/3 mm). It is
            // raised by the second line's height so the pair sits around the middle.
            val yPos =  label.yPos - rect.height() +
                        ((this@PDFGenerator.rowEquipmentHeight / 2 - 2 * this@PDFGenerator.distanceBetweenTextLines / 3) * this@PDFGenerator.millimeterToUnit)

            // drawEquipmentText uses only the y of this pair and recomputes x.
            this@PDFGenerator.drawEquipmentText(
                label,
                textArray,
                Pair(xPos, yPos),
                true
            )
            xPos
        }
        // rect holds the logo bounds here; in the extra-text branch it holds the second line's
        // bounds, measured last.
        equipmentSplitModuleError[0] =  (xPosition + rect.width()) - ((pageWidthOffset  + lineWidthOffset)* this.millimeterToUnit  + drawingAreaWidth)
    }

    /**
     * This function draw all text for equipment in preparation to render it in screen or in pdf
     * @param label current Label under process
     * @param checkIfHasLogo check if current label has a logo
     *
     */
    private fun setEquipmentTextPosition(
        label: Label,
        checkIfHasLogo: Boolean
    ): Pair<Array<String>, Pair<Float, Float>> {
        val textArray: Array<String> = arrayOf("", "")

        var  textEquipmentHeightMultiplier : Float = 1f
        val rect = Rect()
        var  yPosition: Float
        // Draws the logo as a side effect. The text then uses 1.5 times the half row height so it
        // sits below the logo.
        if (checkIfHasLogo && (label.equipmentVisualState == ApplicationVisualState.ICON_NAME_BOTH  || label.equipmentVisualState == ApplicationVisualState.ICON_ONLY))  {
            textEquipmentHeightMultiplier = 1.5f
            drawEquipmentLogo(label, textEquipmentHeightMultiplier)
        }

        if  (label.canBeSplit)  {
            textArray[0] = label.text1
            textArray[1] = label.text2!!
            this.rowPaint.getTextBounds(textArray[0], 0, textArray[0].length, rect)
            // Baseline is 17 × multiplier / 2 − 0.5 − 0.51 mm below the label top: 7.49 mm without
            // a logo, 11.74 mm with one.
            yPosition = label.yPos + ((textEquipmentHeightMultiplier * rowEquipmentHeight / 2) - distanceBetweenTextLines / 2) * millimeterToUnit - (rowEquipmentHeight * (equipmentTextHeightOffset.toFloat() / 100) * millimeterToUnit)
        } else  {
            textArray[0] = label.text1
            this.rowPaint.getTextBounds(textArray[0], 0, textArray[0].length, rect)
            yPosition = if (centerText && !label.extraText) {
                    label.yPos + (textEquipmentHeightMultiplier * rowEquipmentHeight / 2) * millimeterToUnit + (rect.height() / 2)
            } else {
                    label.yPos + ((textEquipmentHeightMultiplier * rowEquipmentHeight / 2) - distanceBetweenTextLines / 2) * millimeterToUnit - (rowEquipmentHeight * (equipmentTextHeightOffset.toFloat() / 100) * millimeterToUnit)
            }
        }

        val xPosition  =  if (compensateEquipmentSplitModule)  {
            val xPositonEnd = (pageWidthOffset + lineWidthOffset) * millimeterToUnit
            (xPositonEnd - rect.width()) + equipmentSplitModuleError[2]
        } else  {
            label.xPos + label.width / 2 - rect.width() / 2
        }
        // Slot 2 is the first name line's overflow.
        equipmentSplitModuleError[2] =  (xPosition + rect.width()) - ((pageWidthOffset  + lineWidthOffset)* this.millimeterToUnit  + drawingAreaWidth)
        return Pair(textArray, Pair(xPosition, yPosition))
    }

    /**
     *  This function Draw each text after calculating it's positions
     * @param equipmentLabels Reresent  the List of all Equipment Texts
     *
     */
    private fun drawAllEquipmentTexts(equipmentLabels: List<Label>)  {
        equipmentLabels.forEach { label ->
            if (skipNextEquipment) {
                skipNextEquipment = false
                return@forEach
            }
            if (!compensateEquipmentSplitModule) equipmentSplitModuleError.fill(0f)
            val (textArray, textPosition) = if (label.logo != "" && (label.equipmentVisualState === ApplicationVisualState.ICON_NAME_BOTH  || label.equipmentVisualState == ApplicationVisualState.ICON_ONLY))  {
                setEquipmentTextPosition(label, true)
            } else  {
                setEquipmentTextPosition(label, false)
            }
            if (label.equipmentVisualState == ApplicationVisualState.ICON_NAME_BOTH  || label.equipmentVisualState == ApplicationVisualState.NAME_ONLY)  {
                drawEquipmentText(label, textArray, textPosition, false)
            }

            // reset the split-module compensation before we move onto the next label
            compensateEquipmentSplitModule = false

            // the label continues over the next module: compensate or skip the next label
            if (label.splitModule)  {
                // This runs after the reset above, so the flags it sets apply to the following
                // label only; skipNext is cleared as soon as it is used.
                handleSplitLabel(equipmentSplitModuleError, false)
            }
        }
    }

    /**
     *  This function Draw each text for Room Row after calculating it's positions
     * @param roomLabels Represents  the List of all Room Texts
     *
     */
    private fun drawAllRoomTexts(roomLabels: List<Label>, isLastPage: Boolean, drawingManager: DrawingManager)  {
        // no room labels on the last page: the legend is drawn here
        if (isLastPage && !drawingManager.isExtraPageForLegendCreated && roomLabels.isEmpty()) {
            drawDottedRectangularBorder(drawingManager.xPos + 2, drawingManager.yPos + distanceBetweenRowsOffset * this.millimeterToUnit )
        }


        roomLabels.forEach { label ->
            if (skipNextRoom) {
                skipNextRoom = false
                return@forEach
            }
            if (!compensateRoomSplitModule) roomSplitModuleError.fill(0f)

            val rect = Rect()
            // Each label's own fontSize replaces the size drawPage set.
            this@PDFGenerator.roomPaint.textSize = label.fontSize
            this@PDFGenerator.roomPaint.getTextBounds(
                label.text1,
                0,
                label.text1.length,
                rect
            )

            // The room row lies under the 17 mm equipment row, with its baseline at 17 + 8 / 2 −
            // 0.5 = 20.5 mm below the label top.
            var yPosition = if (label.canBeSplit) {

                // rowEquipmentHeight + rowRoomHeight / 2 - distanceBetweenTextLines / 2 (mm) converted to canvas units
                label.yPos + (rowEquipmentHeight + rowRoomHeight / 2 - distanceBetweenTextLines / 2) * millimeterToUnit

            } else if (centerText) {

                label.yPos + (rowEquipmentHeight + rowRoomHeight / 2) * millimeterToUnit + (rect.height() / 2)

            } else {

                label.yPos + ((rowEquipmentHeight + rowRoomHeight / 2) - distanceBetweenTextLines / 2) * millimeterToUnit

            }
            // Continuation of a label that overflowed on the previous line. Its right end is
            // placed at drawingAreaLeft plus the stored overflow, so only the part that ran past
            // the right edge shows at the start of the line. The rest falls in the left margin,
            // which drawWhiteEndLine paints over. E.g. a 60-unit text that overflowed by 20 is
            // redrawn from drawingAreaLeft − 40 to drawingAreaLeft + 20.
            val xPosition = if (compensateRoomSplitModule) {
                val xPositionEnd = (pageWidthOffset  + lineWidthOffset)* this@PDFGenerator.millimeterToUnit
                (xPositionEnd - rect.width()) + roomSplitModuleError[0]

            } else {
                label.xPos + label.width / 2 - rect.width() / 2
            }
            canvas!!.drawText(label.text1, xPosition, yPosition, this@PDFGenerator.roomPaint)
            // Overflow past the drawing area's right edge (drawingAreaLeft + drawingAreaWidth). It
            // is zero or negative when the text fits. handleSplitLabel reads it, and so does the
            // next label's continuation.
            roomSplitModuleError[0] =  (xPosition + rect.width()) - ((pageWidthOffset  + lineWidthOffset)* this.millimeterToUnit  + drawingAreaWidth)

            // In case we can can justify our room text over 2 lines
            if (label.canBeSplit) {
                this@PDFGenerator.roomPaint.getTextBounds(
                    label.text2,
                    0,
                    label.text2!!.length,
                    rect
                )

                yPosition += distanceBetweenTextLines * this.millimeterToUnit + rect.height()
                val xPositionSplit = if (compensateRoomSplitModule) {
                    val xPositionEnd = (pageWidthOffset  + lineWidthOffset)* this.millimeterToUnit
                    (xPositionEnd - rect.width()) + roomSplitModuleError[1]
                } else {
                    label.xPos + label.width / 2 - rect.width() / 2
                }

                canvas!!.drawText(label.text2!!, xPositionSplit, yPosition, this@PDFGenerator.roomPaint)
                roomSplitModuleError[1] =  (xPositionSplit + rect.width()) - ((pageWidthOffset  + lineWidthOffset)* this.millimeterToUnit  + drawingAreaWidth)
            }

            // reset the split-module compensation before we move onto the next label
            compensateRoomSplitModule = false

            // the label continues over the next module: compensate or skip the next label
            if (label.splitModule) {
                handleSplitLabel(roomSplitModuleError, true)
            }

            if (isLastPage && !drawingManager.isExtraPageForLegendCreated) {
                drawDottedRectangularBorder(drawingManager.xPos + 2, drawingManager.yPos + distanceBetweenRowsOffset * this.millimeterToUnit )
            }
         }
    }

    /**
     * This function draw the whole page after the drawings were computed
     * @param canvas the page that contains the canvas to write into
     * @param drawing the page that contains the properties of the drawings of a row
     *
     */
    private fun drawPage(canvas: Canvas, drawing: DrawingContainer, equipmentLabels: List<Label>, roomLabels: List<Label>, isLastPage: Boolean, drawingManager: DrawingManager) {
        // Rows are filled first so that separators, titles and texts are drawn on top.
        canvas.drawPath(drawing.rowPath, rowPaint)
        // Room Row
        roomPaint.style = Paint.Style.STROKE
        // roomPaint strokes the white module separators here. It is switched to FILL before room
        // texts, since both uses share this Paint.
        roomPaint.strokeWidth = moduleSeparatorWidth
        canvas.drawPath(drawing.roomPath, this.roomPaint)
        drawRowTitles(drawing)
        drawItemNumbers(drawing)

        // Must be set before drawAllEquipmentTexts, which measures with rowPaint.
        rowPaint.typeface = ResourcesCompat.getFont(activity, R.font.nunito_semibold)
        rowPaint.textSize = this.equipmentTextFontSize
        drawAllEquipmentTexts(equipmentLabels)

        roomPaint.typeface = ResourcesCompat.getFont(activity, R.font.nunito_regular)
        roomPaint.textSize = this.roomTextFontSize
        roomPaint.style = Paint.Style.FILL
        drawAllRoomTexts(roomLabels, isLastPage, drawingManager)

        // Paint white over everything outside the drawing area
        drawWhiteEndLine()
        // Dotted lines go after the white margins so they are not painted over. The margins must
        // follow all texts, because they hide the parts of continued texts drawn past either edge.
        canvas.drawPath(drawing.dottedLinePath, this.dottedLinePaint)
    }

    /**
     *  This function s to paint white rectangle outside the Drawing Area
     *
     */
    private fun drawWhiteEndLine()  {
        val backgroundRowPaint = Paint().apply {
            color = fourthColour
        }
        // Two white bands cover the drawing area's height: x 0 to drawingAreaLeft (≈42.5), and
        // drawingAreaLeft + drawingAreaWidth (≈808.0) to the page width (≈808.3). The top is 10 mm
        // below the header line. The bottom sits one line width above the footer line's y, so the
        // footer line stays visible.
        val startHeight = drawingAreaTop
        val endHeight = drawingAreaTop + drawingAreaHeight - headerAndFooterLineWidth
        val phantomLeftRectXEnd = drawingAreaLeft
        canvas!!.drawRect(
                0f,
                startHeight,
                phantomLeftRectXEnd,
                endHeight,
                backgroundRowPaint
           )
        val phantomRightRectXStart = drawingAreaLeft  + drawingAreaWidth
        val phantomRightRectXEnd = pageSize.first
        canvas!!.drawRect(
               phantomRightRectXStart,
                startHeight,
                phantomRightRectXEnd,
                endHeight,
                backgroundRowPaint
           )
    }
}
