/*
 * Draws a translucent dark layer over the whole view except a rounded-rectangle window bounded by
 * pLeft, pTop, pRight and pBottom. Each onDraw rebuilds the clip path from those four fields
 * before filling, so new bounds show on the next draw.
 */
package com.se.module.seeasylabel.takePhoto

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class OverlayTranslucentPreview : View {
    var pLeft = 0
    var pTop = 0
    var pRight = 0
    var pBottom = 0

    private val mPath : Path = Path()

    private val roundRectValue = 25f

    var panelWidth = 200
    var panelHeight = 200

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun drawOverlay(canvas : Canvas) {
        mPath.reset()
        mPath.addRoundRect(pLeft  * 1.0f / 1f, pTop  * 1.0f / 1f, pRight  * 1f, pBottom  * 1f, roundRectValue, roundRectValue, Path.Direction.CW)
        // The inverse fill makes the clip cover everything outside the rounded rectangle, so the
        // window stays uncovered.
        mPath.fillType = Path.FillType.INVERSE_EVEN_ODD
        canvas.clipPath(mPath);
        canvas.drawColor(Color.parseColor("#A6505559"));
    }

    override fun onDraw(canvas: Canvas) {
        drawOverlay(canvas)
        super.onDraw(canvas)
    }
}
