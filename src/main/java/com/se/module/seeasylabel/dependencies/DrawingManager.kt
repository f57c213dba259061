/*
 * Lays out the project's rows of modules onto pages for PDF output, producing one DrawingContainer
 * per page. generatePages walks rows and modules left to right, converting millimeter sizes with
 * the PDF's ratio, and moves the shared xPos/yPos as it goes. A module that would pass the right
 * edge wraps to a new line, and canDraw opens a new container and resets the position when a line
 * would pass the page bottom. Modules wider than the whole drawing area are split across two lines
 * by handleHugeModule, and a final check may add an empty page for the legend.
 */
package com.se.module.seeasylabel.dependencies

import android.content.Context
import com.se.module.seeasylabel.models.ApplicationVisualState
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.EasyLabelProject

class DrawingManager(private val context: Context, private val pdf: PDFGenerator, private val project: EasyLabelProject) {
    /**
     * All drawing calls write to this page; it is set by newDrawingContainer, which generatePages
     * calls first, so no helper may run before that.
     */
    private lateinit var currentDrawingContainer: DrawingContainer
    private val drawingContainerList: MutableList<DrawingContainer> = mutableListOf()

    /**
     * Millimeter-to-unit factor: every size the pdf gives in millimeters below is multiplied by
     * it, while drawing-area bounds and page positions are used as they are.
     */
    private val ratio: Float = pdf.millimeterToUnit
    private val initialXPosition = pdf.drawingAreaLeft
    private val initialYPosition = pdf.drawingAreaTop
    private val dottedLineOffset = pdf.dottedLinesOffset * ratio
    private val dottedLineWidth = pdf.dottedLineWidth * ratio
    private val equipmentHeight = pdf.rowEquipmentHeight * ratio
    private val roomHeight = pdf.rowRoomHeight * ratio
    /**
     * Tolerance for the float sum of module widths compared against the row width in
     * generatePages.
     */
    private val epsilon = 0.001f

    //variables used for drawing on different pages
    var xPos: Float = pdf.drawingAreaLeft
    /**
     * Current pen position, shared by all helpers; each draw reads it and the layout code advances
     * it.
     */
    var yPos: Float = pdf.drawingAreaTop

    //If there is extra page used for writing labels legend
    var isExtraPageForLegendCreated = false

    private fun newDrawingContainer() {
        currentDrawingContainer = DrawingContainer(context)
        drawingContainerList.add(currentDrawingContainer)
    }

    /**
     * Unlike canLegendDraw, this has side effects: when the height does not fit below yPos it
     * opens a new container and moves the pen to the page's top-left, returning false so the
     * caller skips its own advance. Example: area top 50, area height 700, yPos 720 and height 40
     * give 670 + 40 > 700, so a new page begins.
     */
    private fun canDraw(yPos: Float, height: Float): Boolean {
        if (yPos - initialYPosition + height > pdf.drawingAreaHeight) {
            newDrawingContainer()

            this.xPos = initialXPosition
            this.yPos = initialYPosition
            return false
        } else return true
    }

    private fun canLegendDraw(yPos: Float, nextElementHeight: Float): Boolean {
        // Pure check: true while the next element still ends inside the drawing area.
        return !(yPos - initialYPosition + nextElementHeight > pdf.drawingAreaHeight)
    }

    /**
     * Frames a new line with a vertical dotted line two line widths left of xPos, and with
     * horizontal dotted lines across the full page width just above the line top and at its bottom
     * (yPos plus both band heights).
     */
    private fun drawLeftTopBottomDottedLines() {
        drawVerticalDottedLine(-(dottedLineWidth * 2))
        currentDrawingContainer.drawDottedLine(0f, yPos - dottedLineWidth, pdf.pageSize.first.toFloat(), yPos - dottedLineWidth)
        currentDrawingContainer.drawDottedLine(0f, yPos + equipmentHeight + roomHeight, pdf.pageSize.first.toFloat(), yPos + equipmentHeight + roomHeight)
    }

    private fun drawVerticalDottedLine(lineWidth: Float = 0f){
        // The line extends dottedLineOffset beyond the line's top and bottom, at the current xPos
        // plus lineWidth.
        currentDrawingContainer.drawDottedLine(xPos + lineWidth, yPos - dottedLineOffset, xPos + lineWidth, yPos + equipmentHeight + roomHeight + dottedLineOffset)
    }

    /**
     * Returns the equipment text of the module and whether it is split into two lines.
     * The text is currently never split.
     */
    private fun handleHugeEquipmentText(module: ELModule): Pair<String?, Boolean> {
        // The text is passed through unchanged and the flag is always false.
        return Pair(module.equipment, false)
    }

    private fun handleHugeModule(
        numberOfModules: Int,
        moduleWidth: Float,
        remainingSpace: Float,
        equipmentLogo: String,
        equipmentLogoColor: String,
        equipmentVisualState: ApplicationVisualState,
        logoUsedAsText: Boolean,
        parentEquipmentText: String?,
        roomText: String?,
        roomTextColor: String
    ) {
        // divide module
        val moduleFullWidths = (remainingSpace / (pdf.minimumModuleWidth * ratio)).toInt()
        // The first part takes as many whole minimum-width steps as fit in the space left on this
        // line, and the rest goes to the next line. Example: remainingSpace 100, minimum width 9
        // units and moduleWidth 150 give 11 steps, fullWidthPart 99 and oddWidthPart 51.
        val fullWidthPart = moduleFullWidths * (pdf.minimumModuleWidth * ratio)
        val oddWidthPart = moduleWidth - fullWidthPart

        // The first part of the divided module is drawn at the current position.
        currentDrawingContainer.drawModule(xPos, yPos, fullWidthPart, equipmentHeight, roomHeight, true, separatorOffset = pdf.moduleSeparatorOffset * ratio)

        // Both parts get the full module width as their text area; splitModule is true for the
        // first part and false for the second.
        parentEquipmentText?.let { parentEquipmentText ->
            currentDrawingContainer.drawRowEquipmentText(
                parentEquipmentText,
                equipmentLogo,
                equipmentLogoColor,
                equipmentVisualState,
                logoUsedAsText,
                xPos,
                yPos,
                moduleWidth,
                true,
                18f
            )
        }

        roomText?.let {
            currentDrawingContainer.drawRowRoomText(it, roomTextColor, xPos, yPos, moduleWidth, true, 18f)
        }

        // The pen now sits at the right end of the first part, where the item count is
        // right-aligned at title height and the line is closed by a vertical dotted line.
        xPos += fullWidthPart

        currentDrawingContainer.drawItemNumber(
            numberOfModules, xPos, yPos - pdf.distanceBetweenRowsOffset * ratio, pdf.itemNumberPaint
        )

        drawVerticalDottedLine()

        // The space checked covers the current line, the next one and the gap between them. If it
        // fits, the pen moves down one row height plus the line gap; otherwise canDraw has already
        // moved it to a new page.
        val secondPartSpace = pdf.rowHeight * ratio * 2 + pdf.distanceBetweenLines * ratio
        if (canDraw(yPos, secondPartSpace)) {
            xPos = initialXPosition
            yPos += pdf.rowHeight * ratio + pdf.distanceBetweenLines * ratio
        }

        // The second part starts at the left edge of the new line, with no left separator.
        drawLeftTopBottomDottedLines()

        // Draw the second part of the divided module
        currentDrawingContainer.drawModule(xPos, yPos, oddWidthPart, equipmentHeight, roomHeight, false)

        parentEquipmentText?.let { parentEquipmentText ->
            currentDrawingContainer.drawRowEquipmentText(
                parentEquipmentText,
                equipmentLogo,
                equipmentLogoColor,
                equipmentVisualState,
                logoUsedAsText,
                xPos,
                yPos,
                moduleWidth,
                false,
                18f
            )
        }

        roomText?.let {
            currentDrawingContainer.drawRowRoomText(it, roomTextColor, xPos, yPos, moduleWidth, false, 18f)
        }

        // Advance the current position by the width of the second part
        xPos += oddWidthPart
    }

    /**
     * Builds every page in one pass and returns the containers in page order. The list and the pen
     * position live on the instance and are not reset here, so a second call would append to the
     * same list and continue from the last position.
     */
    fun generatePages(): MutableList<DrawingContainer> {
        val rows = project.rows
        val rowListSize = rows.size
        // Widest a row may be: the project's maximum module count times the default module width.
        val rowWidthInPoints = pdf.projectMaxModulesPerRows * pdf.defaultModuleWidth * ratio
        newDrawingContainer()

        for (iRow in rows.indices) {
            // draw row name
            val rowNumber = iRow + 1
            currentDrawingContainer.drawRowTitle(rowNumber, xPos, yPos, pdf.titlePaint)
            // Modules start below the title by this offset; item counts are later drawn back at
            // title height by subtracting it.
            yPos += pdf.distanceBetweenRowsOffset * ratio

            drawLeftTopBottomDottedLines()

            var currentRowFullWidth = 0f
            val modules = rows[iRow].modules
            val moduleAmount = modules.size

            for (index in modules.indices) {
                val moduleWidth = modules[index].width * ratio
                val (equipmentText, equipmentUsedAsTwoLines) = handleHugeEquipmentText(modules[index])
                // A single space is used when the module has no logo.
                var equipmentLogo = " "
                if (!modules[index].equipmentLogo.isNullOrEmpty()) {
                    equipmentLogo = modules[index].equipmentLogo!!
                }
                val equipmentLogoColor = modules[index].equipmentLogoColor
                val equipmentVisualState = modules[index].equipmentVisualState
                val roomText: String? = modules[index].room

                currentRowFullWidth += moduleWidth
                // Once the running width passes the row limit, this module and every later one in
                // the row are left out. The epsilon keeps a sum such as 216.0004 against a limit
                // of 216.
                if (currentRowFullWidth > rowWidthInPoints + epsilon) {
                    break
                }

                // A module wider than the whole drawing area can never fit on one line, so it is
                // split using the space left on the current line.
                if (moduleWidth > pdf.drawingAreaWidth) {
                    // Space left on this line: the area width minus how far the pen has moved from
                    // the left edge.
                    val remainingSpace = pdf.drawingAreaWidth - this.xPos + initialXPosition
                    handleHugeModule(
                        moduleAmount,
                        moduleWidth,
                        remainingSpace,
                        equipmentLogo,
                        equipmentLogoColor,
                        equipmentVisualState,
                        equipmentUsedAsTwoLines,
                        equipmentText,
                        roomText,
                        "#FFFFFF"
                    )
                } else { // normal module
                    // Wraps when this module would pass the right edge. The line is closed with
                    // its item count, a right dotted line and a separator at the last module's
                    // right edge, then the pen moves to the next line or a new page and the new
                    // line is framed.
                    if (this.xPos - this.initialXPosition + moduleWidth > pdf.drawingAreaWidth) {
                        currentDrawingContainer.drawItemNumber(
                            moduleAmount, xPos, yPos - pdf.distanceBetweenRowsOffset * ratio, pdf.itemNumberPaint
                        )

                        drawVerticalDottedLine()
                        currentDrawingContainer.drawSeparatorLine(xPos, yPos, yPos + equipmentHeight + roomHeight - pdf.moduleSeparatorOffset * ratio)

                        if (canDraw(this.yPos, pdf.rowHeight * ratio * 2 + pdf.distanceBetweenLines * ratio)) {
                            this.xPos = initialXPosition
                            this.yPos += pdf.rowHeight * ratio + pdf.distanceBetweenLines * ratio
                        }

                        drawLeftTopBottomDottedLines()
                    }
                    //dont draw left separator at the edges
                    val drawSeparator = index != 0
                    currentDrawingContainer.drawModule(this.xPos, this.yPos, moduleWidth, equipmentHeight, roomHeight, drawSeparator, pdf.moduleSeparatorOffset * ratio)

                    equipmentText?.let {
                        currentDrawingContainer.drawRowEquipmentText(
                            it,
                            equipmentLogo,
                            equipmentLogoColor,
                            equipmentVisualState,
                            equipmentUsedAsTwoLines,
                            this.xPos,
                            this.yPos,
                            moduleWidth,
                            false,
                            modules[index].width
                        )
                    }

                    roomText?.let {
                        // Room text is nudged up 1.5 units and gets a fixed color string, while
                        // equipment text uses the module's own logo color.
                        currentDrawingContainer.drawRowRoomText(it, "#FFFFFF", this.xPos, this.yPos - 1.5f, moduleWidth, false, modules[index].width)
                    }

                    this.xPos += moduleWidth

                }
            }

            // Closes the row at the pen's final x before the pen returns to the left edge and
            // drops below the room band.
            drawVerticalDottedLine()

            xPos = initialXPosition
            this.yPos += equipmentHeight + roomHeight
            // Only rows with a successor reserve space: the gap plus one row height. If it fits,
            // the gap is added less the title offset, because that offset is added back after the
            // next title; otherwise the next row starts at the top of a new page.
            if (iRow != rowListSize - 1) {
                val space = (pdf.distanceBetweenRows + pdf.rowHeight) * ratio
                if (canDraw(yPos, space))
                    this.yPos += (pdf.distanceBetweenRows - pdf.distanceBetweenRowsOffset) * ratio
            }
        }

        //check if legend can be drawn on last page
        val legendSpace = pdf.rowHeight * 2 * ratio + pdf.distanceBetweenLines * 2 * ratio
        // The legend needs two row heights and two line gaps below the last row. If they do not
        // fit, an empty container is appended as the legend page and the flag records it.
        if (!canLegendDraw(yPos,  legendSpace)) {
            xPos = initialXPosition
            yPos = initialYPosition
            newDrawingContainer()
            isExtraPageForLegendCreated = true
        }
        return drawingContainerList
    }
}
