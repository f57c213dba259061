/*
 * Flow collector that shows invoice items on the dashboard. Each emission clears the previous
 * list, stores value.items and sets the shared _dashboardTabLoadingState to Success, with an empty
 * list when items is null.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel

import com.welvibex.torvaTro.prm.reward.activityDashboard.model.InvoicesDetails
import com.welvibex.torvaTro.utils.LoadingState

import kotlinx.coroutines.flow.FlowCollector

internal class LastFiveInvoiceCollector(
    private val viewModel: ActivityDashboardViewModel,
) : FlowCollector<InvoicesDetails> {
    override suspend fun emit(value: InvoicesDetails) {
        viewModel.dashboardInvoiceList?.clear()
        viewModel.dashboardInvoiceList = value.items
        viewModel._dashboardTabLoadingState.value =
            LoadingState.Success(viewModel.dashboardInvoiceList.orEmpty())
    }
}
