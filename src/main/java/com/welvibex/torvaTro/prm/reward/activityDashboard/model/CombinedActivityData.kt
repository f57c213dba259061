/*
 * Bundles rewards activities, an untyped merged history and the reward model into one value, each
 * part nullable.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

import com.welvibex.torvaTro.base.model.RewardModel

data class CombinedActivityData(
    val rewardsActivities: List<RewardsActivity>?,
    val mergeHistoryList: Any?,
    val rewardsModel: RewardModel?
)
