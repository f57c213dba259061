/*
 * Sets supportUpDownImage in HomeFragment's binding to the given drawable resource when an
 * animation starts.
 */
package com.welvibex.torvaTro.home

import android.view.animation.Animation

private class SupportUpDownAnimationListener(
	private val fragment: HomeFragment,
	private val iconDrawable: Int
) : Animation.AnimationListener {
	
	override fun onAnimationStart(animation: Animation?) {
		with(fragment.fragmentBinding) { supportUpDownImage.setImageResource(iconDrawable) }
	}
	
	/**
	 * Nothing needs to happen when the animation ends or repeats.
	 */
	override fun onAnimationEnd(animation: Animation?) {}
	override fun onAnimationRepeat(animation: Animation?) {}
}
