/*
 * Calls the repository's invoices endpoint with "5" and wraps the outcome, turning any thrown
 * Throwable into Result.failure.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel

import com.welvibex.torvaTro.prm.reward.activityDashboard.model.InvoicesDetails

internal suspend fun ActivityDashboardViewModel.fetchInvoicesResult(): Result<InvoicesDetails> =
    try {
        Result.success(repository.getActivityInvoices("5"))
    } catch (e: Throwable) {
        Result.failure(e)
    }
