/*
 * Calls the repository's auto-earn endpoint with "5" and wraps the outcome, turning any thrown
 * Throwable into Result.failure.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel

import com.welvibex.torvaTro.prm.reward.activityDashboard.model.AutoEarnDetails

internal suspend fun ActivityDashboardViewModel.fetchAutoEarnResult(): Result<AutoEarnDetails> =
    try {
        Result.success(repository.getActivityAutoEarn("5"))
    } catch (e: Throwable) {
        Result.failure(e)
    }
