/*
 * Declares what the rewards home screen must display: progress indicators, content, error and
 * not-available states, the points value and claim results, plus navigation to each reward
 * section. It also extends CustomTabStarterMVPView, so every implementation must satisfy both view
 * contracts.
 */
package com.welvibex.torvaTro.prm.reward

import android.os.Bundle
import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.ClaimRewardResponse
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.customTab.CustomTabStarterMVPView

interface MyRewardMVPView: MvpView, CustomTabStarterMVPView {

    fun showProgress(show: Boolean)
    fun showPointUpdateProgress(show: Boolean)
    fun showContent(show: Boolean)
    fun showError(throwable: Throwable)
    fun showNotAvailable(show: Boolean)
    fun showAppBarProgress(show: Boolean)
    /**
     * The points value may be null, so an implementation must handle a missing value.
     */
    fun showRewardPoints(value: Double?)
    fun showOnBoardingJourney()
    fun startGiftShopHomeFragment(rewardProfile: RewardProfile?)
    fun showRewardActivities()
    fun showEligibleProducts()
    fun showUpload()
    fun showTraining()
    fun showCompleteSurvey()
    fun showDiscoverRewards(arguments: Bundle?)
    fun showClaimRewardResult(claimRewardResponse: ClaimRewardResponse?)
    /**
     * Sets the visibility of all eight earn tiles in one call. The arguments are positional
     * Booleans of the same type, so named arguments keep them from being swapped.
     */
    fun showEarnGroup(uploadInvoiceVisible: Boolean,
                      autoEarnVisible: Boolean, eligibleProductsVisible: Boolean,
                      productLabelVisible: Boolean,
                      surveyVisible: Boolean,
                      eventsVisible: Boolean,
                      onboardingJourneyVisible: Boolean,
                      trainingVisible: Boolean)
}
