/*
 * Loads reward stats from the view model's repository and returns them in a Result, wrapping any
 * Throwable as a failure instead of throwing.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel

import com.welvibex.torvaTro.base.model.RewardModel

/**
 * Fetch reward stats
 * @return The reward stats
 */
suspend fun ActivityDashboardViewModel.fetchRewardStats(): Result<RewardModel> {
    return try {
        val rewardStats = repository.getRewardStats()
        Result.success(rewardStats)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
