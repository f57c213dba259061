/*
 * Flow collector that shows transaction items on the dashboard. Each emission clears the previous
 * list, stores value.items and sets the shared _dashboardTabLoadingState to Success, with an empty
 * list whenever items is null.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel

import com.welvibex.torvaTro.prm.reward.activityDashboard.model.TransactionDetails
import com.welvibex.torvaTro.utils.LoadingState

import kotlinx.coroutines.flow.FlowCollector

internal class LastFiveTransactionCollector(
    private val viewModel: ActivityDashboardViewModel,
) : FlowCollector<TransactionDetails> {
    override suspend fun emit(value: TransactionDetails) {
        viewModel.dashboardTransactionList?.clear()
        viewModel.dashboardTransactionList = value.items
        viewModel._dashboardTabLoadingState.value =
            LoadingState.Success(viewModel.dashboardTransactionList.orEmpty())
    }
}
