/*
 * Makes the hand icon, help text and dark backdrop visible when a help-scroll animation starts,
 * and sets them to GONE when it ends, so they take no layout space afterwards.
 */
package com.se.module.seeasylabel.labelsRowScreen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HelpScrollAnimatorListener internal constructor(
    private val handIconView: View,
    private val scrollHelpText: View,
    private val blackBackgroundView: View
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        handIconView.visibility = View.VISIBLE
        scrollHelpText.visibility = View.VISIBLE
        blackBackgroundView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        handIconView.visibility = View.GONE
        scrollHelpText.visibility = View.GONE
        blackBackgroundView.visibility = View.GONE
    }

}
