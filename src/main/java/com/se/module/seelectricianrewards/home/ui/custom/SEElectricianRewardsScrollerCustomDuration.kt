/*
 * Stretches or shortens each timed scroll by multiplying the requested duration by a factor, which
 * stays 1.0 until setScrollDurationFactor changes it.
 */
package com.se.module.seelectricianrewards.home.ui.custom

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/** A scroller whose scroll durations are multiplied by a factor. */
class SEElectricianRewardsScrollerCustomDuration(context: Context, interpolator: Interpolator) :
    Scroller(context, interpolator) {

    private var scrollFactor = 1.0

    fun setScrollDurationFactor(scrollFactor: Double) {
        this.scrollFactor = scrollFactor
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // The product is truncated: 250 ms at factor 0.333 gives 83 ms, and at 2.0 gives 500 ms.
        super.startScroll(startX, startY, dx, dy, (duration * scrollFactor).toInt())
    }
}
