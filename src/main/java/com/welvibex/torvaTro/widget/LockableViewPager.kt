/*
 * Restricts ViewPager paging by swipe direction, passing touch events to the pager only when
 * swipeDirection allows the gesture. A blocked event is reported as neither handled nor
 * intercepted.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class LockableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * ALL and NONE decide without looking at the event, while null, LEFT and RIGHT go through the
     * movement check below.
     */
    var swipeDirection: SwipeDirection? = null
    private var initialXValue: Float = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (isSwipeAllowed(event)) super.onTouchEvent(event) else false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (isSwipeAllowed(event)) super.onInterceptTouchEvent(event) else false
    }

    private fun isSwipeAllowed(event: MotionEvent): Boolean {
        if (swipeDirection == SwipeDirection.ALL) return true

        if (swipeDirection == SwipeDirection.NONE) return false // disable any swipe

        // The down position is stored as the reference for every later move in the same gesture.
        if (event.action == MotionEvent.ACTION_DOWN) {
            initialXValue = event.x
            return true
        }

        if (event.action == MotionEvent.ACTION_MOVE) {
            try {
                // A positive diffX means the finger has moved right of where it went down.
                val diffX = event.x - initialXValue
                if (diffX > 0 && swipeDirection == SwipeDirection.RIGHT) {
                    return false // Disable right swipe
                } else if (diffX < 0 && swipeDirection == SwipeDirection.LEFT) {
                    return false // Disable left swipe
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return true
    }

    enum class SwipeDirection {
        ALL,
        LEFT,
        RIGHT,
        NONE;
    }
}
