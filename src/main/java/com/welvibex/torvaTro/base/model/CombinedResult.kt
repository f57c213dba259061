/*
 * Bundles a reward profile, three availability flags, a claim response and a training list into
 * one value.
 */
package com.welvibex.torvaTro.base.model

data class CombinedResult(
    val rewardProfile: RewardProfile?,
    val isAutoEarnAvailable: Boolean,
    val isInvoiceAvailable: Boolean,
    val isEligibleProductAvailable: Boolean,
    val claimRewardResponse: ClaimRewardResponse?,
    val trainingResponse: List<RewardsTraining>?
)
