/*
 * Repositions the left and right compound drawables vertically against the first text line after
 * each draw pass, so the new bounds take effect on the following draw.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class TextViewDrawable(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val myHeight = height / 2
        val line = Rect()
        getLineBounds(0, line)
        // With a height of 100 and a first line spanning 0..39, this gives 40/2 - 50 = -30, which
        // shifts both drawables 30 pixels up.
        val translate = (line.bottom - line.top + 1) / 2 - myHeight

        val compoundDrawables = compoundDrawables

        var drawable = compoundDrawables[0]
        drawable?.setBounds(
            0,
            translate,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight + translate
        )

        drawable = compoundDrawables[2]
        drawable?.setBounds(
            0,
            translate,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight + translate
        )
    }
}
