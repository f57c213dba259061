package com.se.module.seinstalledbase.ui.components

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import com.journeyapps.barcodescanner.BarcodeView
import com.se.module.seinstalledbase.R
import kotlin.math.roundToInt

/**
 * A custom view that extends BarcodeView to provide a framing rectangle with rounded corners and a mask around it.
 */
class SEInstalledBaseBarcodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BarcodeView(context, attrs, defStyleAttr) {

    // Radius for the rounded corners of the framing rectangle
    private val scanAreaRoundedCornerRadius = 20

    // Paint for the mask around the framing rectangle
    private val maskPaint = Paint().apply {
        color = resources.getColor(R.color.zxing_custom_viewfinder_mask, context.theme)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    // Rectangle defining the area where the barcode is expected to be scanned
    private var intersection: Rect = Rect(0, 0, 0, 0)

    /**
     * Calculates the framing rectangle based on the view's width and margins.
     *
     * @param container The container rectangle (parent view's bounds).
     * @param surface The surface rectangle (camera's surface bounds).
     * @return The calculated framing rectangle.
     */
    override fun calculateFramingRect(container: Rect, surface: Rect): Rect {
        val frameWidth = resources.getDimension(R.dimen.dp_320).roundToInt()
        val frameHeight = resources.getDimension(R.dimen.dp_150).roundToInt()

        // Centres the frame horizontally. Example: width 1080, frameWidth 960 gives margin 60, so
        // left 60 and right 1020. A view narrower than the frame gives a negative margin.
        val margin = (width - frameWidth) / 2

        intersection = Rect(container)
        intersection.left = margin
        intersection.right = width - margin
        intersection.top = frameHeight
        // Bottom is set from the width, so the frame is square before the inset. Example: 960 wide
        // gives bottom = top + 960.
        intersection.bottom = intersection.top + intersection.width()

        val padding = dpToPx(10)
        // Shrinks every side by the padding. At density 3 the padding is 30, so a 960 square
        // becomes 900.
        intersection.inset(padding, padding) // Add padding to the framing rectangle

        return intersection
    }

    /**
     * Draws the mask and rounded framing rectangle.
     *
     * @param canvas The canvas to draw on.
     */
    override fun draw(canvas: Canvas) {
        // The mask is drawn after super.draw so it sits on top of the preview.
        super.draw(canvas)

        val cornerRadius = dpToPx(scanAreaRoundedCornerRadius).toFloat()
        val path = Path().apply {
            // With EVEN_ODD, the region inside the rounded rect is covered twice and is left
            // unfilled. This leaves a clear hole over the scan area.
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRoundRect(
                intersection.left.toFloat(),
                intersection.top.toFloat(),
                intersection.right.toFloat(),
                intersection.bottom.toFloat(),
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
        }

        // Before calculateFramingRect runs, intersection is empty, so the whole view is masked.
        canvas.drawPath(path, maskPaint)
    }

    /**
     * Converts density-independent pixels (dp) to actual pixels.
     *
     * @param dp The value in density-independent pixels.
     * @return The equivalent value in pixels.
     */
    private fun dpToPx(dp: Int): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density).roundToInt()
    }
}
