/*
 * Clips an image view to a rectangle whose top two corners are rounded and whose bottom corners
 * are square. The radius defaults to 10.dp and can be overridden from XML. The clip path is
 * rebuilt whenever the view size changes and is applied in onDraw before the image is drawn.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.welvibex.torvaTro.utils.dp
import com.welvibex.qrcode.tocase.R

class TopRoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : androidx.appcompat.widget.AppCompatImageView(
    context,
    attrs,
    defStyleAttr
) {
    private val path = Path()
    private var cornerRadius: Float = 10.dp.toFloat()

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.TopRoundedImageView
            )

            // Index 0 of R.styleable.TopRoundedImageView holds the corner radius
            cornerRadius = typedArray.getDimension(
                0,
                cornerRadius
            )

            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Clipping first means everything super draws is cut to the rounded path.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    private fun initPath() {
        // Reset drops the previous size's outline; without it, the old and new rectangles would
        // both remain in the path.
        path.reset()

        val rectF = RectF(
            0f,
            0f,
            width.toFloat(),
            height.toFloat()
        )
        val radius = cornerRadius
        // The values are x and y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so only the top two corners are rounded.
        val corners = floatArrayOf(
            radius,
            radius,
            radius,
            radius,
            0f,
            0f,
            0f,
            0f
        )
        path.addRoundRect(
            rectF,
            corners,
            Path.Direction.CW
        )
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(
            w,
            h,
            oldw,
            oldh
        )

        // Width and height already hold the new size here, so the rebuilt path matches it.
        initPath()
    }
}
