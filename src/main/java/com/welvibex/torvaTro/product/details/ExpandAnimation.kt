/*
 * Grows a view's layout height from zero toward a target, relayouting each frame.
 */
package com.welvibex.torvaTro.product.details

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class ExpandAnimation(private val view: View, private val targetHeight: Int) : Animation() {

    override fun willChangeBounds() = true

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val params = view.layoutParams
        // The last frame switches to WRAP_CONTENT so content decides final height; midway, target
        // 200 gives 100.
        if (interpolatedTime == 1f)
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        else
            params.height = (targetHeight * interpolatedTime).toInt()
        view.requestLayout()
    }
}
