/*
 * Builds three round dots in a centred row and, while the view is visible, fades each one between
 * full and 20% opacity. The fades are staggered so the dots pulse one after another, and hiding
 * the view stops the animations.
 */
package com.valvador.emq.view.treedotview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/** Three dots that fade in turn while an image loads. */
class LazyDotLoader : AbstractLinearView {

    constructor(context: Context) : super(context) { initView() }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initView() }

    constructor(context: Context, attrs: AttributeSet, styleDefaultAttr: Int) : super(context, attrs, styleDefaultAttr) { initView() }

    override fun initView() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        for (i in 0 until 3) {
            val dot = View(context)
            dot.background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(dotColor) }
            // Each dot is a square of dotRadius*2; dots after the first get dotDistance as their
            // start margin, so gaps lie only between dots.
            dot.layoutParams = LayoutParams(dotRadius * 2, dotRadius * 2).apply { if (i > 0) marginStart = dotDistance }
            addView(dot)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        for (i in 0 until childCount) {
            val dot = getChildAt(i)
            if (visibility != VISIBLE) { dot.clearAnimation(); continue }
            dot.startAnimation(AlphaAnimation(1f, 0.2f).apply {
                duration = animDuration.toLong()
                // Offsets split one cycle into thirds: an animDuration of 900 gives offsets of 0,
                // 300 and 600 ms.
                startOffset = i * animDuration / 3L
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
                // Qualified because inside apply the bare name would mean the animation's own
                // interpolator.
                interpolator = this@LazyDotLoader.interpolator
            })
        }
    }
}
