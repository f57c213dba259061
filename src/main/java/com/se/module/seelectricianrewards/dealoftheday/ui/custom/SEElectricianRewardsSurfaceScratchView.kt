/*
 * Draws a cover bitmap over the view and erases circles from it under the finger, so what the view
 * draws beneath shows through. setScratchBitmap stores the source picture, and makeCover paints it
 * into a fresh cover scaled to the view's size, or paints the cover plain gray when there is no
 * source. The cover can only be built once the view has a size, so onSizeChanged builds it as
 * well, and any resize starts a new, unscratched cover. Each touch-down or move erases a circle,
 * redraws and reports scratchedPercentage, and lifting or cancelling calls onDetach(true).
 */
package com.se.module.seelectricianrewards.dealoftheday.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A scratch card: a cover bitmap drawn over what lies below, erased where the finger passes.
 * Reports the scratched share (0..100) while scratching and when the finger is lifted.
 */
class SEElectricianRewardsSurfaceScratchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnScratchCallback {
        fun onScratch(percentage: Float)
        fun onDetach(fingerDetach: Boolean)
    }

    private var callback: OnScratchCallback? = null
    private var cover: Bitmap? = null
    private var source: Bitmap? = null
    /**
     * CLEAR mode makes every pixel the circle covers fully transparent in the cover, which is what
     * scratchedPercentage counts as scratched.
     */
    private val erase = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.FILL
    }
    /**
     * When true, onDraw skips the cover; the cover bitmap itself is kept and still takes
     * scratches.
     */
    private var scratchAll = false

    fun setOnScratchCallback(callback: OnScratchCallback) {
        this.callback = callback
    }

    /** The picture that covers the card until it is scratched away. */
    fun setScratchBitmap(bitmap: Bitmap) {
        source = bitmap
        scratchAll = false
        makeCover()
        invalidate()
    }

    /** Reveals (true) or covers again (false) the whole card. */
    fun setScratchAll(all: Boolean) {
        scratchAll = all
        // Covering again builds a fresh cover, so earlier scratch marks are gone; revealing leaves
        // the cover bitmap untouched.
        if (!all) makeCover()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        makeCover()
    }

    private fun makeCover() {
        // Before layout, width and height are 0, so no bitmap is made here; onSizeChanged calls
        // this again once the size is known.
        if (width <= 0 || height <= 0) return
        val c = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(c)
        val src = source
        if (src != null) canvas.drawBitmap(src, null, Rect(0, 0, width, height), null)
        else canvas.drawColor(Color.GRAY)
        cover = c
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!scratchAll) cover?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no cover the touch is refused (false) and the gesture passes on; otherwise
        // returning true keeps the later MOVE and UP events coming here.
        val c = cover ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // The radius is a tenth of the width: a card 300 pixels wide erases circles of
                // radius 30.
                Canvas(c).drawCircle(event.x, event.y, width / 10f, erase)
                invalidate()
                callback?.onScratch(scratchedPercentage())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> callback?.onDetach(true)
        }
        return true
    }

    /** Share of transparent pixels on a 20 x 20 grid of the cover. */
    private fun scratchedPercentage(): Float {
        val c = cover ?: return 0f
        var clear = 0
        for (i in 0 until 20) for (j in 0 until 20) {
            // Samples run from the first pixel to the last: for width 200, i = 10 gives 10 * 199 /
            // 19 = 104 in integer division.
            if (Color.alpha(c.getPixel(i * (c.width - 1) / 19, j * (c.height - 1) / 19)) == 0) clear++
        }
        // There are 400 samples, so dividing by 4 gives percent: 100 clear samples give 25.0, and
        // all 400 give 100.0.
        return clear / 4f
    }
}
