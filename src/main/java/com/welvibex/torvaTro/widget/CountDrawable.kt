/*
 * Draws a yellow circular count badge near the top-right of its bounds, with the count centred in
 * black text. setCount stores the number, decides whether anything is drawn and asks for a redraw;
 * a count of zero leaves the drawable blank. A count whose decimal text is longer than two
 * characters is shown as "99+" on a slightly larger circle.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.welvibex.torvaTro.utils.px
import com.welvibex.qrcode.tocase.R

class CountDrawable(context: Context) : Drawable() {
    private val badgePaint = Paint()
    private val textPaint = Paint()
    private val textRect = Rect()
    private var count = 0
    /**
     * Set only by setCount, so the badge stays hidden until a non-zero count arrives.
     */
    private var willDraw: Boolean = false

    init {
        //Circle color
        badgePaint.color = ContextCompat.getColor(context.applicationContext, R.color.sunflower_yellow)
        //Enable anti-aliasing
        badgePaint.isAntiAlias = true
        badgePaint.style = Paint.Style.FILL

        textPaint.color = Color.BLACK
        textPaint.typeface = Typeface.DEFAULT
        textPaint.textSize = 10.px.toFloat()
        //Enable anti-aliasing
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        if (!willDraw) {
            return
        }

        val bounds = bounds
        val width = (bounds.right - bounds.left).toFloat()
        val height = (bounds.bottom - bounds.top).toFloat()
        // Position the badge in the top-right corner
        val text = count.toString()
        // The radius is a quarter of the larger side. For 48x48 bounds: radius 12, centerX = 48 -
        // 12 - 1 + 5 = 40 and centerY = 7, so the circle sits up and to the right and may extend
        // past the bounds.
        val radius = Math.max(width, height) / 2f / 2f
        val centerX = width - radius - 1f + 5f
        val centerY = radius - 5f
        // Texts of one or two characters get radius + 5.5, truncated to whole pixels (17 for
        // radius 12); longer ones get radius + 6.5 (18) to fit "99+".
        if (text.length <= 2) {
            // Draw badge circle.
            canvas.drawCircle(centerX, centerY, (radius + 5.5f).toInt().toFloat(), badgePaint)
        } else {
            canvas.drawCircle(centerX, centerY, (radius + 6.5f).toInt().toFloat(), badgePaint)
        }
        textPaint.getTextBounds(text, 0, text.length, textRect)
        // The baseline sits half the measured text height below the circle centre, which roughly
        // centres the glyphs vertically.
        val textBottom = (textRect.bottom - textRect.top) / 2f + centerY
        if (text.length > 2)
            canvas.drawText("99+", centerX, textBottom, textPaint)
        else
            canvas.drawText(text, centerX, textBottom, textPaint)
    }

    fun setCount(count: Int): CountDrawable {
        this.count = count
        // Zero turns drawing off, and any other value, negatives included, turns it on.
        willDraw = count != 0
        invalidateSelf()
        return this
    }

    override fun setAlpha(alpha: Int) {
        // do nothing
    }

    override fun setColorFilter(cf: ColorFilter?) {
        // do nothing
    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

}
