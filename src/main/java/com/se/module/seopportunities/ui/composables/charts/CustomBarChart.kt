/*
 * A BarChart subclass that lets a drag move the highlight across bars while a marker is set. It
 * draws that marker above the plotting area, with a vertical line down to the content bottom and a
 * soft shadow behind it. onTouchEvent sets and clears the highlight, and drawMarkers reads the
 * first highlight and draws the line, shadow and marker in that order. All sizes are dp values
 * converted with the system density.
 */
package com.se.module.seopportunities.ui.composables.charts

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.withTranslation
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.se.module.seopportunities.ui.theme.SEColorTooltipBG

@SuppressLint("ClickableViewAccessibility")
class CustomBarChart(context: Context) : BarChart(context) {

    /**
     * The conversion uses system display metrics rather than this view's context. For example, at
     * density 2.0, dpToPx(15f) gives 30 px.
     */
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /**
     * Kotlin initialises properties in declaration order, so these sizes must stay above paint and
     * shadowPaint, which read them.
     */
    val MARKER_LINE_WIDTH = dpToPx(1f)
    val MARKER_RADIUS = dpToPx(4f)
    val MARKER_BAR_GAP = dpToPx(15f)
    val SHADOW_RADIUS = dpToPx(8f)
    val SHADOW_DY = dpToPx(2f)
    val SHADOW_DX = 0f

    private val paint: Paint = Paint().apply {
        color = SEColorTooltipBG.toArgb()
        strokeWidth = MARKER_LINE_WIDTH
    }

    val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = SEColorTooltipBG.toArgb()
        // The shadow uses the tooltip background colour at 35% alpha.
        setShadowLayer(
            /* radius = */ SHADOW_RADIUS,
            /* dx = */ SHADOW_DX,
            /* dy = */ SHADOW_DY,
            /* shadowColor = */ SEColorTooltipBG.copy(alpha = 0.35f).toArgb()
        )
        style = Paint.Style.FILL
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a marker, all touch handling is the library default.
        if (marker == null) return super.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                // Stops the parent from intercepting events, such as for scrolling, while the user
                // drags across the bars.
                parent?.requestDisallowInterceptTouchEvent(true)
                // Touches outside the content area return false without calling super. On
                // ACTION_DOWN this means Android sends no further events of that gesture to this
                // view.
                if (!viewPortHandler.contentRect.contains(x, y)) {
                    return false
                }
                val highlight = getHighlightByTouchPoint(event.x, event.y)
                if (highlight != null) {
                    // Passing true notifies the listener, so BarChart's onGestureStart runs on
                    // every down or move that lands on a bar.
                    highlightValue(highlight, true)
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Clearing with the listener enabled triggers onNothingSelected, which calls
                // onGestureEnd, and the parent may intercept again after this.
                highlightValue(null, true)
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }

        // super still runs, so the library's own touch listener also sees the event.
        return super.onTouchEvent(event)
    }

    override fun drawMarkers(canvas: Canvas) {
        val marker = this.marker
        val highlight = highlighted?.firstOrNull()

        if (marker == null || highlight == null) return

        // Only the x of the marker position is used, so the marker's height above the chart stays
        // fixed.
        val pos = getMarkerPosition(highlight)[0]
        val contentTop = viewPortHandler.contentTop()
        val contentBottom = viewPortHandler.contentBottom()
        // The marker's bottom sits MARKER_BAR_GAP above contentTop. For example, with contentTop
        // 100, gap 30 and height 60, the marker's top is 10 and its bottom is 70.
        val markerTopY = contentTop - MARKER_BAR_GAP - marker.measuredHeight
        val markerBottomY = markerTopY + marker.measuredHeight

        // Ray
        canvas.drawLine(pos, markerBottomY, pos, contentBottom, paint)

        // A fresh Entry is built from the highlight's x and y instead of looking up the data set
        // entry.
        marker.refreshContent(Entry(highlight.x, highlight.y), highlight)

        // Draw shadow first (behind the marker)
        drawShadow(pos, marker, markerTopY, canvas)

        // Marker
        marker.draw(canvas, pos, markerTopY)
    }

    /**
     * Draws a rounded shadow rectangle the size of the marker at its drawing position.
     */
    private fun drawShadow(x: Float, marker: MarkerView, markerTopY: Float, canvas: Canvas) {
        // The shadow uses the same offset that marker.draw applies, so it lines up under the
        // marker.
        val offset = marker.getOffsetForDrawingAtPoint(x, markerTopY)
        val drawX = x + offset.x
        val drawY = markerTopY + offset.y

        // The translation puts the rectangle at the origin, and withTranslation restores the
        // canvas afterwards.
        canvas.withTranslation(drawX, drawY) {
            val rect = RectF(
                0f,
                0f,
                marker.measuredWidth.toFloat(),
                marker.measuredHeight.toFloat()
            )
            drawRoundRect(rect, MARKER_RADIUS, MARKER_RADIUS, shadowPaint)
        }
    }

}
