/*
 * Grows a view's height from zero toward a fixed pixel target as the animation runs, then gives
 * the final size back to wrap-content so the view can size itself.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.Transformation

class ExpandAnimation(private val expandView: View, private val targetHeight: Int) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // With a target of 400, time 0.5 gives 200; at exactly 1 the height becomes WRAP_CONTENT.
        expandView.layoutParams.height = if (interpolatedTime == 1f) WRAP_CONTENT
        else (targetHeight*interpolatedTime).toInt()
        expandView.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
