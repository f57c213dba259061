/*
 * Declares the callbacks a presenter uses to show a screen with its index and the total count, or
 * to end the tour.
 */
package com.welvibex.torvaTro.onboarding

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.network.OnboardingScreen

interface OnboardingMVPView : MvpView {
    fun showPage(screen: OnboardingScreen, selected: Int, count: Int)
    fun finishTour()
}
