/*
 * Loads the rewards activities list from the view model's repository and returns it in a Result;
 * any Throwable from the call becomes Result.failure.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel

import com.welvibex.torvaTro.prm.reward.activityDashboard.model.RewardsActivity

/**
 * Fetch rewards activities
 * @return List of rewards activities
 */
suspend fun ActivityDashboardViewModel.fetchRewardsActivities(): Result<List<RewardsActivity>> {
    return try {
        val activities = repository.getRewardsActivities()
        Result.success(activities)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
