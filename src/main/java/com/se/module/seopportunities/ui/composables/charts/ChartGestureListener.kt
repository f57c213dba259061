/*
 * An OnChartGestureListener that highlights the bar nearest the touch when a gesture starts and
 * clears the highlight when it ends, calling the matching callback each time. The chart and both
 * callbacks are held through WeakReference. Once any of them is collected, the call that uses it
 * does nothing.
 */
package com.se.module.seopportunities.ui.composables.charts

import android.view.MotionEvent
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import java.lang.ref.WeakReference

class ChartGestureListener(
    chart: BarChart,
    onGestureStart: () -> Unit,
    onGestureEnd: () -> Unit
) : OnChartGestureListener {

    private val chartWeakRef = WeakReference(chart)
    /**
     * The callbacks are held weakly too, so they fire only while something else keeps them
     * reachable.
     */
    private val onGestureStartWeakRef = WeakReference(onGestureStart)
    private val onGestureEndWeakRef = WeakReference(onGestureEnd)

    override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        // Snap to nearest bar value
        val highlight = chartWeakRef.get()?.getHighlightByTouchPoint(me.x, me.y)
        // The start callback fires only when the touch point resolves to a bar.
        if (highlight != null) {
            chartWeakRef.get()?.highlightValue(highlight)
            onGestureStartWeakRef.get()?.invoke()
        }
    }
    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        // Gesture end always clears the highlight and notifies, even if gesture start found no
        // bar.
        chartWeakRef.get()?.highlightValue(null)
        onGestureEndWeakRef.get()?.invoke()
    }

    /**
     * All other gestures are ignored.
     */
    override fun onChartLongPressed(me: MotionEvent?) {}
    override fun onChartDoubleTapped(me: MotionEvent?) {}
    override fun onChartSingleTapped(me: MotionEvent?) {}
    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}
    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}
    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}
}
