/*
 * Requests activity transactions from the view model's repository with the fixed argument "5",
 * returning Result.success, or Result.failure on any Throwable.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel

import com.welvibex.torvaTro.prm.reward.activityDashboard.model.TransactionDetails

/**
 * Fetch transaction details
 */
suspend fun ActivityDashboardViewModel.fetchTransactionDetails(): Result<TransactionDetails> {
    return try {
        val transactions = repository.getActivityTransactions("5")
        Result.success(transactions)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
