/*
 * Draws a row of page dots over the bottom of a RecyclerView, plus a selected marker that slides
 * between dots as the list scrolls. Sizes are stored in pixels, and the size setters take dp and
 * scale by density; the colour setters also push the value into the matching Paint. Each pass
 * places the row from the item count and alignment and paints every dot. It then reads the first
 * visible item's offset from a LinearLayoutManager and passes an eased fraction to drawSelected.
 */
package com.welvibex.torvaTro.home.adapters

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PageIndicatorDecorator : RecyclerView.ItemDecoration() {
    companion object {
        private val DP = Resources.getSystem().displayMetrics.density
        private val PADDING = 6 * DP
        private val BOTTOM_OFFSET = 11 * DP
        private val CIRCLE_RADIUS = 3 * DP

        private const val COLOR_NORMAL = 16777215
        private const val COLOR_SELECTED = 4050264
        private const val HORIZONTAL_ALIGNMENT = 0.5f
    }

    private val paintNormal = Paint()
    private val paintSelected = Paint()
    private val interpolator = AccelerateDecelerateInterpolator()

    /**
     * Stored in pixels; an assigned value is treated as dp, so on a density of 2 setting 4 stores
     * 8.
     */
    var circleRadius = CIRCLE_RADIUS
        set(value) {
            field = value * DP
        }
    var circlePadding = PADDING
        set(value) {
            field = value * DP
        }
    var circleBottomOffset = BOTTOM_OFFSET
        set(value) {
            field = value * DP
        }
    var colorNormal = COLOR_NORMAL
        set(value) {
            field = value
            paintNormal.color = value
        }
    var colorSelected = COLOR_SELECTED
        set(value) {
            field = value
            paintSelected.color = value
        }
    var horizontalAlignment = HORIZONTAL_ALIGNMENT

    init {
        paintNormal.apply {
            style = Paint.Style.FILL
            color = colorNormal
            isAntiAlias = true
            alpha = 255
        }
        paintSelected.apply {
            style = Paint.Style.FILL
            color = colorSelected
            isAntiAlias = true
            alpha = 255
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val pagesCount = parent.adapter?.itemCount ?: 0

        // With zero or one item neither dots nor marker are drawn.
        if (pagesCount < 2) {
            return
        }

        // Row width is one diameter per dot plus one padding per gap; 3 pages with 3dp radius and
        // 6dp padding give 18 + 12 = 30dp.
        val fullWidth: Float = circleRadius * 2f * pagesCount + Math.max(circlePadding * (pagesCount - 1), 0f)
        // Left edge of the row: 0.5 splits the spare width evenly, 0 pins the row left and 1 pins
        // it right.
        val x: Float = (parent.width - fullWidth) * horizontalAlignment
        val y: Float = parent.height - circleBottomOffset - circleRadius


        for (i: Int in 0 until pagesCount) {
            val centerX = (x + circleRadius + (i * circleRadius * 2f) + (circlePadding * i))

            val circleX = centerX

            c.drawCircle(circleX, y, circleRadius, paintNormal)
        }

        // The cast requires a LinearLayoutManager; any other layout manager throws here.
        val manager = parent.layoutManager as LinearLayoutManager
        val position = manager.findFirstVisibleItemPosition()

        val view = manager.findViewByPosition(position)
        if (view != null) {
            // Fraction of the first visible page that has scrolled off to the left
            val progress = -view.left.toFloat() / view.width
            // Eases the fraction so the marker moves slowly near each dot and faster in between.
            val scroll = interpolator.getInterpolation(progress)
            drawSelected(c, x, y, position, scroll)
        }

    }

    /**
     * The marker stretches from the selected dot toward the next, one step of 2r + padding away.
     * Up to half way the leading end covers the whole step at double speed while the trailing end
     * stays; after that the trailing end catches up. With a 12dp step, 0.25 puts the leading end
     * 6dp ahead, and 0.75 puts the trailing end 6dp ahead.
     */
    private fun drawSelected(c: Canvas, x: Float, y: Float, position: Int, progress: Float) {
        val selectedCenterX = (x + circleRadius + (position * circleRadius * 2f) + (circlePadding * position))
        val selectingCenterX =
            (x + circleRadius + ((position + 1) * circleRadius * 2f) + (circlePadding * (position + 1)))

        val circleYSelected = y
        val circleYSelecting = y

        if (progress <= 0.5) {
            val circleXSelected = selectedCenterX
            val circleXSelecting = selectedCenterX + ((circleRadius * 2f + circlePadding) * progress * 2f)

            c.drawCircle(circleXSelected, circleYSelected, circleRadius, paintSelected)
            c.drawCircle(circleXSelecting, circleYSelecting, circleRadius, paintSelected)
            // Filling between the two centres at full dot height joins both circles into one pill.
            c.drawRect(
                circleXSelected,
                circleYSelected - circleRadius,
                circleXSelecting,
                circleYSelecting + circleRadius,
                paintSelected
            )
        } else {
            val circleXSelected = selectedCenterX + (circleRadius * 2f + circlePadding) * (progress - 0.5f) * 2f
            val circleXSelecting = selectingCenterX

            c.drawCircle(circleXSelected, circleYSelected, circleRadius, paintSelected)
            c.drawCircle(circleXSelecting, circleYSelecting, circleRadius, paintSelected)
            c.drawRect(
                circleXSelected,
                circleYSelected - circleRadius,
                circleXSelecting,
                circleYSelecting + circleRadius,
                paintSelected
            )
        }
    }
}
