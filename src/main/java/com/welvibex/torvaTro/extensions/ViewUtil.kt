/*
 * View extensions for animated hiding and showing, top and bottom margins, and one-shot layout
 * callbacks. collapse and expand animate by rewriting layoutParams.height inside
 * applyTransformation and requesting a layout on every frame. An animated collapse leaves the
 * height at 0, which expand overwrites by starting from 1. The two listener helpers remove
 * themselves from the ViewTreeObserver before invoking their callback.
 */
@file:JvmName("ViewUtil")

package com.welvibex.torvaTro.extensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.Transformation
import com.welvibex.torvaTro.utils.gone
import androidx.core.view.isVisible
import com.welvibex.torvaTro.utils.px

fun View.collapse(animate: Boolean, duration: Long = 400) {
    if (!this.isVisible) return
    if (animate) {
        val actualHeight = this.height
        val anim = object : Animation() {
            override fun willChangeBounds(): Boolean {
                return true
            }

            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation?
            ) {
                this@collapse.layoutParams.apply {
                    // Shrinks linearly from the starting height to 0, e.g. 200 px at
                    // interpolatedTime 0.25 gives 150.
                    this.height = actualHeight + ((0 - actualHeight) * interpolatedTime).toInt()
                    requestLayout()
                }
            }
        }
        anim.duration = duration
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Detaches this listener before handing the view to gone(), which only runs once
                // an animated collapse reaches its end.
                anim.setAnimationListener(null)
                this@collapse.gone()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        this.startAnimation(anim)
    } else {
        this.gone()
    }
}

fun View.expand(animate: Boolean, duration: Long = 400) {
    if (this.isVisible) return
    if (animate) {
        // Measures at the parent's exact width with unbounded height to find the natural height;
        // the parent must be a View or the cast throws.
        this.measure(
            View.MeasureSpec.makeMeasureSpec((this.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        val targetHeight = this.measuredHeight

        // Starts from 1 px and makes the view visible, so the animation grows it from almost
        // nothing.
        this.layoutParams.height = 1
        this.visibility = View.VISIBLE

        val animation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                // Scales targetHeight by progress, e.g. 300 at 0.5 gives 150, then switches to
                // WRAP_CONTENT on the last frame so the height follows later content changes.
                this@expand.layoutParams.height = if (interpolatedTime == 1f) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    targetHeight * interpolatedTime
                }.toInt()
                this@expand.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }

        }
        animation.duration = duration
        this.startAnimation(animation)
    } else {
        this.visibility = View.VISIBLE
    }
}

fun View.setMarginTop(marginDp: Int) {
    // Skipped silently when the params are null or not MarginLayoutParams; these dp variants pass
    // the value through .px, while the Px variants assign it as is.
    val menuLayoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    menuLayoutParams.topMargin = marginDp.px
    this.requestLayout()
}

fun View.setMarginTopPx(px: Int) {
    val menuLayoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    menuLayoutParams.topMargin = px
    this.requestLayout()
}

fun View.setMarginBottom(marginDp: Int) {
    val menuLayoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    menuLayoutParams.bottomMargin = marginDp.px
    this.requestLayout()
}

fun View.setMarginBottomPx(margin: Int) {
    val menuLayoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    menuLayoutParams.bottomMargin = margin
    this.requestLayout()
}

inline fun View.doAfterLayout(crossinline action: () -> Unit) {
    val viewObserver = viewTreeObserver
    viewObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Unregisters on the first global layout, so action runs exactly once.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}

/**
 * Invokes the given function on the next global layout event when the [View] has been
 * laid out and after that the listener will be removed.
 */
inline fun <T : View> T.afterMeasured(crossinline f: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Stays registered through zero-size layout passes and fires only once both measured
            // dimensions are positive.
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}
