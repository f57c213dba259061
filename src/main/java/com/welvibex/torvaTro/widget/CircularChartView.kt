/*
 * Draws a pie or ring chart from (value, colour) pairs into a cached square bitmap, then copies
 * that bitmap, centred, into the view. onLayout sizes the bitmap to the view's smaller side, and
 * onDraw repaints it only while needRedraw is set; every setter sets that flag through the
 * overridden invalidate. convertProportions turns the values into degrees. Each sector is painted
 * as a filled wedge, then CLEAR-mode lines of gapSize width cut transparent gaps along its edges.
 * In Line mode a cleared centre circle leaves only a ring.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import kotlin.math.absoluteValue

class CircularChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Each pair holds a raw value, whose sign is ignored, and an ARGB colour. Sectors are drawn in
     * list order, clockwise from initialAngle.
     */
    private val chartData = arrayListOf<Pair<Double, Int>>()
    private val paint: Paint = Paint()
    private val drawMode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    private val cleanMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    /**
     * This flag is set by invalidate and by onLayout after a new bitmap is made. It is cleared
     * once the bitmap is repainted, so later draws just copy the cached bitmap.
     */
    private var needRedraw = true
    private var canvasSize: Float = 0f
    private var gapSize: Float = 0f
    private var lineSize: Float = 0f

    private var mode: Mode = Mode.Sector
    /**
     * The value is in degrees, and Canvas angles run clockwise from the positive x axis, so -90
     * starts the first sector at the top.
     */
    private var initialAngle: Float = -90f

    private var chartBitmap: Bitmap? = null
    private var chartCanvas: Canvas? = null


    init {
        paint.apply {
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }
        // The defaults are dp values scaled to pixels. The gap size also becomes the stroke width
        // of the separator lines.
        setGapSize(context.resources.displayMetrics.density * DEFAULT_GAP_SIZE)
        setLineSize(context.resources.displayMetrics.density * DEFAULT_LINE_MODE_SIZE)
    }

    fun setMode(mode: Mode) {
        this.mode = mode
        invalidate()
    }

    fun setGapSize(size: Float) {
        gapSize = size
        paint.strokeWidth = size
        invalidate()
    }

    fun setLineSize(size: Float) {
        lineSize = size
        invalidate()
    }

    fun setChartRotation(angle: Float) {
        initialAngle = angle
        invalidate()
    }

    fun addSector(data: Pair<Double, Int>) {
        chartData.add(data)
        invalidate()
    }

    fun clearSectors() {
        chartData.clear()
        invalidate()
    }

    override fun invalidate() {
        needRedraw = true
        super.invalidate()
    }

    /**
     * The bitmap is rebuilt only when the bounds change. If the smaller side is 0, no bitmap is
     * created, and onDraw returns early.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (changed) {
            if (chartBitmap != null) chartBitmap?.recycle()
            chartCanvas = null

            val newSize = Math.min(width, height)
            if (newSize > 0) {
                canvasSize = newSize.toFloat()
                chartBitmap = Bitmap.createBitmap(newSize, newSize, Bitmap.Config.ARGB_8888)
                chartCanvas = Canvas(chartBitmap!!)
                needRedraw = true
            }
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (chartData.size == 0) return
        if (chartCanvas == null) return

        if (needRedraw) {
            paint.xfermode = cleanMode
            // drawColor ignores the paint's transfer mode, so the whole bitmap is first filled
            // opaque white. SRC_ATOP sectors then draw only over that white, and the corners
            // outside the circle stay white.
            chartCanvas!!.drawColor(Color.WHITE)

            var angle = initialAngle
            val centerX = canvasSize / 2
            val centerY = canvasSize / 2
            // A single sector fills the whole circle, so separator lines are drawn only when there
            // are two or more sectors.
            val needStroke = chartData.size > 1

            convertProportions(chartData).forEach {
                paint.apply {
                    xfermode = drawMode
                    color = it.second
                }
                // useCenter is true, so each sector is a filled wedge inscribed in the full bitmap
                // square.
                chartCanvas!!.drawArc(0f, 0f, canvasSize, canvasSize, angle, it.first.toFloat(), true, paint)

                // Under CLEAR the colour has no effect: the lines below set their pixels to
                // transparent, making the gaps between sectors.
                paint.apply {
                    xfermode = cleanMode
                    color = Color.WHITE
                }
                // рисуем линию на старте
                if (needStroke) chartCanvas!!.drawLine(
                    centerX, centerY, centerX + canvasSize * Math.cos(toRad(angle).toDouble()).toFloat(), centerY + canvasSize * Math.sin(toRad(angle).toDouble()).toFloat(), paint
                )

                // The next sector starts where this one ends, so each inner boundary gets one line
                // as an end and one as the following start.
                angle += it.first.toFloat()

                // рисуем линию на конце сектора
                if (needStroke) chartCanvas!!.drawLine(
                    centerX, centerY, centerX + canvasSize * Math.cos(toRad(angle).toDouble()).toFloat(), centerY + canvasSize * Math.sin(toRad(angle).toDouble()).toFloat(), paint
                )
            }

            if (mode == Mode.Line) {
                // The paint is still in CLEAR mode from the loop. The radius is half the size
                // minus lineSize, leaving a ring lineSize thick.
                chartCanvas!!.drawCircle(centerX, centerY, centerX - lineSize, paint)
            }

            needRedraw = false
        }

        chartBitmap?.let {
            // When width and height differ, the bitmap is centred along the longer side.
            canvas.drawBitmap(it, (width - canvasSize) / 2, (height - canvasSize) / 2, null)
        }
    }

    private fun convertProportions(chartData: ArrayList<Pair<Double, Int>>): List<Pair<Double, Int>> {
        // Example: values 1, 2 and 97 total 100, which gives 3.6, 7.2 and 349.2 degrees.
        val total = chartData.fold(0.0) { acc, pair -> acc + pair.first.absoluteValue }
        val converted = arrayListOf<Pair<Double, Int>>()
        chartData.forEach {
            converted.add(Pair(360f * it.first.absoluteValue / total, it.second))
        }

        // sectors below 10 degrees are widened to 10, taking the difference from the largest sector
        converted.forEachIndexed { i, it ->
            if (it.first < 10) {
                val x = 10 - it.first
                // The !! cannot fail because onDraw returns on empty data. Continuing the example,
                // 3.6 takes 6.4 from 349.2, leaving 342.8, then 7.2 takes 2.8, leaving 340, so the
                // result is 10, 10 and 340. indexOf replaces the first pair equal to the largest.
                val y = converted.maxByOrNull { it.first }!!
                converted[converted.indexOf(y)] = Pair(y.first - x, y.second)
                converted[i] = Pair(10.0, it.second)
            }
        }
        return converted
    }

    private fun toRad(angle: Float): Float {
        return (2 * Math.PI * angle / 360).toFloat()
    }

    /**
     * Sector draws a full pie, and Line clears the centre to leave a ring.
     */
    enum class Mode {
        Sector, Line
    }

    companion object {
        private const val DEFAULT_GAP_SIZE = 8f
        private const val DEFAULT_LINE_MODE_SIZE = 16f
    }
}
