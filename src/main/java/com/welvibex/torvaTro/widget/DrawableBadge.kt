package com.welvibex.torvaTro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.welvibex.torvaTro.utils.px
import com.welvibex.qrcode.tocase.R

/**
 * Draws the given number in white, centred on a filled dark-sky-blue oval that fills the bounds.
 * One Paint is reused for both shapes, and its colour is switched between the two draw calls.
 */
class DrawableBadge(context: Context, val number: Int) : Drawable() {

    private val paint = Paint()

    private val textColor = Color.WHITE

    private val bcgColor =
        ContextCompat.getColor(context, R.color.dark_sky_blue)

    private val fontMetrics: Paint.FontMetrics

    init {
        paint.isAntiAlias = true
        paint.typeface = ResourcesCompat.getFont(context, R.font.nunito_regular_font_family)
        paint.textAlign = Paint.Align.CENTER
        paint.style = Paint.Style.FILL
        paint.alpha = 255
        paint.textSize = 11.px.toFloat()
        // Read after textSize and typeface are set, so the metrics match the text that is drawn.
        fontMetrics = paint.fontMetrics
    }

    override fun draw(canvas: Canvas) {

        val bounds = getBounds()
        val rectF = RectF(bounds)

        val x = bounds.centerX().toFloat()
        // Subtracting half of (bottom + top) moves the baseline so the glyph box is centred
        // vertically. For example, top = -12 and bottom = 3 give centerY + 4.5.
        val y = bounds.centerY() - (fontMetrics.bottom + fontMetrics.top) / 2f

        paint.color = bcgColor
        canvas.drawOval(rectF, paint)
        paint.color = textColor
        canvas.drawText(number.toString(), x, y, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("OverridingDeprecatedMember")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
