/*
 * Calls the repository's redemption endpoint with "5" and wraps the outcome, turning any thrown
 * Throwable into Result.failure.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel

import com.welvibex.torvaTro.prm.reward.activityDashboard.model.RedemptionDetails

internal suspend fun ActivityDashboardViewModel.fetchRedemptionResult(): Result<RedemptionDetails> =
    try {
        Result.success(repository.getActivityRedemption("5"))
    } catch (e: Throwable) {
        Result.failure(e)
    }
