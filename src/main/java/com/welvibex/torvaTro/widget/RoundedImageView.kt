/*
 * Clips the image to a rounded rectangle that fills the view. onSizeChanged rebuilds the clip path
 * for the new size, and onDraw applies that path before the image is drawn.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.welvibex.torvaTro.utils.dp

class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val borderPaint = Paint()
    private val radius = 2.dp
    private var rect: RectF? = null
    private val path = Path()

    init {
        borderPaint.style = Paint.Style.STROKE
        borderPaint.color = Color.BLACK
        borderPaint.strokeWidth = 2f
    }

    override fun onDraw(canvas: Canvas) {
        // Clipping before super.onDraw means the image's corners are cut along the path.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    private fun init() {
        // For a 100x50 view the rect is 0,0,100,50, and each corner arcs with radius 2.dp.
        rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect!!, radius.toFloat(), radius.toFloat(), Path.Direction.CCW)
        invalidate() // redraw with the new clip path
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        init()
    }

}
