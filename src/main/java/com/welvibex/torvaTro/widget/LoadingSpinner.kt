/*
 * Spins its image around its own center while it is visible and attached. The rotation restarts
 * when the view becomes visible or is reattached, and it is cleared when the view is hidden or
 * detached.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView

class LoadingSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) startAnimation() else clearAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == View.VISIBLE) startAnimation()
    }

    override fun onDetachedFromWindow() {
        clearAnimation()
        super.onDetachedFromWindow()
    }

    private fun startAnimation() {
        // Clears any running rotation first, so repeated VISIBLE calls do not stack animations.
        clearAnimation()
        RotateAnimation(
            0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F
        ).apply {
            // One full turn every 800 ms, repeated until cleared.
            duration = ROTATE_ANIMATION_DURATION
            repeatCount = Animation.INFINITE
            startAnimation(this)
        }
    }

    companion object {
        private const val ROTATE_ANIMATION_DURATION = 800L
    }
}
