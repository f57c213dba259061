/*
 * Draws a row of dots with one highlighted, as a position indicator. The view's size depends only
 * on the dot count: each dot gets a 12dp square cell, so the view is circleCount × 12dp wide and
 * 12dp tall. setCircleCount asks for a new layout because the width changes, while
 * setSelectedCircle only redraws. Each of the four constructors sets up the same two fill paints.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CircleIndicator : View {
    /**
     * This value is not validated. A count of 0 measures to a width of exactly 0, because
     * dpToPixelsFloat special-cases 0.
     */
    private var circleCount = 3
    /**
     * If this value is outside 0 until circleCount, no dot matches and every dot is drawn white.
     */
    private var selectedCircle = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * This is the fill for the selected dot only; paint fills all the others.
     */
    private val paintAlt = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : super(context) {
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        paintAlt.style = Paint.Style.FILL
        paintAlt.color = 0xFF3DCD58.toInt()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        paintAlt.style = Paint.Style.FILL
        paintAlt.color = 0xFF3DCD58.toInt()
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        paintAlt.style = Paint.Style.FILL
        paintAlt.color = 0xFF3DCD58.toInt()
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        paintAlt.style = Paint.Style.FILL
        paintAlt.color = 0xFF3DCD58.toInt()
    }

    fun setCircleCount(count: Int) {
        this.circleCount = count
        requestLayout()
    }

    fun setSelectedCircle(selected: Int) {
        selectedCircle = selected
        invalidate()
    }

    /**
     * The parent's measure specs are ignored. Example at density 2 with 3 dots: width is
     * dpToPixels(36) = (72.5).toInt() = 72px, and height is dpToPixels(12) = 24px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(dpToPixels(circleCount * 12), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(dpToPixels(12), MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawARGB(0, 0, 0, 0)
        for (i in 0 until circleCount) {
            // Dot i is centred at (12i + 6)dp across and 6dp down, with a 3dp radius, so each dot
            // is 6dp wide and sits 6dp from the next.
            canvas.drawCircle(
                dpToPixelsFloat(i * 12 + 6), dpToPixelsFloat(6), dpToPixelsFloat(3), if (i == selectedCircle) paintAlt else paint
            )
        }
    }

    private fun dpToPixels(dp: Int): Int {
        return dpToPixelsFloat(dp).toInt()
    }

    /**
     * The 0.5 added here makes the Int version round instead of truncate. Zero is special-cased so
     * that 0dp gives exactly 0.
     */
    private fun dpToPixelsFloat(dp: Int): Float {
        return if (dp == 0) {
            0f
        } else {
            val dentisy = resources.displayMetrics.density
            dentisy * dp + 0.5f
        }
    }
}
