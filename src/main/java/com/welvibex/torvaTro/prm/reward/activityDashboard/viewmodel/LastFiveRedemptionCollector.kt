/*
 * Flow collector that shows redemption items on the dashboard. Each emission clears the previous
 * list, stores value.items and sets the shared _dashboardTabLoadingState to Success, with an empty
 * list whenever items is null.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel

import com.welvibex.torvaTro.prm.reward.activityDashboard.model.RedemptionDetails
import com.welvibex.torvaTro.utils.LoadingState

import kotlinx.coroutines.flow.FlowCollector

internal class LastFiveRedemptionCollector(
    private val viewModel: ActivityDashboardViewModel,
) : FlowCollector<RedemptionDetails> {
    override suspend fun emit(value: RedemptionDetails) {
        viewModel.dashboardRedemptionList?.clear()
        viewModel.dashboardRedemptionList = value.items
        viewModel._dashboardTabLoadingState.value =
            LoadingState.Success(viewModel.dashboardRedemptionList.orEmpty())
    }
}
