/*
 * Extends ViewPager so the page-change animation can be made slower or faster. On construction it
 * swaps ViewPager's internal scroller for a SEElectricianRewardsScrollerCustomDuration built with
 * ViewPager's own interpolator. setScrollDurationFactor then passes the factor on to that
 * scroller.
 */
package com.se.module.seelectricianrewards.home.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator

import androidx.viewpager.widget.ViewPager

import java.lang.reflect.Field

class SEElectricianRewardsCustomViewPager : ViewPager {

    /**
     * Stays null if the reflective swap fails, and then setScrollDurationFactor does nothing.
     */
    private var mScroller: SEElectricianRewardsScrollerCustomDuration? = null

    /**
     * A null context throws at the !! before any setup runs.
     */
    constructor(context: Context?) : super(context!!) {
        postInitViewPager()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        postInitViewPager()
    }

    // Replaces ViewPager's private scroller via reflection so the scroll duration can be scaled
    private fun postInitViewPager() {
        try {
            val scroller: Field = ViewPager::class.java.getDeclaredField("mScroller")
            scroller.isAccessible = true
            // sInterpolator is static, so get(null) reads it without an instance and the stock
            // easing is handed to the new scroller.
            val interpolator = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolator.isAccessible = true

            mScroller = SEElectricianRewardsScrollerCustomDuration(
                context,
                interpolator.get(null) as Interpolator
            )
            scroller.set(this, mScroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set the factor by which the duration of sliding animation will change while swiping.
     */
    fun setScrollDurationFactor(scrollFactor: Double) {
        mScroller?.setScrollDurationFactor(scrollFactor)
    }

}
