/*
 * Draws one PDF page of circuit labels for an EasyLabelProject and hands it to
 * BackupManager.savePDF for the given Uri. generatePDFFromProject starts the page and stores its
 * canvas in the canvas field. For each row it then draws a two-cell label with slot numbers,
 * tandem marks and up to four module texts, using the drawText, drawCellNum and drawLogo helpers.
 * After the rows it draws a logo with the panel type, the job name and date, and the electrician
 * box, then finishes and saves the page. The helpers share canvas and blackTextPaint, so they work
 * only between startPage and finishPage. Any text size left on blackTextPaint carries into later
 * drawing.
 */
package com.se.module.seeasylabel.dependencies

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.util.Log

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.ElectricianInfo
import com.se.module.seeasylabel.models.PanelTypes
import com.se.module.seeasylabel.models.TandemState

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PDFGeneratorCA constructor(
    private val activity: Context,
    private val project: EasyLabelProject, defaultFont: Typeface
) {

    /**
     * Font used by iconPaint, so a module's equipmentLogo string is drawn as glyphs from this icon
     * font rather than as letters.
     */
    private val iconFont = ResourcesCompat.getFont(activity, R.font.se_icon)
    private val iconPaint = Paint()

    /**
     * Null until generatePDFFromProject starts the page. drawLogo and drawCellNumTextRight
     * dereference it with !!, so they throw if called before that.
     */
    var canvas: Canvas? = null
    private var page: PdfDocument.Page? = null
    /**
     * Replaced in generatePDFFromProject by a 612-point width and a height computed from the cell
     * size.
     */
    private var pageSize: Pair<Int, Int> = Pair(612, 791)
    /**
     * Nothing in this class changes it, so every page built here gets number 1.
     */
    private var currentPageNumber = 1
    /**
     * Centimeters per PDF point (1 pt = 0.03528 cm). transformMeasure divides by it.
     */
    private val ratio = .03528f
    private val canvasMarginTop = 30F
    /**
     * Left edge of the first label column; the second column starts 250 pt further right.
     */
    private var canvasMarginLeft = 40F
    private val logoMarginTop = 10F
    /**
     * Drawing cursor at the top-left of the current row. After the row loop it points just below
     * the last row drawn, and the logo and job details are placed from there.
     */
    private var startX = 0f
    private var startY = 0f

    /**
     * With the constants below, cellWidth is about 104.39 pt and cellHeight about 33.02 pt.
     */
    private val cellWidth = transformMeasure(CELL_WIDTH_IN_MILLIMETER).toFloat()
    private val cellHeight = transformMeasure(CELL_HEIGHT_IN_MILLIMETER).toFloat()
    /**
     * One document per instance; generatePDFFromProject adds a page to it and passes the whole
     * document to savePDF.
     */
    private val pdf = PdfDocument()
    /**
     * This is the constructor argument, which shadows the companion's private defaultFont of the
     * same name.
     */
    private val textFont = defaultFont
    /**
     * Millimeters times 0.1 gives centimeters, and dividing by ratio gives points, returned as a
     * Double. Example: 11.65 mm → 1.165 / 0.03528 ≈ 33.02 pt.
     */
    private fun transformMeasure(measure: Float) = measure * 0.1 / ratio

    private val colorCell: Paint = Paint()
    private val blackTextPaint: Paint = Paint()
    private val borderCell: Paint = Paint()
    private val paintGreenHomeLine: Paint = Paint()


    /**
     * Labels start at 9 pt black, the panel type name uses the primary color at 11 pt fake bold,
     * and icon glyphs use 12 pt.
     */
    init {
        blackTextPaint.color = Color.BLACK
        blackTextPaint.textSize = 9f

        borderCell.color = Color.BLACK
        borderCell.style = Paint.Style.STROKE

        colorCell.color = Color.WHITE
        paintGreenHomeLine.color = activity.getColor(R.color.seeasylabel_primary_color)
        paintGreenHomeLine.textSize = 11f
        paintGreenHomeLine.isFakeBoldText = true

        iconPaint.color = Color.BLACK
        iconPaint.typeface = iconFont
        iconPaint.style = Paint.Style.FILL
        iconPaint.textSize = 12f
    }

    /**
     *
     * Generate a single pdf file
     */
    fun generatePDFFromProject(uri: Uri, electricianInfo: ElectricianInfo) {
        //pagesize
        val pageHeight = canvasMarginTop + 20 * cellHeight + transformMeasure(8.16f) + logoMarginTop + 30
        // Height = 30 + 20 × 33.02 + 23.13 (logo height) + 10 + 30 ≈ 753.5, truncated to 753; the
        // width 612 stays fixed.
        pageSize = Pair(612, pageHeight.toInt())
        val pageInfo =
            PdfDocument.PageInfo.Builder(pageSize.first, pageSize.second, currentPageNumber).create()
        val paintTextTransformation = Paint().apply { typeface = textFont }
        val paintRecTransformation = Paint().apply { typeface = textFont }
        val textColor = "#000000"
        val parsedColor = Color.parseColor(textColor)
        val rect = Rect()

        val dateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)


        // The page canvas is only usable until pdf.finishPage below, so all drawing has to happen
        // between these two calls.
        page = pdf.startPage(pageInfo)
        canvas = page?.canvas

        // Labels
        borderCell.strokeWidth = 1f
        startX = canvasMarginLeft
        startY = canvasMarginTop
        for (i in 0 until project.rowCount) {
            // Row index 21 restarts the cursor at the top of a second column at x = 290, so rows
            // 0–20 fill the left column.
            if (i == 21) {
                startX = canvasMarginLeft + 250F
                startY = canvasMarginTop
            }
            // Only the first row of each column gets a top edge here; later rows get no top line
            // from this step.
            if (i == 0 || i == 21) {
                canvas!!.drawLine(startX, startY, startX + cellWidth * 2, startY, borderCell)
            }
            // These are the left edge, the divider between the two cells, and the right edge of
            // the row.
            canvas!!.drawLine(startX, startY, startX, startY + cellHeight, borderCell)
            canvas!!.drawLine(startX + cellWidth, startY, startX + cellWidth, startY + cellHeight, borderCell)
            canvas!!.drawLine(startX + cellWidth * 2, startY, startX + cellWidth * 2, startY + cellHeight, borderCell)

            // The left cell gets odd numbers and the right cell even ones: row 0 → 1 and 2, row 21
            // → 43 and 44. Passing half the cell height makes cellCount 0 inside the helper, so
            // exactly one number is drawn.
            drawCellNumTextLeft(
                startX,
                startY + 20F,
                (i * 2 + 1).toString(),
                cellHeight / 2
            )
            drawCellNumTextRight(
                startX + cellWidth * 2,
                startY + 20F,
                (i * 2 + 2).toString(),
                cellHeight / 2
            )

            // Passing empty text makes drawTextLeft/drawTextRight draw a dashed line, which is how
            // a selected tandem on an upper slot is marked.
            if (project.rows[i].modules[0].tandemState == TandemState.SELECTED) {
                drawTextLeft(startX, startY + 28.3F, "", cellHeight / 2)
            }
            if (project.rows[i].modules[2].tandemState == TandemState.SELECTED) {
                drawTextRight(startX + cellWidth, startY + 28.3F, "", cellHeight / 2)
            }
            // The cell's bottom edge is drawn only when the lower slot's tandem is NOT_POSSIBLE.
            // Otherwise this half gets no bottom line, and SELECTED draws a dashed line at y + 45.
            if (project.rows[i].modules[1].tandemState == TandemState.NOT_POSSIBLE) {
                canvas!!.drawLine(startX, startY + cellHeight, startX + cellWidth, startY + cellHeight, borderCell)
            } else if (project.rows[i].modules[1].tandemState == TandemState.SELECTED) {
                drawTextLeft(startX, startY + 45F, "", cellHeight / 2)
            }
            if (project.rows[i].modules[3].tandemState == TandemState.NOT_POSSIBLE) {
                canvas!!.drawLine(
                    startX + cellWidth,
                    startY + cellHeight,
                    startX + cellWidth * 2,
                    startY + cellHeight,
                    borderCell
                )
            } else if (project.rows[i].modules[3].tandemState == TandemState.SELECTED) {
                drawTextRight(startX + cellWidth, startY + 45F, "", cellHeight / 2)
            }

            // Module 1
            var module = project.rows[i].modules[0]
            // Equipment text wins over room text. The room is drawn only when equipment is null or
            // empty.
            if (!module.equipment.isNullOrEmpty()) {
                var equipmentMarginLeft = 0F
                if (!module.equipmentLogo.isNullOrEmpty()) {
                    equipmentMarginLeft = 12F
                    // With a logo, the glyph baseline sits at y + 12 and the text is shifted 10 pt
                    // right to make room for it.
                    drawLogo(startX + equipmentMarginLeft - 2, startY + 12F, module.equipmentLogo!!)
                }
                drawTextLeft(
                    startX + equipmentMarginLeft - 2,
                    startY + 20F,
                    module.equipment,
                    cellHeight / 2
                )
            } else {
                if (!module.room.isNullOrEmpty()) drawTextLeft(
                    startX,
                    startY + 20F,
                    module.room,
                    cellHeight / 2
                )
            }

            // Module 2
            module = project.rows[i].modules[2]
            // Right upper slot: the logo glyph goes 4 pt inside the right cell and the text origin
            // moves 11 pt right.
            if (!module.equipment.isNullOrEmpty()) {
                var equipmentMarginLeft = 0F
                if (!module.equipmentLogo.isNullOrEmpty()) {
                    equipmentMarginLeft = 11F
                    drawLogo(
                        startX + cellWidth + 4,
                        startY + 11F + 1,
                        module.equipmentLogo!!
                    )
                }
                drawTextRight(
                    startX + equipmentMarginLeft + cellWidth,
                    startY + 20F,
                    module.equipment,
                    cellHeight / 2
                )
            } else {
                if (!module.room.isNullOrEmpty()) drawTextRight(
                    startX + cellWidth,
                    startY + 20F,
                    module.room,
                    cellHeight / 2
                )
            }

            // Module 3
            module = project.rows[i].modules[1]
            // Lower left slot: same layout as the upper one, but the logo is 17 pt lower (baseline
            // y + 29) and the text baseline is y + 37.
            if (!module.equipment.isNullOrEmpty()) {
                var equipmentMarginLeft = 0F
                if (!module.equipmentLogo.isNullOrEmpty()) {
                    equipmentMarginLeft = 12F
                    drawLogo(
                        startX + equipmentMarginLeft - 2,
                        startY + 12F + (18 - 1),
                        module.equipmentLogo!!
                    )
                }
                drawTextLeft(
                    startX + equipmentMarginLeft - 2,
                    startY + 37F,
                    module.equipment,
                    cellHeight / 2
                )
            } else {
                if (!module.room.isNullOrEmpty()) drawTextLeft(
                    startX,
                    startY + 37F,
                    module.room,
                    cellHeight / 2
                )
            }

            // Module 4
            module = project.rows[i].modules[3]
            // Lower right slot: the logo baseline is at y + 28, the text at y + 37.
            if (!module.equipment.isNullOrEmpty()) {
                var equipmentMarginLeft = 0F
                if (!module.equipmentLogo.isNullOrEmpty()) {
                    equipmentMarginLeft = 11F
                    drawLogo(
                        startX + cellWidth + 4,
                        startY + 11F + 17,
                        module.equipmentLogo!!
                    )
                }
                drawTextRight(
                    startX + cellWidth + equipmentMarginLeft,
                    startY + 37F,
                    module.equipment,
                    cellHeight / 2
                )
            } else {
                if (!module.room.isNullOrEmpty()) drawTextRight(
                    startX + cellWidth,
                    startY + 37F,
                    module.room,
                    cellHeight / 2
                )
            }
            // Advances one row; startY ends at 30 + rows × 33.02 within the current column.
            startY += cellHeight
        }

        //Home line logo
        if (project.rowCount == 21) {
            startX = canvasMarginLeft + 250F
            startY = canvasMarginTop
        }
        // Homeline panels use one logo drawable and every other panel type uses the other.
        val logoImage =
            if (project.panelType == PanelTypes.Homeline) {
                R.drawable.seeasylabel_schneider_logo
            } else {
                R.drawable.seeasylabel_squared_logo_rgb_green
            }
        // Throws if the drawable cannot be loaded. toBitmap rasterizes it at its intrinsic size.
        val logoDrawable = AppCompatResources.getDrawable(activity, logoImage)!!.toBitmap()
        val src = Rect(0, 0, logoDrawable.width - 1, logoDrawable.height - 1)
        // Destination is about 127 × 23 pt. Example with 20 rows: startX 40, startY 690.4, giving
        // the box left 40, top 700, right 167, bottom 723.
        val dst = Rect(
            startX.toInt(),
            logoMarginTop.toInt() + startY.toInt(),
            (transformMeasure(45F).toInt() + startX).toInt(),
            transformMeasure(8.16F).toInt() + logoMarginTop.toInt() + startY.toInt()
        )

        canvas?.drawBitmap(logoDrawable, src, dst, null)

        // Text bounds are measured to center the panel type name vertically against the logo.
        paintGreenHomeLine.getTextBounds(
            project.panelType.name.uppercase(Locale.getDefault()),
            0,
            project.panelType.name.length,
            rect
        )
        val text2Height = rect.height()
        // Drawn 2 pt right of the logo. The baseline is 11.9 + 10 + startY plus half the text
        // height, where the halving is integer division.
        canvas?.drawText(
            project.panelType.name.uppercase(Locale.getDefault()),
            (transformMeasure(45F) + startX + 2f).toFloat(),
            (transformMeasure(4.2F) + logoMarginTop + startY + text2Height / 2).toFloat(),
            paintGreenHomeLine
        )


        // Job details
        val jobDetailsHeightStart = (transformMeasure(8.16f) + logoMarginTop + startY + 10).toFloat()
        // Job details baseline sits 10 pt below the logo's bottom: 23.13 + 10 + startY + 10.
        paintTextTransformation.color = parsedColor
        paintTextTransformation.isFakeBoldText = true
        paintRecTransformation.color = parsedColor
        // Today's date as month-day-year digits, formatted with the English locale.
        val todayDate = dateFormat.format(Calendar.getInstance().time)
        val jobName = "${activity.getString(R.string.seeasylabel_job_name)} : "
        val jobDetails = project.name
        paintRecTransformation.textSize = 8f
        paintRecTransformation.getTextBounds(jobName, 0, jobName.length, rect)
        // Label width is used to start the project name 2 pt after the label.
        val jobNameWidth = rect.width()
        paintRecTransformation.getTextBounds(todayDate, 0, todayDate.length, rect)
        // The extra 2 pt keeps the right-aligned date slightly inside the right edge of the two
        // cells.
        val dateWidth = rect.width() + 2f
        val jobDetailsWidth = jobName + jobDetails
        paintRecTransformation.getTextBounds(jobDetailsWidth, 0, jobDetailsWidth.length, rect)

        canvas?.drawText(jobName, startX, jobDetailsHeightStart, paintRecTransformation)
        canvas?.drawText(jobDetails, startX + jobNameWidth + 2, jobDetailsHeightStart, paintRecTransformation)
        // Date goes 15 pt below the job line, right-aligned to startX + 2 × cellWidth.
        canvas?.drawText(
            todayDate,
            startX + (cellWidth * 2) - dateWidth,
            jobDetailsHeightStart + 15,
            paintRecTransformation
        )

        // User info
        drawUserInfoBox(electricianInfo)

        // Must come after every drawing call, including drawUserInfoBox. After this the page
        // canvas can no longer be drawn on.
        pdf.finishPage(page)

        // Hands the finished document and the target Uri to BackupManager.savePDF.
        BackupManager.savePDF(activity, uri, pdf)

    }

    /**
     * Draws a fixed box from (290, 450) to about (498.8, 554.4), so its position does not depend
     * on the row count. It holds an optional picture and three text lines.
     */
    private fun drawUserInfoBox(electricianInfo: ElectricianInfo) {
        val left = 290f
        val top = 450f
        val right = 2 * cellWidth + left
        val bottom = cellWidth + top
        canvas?.drawRect(left, top, right, bottom, borderCell)

        val rect = Rect()
        // Sets the shared blackTextPaint to 12 pt and leaves it there, so any later label drawing
        // by this instance would use 12 pt.
        blackTextPaint.textSize = 12f
        // If the file cannot be decoded, decodeFile returns null and reading its width throws. The
        // catch logs it and the text lines are still drawn.
        try {
            if (electricianInfo.imagePath.isNotEmpty()) {
                val mediaStorageDir = File(activity.cacheDir, electricianInfo.imagePath)
                val bmOptions = BitmapFactory.Options()
                val bitmap = BitmapFactory.decodeFile(mediaStorageDir.absolutePath, bmOptions)

                // Tools.adjustWidthHeight is given a 310 × 45 box and the bitmap size; index 0 is
                // used as width and index 1 as height.
                val sizes = Tools.adjustWidthHeight(310F, 45F, bitmap.width, bitmap.height)
                val resizedImage = Bitmap.createScaledBitmap(bitmap!!, sizes[0].toInt(), sizes[1].toInt(), true)

                // The picture is right-aligned 5 pt inside the box's right edge and 5 pt below its
                // top.
                canvas?.drawBitmap(resizedImage, right - 5 - sizes[0].toInt(), top + 5, null)
            }
        } catch (e: Exception) {
            Log.d("drawUserInfoBox", "$e")
        }
        // Text lines are 10 pt from the box's left edge, with baselines at top + 65, + 80 and +
        // 95.
        val leftMargin = 10
        val topMargin = 65

        val electricianName = "${activity.getString(R.string.seeasylabel_name_2)} : "
        // Empty fields are drawn as a spaced underscore placeholder so the line stays fillable by
        // hand.
        val electricianInfoName = electricianInfo.name.ifEmpty { "_ _ _ _ _ _ _ _ _ _ _ _" }
        blackTextPaint.getTextBounds("$electricianName$electricianInfoName", 0, 0, rect)
        canvas?.drawText("$electricianName$electricianInfoName", left + leftMargin, top + topMargin, blackTextPaint)

        val electricianPhone = "${activity.getString(R.string.seeasylabel_Contact)} : "
        val electricianInfoPhoneNo = electricianInfo.phoneNo.ifEmpty { "_ _ _ _ _ _ _ _ _ _ _ _" }
        blackTextPaint.getTextBounds("$electricianPhone$electricianInfoPhoneNo", 0, 0, rect)
        canvas?.drawText("$electricianPhone$electricianInfoPhoneNo", left + leftMargin, top + topMargin + 15, blackTextPaint)

        val electricianCompany = "${activity.getString(R.string.seeasylabel_Company)} : "
        val electricianInfoCompanyName = electricianInfo.companyName.ifEmpty { "_ _ _ _ _ _ _ _ _ _ _ _" }
        blackTextPaint.getTextBounds("$electricianCompany$electricianInfoCompanyName", 0, 0, rect)
        canvas?.drawText("$electricianCompany$electricianInfoCompanyName", left + leftMargin, top + topMargin + 30, blackTextPaint)

    }


    /**
     * Draw the icon
     */
    private fun drawLogo(
        startX: Float,
        startY: Float,
        logo: String
    ) {
        // The logo string is drawn as text with iconPaint, so it is the icon-font glyph code with
        // its baseline at startY.
        val rect = Rect()
        iconPaint.getTextBounds(logo, 0, logo.length, rect)
        canvas!!.drawText(logo, startX, startY, iconPaint)
    }

    /**
     * Draws cell numbers rotated −90° about the text's center, so they read bottom to top.
     * cellCount is cellHeight / this.cellHeight truncated. With half a cell it is 0 and one number
     * is drawn; larger values draw further numbers, each 2 higher and one cell apart. Two-digit
     * numbers sit 3 pt higher and shift by −i.
     */
    private fun drawCellNumTextLeft(startX: Float, startY: Float, text: String, cellHeight: Float) {
        val marginTop = 3
        val startX = startX + marginTop
        // apply returns blackTextPaint itself, not a copy. Any size change left on
        // blackTextPaint carries over to this drawing.
        val paint = blackTextPaint.apply { typeface = textFont }
        val rect = Rect()
        // Blank text draws nothing and leaves the canvas unrotated.
        if (text.isNotBlank()) {
            paint.getTextBounds(text, 0, text.length, rect)
            canvas?.translate(startX, startY)
            canvas?.translate(-startX, -startY)
            canvas?.rotate(-90f, startX + rect.exactCenterX(), startY + rect.exactCenterY())
            // Throws on non-numeric text; the row loop only passes numbers.
            var start = text.toInt()
            val newTop = if (start.toString().length == 1) startY else startY - marginTop
            val cellCount = (cellHeight / this.cellHeight).toInt()
            var newStartX = startX
            for (i in 0..cellCount) {
                if (start.toString().length == 1) {
                    canvas?.drawText(start.toString(), newStartX, newTop, paint)
                } else {
                    canvas?.drawText(start.toString(), newStartX - i, newTop, paint)
                }
                start += 2
                newStartX -= this.cellHeight
            }
            // Rotates back about the same pivot, so later drawing uses an unrotated canvas.
            canvas?.rotate(90f, startX + rect.exactCenterX(), startY + rect.exactCenterY())
        }
    }

    /**
     * Right-edge counterpart: the text is rotated +90° so it reads top to bottom, placed 12 pt
     * inside the right edge. Single-digit numbers are raised 3 pt instead of two-digit ones.
     */
    private fun drawCellNumTextRight(startX: Float, startY: Float, text: String, cellHeight: Float) {
        val marginRight = 12
        val startX = startX - marginRight
        val paint = blackTextPaint.apply { typeface = textFont }
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        canvas!!.translate(startX, startY)
        canvas!!.translate(-startX, -startY)
        canvas!!.rotate(90f, startX + rect.exactCenterX(), startY + rect.exactCenterY())
        var start = text.toInt()
        val newTop = if (start.toString().length == 1) startY - 3 else startY
        val cellCount = (cellHeight / this.cellHeight).toInt()
        var newStartX = startX
        for (i in 0..cellCount) {
            if (start.toString().length == 1) {
                canvas?.drawText(start.toString(), newStartX, newTop, paint)
            } else {
                canvas?.drawText(start.toString(), newStartX - i, newTop, paint)
            }
            // Later numbers step one cellHeight along the rotated axis, each 2 higher.
            newStartX += this.cellHeight
            start += 2
        }
        // Undoes the +90° rotation about the same pivot before other drawing.
        canvas!!.rotate(-90f, startX + rect.exactCenterX(), startY + rect.exactCenterY())
    }
    /**
     * Draws the text in the right cell, split over two lines when it is too wide,
     * or a dashed line when the text is empty
     */

    private fun drawTextRight(originStartX: Float, startY: Float, text: String?, cellHeight: Float) {
        var startX = originStartX
        val marginRight = 12
        startX -= marginRight
        val paint = blackTextPaint.apply { typeface = textFont }
        val rect = Rect()
        var originalText = ""
        val text = text ?: ""
        val oldTop = startY
        // Worked example: the callers pass half a cell, so the offset is (0.5 − 1) / 2 × 33.02 ≈
        // −8.26, raising the baseline about 8 pt. A full cell height would give an offset of 0.
        val newTop = oldTop + (cellHeight / this.cellHeight - 1) / 2 * this.cellHeight
        paint.getTextBounds(text, 0, text.length, rect)
        val textWidth = rect.width()
        var cutText: String?
        if (textWidth > cellWidth - 24) {
            // Text wider than about 80.4 pt (cellWidth − 24) switches to 7 pt. This sets
            // blackTextPaint itself, so the previous size is put back once both lines are drawn.
            val previousTextSize = paint.textSize
            paint.textSize = 7f
            cutText = text
            var cutTextWidth = textWidth
            // The first test reuses the width measured at the old size, so at least one character
            // always moves to the second line. Characters are then removed from the end until the
            // 7 pt width fits.
            while (cutTextWidth > cellWidth - 24) {
                cutText = cutText?.substring(0, cutText.length - 1)
                paint.getTextBounds(cutText, 0, cutText?.length ?: 0, rect)
                cutTextWidth = rect.width()
            }
            val firstTextInsert = cutText.toString()
            // The rest is trimmed and, if still too wide, cut from its end. Text beyond two lines
            // is not drawn.
            val remainderText = text.substring(firstTextInsert.length, text.length).trim()
            paint.getTextBounds(remainderText, 0, remainderText.length, rect)
            var remainderTextWidth = rect.width()
            var cutRemainderText = remainderText
            if (remainderTextWidth > cellWidth - 24) {
                while (remainderTextWidth > cellWidth - 24) {
                    cutRemainderText = cutRemainderText.substring(0, cutRemainderText.length - 1)
                    paint.getTextBounds(cutRemainderText, 0, cutRemainderText.length, rect)
                    remainderTextWidth = rect.width()
                }
            }
            paint.getTextBounds(firstTextInsert, 0, firstTextInsert.length, rect)
            val textHeight = rect.height()
            // Both lines start at the caller's origin + 6. The second line's baseline is the first
            // line's 7 pt height plus 1 below the first.
            canvas?.drawText(firstTextInsert, startX + 18, newTop - 6, paint)
            canvas?.drawText(cutRemainderText, startX + 18, newTop - 6 + textHeight + 1, paint)
            paint.textSize = previousTextSize
        } else {
            canvas?.drawText(text, startX + 18, newTop - 1, paint)
        }


        // Empty text is turned into " -" pairs repeated until about 74.4 pt wide (cellWidth − 30).
        // This is the dashed tandem mark.
        if (text.isEmpty()) {
            paint.getTextBounds(originalText, 0, 0, rect)
            var textWidth = rect.width()
            while (textWidth < cellWidth - 30) {
                originalText += " -"
                paint.getTextBounds(originalText, 0, originalText.length, rect)
                textWidth = rect.width()
            }

            canvas?.drawText(originalText, startX + 19, newTop - 1, paint)
        }
    }

    /**
     * Draws the text in the left cell, split over two lines when it is too wide,
     * or a dashed line when the text is empty
     */
    private fun drawTextLeft(originStartX: Float, origStartY: Float, text: String?, cellHeight: Float) {
        // Text and split lines start at the caller's origin + 13; the dashed line starts at origin
        // + 17.
        var startX = originStartX
        val marginLeft = 3
        startX += marginLeft
        val paint = blackTextPaint.apply { typeface = textFont }
        val rect = Rect()
        var originalText = ""
        val text = text ?: ""
        val oldTop = origStartY
        // Same baseline shift as drawTextRight: about −8.26 pt when half a cell height is passed.
        val newTop = oldTop + (cellHeight / this.cellHeight - 1) / 2 * this.cellHeight
        paint.getTextBounds(text, 0, text.length, rect)
        val textWidth = rect.width()
        var cutText: String?
        if (textWidth > cellWidth - 24) {
            val previousTextSize = paint.textSize
            paint.textSize = 7f
            cutText = text
            var cutTextWidth = textWidth
            // As in drawTextRight, at least one character always moves to the second line once the
            // split is taken.
            while (cutTextWidth > cellWidth - 24) {
                cutText = cutText?.substring(0, cutText.length - 1)
                paint.getTextBounds(cutText, 0, cutText?.length ?: 0, rect)
                cutTextWidth = rect.width()
            }
            val firstTextInsert = cutText.toString()
            val remainderText = text.substring(firstTextInsert.length, text.length).trim()
            paint.getTextBounds(remainderText, 0, remainderText.length, rect)
            var remainderTextWidth = rect.width()
            var cutRemainderText = remainderText
            if (remainderTextWidth > cellWidth - 24) {
                while (remainderTextWidth > cellWidth - 24) {
                    cutRemainderText = cutRemainderText.substring(0, cutRemainderText.length - 1)
                    paint.getTextBounds(cutRemainderText, 0, cutRemainderText.length, rect)
                    remainderTextWidth = rect.width()
                }
            }
            paint.getTextBounds(firstTextInsert, 0, firstTextInsert.length, rect)
            val textHeight = rect.height()
            canvas?.drawText(firstTextInsert, startX - marginLeft + 13, newTop - 6, paint)
            canvas?.drawText(cutRemainderText, startX - marginLeft + 13, newTop - 6 + textHeight + 1, paint)
            paint.textSize = previousTextSize
        } else {
            canvas?.drawText(text, startX - marginLeft + 13, newTop - 1, paint)
        }


        // Builds the same dashed mark as drawTextRight, about 74.4 pt wide, for empty text.
        if (text.isEmpty()) {
            paint.getTextBounds(originalText, 0, 0, rect)
            var textWidth = rect.width()
            while (textWidth < cellWidth - 30) {
                originalText += " -"
                paint.getTextBounds(originalText, 0, originalText.length, rect)
                textWidth = rect.width()
            }
            canvas?.drawText(originalText, startX + 14, newTop - 1, paint)
        }
    }

    /**
     * Cell sizes are in millimeters and converted through transformMeasure.
     */
    companion object {
        const val CELL_HEIGHT_IN_MILLIMETER = 11.65F
        const val CELL_WIDTH_IN_MILLIMETER = 36.83F

        val bounds: Rect = Rect()
        /**
         * Requires SEEasyLabelModule.instance to be set when these companion values are
         * initialized, or the !! throws.
         */
        private val defaultFont = ResourcesCompat.getFont(SEEasyLabelModule.instance!!.context, R.font.se_icon)
        private val paintBlackText = Paint().apply {
            textSize = 9f
            typeface = defaultFont
        }
    }

}
