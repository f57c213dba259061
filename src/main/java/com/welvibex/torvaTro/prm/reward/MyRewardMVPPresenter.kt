/*
 * Declares the presenter for the rewards home screen, which loads the reward profile, refreshes
 * points and turns each tile click into an action on MyRewardMVPView.
 */
package com.welvibex.torvaTro.prm.reward

import android.os.Bundle
import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.RewardProfile

interface MyRewardMVPPresenter: Presenter<MyRewardMVPView> {

    /**
     * Because isFazpuanUser comes after the defaulted scannedResult, a caller that leaves out
     * scannedResult must pass isFazpuanUser as a named argument.
     */
    fun loadProfile(
        rewardProfile: RewardProfile?,
        scannedResult: String? = null,
        isFazpuanUser: Boolean
    )
    fun updatePoint()
    fun onOnBoardingJourneyClicked()
    fun onGiftShopClicked(rewardProfile: RewardProfile?)
    fun onRewardActivitiesClicked()
    fun onEligibleProductsClicked()
    fun onUploadClicked()
    fun onTrainingClicked()
    fun onCompleteSurveyClicked()
    fun onCustomTabFinished()
    fun onDiscoverRewardsClicked(arguments: Bundle?)
}
