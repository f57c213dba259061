/*
 * Draws a one-page PDF label sheet for an EasyLabelProject on an Android PdfDocument, then passes
 * the document to BackupManager.savePDF. generatePDFFromProject sizes the page and calls the draw
 * helpers in a fixed order. The helpers share the canvas, the startX/startY drawing cursor and the
 * width/height fields that drawDottedBorder fills. Each module of a row becomes a bordered cell
 * with its number below it, an icon glyph in the upper half and white text on a green lower half,
 * until the row's width limit is reached. A main breaker box, a header with the logo drawable, job
 * name and date, and a contact box complete the page, with millimetre sizes turned into PDF points
 * by transformMeasure.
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
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.util.Log

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.ElectricianInfo
import com.se.module.seeasylabel.models.NumberOfModulesTypes

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Each call to generatePDFFromProject starts a page in the same pdf, numbered with
 * currentPageNumber, which nothing here changes.
 */
internal class PDFGeneratorMXQOX(
    private val activity: Context,
    private val project: EasyLabelProject,
    private val defaultFont: Typeface,
    ) {

    private val pdf = PdfDocument()
    private var currentPageNumber = 1
    /**
     * Stays null until generatePDFFromProject starts the page. drawNumber and drawLogo use
     * canvas!! and throw if called before then, while the other helpers skip their drawing through
     * ?.
     */
    var canvas: Canvas? = null
    private val iconFont = ResourcesCompat.getFont(activity, R.font.se_icon)
    private val iconPaint = Paint()
    /**
     * Only a default: generatePDFFromProject replaces the height before the page info is built.
     */
    private var pageSize: Pair<Int, Int> = Pair(612, 791)
    private var page: PdfDocument.Page? = null
    /**
     * One point (1/72 inch) expressed in centimetres; transformMeasure divides by it.
     */
    private val ratio = 0.03528f

    /**
     * 27.94 mm gives 2.794 / 0.03528 ≈ 79.2 pt, and the left margin uses the same value.
     */
    private val canvasMarginTop = transformMeasure(27.94f).toFloat()
    private var canvasMarginLeft = transformMeasure(27.94f).toFloat()
    /**
     * Only adds to the computed page height; the header band itself is drawn at the fixed y of
     * 400.
     */
    private val logoMarginTop = 380f

    private var cellWidthInMillimeter = 16f
    /**
     * 16 mm ≈ 45.35 pt, the width of a single cell. A double cell spans 2 × 45.35 + 8.5 ≈ 99.2 pt.
     */
    private var cellWidth = transformMeasure(16f).toFloat()
    private val cellHeightInMillimeter = 14.32f
    /**
     * 14.32 mm ≈ 40.59 pt. The upper half holds the icon and the lower half the green text band.
     */
    private val cellHeight = transformMeasure(14.32f).toFloat()
    private var moduleDistanceInMillimeter = 3.0f
    /**
     * 3 mm ≈ 8.5 pt gap between neighbouring cells.
     */
    private var moduleDistance = transformMeasure(3.0f).toFloat()
    private val paintBlackText = Paint().apply {
        color = Color.BLACK
        textSize = 9f
    }


    /**
     * Drawing cursor. generatePDFFromProject sets it to the margins, then startX advances cell by
     * cell; the helpers read both as the current cell origin.
     */
    private var startX = 0f
    private var startY = 0f

    /**
     * Its strokeWidth is set to 0.65 in generatePDFFromProject before anything is drawn.
     */
    private val borderCell = Paint().apply {
        color = activity.getColor(R.color.seeasylabel_pdf_green)
        style = Paint.Style.STROKE
    }

    private val labelsBackGroundPaint = Paint().apply {
        color = activity.getColor(R.color.seeasylabel_pdf_green)
        style = Paint.Style.FILL
    }

    private val paintGreenHomeLine = Paint().apply {
        color = activity.getColor(R.color.seeasylabel_pdf_green)
        textSize = 11.0f
        isFakeBoldText = true
    }
    /**
     * Filled by drawDottedBorder from the module count. drawMainBreaker and
     * drawMainBreakerDottedBorder place the breaker band at startY + 2 × height, so
     * drawDottedBorder must run before them.
     */
    private var width = 0f
    private var height = 0f

    init {
        iconPaint.apply {
            color = activity.getColor(R.color.seeasylabel_pdf_green)
            typeface = iconFont
            style = Paint.Style.FILL
            textSize = 16f
        }
    }

    /**
     * Call order matters. drawCompanyLogo reads startX while it still equals the left margin,
     * drawDottedBorder fills width/height for drawMainBreaker, and finishPage runs before the
     * document goes to savePDF with the uri.
     */
    fun generatePDFFromProject(uri: Uri, electricianInfo: ElectricianInfo) {

        // page height: module spacings, top margin and the logo area below the labels
        var heightTotal = 20 * transformMeasure(3.0f).toFloat() + (2 * (transformMeasure(1.0f)))
        // Worked example: 20 × 8.50 + 2 × 2.83 ≈ 175.74, then + 79.20 margin + 23.13 (8.16 mm) +
        // 380 + 30 ≈ 688.06. toInt truncates this to a 612 × 688 pt page.
        heightTotal = (this.canvasMarginTop +
                heightTotal +
                (transformMeasure(8.16f)) +
                this.logoMarginTop + 30)

        pageSize = Pair(
            612,
            heightTotal.toInt()
        )

        val pageInfo =
            PdfDocument.PageInfo.Builder(pageSize.first, pageSize.second, currentPageNumber).create()

        // The page's canvas is only usable until finishPage is called.
        page = pdf.startPage(pageInfo)
        canvas = page?.canvas

        borderCell.strokeWidth = 0.65f

         startX = canvasMarginLeft
         startY = canvasMarginTop

        drawCompanyLogo()
        drawDottedBorder()
        // Moves the cursor 13.5 mm (≈ 38.27 pt) right and 1 mm (≈ 2.83 pt) down into the dotted
        // band, so the first cell starts near (117.5, 82.0).
        startX += transformMeasure(13.5f).toFloat()
        startY += transformMeasure(1.0f).toFloat()
       project.rows.forEach { elModuleRows  ->

           val max = when(project.numbersOfModulesType) {
               NumberOfModulesTypes.ModulesCount4 -> getTotalModuleWidth(NumberOfModulesTypes.ModulesCount4.numberOfModulesPerRowInt)
               NumberOfModulesTypes.ModulesCount6 -> getTotalModuleWidth(NumberOfModulesTypes.ModulesCount6.numberOfModulesPerRowInt)
               NumberOfModulesTypes.ModulesCount8 -> getTotalModuleWidth(NumberOfModulesTypes.ModulesCount8.numberOfModulesPerRowInt)
               else -> 0
           }

            var total = 0.0f
            // len counts every module of the row, drawn or not, and it is the number printed under
            // the cell.
            var len = 0
            elModuleRows.modules.forEach {
                len++
                total += it.width
                // Both sides are truncated. With 4 per row and modules of 19.05, the fourth gives
                // 76.2 → 76 ≤ 76 and is drawn, while the fifth gives 95.25 → 95 and is skipped.
                // total keeps growing, so with positive widths each later module in the row is
                // skipped too.
                if (total.toInt() <= max.toInt()) {
                    // Only a width of exactly 19.05 draws a single cell; every other width draws a
                    // double cell spanning two cells and the gap between them.
                    if (it.width == 19.05f) {
                        canvas?.drawRect(
                            startX,
                            startY,
                            startX + cellWidth,
                            startY + cellHeight ,
                            borderCell
                        )
                    } else{
                        canvas?.drawRect(
                            startX,
                            startY,
                            startX + (cellWidth * 2) + moduleDistance,
                            startY + cellHeight ,
                            borderCell
                        )
                    }
                    // Per-cell order: border, number, icon, green fill over the lower half, then
                    // text. The white text therefore lands on the green band, and the icon in the
                    // upper half stays uncovered.
                    drawNumber(len, it.width)

                    drawLogo(it)

                    if (it.width == 19.05f) {
                        canvas?.drawRect(
                            startX,
                            startY + (cellHeight / 2),
                            startX + cellWidth,
                            startY + cellHeight,
                            labelsBackGroundPaint
                        )
                    } else {
                        canvas?.drawRect(
                            startX,
                            startY + (cellHeight / 2),
                            startX + (cellWidth *2) + moduleDistance,
                            startY + cellHeight,
                            labelsBackGroundPaint
                        )
                    }

                    drawText(it)
                    // Advances ≈ 53.86 pt after a single cell and ≈ 107.71 pt after a double one.
                    // startX is not reset between rows and startY is not changed in this loop, so
                    // rows continue along the same line.
                    startX += if (it.width == 19.05f) { cellWidth + moduleDistance}else {(cellWidth + moduleDistance)*2}
                }
            }
        }
        // Relies on the height field that drawDottedBorder set earlier in this call.
        drawMainBreaker()
        drawUserInfoBox(electricianInfo)
        pdf.finishPage(page)
        BackupManager.savePDF(activity, uri, pdf)
    }

    /**
     * Centres the number across the single or double cell width; for a text 4 pt wide in a single
     * cell, the offset is (45.35 − 4) / 2 ≈ 20.7 pt. The baseline is canvasMarginTop + cellHeight
     * + text height + 2. It is measured from canvasMarginTop, not startY, so it ignores the 1 mm
     * cursor shift.
     */
    private fun drawNumber(number: Int, width: Float) {
        val numberPaint = Paint().apply {
            typeface = defaultFont
            color = activity.getColor(R.color.seeasylabel_black)
            isFakeBoldText = true
            textSize = 7f
        }

        val bounds = Rect()
        numberPaint.getTextBounds("$number", 0, "$number".length, bounds)
        var moduleW = 0f
        if (width == 19.05f) {
            moduleW = (cellWidth - bounds.width() ) / 2
        } else {
            moduleW = (cellWidth * 2 + moduleDistance -  bounds.width()) /2
        }

        val modulesCompanyLogoW = moduleW
        val modulesCompanyLogoH = bounds.height() + 2
        canvas!!.drawText(
            "$number", (startX + modulesCompanyLogoW),
            canvasMarginTop + (cellHeight) + modulesCompanyLogoH,
            numberPaint
        )
    }

    /**
     * Draws the header band at the fixed y of 400. The panel type name, uppercased, is
     * right-aligned to startX + 129.6 pt (45.72 mm), and the logo drawable is stretched into the
     * space to its left. Below them come the job label with the project name, then today's date as
     * MM-dd-yyyy.
     */
    private fun drawCompanyLogo(){

        val companyName = Paint().apply {
            typeface = defaultFont
        }
        val homeRowPaint = Paint().apply {
            typeface = defaultFont
        }
        val homeRowColorPaint = Color.parseColor("#000000")
        val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
        val bounds = Rect()

        val drawable = AppCompatResources.getDrawable(activity, R.drawable.seeasylabel_squared_logo_rgb_green)
        val bitmap = drawable!!.toBitmap()
        // Rect right and bottom are exclusive, so this source rect leaves out the bitmap's last
        // column and row.
        val rect = Rect(0, 0, bitmap.width - 1, bitmap.height - 1)

        paintGreenHomeLine.getTextBounds(project.panelType.name.uppercase(Locale.getDefault()), 0, project.panelType.name.length, bounds)
        // These locals shadow the width and height fields, which this method leaves untouched.
        val height = bounds.height()
        val width = bounds.width()

        // Centres the text in the 19.44 pt (6.858 mm) band: y = (19.44 + text height) / 2 + 400,
        // so a 9 pt tall name gets a baseline of about 414.2.
        canvas?.drawText(
            project.panelType.name.uppercase(Locale.getDefault()),
            (transformMeasure(45.72f) + startX - width).toFloat(),
            ((transformMeasure(6.858f) + height) / 2 + 400).toFloat(),
            paintGreenHomeLine
        )

        // The destination's right edge is startX + 129 − text width, so a wider panel name leaves
        // less room for the logo.
        canvas?.drawBitmap(
            bitmap,
            rect,
            Rect(
                startX.toInt(),
                400,
                (transformMeasure(45.72f).toInt() + startX).toInt() - width,
                transformMeasure(6.858f).toInt() + 400
            ),
            null
        )
        drawCompanyLogoDottedBorder()
        // ≈ 429.4, which is 10 pt below the band's bottom edge at about 419.4.
        val companyLogoY = (transformMeasure(6.858f) + 400 + 10.0f).toFloat()

        val leftTextX = startX


        companyName.apply {
            color = homeRowColorPaint
            isFakeBoldText = true
        }
        homeRowPaint.apply {
            color = homeRowColorPaint
        }

        val strDate = sdf.format(Calendar.getInstance().time)
        val label = this.activity.getString(R.string.seeasylabel_job_name) + " : "
        val projectName = project.name
        homeRowPaint.apply {
            textSize = 8f
        }

        homeRowPaint.getTextBounds(label, 0, label.length, bounds)
        val labelWidth = bounds.width().toFloat()

        homeRowPaint.getTextBounds(strDate, 0, strDate.length, bounds)
        // The extra 2 pt keeps the date's right edge 2 pt left of startX + 2 × cellWidth ≈ 169.9.
        val dateWidth = bounds.width().toFloat() + 2f

        val fullTitle = "$label${projectName}"
        homeRowPaint.getTextBounds(fullTitle, 0, fullTitle.length, bounds)

        canvas?.drawText(
            label,
            leftTextX,
            companyLogoY,
            homeRowPaint
        )

        // The project name starts 2 pt after the measured width of the label.
        canvas?.drawText(
            projectName,
            leftTextX + labelWidth + 2,
            companyLogoY,
            homeRowPaint
        )



        // The date line sits 15 pt below the job line.
        canvas?.drawText(
            strDate,
            leftTextX + cellWidth * 2 - dateWidth,
            companyLogoY + 15.0f,
            homeRowPaint
        )


    }

    /**
     * Draws a dashed rectangle (4 on, 2 off) around the header band. It runs from 1 mm (≈ 2.83 pt)
     * left of startX to 1 mm past startX + 129, and from y 398 to about 421.4, 2 pt beyond the
     * band on each side.
     */
    private fun drawCompanyLogoDottedBorder() {
        val borderPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 0.3f
            color = Color.parseColor("#2821FC")
            pathEffect = DashPathEffect(floatArrayOf(4f, 2f), 0f)
        }

                //x , y , x1 , y1
                val width = transformMeasure(45.72f).toInt()
                val height = transformMeasure(6.858f).toFloat()
                val billingBottomRect = RectF(
                    startX - transformMeasure(1.0f).toFloat(),
                    398.0f,
                    startX + transformMeasure(1.0f).toFloat() + width,
                    400f + height + 2.0f
                )

                canvas?.drawRect(billingBottomRect, borderPaint)


    }

    /**
     * With height ≈ 57.6 pt, the outer box is 45.35 × 34.01 pt (16 × 12 mm), placed at
     * canvasMarginLeft and startY + 115.2. The inner box is 31.18 × 19.84 pt (11 × 7 mm), centred,
     * so both offsets come to ≈ 7.09 pt.
     */
    private fun drawMainBreaker() {
        val mainBreakerWidth = transformMeasure(16f).toFloat()
        val mainBreakerHeight = transformMeasure(12f).toFloat()

        canvas?.drawRect(
            canvasMarginLeft,
            startY + height * 2,
            canvasMarginLeft + mainBreakerWidth,
            startY + mainBreakerHeight + height * 2,
            borderCell
        )

        val breakerBoxWidth = transformMeasure(11f).toFloat()
        val breakerBoxHeight = transformMeasure(7f).toFloat()
        val differenceX = (mainBreakerWidth  - breakerBoxWidth) / 2
        val differenceY = (mainBreakerHeight - breakerBoxHeight) / 2
        canvas?.drawRect(
            canvasMarginLeft + differenceX,
            startY + (height * 2) + differenceY,
            canvasMarginLeft + breakerBoxWidth + differenceX,
            startY + breakerBoxHeight + (height * 2) + differenceY,
            borderCell
        )

        val textPaint = Paint()
        textPaint.apply {
            typeface = defaultFont
            color = activity.getColor(R.color.seeasylabel_black)
            textSize = 6f
        }
        // Only the first and last words become the two lines. Middle words are dropped, and a
        // one-word string is drawn on both lines.
        val mainBreakerStr = this.activity.getString(R.string.seeasylabel_main_breaker).split(" ")
        val firstLineBounds = Rect()
        textPaint.getTextBounds(mainBreakerStr.first(), 0, mainBreakerStr.first().length, firstLineBounds)
        val secondLineBounds = Rect()
        textPaint.getTextBounds(mainBreakerStr.last(), 0, mainBreakerStr.last().length, secondLineBounds)
        val firstLineWidthDiff = (breakerBoxWidth - firstLineBounds.width() ) / 2
        // Half of the vertical space left after both line heights; only the second line's position
        // uses it.
        val firstLineHeightDiff = (breakerBoxHeight - (firstLineBounds.height() + secondLineBounds.height())) / 2
        // The first baseline is the first line's height plus 1.5 pt below the inner box top.
        canvas?.drawText(
            mainBreakerStr.first(),
            canvasMarginLeft + differenceX + firstLineWidthDiff,
            startY + (height * 2) + differenceY + firstLineBounds.height() + 1.5f,
            textPaint
        )

        val secondLineWidthDiff = (breakerBoxWidth - secondLineBounds.width() ) / 2
        canvas?.drawText(
            mainBreakerStr.last(),
            canvasMarginLeft + differenceX + secondLineWidthDiff ,
            startY + (height * 2) + differenceY + firstLineBounds.height() * 2 + firstLineHeightDiff,
            textPaint
        )

        // Passes the outer box size so the dashed guides line up with its edges.
        drawMainBreakerDottedBorder(mainBreakerWidth, mainBreakerHeight)
    }

    /**
     * Sets width from the module count: 4 → 89 mm ≈ 252.3 pt, 6 → 127 mm ≈ 360.0 pt, 8 → 165.1 mm
     * ≈ 468.0 pt; height is 20.32 mm ≈ 57.6 pt; other types give 0. It then draws dashed lines
     * across the full 612 pt width, plus verticals at the band's sides that reach 4 mm (≈ 11.34
     * pt) beyond it.
     */
    private fun drawDottedBorder() {
        val borderPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 0.2f
            color = Color.parseColor("#219BFC")
            pathEffect = DashPathEffect(floatArrayOf(3f, 2f), 0f)
        }

        // draw main two borders
        when (project.numbersOfModulesType) {

            NumberOfModulesTypes.ModulesCount4 -> {
                width     = transformMeasure(89f).toFloat()
                height = transformMeasure(20.32f).toFloat()
            }
            NumberOfModulesTypes.ModulesCount6 -> {
                width     = transformMeasure(127f).toFloat()
                height = transformMeasure(20.32f).toFloat()
            }
            NumberOfModulesTypes.ModulesCount8 -> {
                width     = transformMeasure(165.1f).toFloat()
                height = transformMeasure(20.32f).toFloat()
            }
            else -> {
                width  = transformMeasure(0f).toFloat()
                height = transformMeasure(0f).toFloat()
            }
        }

        //x , y , x1 , y1, paint
        canvas?.drawLine(0f, canvasMarginTop, 612.0f, canvasMarginTop, borderPaint)
        // The second horizontal line marks the band's bottom edge at the top margin plus height.
        canvas?.drawLine(
            0f,
            canvasMarginTop + height,
            612.0f,
            canvasMarginTop + height,
            borderPaint
        )


        // draw small vertical line
        //x , y , x1 , y1, paint
        canvas?.drawLine(
            canvasMarginLeft,
            canvasMarginTop - transformMeasure(4.0f).toFloat(),
            canvasMarginLeft,
            canvasMarginTop + transformMeasure(4.0f).toFloat() + height,
            borderPaint
        )
        canvas?.drawLine(
            canvasMarginLeft + width,
            canvasMarginTop - transformMeasure(4.0f).toFloat(),
            canvasMarginLeft + width,
            canvasMarginTop + transformMeasure(4.0f).toFloat() + height,
            borderPaint
        )
    }

    /**
     * Uses the same dash style as drawDottedBorder. Horizontal lines mark the breaker box's top
     * and bottom, and verticals at its sides overhang by 4 mm.
     */
    private fun drawMainBreakerDottedBorder(mainBreakerWidth: Float, mainBreakerHeight: Float) {
        val borderPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 0.2f
            color = Color.parseColor("#219BFC")
            pathEffect = DashPathEffect(floatArrayOf(3f, 2f), 0f)
        }

        // draw main two borders
        //x , y , x1 , y1, paint
        canvas?.drawLine(
            0f,
            startY + height * 2,
            612.0f,
            startY + height * 2,
            borderPaint
        )
        canvas?.drawLine(
            0f,
            startY + height * 2 + mainBreakerHeight,
            612.0f,
            startY + height * 2 + mainBreakerHeight,
            borderPaint
        )


        // draw small vertical line
        //x , y , x1 , y1, paint
        canvas?.drawLine(
            canvasMarginLeft,
            startY + (height * 2) - transformMeasure(4.0f).toFloat(),
            canvasMarginLeft ,
            startY + (height * 2) + mainBreakerHeight + transformMeasure(4.0f).toFloat(),
            borderPaint
        )
        canvas?.drawLine(
            canvasMarginLeft + mainBreakerWidth,
            startY + (height * 2) - transformMeasure(4.0f).toFloat(),
            canvasMarginLeft + mainBreakerWidth,
            startY + (height * 2) + mainBreakerHeight + transformMeasure(4.0f).toFloat(),
            borderPaint
        )


    }

    /**
     * Draws a box at x 290, y 400, about 100.8 × 67.7 pt (35.56 × 23.876 mm). An optional logo
     * goes in its top right, then name, contact and company lines at x 297 with baselines 435, 447
     * and 459. Empty fields show an underscore placeholder.
     */
    private fun drawUserInfoBox(electricianInfo: ElectricianInfo) {
        // 35.56 * 23.87
        val modulesCompanyLogoW = transformMeasure(35.56f).toFloat()
        val modulesCompanyLogoH = transformMeasure(23.876f).toFloat()
        canvas?.drawRect(
            290f,
            10f * 40f,
            290f + modulesCompanyLogoW,
            10f * 40f + modulesCompanyLogoH,
            borderCell
        )
        val pb = Rect()
        // This changes the shared paint, so any later use of paintBlackText also draws at 6 pt
        // instead of 9.
        paintBlackText.textSize = 6f
           try {
                // imagePath is taken relative to the app's cache directory.
                if (electricianInfo.imagePath.isNotEmpty()) {
                    val file = File(activity.cacheDir, electricianInfo.imagePath)
                    val bmOptions = BitmapFactory.Options()
                    // decodeFile returns null for a missing or unreadable file. Assigning that to
                    // the non-null Bitmap throws, the catch logs it, and the text lines are still
                    // drawn without a logo.
                    var logoBitmap: Bitmap =
                        BitmapFactory.decodeFile(file.absolutePath, bmOptions)
                    // ≈ 90.8 pt target width.
                    val newWidth = modulesCompanyLogoW - 10
                    val newHeight = 24
                    val resize = Tools.adjustWidthHeight(
                        newWidth.toFloat(),
                        newHeight.toFloat(),
                        logoBitmap.width,
                        logoBitmap.height
                    )
                    // The logo is scaled to what Tools.adjustWidthHeight returns for a (box − 10) × 24
                    // target. It is then right-aligned 5 pt inside the box and placed 3 pt below
                    // its top.
                    logoBitmap = Bitmap.createScaledBitmap(logoBitmap, resize[0].toInt(), resize[1].toInt(), true)
                    // For a scaled width of 60, left = 100.8 − 5 − 60 ≈ 35.8, which puts the logo
                    // at x ≈ 325.8.
                    val left = modulesCompanyLogoW - 5 - resize[0].toInt()
                    canvas?.drawBitmap(
                        logoBitmap,
                        290f + left,
                        10f * 40f +3f, null
                    )
                }
            } catch (e: Exception) {
                // Any failure while loading or scaling is only logged at debug level.
                Log.d("drawUserInfoBox", "$e")
            }
            // The name field falls back to the underscore placeholder when empty, as do the
            // contact and company fields below.
            var label =
                this.activity.getString(R.string.seeasylabel_name_2) + " : " + (if (electricianInfo.name.isEmpty()) "_ _ _ _ _ _ _ _ _ _ _ _ _" else electricianInfo.name)
            paintBlackText.getTextBounds(label, 0, 0, pb)
            canvas?.drawText(
                label,
                290f + 7,
                10f * 40f + 25f + 10f,
                paintBlackText
            )

            label =
                this.activity.getString(R.string.seeasylabel_Contact) + " : " + (if (electricianInfo.phoneNo.isEmpty()) "_ _ _ _ _ _ _ _ _ _ _ _ _" else electricianInfo.phoneNo)
            paintBlackText.getTextBounds(label, 0, 0, pb)
            canvas?.drawText(
                label,
                290f + 7,
                10f * 40f + 35f + (12f),
                paintBlackText
            )

            label =
                this.activity.getString(R.string.seeasylabel_Company) + " : " + (if (electricianInfo.companyName.isEmpty()) "_ _ _ _ _ _ _ _ _ _ _ _ _" else electricianInfo.companyName)
            paintBlackText.getTextBounds(label, 0, 0, pb)
            canvas?.drawText(
                label,
                290f + 7,
                10f * 40f + 35f + (12f) + (12f),
                paintBlackText
            )

    }

    /**
     * Prefers equipmentLogo and falls back to roomLogo; nothing is drawn when both are null or
     * empty. The glyph uses the icon font at 16 pt, is centred across the cell and shifted 1 pt
     * left. Its baseline is (20.3 − h) / 2 + h below startY, so h = 12 gives ≈ 16.15, centring it
     * in the upper half.
     */
    private fun drawLogo(elModule: ELModule) {


        var logo = if (elModule.equipmentLogo.isNullOrEmpty()) {
            elModule.roomLogo
        } else {
            elModule.equipmentLogo
        }


        if (!logo.isNullOrEmpty() && logo.isNotEmpty()) {

            val bounds = Rect()
            iconPaint.getTextBounds(logo, 0, logo.length, bounds)

            var moduleW = 0f
            if (elModule.width == 19.05f) {
                moduleW = (cellWidth - bounds.width() ) / 2
            } else {
                moduleW = (cellWidth * 2 + moduleDistance -  bounds.width()) /2
            }
            val moduleH = (cellHeight/2 - bounds.height())/2 + bounds.height()
            canvas!!.drawText(logo,  startX + moduleW - 1,
                 startY + moduleH, iconPaint)
        }
    }

    /**
     * Uses equipment, else room, else "", in white at 7 pt, centred in the cell's lower half. Text
     * wider than the cell is split into two lines: the first breaks at the last space (or slash)
     * that fits, the second is cut to the cell width, and anything beyond that is not drawn.
     */
    private fun drawText(elModule: ELModule) {


        val equipment =  (if (elModule.equipment.isNullOrEmpty()) {
            elModule.room
        } else {
            elModule.equipment
        }) ?: ""

        val param = Paint()
        param.apply {
            typeface = defaultFont
            color = activity.getColor(R.color.seeasylabel_white)
            textSize = 7f
        }
        val bounds = Rect()
        var modulWidth: Float
        var modulHeight: Float
        param.getTextBounds(equipment, 0, equipment.length, bounds)
        var width1 = if (elModule.width == 19.05f) {
            cellWidth
        } else {
            cellWidth * 2 + moduleDistance
        }

        if (bounds.width() > width1) {
            // split the text on two lines, breaking at the last space or slash that fits
            var equip = equipment
            // Drops one character at a time; it ends at the latest at the empty string, whose
            // width is 0.
            while (bounds.width() > width1) {
                equip = equip.substring(0, equip.length - 1)
                param.getTextBounds(equip, 0, equip.length, bounds)
            }
            // The fitted part contains the separator, so this loop stops at it. Text with neither
            // a space nor a slash is cut mid-word.
            if (equip.contains(" ")) {
                while (equip.last().toString() != " ") {
                    equip = equip.substring(0, equip.length - 1)
                }
            } else if (equip.contains("/")) {
                while (equip.last().toString() != "/") {
                    equip = equip.substring(0, equip.length - 1)
                }
            }
            // Takes the rest of the original text from the untrimmed first-line length, so the
            // split point matches the cut, and trims it afterwards.
            var equipment2nd = equipment.substring(equip.length, equipment.length).trim()
            equip = equip.trim()
            param.getTextBounds(equipment2nd, 0, equipment2nd.length, bounds)
            var width2 = bounds.width()
            if (width2 > width1) {
                while (width2 > width1) {
                    equipment2nd = equipment2nd.substring(0, equipment2nd.length - 1)
                    param.getTextBounds(equipment2nd, 0, equipment2nd.length, bounds)
                    width2 = bounds.width()
                }
            }
            param.getTextBounds(equip, 0, equip.length, bounds)
            // The vertical position comes from the first line's bounds. The second baseline sits
            // one second-line height lower.
            modulHeight = cellHeight / 2 + (cellHeight / 2 - bounds.height()) / 2
            modulWidth = (width1 - bounds.width()) / 2
            canvas?.drawText(equip, startX + modulWidth, startY + modulHeight + 1, param)

            param.getTextBounds(equipment2nd, 0, equipment2nd.length, bounds)
            modulWidth = (width1 - bounds.width()) / 2
            canvas?.drawText(
                equipment2nd,
                startX + modulWidth,
                startY + modulHeight + bounds.height() + 1,
                param
            )
        } else {
                   // For a single cell 45.35 pt wide and text 30 pt wide, the x offset is (45.35 −
                   // 30) / 2 ≈ 7.68.
                   modulHeight = cellHeight / 2 + (cellHeight / 2 - bounds.height()) / 2
                   modulWidth = (width1 - bounds.width()) / 2
                   canvas?.drawText( equipment, startX + modulWidth, startY + modulHeight + 1, param)
        }
    }


    /**
     * Turns millimetres into points: × 0.1 gives centimetres, and ÷ 0.03528 cm per point gives
     * points, so 16 → 45.35. It returns a Double that callers convert with toFloat or toInt.
     */
    private fun transformMeasure(measure: Float): Double {
        return (measure * (0.1)) / ratio
    }

    /**
     * Row limit in the same units as ELModule.width: 19.05 per module, so 6 → 114.3.
     */
    private fun getTotalModuleWidth(numberOfModulesPerRow: Int): Float {

        return 19.05f * numberOfModulesPerRow

    }

}
