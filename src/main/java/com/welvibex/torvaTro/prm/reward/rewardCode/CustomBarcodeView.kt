/*
 * A BarcodeView that places a square scan window horizontally centred at a fixed distance from the
 * top, then darkens everything outside it. setFramingRectSize stores the window width and requests
 * a new layout. calculateFramingRect runs when the base class computes its framing rectangle; it
 * builds that rectangle and stores it in intersection. draw reads intersection to cut a rounded
 * hole in a translucent mask. Until calculateFramingRect has run, intersection is empty, so the
 * mask covers the whole view.
 */
package com.welvibex.torvaTro.prm.reward.rewardCode

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import com.journeyapps.barcodescanner.BarcodeView
import com.welvibex.qrcode.tocase.R
import kotlin.math.roundToInt

class CustomBarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BarcodeView(context, attrs, defStyleAttr) {

    private var frameCornersWidth = 0

    private val scanAreaRoundedCornerRadius = 10

    private var intersection = Rect(0, 0, 0, 0)

    private val maskPaint = Paint().apply {
        color = resources.getColor(R.color.color_80000000, context.theme)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    fun setFramingRectSize(squareWidth: Float) {
        frameCornersWidth = squareWidth.roundToInt()
        requestLayout()
    }

    /**
     * Example: with a view width of 1080 and frameCornersWidth of 600, the offset is 240, so left
     * is 240 and right is 840. bottom is top plus the resulting width of 600. inset then pulls
     * every side in by 10dp, which keeps the window square.
     */
    override fun calculateFramingRect(container: Rect?, surface: Rect?): Rect {
        val frameTopOffset = resources.getDimension(R.dimen.size136dp).roundToInt()
        val frameWidthOffset = (width - frameCornersWidth) / 2

        intersection = Rect(container)
        intersection.apply {
            left = frameWidthOffset
            right = width - frameWidthOffset
            top = frameTopOffset
            bottom = top + intersection.width()
            inset(10.dpToPx(), 10.dpToPx())
        }
        return intersection
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val scanAreaRoundedCornerRadiusPx =
            scanAreaRoundedCornerRadius.dpToPx().toFloat()

        Path().apply {
            // EVEN_ODD fills the full-view rectangle but leaves the region also covered by the
            // rounded rectangle unfilled, which creates the transparent window.
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRoundRect(
                intersection.left.toFloat(),
                intersection.top.toFloat(),
                intersection.right.toFloat(),
                intersection.bottom.toFloat(),
                scanAreaRoundedCornerRadiusPx,
                scanAreaRoundedCornerRadiusPx,
                Path.Direction.CW,
            )
            canvas.drawPath(this, maskPaint)
        }
    }

    private fun Int.dpToPx() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
}
