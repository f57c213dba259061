package com.welvibex.torvaTro.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

object AnimationUtil {
    private const val DURATION = 200L

    /** Turns a chevron half a turn clockwise about its centre and keeps it there. */
    fun rotateClockwise(view: View, listener: Animation.AnimationListener?) {
        val rotate = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = DURATION
        rotate.fillAfter = true
        rotate.setAnimationListener(listener)
        view.startAnimation(rotate)
    }
}
