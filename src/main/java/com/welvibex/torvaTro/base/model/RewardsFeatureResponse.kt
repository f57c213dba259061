/*
 * Bundles a reward profile, a claim result and a training list, each nullable.
 */
package com.welvibex.torvaTro.base.model

data class RewardsFeatureResponse(
    val rewardProfile: RewardProfile?,
    val claimRewardResponse: ClaimRewardResponse?,
    val trainingResponse: List<RewardsTraining>?
)
