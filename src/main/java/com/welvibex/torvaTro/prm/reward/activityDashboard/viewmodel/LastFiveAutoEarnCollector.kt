/*
 * Flow collector that shows auto-earn items on the dashboard. Each emission clears the previous
 * list, stores value.items and sets the shared _dashboardTabLoadingState to Success, with an empty
 * list when items is null.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel

import com.welvibex.torvaTro.prm.reward.activityDashboard.model.AutoEarnDetails
import com.welvibex.torvaTro.utils.LoadingState

import kotlinx.coroutines.flow.FlowCollector

internal class LastFiveAutoEarnCollector(
    private val viewModel: ActivityDashboardViewModel,
) : FlowCollector<AutoEarnDetails> {
    override suspend fun emit(value: AutoEarnDetails) {
        viewModel.dashboardAutoEarnList?.clear()
        viewModel.dashboardAutoEarnList = value.items
        viewModel._dashboardTabLoadingState.value =
            LoadingState.Success(viewModel.dashboardAutoEarnList.orEmpty())
    }
}
