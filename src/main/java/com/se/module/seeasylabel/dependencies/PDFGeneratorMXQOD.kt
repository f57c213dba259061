/*
 * Renders a project's label cells onto a single PDF page and hands the document to
 * BackupManager.savePDF for writing to the given Uri. generatePDFFromProject drives everything. It
 * first picks cell and gap sizes from the row count and the first row's module count, and sizes
 * the page from them. It then walks the rows, drawing one bordered cell per module; each cell is
 * filled through the chain drawCellNumText → drawLogo → drawText. After the cells it draws dashed
 * guide lines, the logo strip with the panel type name, the job name with today's date, and the
 * electrician info box. The helpers share the mutable canvas, startX/startY, cellNumber and
 * borderWidth fields, so they only work once the page has been started. All millimeter sizes pass
 * through transformMeasure to become PDF points.
 */
package com.se.module.seeasylabel.dependencies

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.util.Log

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.models.ELRow
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.ElectricianInfo

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds one PdfDocument and the layout state for a single page; the constructor only prepares
 * paints and fixed sizes, and drawing starts in generatePDFFromProject.
 */
internal class PDFGeneratorMXQOD(
    private val activity: Context,
    private val project: EasyLabelProject,
    private val defaultFont: Typeface
) {

    /**
     * Set by startPage in generatePDFFromProject and passed to finishPage; null until then.
     */
    private var page: PdfDocument.Page? = null

    /**
     * Width of the last drawn row from its first cell's left edge to its last cell's right edge,
     * in points; each border helper adds 2 mm to it and recomputes borderHeight.
     */
    private var borderWidth: Float = 0f
    private var borderHeight: Float = 0f
    /**
     * Top-left corner of the first cell of the current row; startY advances by one cell height
     * plus the row gap for each row after the first.
     */
    private var startX: Float = 0f
    private var startY: Float = 0f
    /**
     * Millimeter sizes chosen by getCellWidthAndModuleWidth; the matching point values are only
     * refreshed when that method converts them.
     */
    private var cellWidthInMillimeter: Float = 0f
    private var cellHeightInMillimeter: Float = 3f
    private var moduleDistanceInMillimeter: Float = 0f
    /**
     * Running label number across all rows, incremented before each cell is drawn, so two rows of
     * three modules are numbered 1 to 6.
     */
    private var cellNumber: Int = 0

    /**
     * The 1 mm gap between rows, about 2.83 points once converted in init.
     */
    private var rowsGapDistanceInMillimeter: Float = 1f
    private var rowsGapDistance: Float

    /**
     * Point sizes derived from the millimeter fields; cellWidth and moduleDistance stay zero until
     * getCellWidthAndModuleWidth runs.
     */
    private var cellHeight: Float
    private var cellWidth: Float
    private var moduleDistance: Float
    /**
     * One document receives the page; currentPageNumber is not advanced anywhere in this class, so
     * the page is number 1.
     */
    private val pdf = PdfDocument()
    private var currentPageNumber = 1

    /**
     * Glyph font for the equipment icons; drawLogo draws icon strings as text with iconPaint,
     * which uses this font.
     */
    private val iconFont = ResourcesCompat.getFont(activity, R.font.se_icon)
    private val iconPaint = Paint()

    /**
     * The 612-point width is kept; generatePDFFromProject replaces the height with one computed
     * from the cell layout.
     */
    private var pageSize: Pair<Int, Int> = Pair(612, 791)
    /**
     * Centimeters per PDF point (1/72 inch). It must stay declared above canvasMarginTop and
     * canvasMarginLeft: Kotlin runs initializers in order, and transformMeasure would otherwise
     * divide by a still-zero ratio.
     */
    private val ratio: Float = 0.03528f

    /**
     * 27.94 mm converts to about 79.2 points, the top and left offset of the cell area.
     */
    private val canvasMarginTop: Float = transformMeasure(27.94f).toFloat()
    private var canvasMarginLeft: Float = transformMeasure(27.94f).toFloat()
    /**
     * Only feeds the page-height sum (as 380 + 30); the logo, info box and job text are placed
     * from a fixed y of 400 instead.
     */
    private val logoMarginTop = 380f

    /**
     * Null until the page is started, so every ?. draw call before that does nothing, while
     * drawLogo's canvas!! would throw.
     */
    var canvas: Canvas? = null

    private val colorCell = Paint()
    private val paintBlackText = Paint()
    private val borderCell = Paint()
    private val paintGreenHomeLine = Paint()

    /**
     * Configures the shared paints; paintBlackText's 9-point size is overwritten with 6 points by
     * every helper that draws with it.
     */
    init {
        paintBlackText.apply {
            color = Color.BLACK
            textSize = 9f
        }

        borderCell.apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
        }

        colorCell.apply {
            color = Color.WHITE
        }

        paintGreenHomeLine.apply {
            color = activity.getColor(R.color.seeasylabel_primary_color)
            textSize = 11f
            isFakeBoldText = true
        }

        iconPaint.apply {
            color = Color.BLACK
            typeface = iconFont
            style = Paint.Style.FILL
            textSize = 6f
        }

        // Converts the default 3 mm cell height to about 8.5 points; some cases in
        // getCellWidthAndModuleWidth replace it with 3.3 or 3.22 mm.
        cellHeight = transformMeasure(cellHeightInMillimeter).toFloat()
        cellWidth = 0f
        moduleDistance = 0f

        rowsGapDistance = transformMeasure(rowsGapDistanceInMillimeter).toFloat()
    }

    /**
     * Uses only project.rowCount and the first row's module count to pick cell width, gap and
     * sometimes height, then converts width and gap to points. For example, two rows with two
     * modules give 35 mm cells (about 99.2 points) and a 3 mm gap (about 8.5 points). Any unlisted
     * combination falls to zero width and gap, so cells shrink to vertical lines. With rowCount 1
     * or 2 and an empty rows list, rows[0] throws.
     */
    private fun getCellWidthAndModuleWidth() {
        when (project.rowCount) {
            1 -> when (project.rows[0].modules.size) {
                1 -> {
                    cellWidthInMillimeter = 23.0f
                    moduleDistanceInMillimeter = 0f
                }
                2 -> {
                    cellWidthInMillimeter = 23.0f
                    moduleDistanceInMillimeter = 1.0f
                }
                3 -> {
                    cellWidthInMillimeter = 27.2f
                    moduleDistanceInMillimeter = 1.0f

                    // The point height is recomputed here because init already converted the old 3
                    // mm value; 3.3 mm gives about 9.35 points.
                    cellHeightInMillimeter = 3.3f
                    cellHeight = transformMeasure(cellHeightInMillimeter).toFloat()
                }
                else -> {
                    cellWidthInMillimeter = 0f
                    moduleDistanceInMillimeter = 0f
                }
            }
            2 -> when (project.rows[0].modules.size) {
                2 -> {
                    cellWidthInMillimeter = 35.0f
                    moduleDistanceInMillimeter = 3.0f
                }
                3 -> {
                    cellWidthInMillimeter = 24.64f
                    moduleDistanceInMillimeter = 1.0f

                    cellHeightInMillimeter = 3.22f
                    cellHeight = transformMeasure(cellHeightInMillimeter).toFloat()
                }
                4 -> {
                    cellWidthInMillimeter = 24f
                    moduleDistanceInMillimeter = 1.0f

                    cellHeightInMillimeter = 3.22f
                    cellHeight = transformMeasure(cellHeightInMillimeter).toFloat()
                }
                else -> {
                    cellWidthInMillimeter = 0f
                    moduleDistanceInMillimeter = 0f
                }
            }
            else -> {
                cellWidthInMillimeter = 0f
                moduleDistanceInMillimeter = 0f
            }
        }
        // Width and gap are converted once here; the drawing loop reads only the point values.
        cellWidth = transformMeasure(cellWidthInMillimeter).toFloat()
        moduleDistance = transformMeasure(moduleDistanceInMillimeter).toFloat()
    }

    /**
     * Builds the page in a fixed order: layout sizes, page start, cells, guide lines, logo and
     * panel name, job text and date, info box, then finishPage and save. Every step after the cell
     * loop relies on startX, and the guide lines also rely on the borderWidth left by the loop.
     */
    fun generatePDFFromProject(uri: Uri, electricianInfo: ElectricianInfo) {
        getCellWidthAndModuleWidth()
        // Page height assumes 20 cell heights plus two gaps, regardless of the real row count.
        // With one row of one module: 79.19 + 20 × 8.50 + 0 + 23.13 (8.16 mm) + 410 ≈ 682.4,
        // truncated to a 612 × 682 page.
        val fullHeightOfWidthAndModuleDistance =
            20 * cellHeight + 2 * moduleDistance
        val totalHeightOfPage: Double =
            canvasMarginTop + fullHeightOfWidthAndModuleDistance + transformMeasure(8.16f) + (logoMarginTop + 30)
        val pageSizeToMeasureXL = Pair(612, totalHeightOfPage.toInt())
        pageSize = pageSizeToMeasureXL
        val pageInfo = PdfDocument.PageInfo.Builder(pageSize.first, pageSize.second, currentPageNumber).create()

        val pText = Paint().apply {
            typeface = defaultFont
        }

        val headerText = Paint().apply {
            this.typeface = defaultFont
        }

        val headerTextColor: Int = Color.parseColor("#000000")
        val headerRect = Rect()

        val dateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)

        // From here on canvas is non-null, which the draw helpers below need.
        page = pdf.startPage(pageInfo)
        canvas = page?.canvas
        borderCell.strokeWidth = 0.65f
        // The left edge is shifted by one gap width, so with a 3 mm gap the first cell starts
        // about 8.5 points right of the 79.2-point margin.
        startX = canvasMarginLeft + moduleDistance
        startY = canvasMarginTop

        // Each row's module count decides how many cells are drawn; cell i sits at startX + i ×
        // (cellWidth + moduleDistance). A row with a count outside 1 to 4 draws nothing and leaves
        // borderWidth from the previous row.
        project.rows.forEachIndexed { index, elRow ->
            if (index > 0) {
                // Rows stack downward with a 1 mm gap, e.g. 8.5 + 2.83 ≈ 11.3 points per step at
                // the default height.
                startY += cellHeight + rowsGapDistance
            }
            when (elRow.modules.size) {
                1 -> {
                    canvas?.drawRect(
                        startX,
                        startY,
                        startX + cellWidth,
                        startY + cellHeight,
                        borderCell
                    )
                    // Row width for the border helpers; with one cell it equals cellWidth.
                    borderWidth = startX + cellWidth - startX
                    // cellNumber is incremented before drawing, so the first cell shows 1; the y
                    // passed is the cell's vertical middle and the last argument picks the module
                    // whose text fills this cell.
                    cellNumber++
                    drawCellNumText(
                        startX,
                        startY + cellHeight / 2,
                        cellNumber.toString(),
                        elRow,
                        0
                    )
                }
                2 -> {
                    canvas?.drawRect(
                        startX,
                        startY,
                        startX + cellWidth,
                        startY + cellHeight,
                        borderCell
                    )
                    cellNumber++
                    drawCellNumText(
                        startX,
                        startY + cellHeight / 2,
                        cellNumber.toString(),
                        elRow,
                        0
                    )
                    // The second cell starts one gap after the first cell's right edge.
                    canvas?.drawRect(
                        startX + cellWidth + moduleDistance,
                        startY,
                        startX + 2 * cellWidth + moduleDistance,
                        startY + cellHeight,
                        borderCell
                    )
                    cellNumber++
                    drawCellNumText(
                        startX + cellWidth + moduleDistance,
                        startY + cellHeight / 2,
                        cellNumber.toString(),
                        elRow,
                        1
                    )
                    // Two cells plus one gap, e.g. 2 × 99.2 + 8.5 ≈ 206.9 points for 35 mm cells
                    // with a 3 mm gap.
                    borderWidth =
                        startX + 2 * cellWidth + moduleDistance - startX
                }
                3 -> {
                    canvas?.drawRect(
                        startX,
                        startY,
                        startX + cellWidth,
                        startY + cellHeight,
                        borderCell
                    )
                    cellNumber++
                    drawCellNumText(
                        startX,
                        startY + cellHeight / 2,
                        cellNumber.toString(),
                        elRow,
                        0
                    )
                    canvas?.drawRect(
                        startX + cellWidth + moduleDistance,
                        startY,
                        startX + 2 * cellWidth + moduleDistance,
                        startY + cellHeight,
                        borderCell
                    )
                    cellNumber++
                    drawCellNumText(
                        startX + cellWidth + moduleDistance,
                        startY + cellHeight / 2,
                        cellNumber.toString(),
                        elRow,
                        1
                    )
                    canvas?.drawRect(
                        startX + 2 * cellWidth + 2 * moduleDistance,
                        startY,
                        startX + 3 * cellWidth + 2 * moduleDistance,
                        startY + cellHeight,
                        borderCell
                    )
                    cellNumber++
                    drawCellNumText(
                        startX + 2 * cellWidth + 2 * moduleDistance,
                        startY + cellHeight / 2,
                        cellNumber.toString(),
                        elRow,
                        2
                    )
                    borderWidth =
                        startX + 3 * cellWidth + 2 * moduleDistance - startX
                }
                4 -> {
                    canvas?.drawRect(
                        startX,
                        startY,
                        startX + cellWidth,
                        startY + cellHeight,
                        borderCell
                    )
                    cellNumber++
                    drawCellNumText(
                        startX,
                        startY + cellHeight / 2,
                        cellNumber.toString(),
                        elRow,
                        0
                    )
                    canvas?.drawRect(
                        startX + cellWidth + moduleDistance,
                        startY,
                        startX + 2 * cellWidth + moduleDistance,
                        startY + cellHeight,
                        borderCell
                    )
                    cellNumber++
                    drawCellNumText(
                        startX + cellWidth + moduleDistance,
                        startY + cellHeight / 2,
                        cellNumber.toString(),
                        elRow,
                        1
                    )
                    canvas?.drawRect(
                        startX + 2 * cellWidth + 2 * moduleDistance,
                        startY,
                        startX + 3 * cellWidth + 2 * moduleDistance,
                        startY + cellHeight,
                        borderCell
                    )
                    cellNumber++
                    drawCellNumText(
                        startX + 2 * cellWidth + 2 * moduleDistance,
                        startY + cellHeight / 2,
                        cellNumber.toString(),
                        elRow,
                        2
                    )
                    canvas?.drawRect(
                        startX + 3 * cellWidth + 3 * moduleDistance,
                        startY,
                        startX + 4 * cellWidth + 3 * moduleDistance,
                        startY + cellHeight,
                        borderCell
                    )
                    cellNumber++
                    drawCellNumText(
                        startX + 3 * cellWidth + 3 * moduleDistance,
                        startY + cellHeight / 2,
                        cellNumber.toString(),
                        elRow,
                        3
                    )
                    borderWidth =
                        startX + 4 * cellWidth + 3 * moduleDistance - startX
                }
            }
        }
        // Must follow the loop: it widens the borderWidth left by the last row and draws guide
        // lines around the cell area.
        drawDottedBorder()
        val elDrawable: Drawable =
            AppCompatResources.getDrawable(
                activity,
                R.drawable.seeasylabel_squared_logo_rgb_green
            )!!
        val bitmapLogo = elDrawable.toBitmap()
        // Source rectangle for drawBitmap, with right and bottom at width-1 and height-1;
        // drawBitmap scales it into destImageRect.
        val logoRect = Rect(0, 0, bitmapLogo.width - 1, bitmapLogo.height - 1)

        // Measures the uppercased panel type name with the bold green paint; its width decides how
        // much of the 45.72 mm header strip the logo gets.
        paintGreenHomeLine.getTextBounds(
            project.panelType.name.uppercase(Locale.getDefault()),
            0,
            project.panelType.name.length,
            headerRect
        )
        val unknownRect = headerRect
        val headerTextHeightTemp = unknownRect.height()
        val headerTextWidth = unknownRect.width()

        // The header strip runs 45.72 mm (about 129.6 points) right from startX. The logo fills it
        // up to where the name begins, so a 50-point-wide name leaves about 79.6 points for the
        // logo, drawn from y 400 to about 419.4 (6.858 mm tall).
        val imageWidth = startX.toInt() + transformMeasure(45.72f).toInt() - headerTextWidth
        val imageHeight = 400 + transformMeasure(6.858f).toInt()
        val destImageRect = Rect(startX.toInt(), 400, imageWidth, imageHeight)
        canvas?.drawBitmap(bitmapLogo, logoRect, destImageRect, null)

        // Panel type name is drawn right after the logo
        val centerOverhead = (transformMeasure(45.72f) - headerTextWidth).toFloat()
        // x puts the name's right end at the strip's right end; the baseline 400 + (strip height +
        // text height) / 2 roughly centers it vertically.
        canvas?.drawText(
            project.panelType.name.uppercase(Locale.getDefault()),
            centerOverhead + startX,
            (400 + (transformMeasure(6.858f) + headerTextHeightTemp) / 2).toFloat(),
            paintGreenHomeLine
        )

        // Dashed frame around the logo strip, drawn after the strip's contents.
        drawCompanyLogoDottedBorder()

        // The job name line sits 10 points below the logo strip, at about 429.4; the date goes 15
        // points lower.
        val positionY = 400 + transformMeasure(6.858f).toFloat() + 10f

        pText.apply {
            color = headerTextColor
            isFakeBoldText = true
        }
        headerText.apply {
            color = headerTextColor
        }

        // Today's date in MM-dd-yyyy form with English locale, taken from the device clock.
        val todayDate = dateFormat.format(Calendar.getInstance().time)

        val empText = "${activity.getString(R.string.seeasylabel_job_name)} : "
        val empName = project.name

        headerText.textSize = 8f
        // headerRect is reused for several measurements and each getTextBounds overwrites it, so
        // each width is read right after its call.
        headerText.getTextBounds(empText, 0, empText.length, headerRect)
        val empTextWidth = headerRect.width()

        headerText.getTextBounds(todayDate, 0, todayDate.length, headerRect)
        val dateMarginRight = 2f + headerRect.width()

        // The value is drawn 2 points after the measured label width, so it follows the label
        // whatever the translated string length.
        empName.let {
            headerText.getTextBounds(empText + it, 0, (empText + it).length, headerRect)
            canvas?.drawText(empText, startX, positionY, headerText)
            canvas?.drawText(it, startX + empTextWidth + 2f, positionY, headerText)
        }

        // The date's right edge lands 2 points left of startX + 2 × cellWidth, which lines it up
        // with the end of two cells when the gap is ignored.
        canvas?.drawText(
            todayDate,
            startX + 2 * cellWidth - dateMarginRight,
            positionY + 15f,
            headerText
        )

        // The info box is drawn last, at fixed coordinates (290, 400).
        drawUserInfoBox(electricianInfo)

        // The page must be finished before savePDF writes the document; savePDF receives the open
        // PdfDocument and the target Uri.
        pdf.finishPage(page)
        BackupManager.savePDF(activity, uri, pdf)
    }

    /**
     * Frames the logo strip with a dashed stroke (4 on, 2 off). The frame runs from startX − 1 mm
     * to startX + 1 mm + 45.72 mm, and from 2 points above to 2 points below the strip's 400 to
     * 419.4 span.
     */
    private fun drawCompanyLogoDottedBorder() {
        val canvasBorder = Paint()
        canvasBorder.style = Paint.Style.STROKE
        canvasBorder.strokeWidth = 0.3f
        canvasBorder.color =
            Color.parseColor("#2821FC")
        canvasBorder.setPathEffect(
            DashPathEffect(
                floatArrayOf(4f, 2f),
                0f
            )
        )

        // The 45.72 mm term is truncated to 129 points by toInt before the addition, so the right
        // edge sits about 0.6 points short of an exact conversion.
        val rectF = RectF(
            startX - transformMeasure(1f).toFloat(),
            400f - 2f,
            startX + transformMeasure(1f).toFloat() + transformMeasure(45.72f).toInt(),
            400 + transformMeasure(6.858f).toFloat() + 2f
        )
        canvas?.drawRect(rectF, canvasBorder)
    }

    private fun drawDottedBorder() {
        val canvasBorder = Paint()
        canvasBorder.style = Paint.Style.STROKE
        canvasBorder.strokeWidth = 0.2f
        canvasBorder.color =
            Color.parseColor("#219BFC")
        canvasBorder.setPathEffect(
            DashPathEffect(
                floatArrayOf(3f, 2f),
                0f
            )
        )

        // One row: height is one cell plus 1 mm above and below, e.g. 8.50 + 5.67 ≈ 14.2 points.
        // Otherwise it is two cells plus the 1 mm row gap plus 1 mm above and below, so only the
        // first two rows fall inside.
        if (project.rows.size == 1) {
            borderWidth +=
                transformMeasure(1.0f).toFloat() + transformMeasure(1.0f).toFloat()
            borderHeight =
                cellHeight + transformMeasure(1.0f).toFloat() + transformMeasure(1.0f).toFloat()
        } else {
            borderWidth += transformMeasure(1.0f).toFloat() + transformMeasure(1.0f).toFloat()
            borderHeight =
                (2 * cellHeight) + transformMeasure(1.0f).toFloat() + transformMeasure(1.0f).toFloat() + transformMeasure(
                    1.0f
                ).toFloat()
        }

        // The top line sits 1 mm above the first row; the bottom line sits borderHeight below it,
        // 1 mm under the last covered row.
        canvas?.drawLine(
            0f,
            canvasMarginTop - transformMeasure(1.0f).toFloat(),
            612f,
            canvasMarginTop - transformMeasure(1.0f).toFloat(),
            canvasBorder
        )
        canvas?.drawLine(
            0f,
            canvasMarginTop - transformMeasure(1.0f).toFloat() + borderHeight,
            612f,
            canvasMarginTop - transformMeasure(1.0f).toFloat() + borderHeight,
            canvasBorder
        )

        // Vertical lines overshoot both horizontal lines, by 3 mm above the top line and 4 mm
        // below the bottom one, so the lines cross and form corner marks.
        canvas?.drawLine(
            startX - transformMeasure(1.0f).toFloat(),
            canvasMarginTop - transformMeasure(4.0f).toFloat(),
            startX - transformMeasure(1.0f).toFloat(),
            canvasMarginTop + transformMeasure(3.0f).toFloat() + borderHeight,
            canvasBorder
        )

        // After the 2 mm added above, startX − 1 mm + borderWidth lies 1 mm past the last cell's
        // right edge; e.g. a 133.2-point row gives startX + 136.1.
        canvas?.drawLine(
            startX - transformMeasure(1.0f).toFloat() + borderWidth,
            canvasMarginTop - transformMeasure(4.0f).toFloat(),
            startX - transformMeasure(1.0f).toFloat() + borderWidth,
            canvasMarginTop + transformMeasure(3.0f).toFloat() + borderHeight,
            canvasBorder
        )
    }

    /**
     * Draws the same 1 mm margin as drawDottedBorder, but as one closed dashed blue rectangle; it
     * also adds 2 mm to borderWidth, so running both helpers widens the frame twice.
     */
    private fun drawDottedRectangularBorder() {
        val canvasBorder = Paint()
        canvasBorder.style = Paint.Style.STROKE
        canvasBorder.strokeWidth = 0.5f
        canvasBorder.color = Color.BLUE
        canvasBorder.setPathEffect(
            DashPathEffect(
                floatArrayOf(3f, 3f),
                0f
            )
        )

        if (project.rows.size == 1) {
            borderWidth +=
                transformMeasure(1.0f).toFloat() + transformMeasure(1.0f).toFloat()
            borderHeight =
                cellHeight + transformMeasure(1.0f).toFloat() + transformMeasure(1.0f).toFloat()
        } else {
            borderWidth += transformMeasure(1.0f).toFloat() + transformMeasure(1.0f).toFloat()
            borderHeight =
                (2 * cellHeight) + transformMeasure(1.0f).toFloat() + transformMeasure(1.0f).toFloat() + transformMeasure(
                    1.0f
                ).toFloat()
        }

        val border = RectF(
            startX - transformMeasure(1.0f).toFloat(),
            canvasMarginTop - transformMeasure(1.0f).toFloat(),
            startX - transformMeasure(1.0f).toFloat() + borderWidth,
            canvasMarginTop - transformMeasure(1.0f).toFloat() + borderHeight
        )

        canvas?.drawRect(border, canvasBorder)
    }

    /**
     * Draws a fixed 35.56 × 23.876 mm box (about 100.8 × 67.7 points) at (290, 400) with the cell
     * border paint. Inside go an optional scaled image at the top right and three lines of
     * electrician details.
     */
    private fun drawUserInfoBox(electricianInfo: ElectricianInfo) {
        val userInfoBoxExactWidth = transformMeasure(35.56f).toFloat()
        val userInfoBoxExactHeight = transformMeasure(23.876f).toFloat()

        val startXPositionForUserInfoBox = 290f
        val startYPositionForUserInfoBox = 400f

        canvas?.drawRect(
            startXPositionForUserInfoBox,
            startYPositionForUserInfoBox,
            startXPositionForUserInfoBox + userInfoBoxExactWidth,
            startYPositionForUserInfoBox + userInfoBoxExactHeight,
            borderCell
        )

        val infoRect = Rect()

        paintBlackText.textSize = 6f
        var infoPositionX = startXPositionForUserInfoBox + 5

        // A missing or undecodable file makes decodeFile return null, the next image access
        // throws, and the catch logs it, so the box and text are still drawn without the image.
        try {
            if (electricianInfo.imagePath.isNotEmpty()) {
                val imageFile =
                    File(
                        activity.cacheDir,
                        electricianInfo.imagePath
                    )

                val unknownBitmap = BitmapFactory.Options()
                val image = BitmapFactory.decodeFile(imageFile.absolutePath, unknownBitmap)

                // The image slot is 24 points high and the box width less 10 (about 90.8 points)
                // wide; the first two entries returned by Tools.adjustWidthHeight are used as the
                // scaled width and height.
                val logoHeight = 24f
                val logoWidth = userInfoBoxExactWidth - 10

                val adjustedValues: Array<Float> =
                    Tools.adjustWidthHeight(
                        logoWidth,
                        logoHeight,
                        image.width,
                        image.height
                    )

                val bm: Bitmap =
                    Bitmap.createScaledBitmap(image, adjustedValues[0].toInt(), adjustedValues[1].toInt(), true)
                // The image is right-aligned 5 points in from the box's right edge and placed 3
                // points below its top.
                canvas?.drawBitmap(
                    bm,
                    startXPositionForUserInfoBox + userInfoBoxExactWidth - 5 - adjustedValues[0].toInt(),
                    startYPositionForUserInfoBox + 3,
                    null
                )
            }
        } catch (e: Exception) {
            Log.d("drawUserInfoBox", "$e")
        }

        // An empty field is replaced by a line of underscores to be filled in by hand. The three
        // lines have baselines at 435, 447 and 459, 12 points apart, starting 7 points inside the
        // box's left edge.
        val nameText = activity.getString(R.string.seeasylabel_name_2) + " : "
        val name =
            electricianInfo.name.ifEmpty { "_ _ _ _ _ _ _ _ _ _ _ _ _" }

        val nameHeaderTextAndName: String = nameText + name
        paintBlackText.getTextBounds(nameHeaderTextAndName, 0, 0, infoRect)
        canvas?.drawText(
            nameHeaderTextAndName,
            infoPositionX + 2,
            startYPositionForUserInfoBox + 35,
            paintBlackText
        )

        val phoneText = activity.getString(R.string.seeasylabel_Contact) + " : "
        val phone =
            electricianInfo.phoneNo.ifEmpty { "_ _ _ _ _ _ _ _ _ _ _ _ _" }

        val phoneHeaderTextAndPhone: String = phoneText + phone
        paintBlackText.getTextBounds(phoneHeaderTextAndPhone, 0, 0, infoRect)
        canvas?.drawText(
            phoneHeaderTextAndPhone,
            infoPositionX + 2,
            startYPositionForUserInfoBox + 35 + 12,
            paintBlackText
        )

        val companyText = activity.getString(R.string.seeasylabel_Company) + " : "
        val company =
            electricianInfo.companyName.ifEmpty { "_ _ _ _ _ _ _ _ _ _ _ _ _" }

        val companyHeaderTextAndCompany: String = companyText + company
        paintBlackText.getTextBounds(companyHeaderTextAndCompany, 0, 0, infoRect)
        canvas?.drawText(
            companyHeaderTextAndCompany,
            infoPositionX + 2,
            startYPositionForUserInfoBox + 35 + 12 + 12,
            paintBlackText
        )
    }

    /**
     * Draws what follows the cell number. A non-empty equipmentLogo string is drawn as a 7-point
     * glyph in the icon font, 4 points after startX. The usage text then starts 2 points past the
     * glyph, and the glyph width is passed on so drawText trims for it. Without a glyph, the usage
     * text starts 5 points after startX.
     */
    private fun drawLogo(
        elRow: ELRow,
        index: Int,
        startX: Float,
        startY: Float,
        cellNumSize: Rect
    ) {
        val spaceBetweenICONAndUsageText = 4 + startX
        var extraSpace = 5
        val razonInfo = elRow.modules[index].equipmentLogo

        // Draw the equipment icon before the usage text
        if (razonInfo != null && razonInfo.isNotEmpty()) {

            val iconRect = Rect()
            iconPaint.textSize = 7f
            iconPaint.getTextBounds(razonInfo, 0, razonInfo.length, iconRect)

            // canvas!! throws if this runs before the page is started; the glyph uses the same
            // baseline as the cell number.
            canvas!!.drawText(
                razonInfo,
                spaceBetweenICONAndUsageText,
                startY + (cellHeight - cellNumSize.height()) / 2,
                iconPaint
            )
            drawText(
                spaceBetweenICONAndUsageText + iconRect.width() + 2f,
                startY,
                getUsage(elRow, index),
                iconRect.width(),
                cellNumSize
            )
        } else {
            // When No logo should be printed
            drawText(
                startX + extraSpace,
                startY,
                getUsage(elRow, index),
                0,
                cellNumSize
            )
        }
    }

    /**
     * A non-empty room name wins, then a non-empty equipment name, else an empty string, so a cell
     * never prints both.
     */
    private fun getUsage(elRow: ELRow, index: Int) = if (elRow.modules[index].room != null && elRow.modules[index].room!!.isNotEmpty())
        elRow.modules[index].room
    else if (elRow.modules[index].equipment != null && elRow.modules[index].equipment!!.isNotEmpty())
        elRow.modules[index].equipment
    else ""

    /**
     * Draws the cell number 1 point right of the cell's left edge and hands the rest of the cell
     * to drawLogo. startY is the cell's vertical middle, so the baseline startY + (cellHeight −
     * textHeight) / 2 equals cellTop + cellHeight − textHeight / 2. With an 8.5-point cell and
     * 4-point-tall text, it lands 6.5 points below the top.
     */
    private fun drawCellNumText(
        startX: Float,
        startY: Float,
        cellNum: String,
        elRow: ELRow,
        index: Int
    ) {
        val spaceBelowBorderWidthAndStartingPointText = 1
        val spaceShift = spaceBelowBorderWidthAndStartingPointText + startX
        paintBlackText.typeface = defaultFont
        paintBlackText.textSize = 6f
        val cellNumSize = Rect()

        // A blank number draws nothing, including no icon or usage text.
        if (!cellNum.isBlank()) {
            paintBlackText.getTextBounds(cellNum, 0, cellNum.length, cellNumSize)
            // The two translations cancel out, leaving the canvas matrix as it was.
            canvas?.translate(spaceShift, startY)
            canvas?.translate(-spaceShift, -startY)

            canvas?.drawText(
                cellNum,
                spaceShift,
                startY + (cellHeight - cellNumSize.height()) / 2,
                paintBlackText
            )

            drawLogo(elRow, index, spaceShift, startY, cellNumSize)
        }
    }

    /**
     * Draws usage text at startX on the shared baseline, trimming characters from its end until
     * its measured width fits cellWidth − (7 + razonLenghtWidth). For a 65.2-point cell and a
     * 6-point glyph the limit is about 52.2 points.
     */
    private fun drawText(startX: Float, startY: Float, usage: String?, razonLenghtWidth: Int, cellNumSize: Rect) {
        val spaceShift = 7

        paintBlackText.run {
            typeface = defaultFont
            textSize = 6f
        }

        // Null usage is drawn as empty text.
        var usageTemp: String = usage ?: ""
        val usageRect = Rect()

        paintBlackText.getTextBounds(usageTemp, 0, usageTemp.length, usageRect)
        var usageTextWidth = usageRect.width()

        // The loop also stops on empty text, so when the limit is zero or negative (e.g.
        // zero-width cells) everything is trimmed and nothing visible is drawn.
        if (usageTextWidth > cellWidth - (spaceShift + razonLenghtWidth)) {
            while (usageTemp.isNotEmpty() && usageTextWidth > cellWidth - (spaceShift + razonLenghtWidth)) {
                //removing character from end
                usageTemp = usageTemp.substring(0, usageTemp.length - 1)
                paintBlackText.getTextBounds(usageTemp, 0, usageTemp.length, usageRect)
                usageTextWidth = usageRect.width()
            }

            paintBlackText.getTextBounds(usageTemp, 0, usageTemp.length, usageRect)
            canvas?.drawText(
                usageTemp,
                startX,
                startY + (cellHeight - cellNumSize.height()) / 2,
                paintBlackText
            )
        } else {
            canvas?.drawText(
                usageTemp,
                startX,
                startY + (cellHeight - cellNumSize.height()) / 2,
                paintBlackText
            )
        }
    }

    /**
     * Converts millimeters to PDF points: mm × 0.1 gives centimeters, which are divided by 0.03528
     * cm per point. E.g. 3 mm → 0.3 / 0.03528 ≈ 8.50 points, and 27.94 mm → about 79.2.
     */
    private fun transformMeasure(measure: Float): Double {
        return measure * 0.1 / ratio
    }
}
