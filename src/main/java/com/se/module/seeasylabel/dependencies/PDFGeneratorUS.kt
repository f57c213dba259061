/*
 * Renders an EasyLabelProject as a single-page PDF of labelled cells and passes the finished
 * document to BackupManager.savePDF for the given Uri. generatePDFFromProject sizes the page, then
 * walks each row's first and second module down the page as stacked cells. It then places a logo,
 * the panel type name, the project name and today's date under the lowest column. Each cell goes
 * through createRow, which draws the border with createCell and the rotated slot numbers and
 * wrapped equipment text with drawTextLeft or drawTextRight. These helpers read the canvas and
 * cellwidth fields that generatePDFFromProject sets, and the cursor crayonX/crayonY carries the
 * drawing position from cell to cell. When rowCount is neither 12 nor 21, the slots are split in
 * half across two column pairs, and a module that crosses the split has its stored height
 * overwritten with the remainder.
 */
package com.se.module.seeasylabel.dependencies

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.models.EasyLabelProject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds one PdfDocument and its single page for the lifetime of the instance;
 * generatePDFFromProject does all the work, and the Context supplies resources, the logo drawable
 * and the saving call.
 */
class PDFGeneratorUS (private val activity: Context, private val project: EasyLabelProject, private val defaultFont: Typeface, private val openPDF: Boolean) {

    /**
     * Drawing cursor: the top-left corner where the next cell goes; crayonY grows by each cell's
     * height and is reset to canvasMarginTop at the start of every column.
     */
    private var crayonX = 0f
    private var crayonY = 0f
    /**
     * Width of every cell, set in generatePDFFromProject to transformMeasure(32.5) ≈ 92.1;
     * drawTextLeft and drawTextRight use it to centre and wrap text, so it must be set before any
     * createRow call.
     */
    private var cellwidth = 0f
    private val pdf = PdfDocument()
    /**
     * Canvas of the open page; the text helpers draw on this field rather than on a passed canvas,
     * so it is only usable between startPage and finishPage.
     */
    var canvas : Canvas? = null
    private var page: PdfDocument.Page? = null
    private var currentPageNumber = 1
    /**
     * Width and height of the page; the height is replaced by a computed one at the start of
     * generatePDFFromProject, while the width of 612 stays and also fixes the middle where the
     * second column pair starts.
     */
    private var pageSize: Pair<Int, Int> = Pair(612, 791)
    /**
     * Divisor used by transformMeasure, through which every size in the layout passes.
     */
    private val ratio = 0.03528f
    private val canvasMarginTop = 10f
    /**
     * Left edge of the first column; it is a var because the four-column path increases it at the
     * end, and nothing resets it, so a later call on the same instance sees the larger value.
     */
    private var canvasMarginLeft = 40f

    /**
     * Gap between the bottom of the lowest column and the logo.
     */
    private val logoMarginTop = 6f

    private val colorCell = Paint()
    private val paintBlackText = Paint()
    private val borderCell = Paint()
    /**
     * Paint for the uppercase panel type name beside the logo: bold, size 11, in the module's
     * primary color resource.
     */
    private val paintGrennHomeline = Paint()

    /**
     * Paints are configured once here; drawTextLeft and drawTextRight reuse paintBlackText and set
     * its typeface on each call.
     */
    init {
        paintBlackText.color = Color.BLACK
        paintBlackText.textSize = 10f

        borderCell.color = Color.BLACK
        borderCell.style = Paint.Style.STROKE

        colorCell.color = Color.WHITE

        paintGrennHomeline.color = activity.resources.getColor(R.color.seeasylabel_primary_color)
        paintGrennHomeline.textSize = 11f
        paintGrennHomeline.isFakeBoldText = true
    }

    /**
     * Draws the whole label onto one page and saves it to uri. For 12 or 21 rows there is one pair
     * of columns at the left margin; any other count splits the slots into two halves, each drawn
     * as a pair of columns, with the second pair starting at the page middle. The left column of a
     * pair holds modules[0] with odd slot numbers, and the right one holds modules[1] with even
     * numbers.
     */
    fun generatePDFFromProject(uri: Uri) {
        // Page height fits 20 slots plus the logo and text block: transformMeasure(11.5) ≈ 32.6,
        // so 32.6 × 20 + 23.1 + 2 × 10 + 6 + 100 ≈ 801.
        val arrayHeight = (transformMeasure(11.5f).toFloat() * 20) + transformMeasure(8.16f) + (canvasMarginTop * 2) + logoMarginTop + 100

        pageSize = Pair(612, arrayHeight.toInt())

        // The only page of the document, created after the height is known; currentPageNumber
        // stays 1.
        val pageInfo: PdfDocument.PageInfo = PdfDocument.PageInfo.Builder(pageSize.first, pageSize.second, currentPageNumber).create()
        val paint = Paint()
        paint.setTypeface(defaultFont)
        val paint2 = Paint()
        paint2.typeface = defaultFont


        val textColor = Color.parseColor("#000000")


        val r = Rect()
        // Month-day-year pattern with an English locale for the footer date.
        val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)




        page = pdf.startPage(pageInfo)
        canvas = page?.canvas


        // Only modules[0] and modules[1] of each row are read, so every row drawn needs at least
        // two modules.
        if ((project.rowCount == 12) or (project.rowCount == 21)) {
            crayonX = canvasMarginLeft
            crayonY = canvasMarginTop
            cellwidth = transformMeasure(32.5f).toFloat()
            // Count of slots already filled in this column; a module covers moduleHeightStep
            // slots, and the running total may not pass rowCount.
            var moduleDrawn = 0

            for (y in 1..project.rowCount) {
                var module = project.rows[y - 1].modules[0].moduleHeightStep
                moduleDrawn += module
                // A module crossing the bottom is clipped to the slots left, e.g. rowCount 12, 11
                // filled, module 3: total 14, overflow 2 < 3, so module becomes 1. A module
                // starting at or after the bottom ends the column.
                if (moduleDrawn > project.rowCount) {
                    if (moduleDrawn - project.rowCount < module) {
                        module -= moduleDrawn - project.rowCount
                        moduleDrawn = project.rowCount
                    } else {
                        break
                    }
                }

                // The number of the cell's first slot is (slots before it) × 2 + 1, so modules of
                // 2 and then 1 slot start at 1 and 5; the height is one slot (≈32.6) per module
                // step.
                createRow(
                    canvas!!,
                    crayonX,
                    crayonY,
                    project.rows[y - 1].modules[0].equipment,
                    (moduleDrawn - module) * 2 + 1,
                    transformMeasure(11.5f).toFloat() * module,
                    true
                )
                // The cursor moves down by the drawn height, so the next module starts directly
                // below.
                crayonY += transformMeasure(11.5f).toFloat() * module
            }

            // Bottom of the left column, kept so the footer can go below whichever column of the
            // pair is longer.
            val leftColumnEndY = crayonY
            crayonY = canvasMarginTop

            // The right column sits directly against the left one and repeats the walk over
            // modules[1], numbered (slots before) × 2 + 2 so it takes the even numbers.
            crayonX += cellwidth
            var moduleDrawn2 = 0
            for (y in 1..project.rowCount) {
                var module = project.rows[y - 1].modules[1].moduleHeightStep
                moduleDrawn2 += module
                if (moduleDrawn2 > project.rowCount) {
                    if (moduleDrawn2 - project.rowCount < module) {
                        module -= moduleDrawn2 - project.rowCount
                        moduleDrawn2 = project.rowCount
                    } else {
                        break
                    }
                }

                createRow(
                    canvas!!,
                    crayonX,
                    crayonY,
                    project.rows[y - 1].modules[1].equipment,
                    (moduleDrawn2 - module) * 2 + 2,
                    transformMeasure(11.5f).toFloat() * module,
                    false
                )
                crayonY += transformMeasure(11.5f).toFloat() * module
            }

            // crayonY becomes the lower of the two column ends, and the footer is placed from it.
            if (leftColumnEndY > crayonY) {
                crayonY = leftColumnEndY
            }

        } else {

            // The first half of the rows is drawn in the left pair of columns,
            // the rest in the pair of columns starting at the middle of the page.
            crayonX = canvasMarginLeft + 30
            crayonY = canvasMarginTop
            cellwidth = transformMeasure(32.5f).toFloat()
            // The first pair gets half = rowCount / 2 slots; with an odd rowCount such as 19, half
            // is 9, and the second pair gets the slots up to 19.
            val half = project.rowCount / 2
            var i = 0
            var moduleDrawn = 0

            // i is only incremented after a whole module is drawn, so it ends at the row where the
            // first pair stops, and the second pair resumes from that row.
            while (i < half) {
                val module = project.rows[i].modules[0].moduleHeightStep
                moduleDrawn += module
                // A module that starts at or after slot half is not drawn here: its slots are
                // removed from the total and the loop ends.
                if (moduleDrawn > half) {
                    if (moduleDrawn - half >= module) {
                        moduleDrawn -= module
                        break
                    }
                    // the part of the module that still fits, the rest goes to the next column
                    val fitting = module - (moduleDrawn - half)
                    // The module's stored height is overwritten with the slots that spill over, so
                    // the second pair draws only the remainder of the same row; the project keeps
                    // this value after the call. Example: half 9, 8 filled, module 3 gives a total
                    // of 11, fitting 1, a stored height of 2 and a total of 9.
                    project.rows[i].modules[0].moduleHeightStep = moduleDrawn - half
                    moduleDrawn = moduleDrawn - module + fitting
                    if (project.rows[i].modules[0].moduleHeightStep > 0) {
                        createRow(
                            canvas!!,
                            crayonX,
                            crayonY,
                            project.rows[i].modules[0].equipment,
                            (moduleDrawn - fitting) * 2 + 1,
                            transformMeasure(11.5f).toFloat() * fitting,
                            true
                        )
                        // After drawing the part that fits, the loop stops without incrementing i.
                        crayonY += fitting * transformMeasure(11.5f).toFloat()
                        break
                    }
                }


                createRow(
                    canvas!!,
                    crayonX,
                    crayonY,
                    project.rows[i].modules[0].equipment,
                    (moduleDrawn - module) * 2 + 1,
                    transformMeasure(11.5f).toFloat() * module,
                    true
                )
                crayonY += transformMeasure(11.5f).toFloat() * module
                i++
            }
            // If no row was completed in the first column, including when the very first module
            // was split, the second pair starts from row index half.
            if (i == 0) i = half


            crayonX += cellwidth
            crayonY = canvasMarginTop
            var j = 0
            var moduleDrawn2 = 0
            // The right column of the first pair repeats the same walk for modules[1], with its
            // own counters j and moduleDrawn2 and even numbers.
            while (j < half) {
                val module = project.rows[j].modules[1].moduleHeightStep
                moduleDrawn2 += module
                if (moduleDrawn2 > half) {
                    if (moduleDrawn2 - half >= module) {
                        moduleDrawn2 -= module
                        break
                    }
                    val fitting = module - (moduleDrawn2 - half)
                    project.rows[j].modules[1].moduleHeightStep = moduleDrawn2 - half
                    moduleDrawn2 = moduleDrawn2 - module + fitting
                    if (project.rows[j].modules[1].moduleHeightStep > 0) {
                        createRow(
                            canvas!!,
                            crayonX,
                            crayonY,
                            project.rows[j].modules[1].equipment,
                            (moduleDrawn2 - fitting) * 2 + 2,
                            transformMeasure(11.5f).toFloat() * fitting,
                            false
                        )
                        crayonY += fitting * transformMeasure(11.5f).toFloat()
                        break
                    }
                }


                createRow(
                    canvas!!,
                    crayonX,
                    crayonY,
                    project.rows[j].modules[1].equipment,
                    (moduleDrawn2 - module) * 2 + 2,
                    transformMeasure(11.5f).toFloat() * module,
                    false
                )
                crayonY += module * transformMeasure(11.5f).toFloat()
                j++
            }
            // Same fallback as for i, applied to the right column.
            if (j == 0) j = half


            // The second pair starts at the page middle, 612 / 2 = 306, with the slot counters
            // carried over so numbering continues; after 9 slots, a 2-slot module here gets (11 −
            // 2) × 2 + 1 = 19.
            crayonX = pageSize.first / 2f
            crayonY = canvasMarginTop
            for (y in i until project.rowCount) {
                var module = project.rows[y].modules[0].moduleHeightStep
                moduleDrawn += module
                // Here the limit is rowCount: a module reaching past it is clipped to the slots
                // left and drawn as the last cell, while one starting past it ends the column.
                if (moduleDrawn > project.rowCount) {
                    if (moduleDrawn - project.rowCount >= module) {
                        break
                    }
                    module -= moduleDrawn - project.rowCount
                    // The stored height is again overwritten, this time with the part past
                    // rowCount.
                    project.rows[y].modules[0].moduleHeightStep =
                        moduleDrawn - project.rowCount
                    moduleDrawn = project.rowCount
                    if (project.rows[y].modules[0].moduleHeightStep > 0) {
                        createRow(
                            canvas!!,
                            crayonX,
                            crayonY,
                            project.rows[y].modules[0].equipment,
                            (moduleDrawn - module) * 2 + 1,
                            module * transformMeasure(11.5f).toFloat(),
                            true
                        )
                        crayonY += module * transformMeasure(11.5f).toFloat()
                        break
                    }
                }


                createRow(
                    canvas!!,
                    crayonX,
                    crayonY,
                    project.rows[y].modules[0].equipment,
                    (moduleDrawn - module) * 2 + 1,
                    module * transformMeasure(11.5f).toFloat(),
                    true
                )
                crayonY += transformMeasure(11.5f).toFloat() * module
            }

            // Bottom of this left column, compared below with the right one to place the footer.
            val leftColumnEndY = crayonY
            crayonX += cellwidth
            crayonY = canvasMarginTop
            for (y in j until project.rowCount) {
                var module = project.rows[y].modules[1].moduleHeightStep
                moduleDrawn2 += module
                if (moduleDrawn2 > project.rowCount) {
                    if (moduleDrawn2 - project.rowCount >= module) {
                        break
                    }
                    module -= moduleDrawn2 - project.rowCount
                    project.rows[y].modules[1].moduleHeightStep =
                        moduleDrawn2 - project.rowCount
                    moduleDrawn2 = project.rowCount
                    if (project.rows[y].modules[1].moduleHeightStep > 0) {
                        createRow(
                            canvas!!,
                            crayonX,
                            crayonY,
                            project.rows[y].modules[1].equipment,
                            (moduleDrawn2 - module) * 2 + 2,
                            transformMeasure(11.5f).toFloat() * module,
                            false
                        )
                        crayonY += module * transformMeasure(11.5f).toFloat()
                        break
                    }
                }


                createRow(
                    canvas!!,
                    crayonX,
                    crayonY,
                    project.rows[y].modules[1].equipment,
                    (moduleDrawn2 - module) * 2 + 2,
                    module * transformMeasure(11.5f).toFloat(),
                    false
                )
                crayonY += transformMeasure(11.5f).toFloat() * module
            }

            if (leftColumnEndY > crayonY) {
                crayonY = leftColumnEndY
            }

            // Moves the left margin past the first column pair: 40 + 2 × 92.1 + 20 ≈ 244.3; the
            // footer does not read it in this path, because logoPosX is then the page middle.
            canvasMarginLeft += ((cellwidth * 2) + 20)
        }

        // The footer sits under the last column pair: at the left margin (40) for 12 or 21 rows
        // and at the page middle (306) otherwise; every footer element is placed relative to
        // logoPosX and crayonY.
        val logoPosX: Int
        if ((project.rowCount == 12) or (project.rowCount == 21)) {
            logoPosX = canvasMarginLeft.toInt()
        } else
            logoPosX = (pageSize.first / 2)

        // The logo bitmap is scaled into a box about 127 wide (transformMeasure(45)) and 23 high
        // (transformMeasure(8.16)), starting logoMarginTop below the lowest column.
        val logo = AppCompatResources.getDrawable(activity, R.drawable.seeasylabel_squared_logo_rgb_green)!!.toBitmap()
        val srcLogoRect =  Rect(0,0,logo.getWidth()-1,logo.getHeight()-1)
        val dstLogoRect =
            Rect(
                logoPosX,
                (logoMarginTop.toInt() + crayonY.toInt()),
                logoPosX + transformMeasure(45f).toInt(),
                (transformMeasure(8.16f).toInt() + logoMarginTop.toInt() + crayonY.toInt())
            )
        canvas?.drawBitmap(logo, srcLogoRect, dstLogoRect, null)

        // Bounds of the uppercase panel type name are measured so it can be centred vertically
        // against the logo; it is drawn 2 units right of the logo box.
        paintGrennHomeline.getTextBounds(
            project.panelType.name.uppercase(Locale.getDefault()),
            0,
            project.panelType.name.length,
            r
        )
        val textHeight = r.height()
        canvas?.drawText(
            project.panelType.name.uppercase(Locale.getDefault()),
            (transformMeasure(45f) + logoPosX + 2).toFloat(),
            (transformMeasure(4.2f) + logoMarginTop + crayonY + textHeight / 2).toFloat(),
            paintGrennHomeline
        )

        // Baseline of the name line, 10 below the bottom of the logo box.
        val beginLogoDate = (transformMeasure(8.16f)) + logoMarginTop + crayonY + 10

        paint.color = textColor
        paint.isFakeBoldText = true

        paint2.color = textColor
        val today = sdf.format(Calendar.getInstance().time)
        val myName = activity.getString(R.string.seeasylabel_name) + " : "
        val name = project.name

        // Footer text uses size 8: myNameWidth gives the indent for the project name, dateWidth
        // right-aligns the date, and nameWidth decides whether label and name fit on one line.
        paint2.textSize = 8f
        paint2.getTextBounds(myName, 0, myName.length, r)
        val myNameWidth = r.width().toFloat()

        paint2.getTextBounds(today, 0, today.length, r)
        val dateWidth = r.width() + 2f
        val fieldName = "$myName$name"
        paint2.getTextBounds(fieldName, 0, fieldName.length, r)
        val nameWidth = r.width() + 5

        // Label and name share one line when their combined width plus 5 stays below two cell
        // widths minus 5 (≈179).
        if (nameWidth < ((cellwidth * 2) - 5)) {
            canvas?.drawText(
                myName,
                logoPosX.toFloat(),
                beginLogoDate.toFloat(),
                paint2
            )
            canvas?.drawText(
                name,
                logoPosX + myNameWidth + 2,
                beginLogoDate.toFloat(),
                paint2
            )
        } else {
            // Otherwise the combined string is shortened one character at a time until it is no
            // wider than two cells minus 5; the measure covers sub.length characters of "$sub-",
            // which is sub itself.
            paint2.getTextBounds(fieldName, 0, fieldName.length, r)
            var nameWidth = r.width()
            var sub = fieldName
            while (nameWidth > cellwidth * 2 - 5) {
                sub = sub.substring(0, sub.length - 1)
                paint2.getTextBounds("$sub-", 0, sub.length, r)
                nameWidth = r.width()
            }
            sub += "-"
            canvas?.drawText(
                sub,
                logoPosX.toFloat(),
                beginLogoDate.toFloat(),
                paint2
            )
            // Starting at sub.length − 1 skips the added hyphen, so fieldName2 begins at the first
            // character that was cut.
            val fieldName2 = fieldName.substring(sub.length - 1, fieldName.length)
            canvas?.drawText(
                fieldName2,
                logoPosX + myNameWidth + 2,
                beginLogoDate.toFloat() + 10,
                paint2
            )
        }

        // The date goes at the outer edge of the column pair, right-aligned by its measured width,
        // 32 below the name line.
        canvas?.drawText(
            today,
            logoPosX + cellwidth * 2 - dateWidth,
            beginLogoDate.toFloat() + 32,
            paint2
        )

        // The page is finished before the document is handed to BackupManager.savePDF with the
        // target uri.
        pdf.finishPage(page)
        BackupManager.savePDF(activity, uri, pdf)

    }

    /**
     * Draws one cell: its border, then the numbers and text, laid out from the left edge for the
     * left column of a pair and from the right edge x + cellwidth for the right column. cellNumber
     * is the number of the cell's first slot.
     */
    private fun createRow(
        canvas: Canvas,
        x: Float,
        y: Float,
        roomName: String?,
        cellNumber: Int,
        cellHeight: Float,
        leftAlign: Boolean
    ) {
        createCell(canvas, x, y, borderCell, cellwidth, cellHeight)
        if (leftAlign) {
            drawTextLeft(x, y, roomName, cellNumber.toString(), cellHeight)
        } else {
            drawTextRight(x + cellwidth, y, roomName, cellNumber.toString(), cellHeight)
        }
    }

    /**
     * Sets strokeWidth on the shared border paint, then outlines a cellwidth × cellHeight box with
     * its top-left corner at (x, y).
     */
    private fun createCell(canvas: Canvas, x: Float, y: Float, borderCell: Paint, cellwidth : Float, cellHeight: Float) {
        borderCell.strokeWidth = 1f
        canvas.drawRect( x, y , cellwidth + x, cellHeight + y, borderCell)
    }

    /**
     * Writes a left-column cell's slot numbers, rotated by −90° along its left side, then centres
     * the equipment name in the cell. The name is wrapped to two lines when too wide, and a dashed
     * line is drawn instead when it is empty.
     */
    private fun drawTextLeft(
        x: Float,
        y: Float,
        roomName: String?,
        cellNumber: String,
        cellHeight: Float
    ) {
        var x = x
        var y = y
        val padding = 3f

        // x and y now point 3 in from the left edge and 21 below the top of the cell; every
        // position below is taken from this point.
        x += padding
        y += 21f

        val paint = paintBlackText
        paint.typeface = defaultFont

        val r = Rect()
        paint.getTextBounds(cellNumber, 0, cellNumber.length, r)
        canvas?.translate(x, y)
        canvas?.translate(-x, -y)


        // the cell numbers are written vertically
        canvas?.rotate(-90f, r.exactCenterX() + x, r.exactCenterY() + y)

        // In the rotated frame, lowering numberX by one slot height (≈32.6) moves the next number
        // one slot down the cell, and number rises by 2, so a cell starting at 5 shows 5, 7 and so
        // on.
        var number = cellNumber.toInt()
        var move = 0f
        // One-digit numbers and longer ones use baselines that are padding apart; longer numbers
        // are also shifted by u per step.
        if (number.toString().length == 1) {
            move = y
        } else {
            move = y - padding
        }
        var numberX = x
        for (u in 0..((cellHeight / transformMeasure(11.5f))).toInt()) {
            if (number.toString().length == 1) {
                canvas?.drawText(number.toString(), numberX, move, paint)
            } else {
                canvas?.drawText(
                    number.toString(),
                    (numberX - u),
                    move,
                    paint
                )
            }

            number += 2
            numberX -= transformMeasure(11.5f).toFloat()
        }
        // The rotation is undone about the same pivot so the name below is drawn upright.
        canvas?.rotate(90f, r.exactCenterX() + x, r.exactCenterY() + y)

        val r2 = Rect()
        // A null roomName is treated as empty, which later selects the dashed line.
        val text = roomName ?: ""
        paint.getTextBounds(text, 0, text.length, r2)
        val textWidth = r2.width().toFloat()
        val textHeight: Float
        // A name wider than cellwidth − 28 (≈64) is cut to the longest prefix that fits, then
        // broken at its last space, else its last slash, else hyphenated where it was cut.
        if (textWidth > cellwidth - 28) {
            var sub = text
            var w = r2.width()
            while (w > cellwidth - 28) {
                sub = sub.substring(0, sub.length - 1)
                paint.getTextBounds(sub, 0, sub.length, r2)
                w = r2.width()
            }
            var hyphenated = false
            if (sub.contains(" ")) {
                while (sub[sub.length - 1].toString() != " ") {
                    sub = sub.substring(0, sub.length - 1)
                }
            } else if (sub.contains("/")) {
                while (sub[sub.length - 1].toString() != "/") {
                    sub = sub.substring(0, sub.length - 1)
                }
            } else {
                sub += "-"
                hyphenated = true
            }
            // the added hyphen is not part of the text
            var sub2 = text.substring(if (hyphenated) sub.length - 1 else sub.length, text.length)

            // Trimming drops the spaces left around the break.
            sub2 = sub2.trim()


            sub = sub.trim()

            // If the second line is wider than cellwidth − 35 (≈57), it is shortened until it fits
            // and then ended with "...".
            paint.getTextBounds(sub2, 0, sub2.length, r2)
            var sub2Width = r2.width()
            if (sub2Width > cellwidth - 35) {
                while (sub2Width > cellwidth - 35) {
                    sub2 = sub2.substring(0, sub2.length - 1)
                    paint.getTextBounds(sub2 + "...", 0, sub2.length, r2)
                    sub2Width = r2.width()
                }
                sub2 += "..."
            }

            paint.getTextBounds(sub, 0, sub.length, r2)
            val subWidth = r2.width()
            paint.getTextBounds(sub2, 0, sub2.length, r2)
            sub2Width = r2.width()

            // Each line is centred across the full cell width; x − padding is the cell's left edge
            // again.
            val subCenter = (cellwidth - subWidth) / 2
            val sub2Center = (cellwidth - sub2Width) / 2
            // textHeight is the vertical middle of the cell's slots: y + ((slots − 1) / 2) × 32.6,
            // so 3 slots give y + 32.6; the two lines sit 8 above and 6 below it.
            textHeight =
                (y + (((cellHeight / transformMeasure(11.5f).toFloat()) - 1) / 2) * transformMeasure(11.5f).toFloat())
            canvas?.drawText(sub, x - padding + subCenter, textHeight - 8, paint)
            canvas?.drawText(sub2, x - padding + sub2Center, textHeight + 6, paint)
        } else {
            textHeight =
                (y + (((cellHeight / transformMeasure(11.5f).toFloat()) - 1) / 2) * transformMeasure(11.5f).toFloat())
            // A name that fits is centred on one line at the same height.
            val offSet = (cellwidth - textWidth) / 2
            canvas?.drawText(text, x - padding + offSet, textHeight - 1, paint)
        }

        // an empty cell gets a dashed line
        paint.getTextBounds("", 0, 0, r2)
        var w = r2.width()
        var linkedLineSub = ""
        // The dashed line is built by adding " -" until it is at least cellwidth − 30 (≈62) wide;
        // it is built on every call but drawn only when the name is empty.
        while (w < cellwidth - 30) {
            linkedLineSub += " -"
            paint.getTextBounds(linkedLineSub, 0, linkedLineSub.length, r2)
            w = r2.width()
        }
        val offSet = (cellwidth - 35 - w) / 2
        if (text == "") {
            canvas?.drawText(
                linkedLineSub,
                x + 18 + offSet,
                textHeight - 1,
                paint
            )
        }
    }

    /**
     * Right-column counterpart of drawTextLeft: x is the cell's right edge, the numbers are
     * rotated by +90° along that side, and the name is centred in the cell.
     */
    private fun drawTextRight(
        x: Float,
        y: Float,
        roomName: String?,
        cellNumber: String,
        cellHeight: Float
    ) {
        var x = x
        var y = y
        val padding = 3f

        // x moves 12 in from the right edge and y 21 below the top.
        x -= padding + 9
        y += 21f

        val paint = paintBlackText
        paint.typeface = defaultFont

        val r = Rect()
        paint.getTextBounds(cellNumber, 0, cellNumber.length, r)

        canvas!!.translate(x, y)
        canvas!!.translate(-x, -y)

        // the cell numbers are written vertically
        canvas!!.rotate(90f, r.exactCenterX() + x, r.exactCenterY() + y)
        var number = cellNumber.toInt()
        var move = 0f
        // The baseline choice is reversed from drawTextLeft: here the one-digit numbers are moved
        // by padding.
        if (number.toString().length == 1) {
            move = y - padding
        } else {
            move = y
        }
        var numberX = x
        // With the +90° rotation, raising numberX by one slot height moves each next number one
        // slot down, and number rises by 2 through this column's even slots.
        for (u in 0..(cellHeight / transformMeasure(11.5f)).toInt()) {
            if (number.toString().length == 1) {
                canvas?.drawText(
                    number.toString(),
                    numberX,
                    move,
                    paint
                )
            } else {
                canvas?.drawText(
                    number.toString(),
                    (numberX - u),
                    move,
                    paint
                )
            }

            numberX += transformMeasure(11.5f).toFloat()
            number += 2
        }
        canvas!!.rotate(-90f, r.exactCenterX() + x, r.exactCenterY() + y)

        val r2 = Rect()
        val text = roomName ?: ""
        paint.getTextBounds(text, 0, text.length, r2)
        var textWidth = r2.width().toFloat()

        val textHeight: Float
        // Same wrapping rules as drawTextLeft: cut to cellwidth − 28, break at a space, a slash or
        // with a hyphen, and cap the second line at cellwidth − 35 with "...".
        if (textWidth > cellwidth - 28) {
            var sub = text
            var w = r2.width()
            while (w > cellwidth - 28) {
                sub = sub.substring(0, sub.length - 1)
                paint.getTextBounds(sub, 0, sub.length, r2)
                w = r2.width()
            }
            // crop the word in function of the " "
            var hyphenated = false
            if (sub.contains(" ")) {
                while (sub[sub.length - 1].toString() != " ") {
                    sub = sub.substring(0, sub.length - 1)
                }
            } else if (sub.contains("/")) {
                while (sub[sub.length - 1].toString() != "/") {
                    sub = sub.substring(0, sub.length - 1)
                }
            } else {
                sub += "-"
                hyphenated = true
            }
            // the added hyphen is not part of the text
            var sub2 = text.substring(if (hyphenated) sub.length - 1 else sub.length, text.length)

            sub2 = sub2.trim()

            sub = sub.trim()

            paint.getTextBounds(sub2, 0, sub2.length, r2)
            var sub2Width = r2.width()
            if (sub2Width > cellwidth - 35) {
                while (sub2Width > cellwidth - 35) {
                    sub2 = sub2.substring(0, sub2.length - 1)
                    paint.getTextBounds(sub2 + "...", 0, sub2.length, r2)
                    sub2Width = r2.width()
                }
                sub2 += "..."
            }

            paint.getTextBounds(sub, 0, sub.length, r2)
            val subWidth = r2.width()
            paint.getTextBounds(sub2, 0, sub2.length, r2)
            sub2Width = r2.width()

            val subCenter = (cellwidth - subWidth) / 2
            val sub2Center = (cellwidth - sub2Width) / 2

            textHeight =
                y + ((cellHeight / transformMeasure(11.5f).toFloat()) - 1) / 2 * transformMeasure(11.5f).toFloat()
            // Because x is the right edge minus 12, −cellwidth + x + 9 is the cell's left edge
            // minus 3; the centring offset is added to that.
            canvas?.drawText(
                sub,
                -cellwidth + x + subCenter + 9,
                textHeight - 8,
                paint
            )
            canvas?.drawText(
                sub2,
                -cellwidth + x + sub2Center + 9,
                textHeight + 6,
                paint
            )
        } else {
            textHeight =
                (y + ((cellHeight / transformMeasure(11.5f).toFloat()) - 1) / 2 * transformMeasure(11.5f).toFloat())
            val offSet = (cellwidth - textWidth) / 2
            canvas?.drawText(
                text,
                -cellwidth + x + offSet + 9,
                textHeight - 1,
                paint
            )
        }

        // an empty cell gets a dashed line
        paint.getTextBounds("", 0, 0, r2)
        var w = r2.width()
        var linkedLineSub = ""
        while (w < cellwidth - 30) {
            linkedLineSub += " -"
            paint.getTextBounds(linkedLineSub, 0, linkedLineSub.length, r2)
            w = r2.width()
        }
        val offSet = (cellwidth - 35 - w) / 2
        // Same dashed line as in drawTextLeft, drawn only for an empty name; here it starts 10
        // right of the cell's left edge plus the centring offset.
        if (text == "") {
            canvas?.drawText(
                linkedLineSub,
                -cellwidth + x + offSet + 22,
                textHeight - 1,
                paint
            )
        }
    }

    /**
     * Scales a size by 0.1 / ratio: 11.5 gives 1.15 / 0.03528 ≈ 32.6, 32.5 gives ≈ 92.1 and 45
     * gives ≈ 127.6. The result is a Double, so callers convert it with toFloat or toInt.
     */
    private fun transformMeasure(measure: Float): Double {
        return measure * 0.1 / ratio
    }
}
