/*
 * Renders the current project's rows, read from BackupManager.project, as filled and outlined
 * rectangles on an offscreen bitmap the size of the view. It then draws that bitmap through a
 * perspective matrix, so the full view rectangle lands on the quadrilateral given by four corner
 * points. Callers set the corners through the setters and turn drawing on with setViewActive, and
 * onDraw does nothing while the view is inactive. drawPanel picks a row-drawing routine for each
 * row from the project's country and panel type. Each routine derives its own scaling from
 * PanelTypes dimensions, and the project is read again on every draw.
 */
package com.se.module.seeasylabel.cropPhotoScreen

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.PanelTypes
import com.se.module.seeasylabel.models.offer.BaseOffer

class OverlayPanel : View {
    /**
     * Shared by the row routines: fillPaint colours the band areas, and strokePaint outlines them
     * with a 4 px stroke.
     */
    private val fillPaint: Paint = Paint()
    private val strokePaint: Paint = Paint()
    private val strokePaint2: Paint = Paint()
    private val strokePaint3: Paint = Paint()
    /**
     * Corner points of the target quadrilateral in view coordinates, used by onDraw in the order
     * top-left, top-right, bottom-right, bottom-left; all four start at (0,0).
     */
    private var topLeft: PointF = PointF()
    private var topRight: PointF = PointF()
    private var bottomRight: PointF = PointF()
    private var bottomLeft: PointF = PointF()
    /**
     * Reused on every draw: onDraw sets it from the corners and then inverts it in place.
     */
    private val perspectiveMatrix: Matrix = Matrix()
    /**
     * Filtering and anti-aliasing smooth the bitmap when the perspective matrix stretches or
     * shrinks it.
     */
    private val canvasPaint: Paint = Paint()

    /**
     * Gate for onDraw; while it is false nothing is drawn and no bitmap is allocated.
     */
    private var isViewActive = false
    private var isFirstRow = true

    private var panelLeftOverlay = 0f
    private var panelRightOverlay = 0f
    private var panelTopOverlay = 0f
    private var panelBottomOverlay = 0f

    /**
     * Each of the three constructors repeats the same paint setup, so a change to colours or
     * stroke widths must be made in all three.
     */
    constructor(context: Context) : super(context) {
        fillPaint.color = ContextCompat.getColor(context, R.color.seeasylabel_primary_color_50_transparent)
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        strokePaint.color = ContextCompat.getColor(context, R.color.seeasylabel_primary_color_dark)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 4f
        canvasPaint.isFilterBitmap = true
        canvasPaint.isAntiAlias = true
        canvasPaint.isDither = true

        strokePaint2.color = ContextCompat.getColor(context, R.color.seeasylabel_blue)
        strokePaint2.style = Paint.Style.STROKE
        strokePaint2.strokeWidth = 4f


        strokePaint3.color = ContextCompat.getColor(context, R.color.seeasylabel_blue_transparent)
        strokePaint3.style = Paint.Style.STROKE
        strokePaint3.strokeWidth = 4f

        panelLeftOverlay = 0f
        panelRightOverlay = 0f
        panelTopOverlay = 0f
        panelBottomOverlay = 0f

        setWillNotDraw(true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        fillPaint.color = ContextCompat.getColor(context, R.color.seeasylabel_primary_color_50_transparent)
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        strokePaint.color = ContextCompat.getColor(context, R.color.seeasylabel_primary_color_dark)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 4f

        canvasPaint.isFilterBitmap = true
        canvasPaint.isAntiAlias = true
        canvasPaint.isDither = true

        strokePaint2.color = ContextCompat.getColor(context, R.color.seeasylabel_blue)
        strokePaint2.style = Paint.Style.STROKE
        strokePaint2.strokeWidth = 4f


        strokePaint3.color = ContextCompat.getColor(context, R.color.seeasylabel_blue_transparent)
        strokePaint3.style = Paint.Style.STROKE
        strokePaint3.strokeWidth = 4f

        panelLeftOverlay = 0f
        panelRightOverlay = 0f
        panelTopOverlay = 0f
        panelBottomOverlay = 0f

        setWillNotDraw(true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        fillPaint.color = ContextCompat.getColor(context, R.color.seeasylabel_primary_color_50_transparent)
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        strokePaint.color =
            ContextCompat.getColor(context, R.color.seeasylabel_primary_color_dark);
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 4f

        canvasPaint.isFilterBitmap = true
        canvasPaint.isAntiAlias = true
        canvasPaint.isDither = true

        strokePaint2.color = ContextCompat.getColor(context, R.color.seeasylabel_blue)
        strokePaint2.style = Paint.Style.STROKE
        strokePaint2.strokeWidth = 4f


        strokePaint3.color = ContextCompat.getColor(context, R.color.seeasylabel_blue_transparent)
        strokePaint3.style = Paint.Style.STROKE
        strokePaint3.strokeWidth = 4f

        panelLeftOverlay = 0f
        panelRightOverlay = 0f
        panelTopOverlay = 0f
        panelBottomOverlay = 0f

        setWillNotDraw(true)
    }

    fun getTopLeft(): PointF {
        return topLeft
    }

    /**
     * The setters keep the PointF passed in rather than a copy, so a caller that mutates it later
     * changes the next draw; none of them calls invalidate, so the caller must request the redraw.
     */
    fun setTopLeft(topLeft: PointF) {
        this.topLeft = topLeft
    }

    fun getTopRight(): PointF {
        return topRight
    }

    fun setTopRight(topRight: PointF) {
        this.topRight = topRight
    }

    fun getBottomRight(): PointF {
        return bottomRight
    }

    fun setBottomRight(bottomRight: PointF) {
        this.bottomRight = bottomRight
    }

    fun getBottomLeft(): PointF {
        return this.bottomLeft
    }

    fun setBottomLeft(bottomLeft: PointF) {
        this.bottomLeft = bottomLeft
    }

    fun isViewActive(): Boolean {
        return this.isViewActive
    }

    /**
     * Only flips the flag; set all four corners before activating, because onDraw uses them at
     * once and unset corners are all (0,0).
     */
    fun setViewActive(viewActive: Boolean) {
        this.isViewActive = viewActive
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (this.isViewActive) {
            // measuredWidth and measuredHeight define the destination rectangle, while the bitmap
            // from drawPanel uses width and height, which match after a normal layout.
            val width = this.measuredWidth.toFloat()
            val height = this.measuredHeight.toFloat()

            val dst = floatArrayOf(
                0f, 0f,
                width, 0f,
                width, height,
                0f, height
            )
            // src must list the corners in the same order as dst, because the i-th corner maps to
            // the i-th view corner; src.size shr 1 gives 8 / 2 = 4 point pairs, which is the full
            // perspective case.
            val src = floatArrayOf(
                topLeft.x, topLeft.y,
                topRight.x, topRight.y,
                bottomRight.x, bottomRight.y,
                bottomLeft.x, bottomLeft.y
            )

            // Map the full view onto the four corner points
            perspectiveMatrix.setPolyToPoly(src, 0, dst, 0, src.size shr 1)

            // Inverting turns the corners-to-view mapping into view-to-corners, which is what
            // drawBitmap needs: bitmap pixel (0,0) lands on topLeft and (width,height) on
            // bottomRight, so with topLeft at (20,10) the bitmap's origin is drawn at (20,10).
            perspectiveMatrix.invert(perspectiveMatrix)
            // A new ARGB_8888 bitmap is created on every draw, so the cost grows with view size
            // and redraw frequency.
            val tempBitmap: Bitmap = drawPanel()
            canvas.drawBitmap(
                tempBitmap, perspectiveMatrix, canvasPaint
            )
        }
    }

    /**
     * Draws one band per entry in project.rows on a transparent bitmap the size of the view, and
     * each drawer receives only the row index. A null project or rows list yields an empty bitmap.
     * Bitmap.createBitmap throws for a zero width or height, so this must only run after layout.
     */
    private fun drawPanel(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // US and CA use drawRowUS. MX uses drawRowUS for QO, drawRowQOX for QOX, and draws nothing
        // for any other panel type. Every other country uses drawRow.
        BackupManager.project?.rows?.forEachIndexed { index, _ ->
            when (BackupManager.project?.country) {
                BaseOffer.BaseCountry.US, BaseOffer.BaseCountry.CA -> {drawRowUS(canvas, index)}
                BaseOffer.BaseCountry.MX -> {
                    if (BackupManager.project?.panelType == PanelTypes.QO) {
                        drawRowUS(canvas, index)
                    } else if (BackupManager.project?.panelType == PanelTypes.QOX) {
                        drawRowQOX(canvas, index)
                    }
                }
                else -> {drawRow(canvas, index)}
            }

        }
        return bitmap
    }

    /**
     * Converts PanelTypes measurements into pixels by simple proportion and draws row i as two
     * side-by-side halves split at the canvas centre. Each half is filled and then outlined, so
     * the outline stays on top.
     */
    private fun drawRowUS(canvas: Canvas, i: Int) {
        if (BackupManager.project == null) {
            return
        }
        val project: EasyLabelProject = BackupManager.project!!
        val panelType: PanelTypes = project.panelType
        val widthPanel =
            panelType.getWidth(project.numbersOfModulesType)
        var heightPanel =
            panelType.getHeight(project.numbersOfModulesType, project.rowCount)
        // Row pitch is the PanelTypes spacing plus 10 units.
        val distanceBetweenLine =
            panelType.getDistanceBetweenRows(project.numbersOfModulesType).toFloat() + 10f
        var firstRowPosition =
            panelType.getFirstRowPosition(project.numbersOfModulesType, project.rowCount)
        // For 21 and 30 rows the first row moves down and the nominal panel height grows. A larger
        // heightPanel lowers the pixels per unit, shrinking every row and its pitch: with a 500 px
        // view, 1000 units give 0.5 px per unit, while 1150 give about 0.435.
        if (project.rowCount == 21) {
            firstRowPosition += 50f
            heightPanel += 150
        }
        if (project.rowCount == 30) {
            firstRowPosition += 85f
            heightPanel += 300
        }
        // The row band is 101 units tall, and a 400-unit band is centred horizontally with pXWidth
        // as the margin on each side. For example, widthPanel 600 and measuredWidth 300 give 100
        // units, or 50 px, so the halves span 50..150 and 150..250.
        val pXRow = heightConversionInPX(101f, heightPanel.toFloat())
        val pXWidth = widthConversionInPX((widthPanel.toFloat() - 400) / 2, widthPanel.toFloat())
        val pxDistance = heightConversionInPX(distanceBetweenLine, heightPanel.toFloat())
        val pxFirstRow = heightConversionInPX(firstRowPosition, heightPanel.toFloat())

        // Row i starts i pitches below the first row; for example, pxFirstRow 20 and pxDistance 55
        // put row 2 at 130.
        val start = pxFirstRow + pxDistance * i
        val end = start + pXRow

        // The drawn top is pushed down by 40 units while end is not, so the visible band is 101 −
        // 40 = 61 units tall.
        val topOffset = heightConversionInPX(40f, heightPanel.toFloat())

        canvas.drawRect(
            pXWidth,
            start + topOffset,
            (canvas.width / 2).toFloat(),
            end,
            fillPaint
        )

        canvas.drawRect(
            pXWidth,
            start + topOffset,
            (canvas.width / 2).toFloat(),
            end,
            strokePaint
        )

        canvas.drawRect(
            (canvas.width / 2).toFloat(),
            start + topOffset,
            canvas.width.toFloat() - pXWidth,
            end,
            fillPaint
        )
        canvas.drawRect(
            (canvas.width / 2).toFloat(),
            start + topOffset,
            canvas.width.toFloat() - pXWidth,
            end,
            strokePaint
        )
        if (isFirstRow) {
            panelLeftOverlay = pXWidth
            panelTopOverlay = start
            isFirstRow = false
        }
        panelRightOverlay = canvas.width.toFloat() - pXWidth
        panelBottomOverlay = end

    }

    private fun drawRowCA(canvas: Canvas, i: Int) {
        val project: EasyLabelProject = BackupManager.project ?: return
        val usablePanelWidth: Float = (width * 0.9).toFloat()
        val usablePanelHeight: Float = (height * 0.9).toFloat()
        val usableModuleWidth = usablePanelWidth / 2f
        val usableModuleHeight = usablePanelHeight / project.rowCount
        val widthHeightArray =
            Tools.adjustWidthHeight(
                usableModuleWidth,
                usableModuleHeight,
                36.83f,
                11.65f
            )
        val centerLeftPosition: Float = (width / 2 - widthHeightArray[0]).toFloat()
        val centerTopPosition: Float =
            (height - widthHeightArray[1] * project.rowCount) / 2f
        val start = widthHeightArray[1] * i + centerTopPosition
        val end = widthHeightArray[1] * (i + 1) + centerTopPosition
        canvas.drawRect(
            centerLeftPosition + 0f,
            start,
            centerLeftPosition + widthHeightArray[0],
            end,
            fillPaint
        )

        canvas.drawRect(
            centerLeftPosition + 0f,
            start,
            centerLeftPosition + widthHeightArray[0],
            end,
            strokePaint
        )

        canvas.drawRect(
            centerLeftPosition + widthHeightArray[0],
            start,
            centerLeftPosition + 2 * widthHeightArray[0],
            end,
            fillPaint
        )
        canvas.drawRect(
            centerLeftPosition + widthHeightArray[0],
            start,
            centerLeftPosition + 2 * widthHeightArray[0],
            end,
            strokePaint
        )
    }

    /**
     * Sizes come from Tools.adjustWidthHeight fitting the panel into the view. Element 0 is used
     * as the fitted panel width, element 3 scales the heights and element 2 scales the module
     * width. Every base size grows as base × (1 + scale).
     */
    private fun drawRow(canvas: Canvas, i: Int) {
        if (BackupManager.project == null) {
            return
        }


        val project: EasyLabelProject = BackupManager.project!!
        val panelType: PanelTypes = project.panelType
        val widthPanel =
            panelType.getWidth(project.numbersOfModulesType)
        val heightPanel =
            panelType.getHeight(project.numbersOfModulesType, project.rowCount)
        val widthHeightArray = Tools.adjustWidthHeight(
            width,
            height,
            widthPanel,
            heightPanel
        )
        val scaleAmount: Float = widthHeightArray[3]
        val scaleHorAmount: Float = widthHeightArray[2]
        val screenPanelWidth: Float = widthHeightArray[0]

        // For example, a scale of 0.5 gives a row height of 97.5, a bottom padding of 39 and a
        // label gap of 6.
        val viewRowHeight = 65f + scaleAmount * 65f
        val viewBottomPadding = 26f + scaleAmount * 26f
        val locationWidthLabelHeight = 4f + scaleAmount * 4f

        val viewModuleWidth = 18f + 18f * scaleHorAmount
        // Band width is the module count per row times the scaled module width, centred within the
        // fitted panel width; for example, 12 modules at scale 1 give 12 × 36 = 432.
        val panelWidth =
            viewModuleWidth * project.numbersOfModulesType.numberOfModulesPerRowInt
        val centerLeftPosition = (screenPanelWidth - panelWidth) / 2

        // The pitch offset is zero for row 0, or when PanelTypes reports no spacing, and otherwise
        // is the scaled spacing times i. For example, spacing 100, scale 1 and i = 2 give 400, and
        // a first-row position of 50 adds 100, so the row top is at 500.
        var centerTopPosition =
            panelType.getDistanceBetweenRows(project.numbersOfModulesType).toFloat()
        centerTopPosition =
            if (centerTopPosition > 0f && i > 0) (centerTopPosition + centerTopPosition * scaleAmount) * i else 0f
        val firstTopPosition =
            panelType.getFirstRowPosition(project.numbersOfModulesType, project.rowCount)

        centerTopPosition =
            firstTopPosition + firstTopPosition * scaleAmount + centerTopPosition
        // With the DIN rail up, the outlined row band is on top, then a gap of
        // locationWidthLabelHeight, then the filled padding band. The else branch mirrors this
        // with the padding band on top, and both branches end at top + row + label + padding.
        if(BackupManager.project?.isDinRailUp == true) {
            canvas.drawRect(
                centerLeftPosition.toFloat() + 0f,
                centerTopPosition,
                centerLeftPosition + panelWidth.toFloat(),
                centerTopPosition + viewRowHeight,
                strokePaint
            )

            canvas.drawRect(
                centerLeftPosition.toFloat() + 0f,
                centerTopPosition + viewRowHeight + locationWidthLabelHeight,
                centerLeftPosition + panelWidth.toFloat(),
                centerTopPosition + viewRowHeight + locationWidthLabelHeight + viewBottomPadding,
                fillPaint
            )
            canvas.drawRect(
                centerLeftPosition.toFloat() + 0f,
                centerTopPosition + viewRowHeight + locationWidthLabelHeight,
                centerLeftPosition + panelWidth.toFloat(),
                centerTopPosition + viewRowHeight + locationWidthLabelHeight + viewBottomPadding,
                strokePaint
            )
        } else {
            canvas.drawRect(
                centerLeftPosition.toFloat() + 0f,
                centerTopPosition + viewBottomPadding + locationWidthLabelHeight,
                centerLeftPosition + panelWidth.toFloat(),
                centerTopPosition + viewRowHeight + locationWidthLabelHeight + viewBottomPadding,
                strokePaint
            )
            canvas.drawRect(
                centerLeftPosition.toFloat() + 0f,
                centerTopPosition,
                centerLeftPosition + panelWidth.toFloat(),
                centerTopPosition + viewBottomPadding,
                fillPaint
            )
            canvas.drawRect(
                centerLeftPosition.toFloat() + 0f,
                centerTopPosition,
                centerLeftPosition + panelWidth.toFloat(),
                centerTopPosition + viewBottomPadding,
                strokePaint
            )
        }
    }

    /**
     * Uses the same fitting call as drawRow, but element 2 scales the module width and bottom
     * padding, while element 3 scales the row height and label gap. The position depends only on
     * the panel size and not on i, so every row index draws the same block, centred vertically
     * within the fitted height arr[1].
     */
    private fun drawRowQOX(canvas: Canvas, i: Int) {
        if (BackupManager.project == null) {
            return
        }

        val project: EasyLabelProject = BackupManager.project!!
        val type: PanelTypes = project.panelType
        val panelTypeWidth = type.getWidth(project.numbersOfModulesType)
        val panelTypeHeight = type.getHeight(project.numbersOfModulesType, project.rowCount)
        val arr = Tools.adjustWidthHeight(
            width,
            height,
            panelTypeWidth,
            panelTypeHeight
        )
        val scaleAmount = arr[2]
        val scaleHorAmount = arr[3]
        val viewPanelWidth = arr[0]
        val viewPanelHeight = arr[1]

        val viewRowHeight: Float = 12f + scaleHorAmount * 12
        val viewBottomPadding: Float = 59f + scaleAmount * 59
        val locationWidthLabelHeight: Float = 5.08f + scaleHorAmount * 5.08f

        // For example, 10 modules at scale 0 give a width of 190.5.
        val viewModuleWidth = 19.05f + 19.05f * scaleAmount
        val panelWidth: Float = viewModuleWidth * project.numbersOfModulesType.numberOfModulesPerRowInt
        val centerLeft = (viewPanelWidth - panelWidth) / 2
        val leftPosition = centerLeft

        // The total block height is padding + label gap + row; centring subtracts it from the
        // fitted height and halves the remainder.
        val heightRow =  viewBottomPadding + locationWidthLabelHeight + viewRowHeight
        val centerTopPosition: Float =
            (viewPanelHeight - heightRow) / 2f
        val line = centerTopPosition
        // The padding band is outlined first, then the row band below the label gap; here the row
        // band's fill is painted after its outline, so the fill lies over it.
        canvas.drawRect(
            leftPosition + 0f,
            line,
            leftPosition + panelWidth,
            line + viewBottomPadding,
            strokePaint)
        canvas.drawRect(
            leftPosition + 0f,
            line + viewBottomPadding + locationWidthLabelHeight,
            leftPosition + panelWidth,
            line + viewBottomPadding + locationWidthLabelHeight + viewRowHeight,
            strokePaint)
        canvas.drawRect(
            leftPosition + 0f,
            line + viewBottomPadding + locationWidthLabelHeight,
            leftPosition + panelWidth,
            line + viewBottomPadding + locationWidthLabelHeight + viewRowHeight,
            fillPaint)
    }

    /**
     * Converts a length in panel units to view pixels by the ratio measuredHeight / pHeight. For
     * example, 101 units on a 1000-unit panel in a 500 px view give 50.5 px. A zero pHeight yields
     * infinity or NaN rather than an exception, because this is float division.
     */
    private fun heightConversionInPX(valueToConvert: Float, pHeight: Float): Float {
        return valueToConvert * measuredHeight / pHeight
    }

    /**
     * Same proportion horizontally, using measuredWidth and the panel width.
     */
    private fun widthConversionInPX(valueToConvert: Float, pWidth: Float): Float {
        return valueToConvert * measuredWidth / pWidth
    }
}
