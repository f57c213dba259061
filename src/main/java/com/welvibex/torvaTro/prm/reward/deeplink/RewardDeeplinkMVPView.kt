/*
 * Callbacks the reward deeplink presenter uses to send the user to a destination; the fragment
 * implements them by forwarding to its hosting activity.
 */
package com.welvibex.torvaTro.prm.reward.deeplink

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.customTab.CustomTabStarterMVPView
import com.welvibex.torvaTro.utils.AuthenticationManager

interface RewardDeeplinkMVPView : MvpView, CustomTabStarterMVPView {

    fun showEligibleProducts()

    fun showMyReward(rewardProfile: RewardProfile)

    fun showMyReward(rewardProfile: RewardProfile, deeplink: String)

    fun showRewardEligibleTrainings(rewardProfile: RewardProfile, deeplink: String)

    fun showRewardSurveys(rewardProfile: RewardProfile, deeplink: String)

    fun showRewardActivities()

    fun showUploadInvoice()

    /**
     * Fallback for every case where the destination can't be shown.
     */
    fun showOnFeatureUnavailable()

    fun performFrontDorSSO(authManager: AuthenticationManager, url: String)
}
