/*
 * Declares the presenter contract: load the screen list, then handle next, previous and finish
 * clicks by page index.
 */
package com.welvibex.torvaTro.onboarding

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.network.OnboardingScreen

interface OnboardingMVPPresenter : Presenter<OnboardingMVPView> {
    fun loadOnboarding(items: List<OnboardingScreen>)
    fun nextClick(selected: Int)
    fun prevClick(selected: Int)
    fun finishTourClick()
}
