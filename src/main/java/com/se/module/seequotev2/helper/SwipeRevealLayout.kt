/*
 * Stacks its children so that the last one covers the first and can be dragged sideways to uncover
 * it, by exactly the first child's width. A ViewDragHelper receives the touch events and handles
 * the dragging. Its callback limits the main view's horizontal position and, on release, chooses
 * open or closed; settle then moves the view there, animating through computeScroll. The opened
 * flag is shared by settle and onLayout, so a relayout keeps the row where it was, and listeners
 * hear only actual state changes.
 */
package com.se.module.seequotev2.helper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.se.module.seequotev2.R

/**
 * A row whose first child (the actions behind) is uncovered by dragging the second child (the main view)
 * sideways. dragEdge: 1 left, 2 right (default).
 */
class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    interface SwipeListener {
        fun onClosed(view: SwipeRevealLayout)
        fun onOpened(view: SwipeRevealLayout)
        fun onSlide(view: SwipeRevealLayout, slideOffset: Float)
    }

    private var dragEdge = DRAG_EDGE_RIGHT
    private var swipeListener: SwipeListener? = null
    private var lockDrag = false
    private var opened = false
    private val secondaryView: View? get() = if (childCount > 1) getChildAt(0) else null
    private val mainView: View? get() = if (childCount > 0) getChildAt(childCount - 1) else null
    /**
     * Signed target for the main view's left edge. With a 200px secondary view it is +200 for the
     * left edge and -200 otherwise, so any dragEdge other than DRAG_EDGE_LEFT behaves as right.
     */
    private val openOffset: Int get() = (secondaryView?.width ?: 0) * if (dragEdge == DRAG_EDGE_LEFT) 1 else -1
    internal var onStateChanged: ((Boolean) -> Unit)? = null

    private val dragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = !lockDrag && child === mainView
        override fun getViewHorizontalDragRange(child: View) = secondaryView?.width ?: 0
        // For the left edge openOffset is non-negative, so the bounds reduce to 0..openOffset.
        // With width 200, a drag to 250 is held at 200; on the right edge, -250 is held at -200.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            if (dragEdge == DRAG_EDGE_LEFT) left.coerceIn(0, -openOffset.coerceAtMost(0) + openOffset.coerceAtLeast(0))
            else left.coerceIn(openOffset, 0)
        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            val range = secondaryView?.width ?: 0
            // Skipped when the range is 0, which avoids dividing by zero. Example: left -50 over a
            // width of 200 reports 0.25.
            if (range > 0) swipeListener?.onSlide(this@SwipeRevealLayout, Math.abs(left).toFloat() / range)
        }
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // A fling in either direction decides first. With zero horizontal velocity the row
            // opens only past halfway: on the right edge with width 200, left -120 opens and left
            // -80 closes.
            val half = Math.abs(openOffset) / 2
            val open = if (dragEdge == DRAG_EDGE_LEFT) xvel > 0 || (xvel == 0f && releasedChild.left > half)
                else xvel < 0 || (xvel == 0f && -releasedChild.left > half)
            settle(open, true)
        }
    })

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeRevealLayout)
            dragEdge = a.getInteger(R.styleable.SwipeRevealLayout_dragEdge, DRAG_EDGE_RIGHT)
            a.recycle()
        }
    }

    fun setSwipeListener(listener: SwipeListener?) { swipeListener = listener }
    /**
     * Only stops new touch drags from being captured; open and close still move the row.
     */
    fun setLockDrag(lock: Boolean) { lockDrag = lock }
    fun isDragLocked() = lockDrag
    fun isOpened() = opened
    fun isClosed() = !opened
    fun open(animation: Boolean) = settle(true, animation)
    fun close(animation: Boolean) = settle(false, animation)

    private fun settle(open: Boolean, animation: Boolean) {
        val main = mainView ?: return
        val left = if (open) openOffset else 0
        // When smoothSlideViewTo has nothing to animate it returns false, and the view is offset
        // directly instead. The opened flag and callbacks update immediately, before any animation
        // finishes.
        if (animation && dragHelper.smoothSlideViewTo(main, left, main.top)) ViewCompat.postInvalidateOnAnimation(this)
        else main.offsetLeftAndRight(left - main.left)
        if (opened != open) {
            opened = open
            if (open) swipeListener?.onOpened(this) else swipeListener?.onClosed(this)
            onStateChanged?.invoke(open)
        }
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Returning true keeps the rest of the gesture coming here, so the helper sees the moves
        // and the release.
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var w = 0
        var h = 0
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            measureChild(c, widthMeasureSpec, heightMeasureSpec)
            w = maxOf(w, c.measuredWidth)
            h = maxOf(h, c.measuredHeight)
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        secondaryView?.let {
            val left = if (dragEdge == DRAG_EDGE_LEFT) 0 else width - it.measuredWidth
            it.layout(left, 0, left + it.measuredWidth, it.measuredHeight)
        }
        mainView?.let {
            val left = if (opened) openOffset else 0
            // The main view is made at least as wide as the row and is placed at openOffset when
            // opened, so a relayout keeps an open row open.
            it.layout(left, 0, left + it.measuredWidth.coerceAtLeast(width), it.measuredHeight)
        }
    }

    companion object {
        const val DRAG_EDGE_LEFT = 1
        const val DRAG_EDGE_RIGHT = 2
    }
}
