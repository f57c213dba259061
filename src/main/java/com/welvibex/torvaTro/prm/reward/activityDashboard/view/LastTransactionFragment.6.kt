package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.ActivityHistoryTabs
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.EmptyState
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

class LastTransactionFragment : BaseToolbarFragment() {

    /**
     * Must be assigned before any composable here runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ActivityDashboardViewModel

    @Composable
    private fun HandleEmptyState() {
        val emptyState = viewModel.emptyState.collectAsState().value
        // No empty state (null) renders nothing
        when (emptyState) {
            EmptyState.EMPTY_SEARCH -> EmptySearchResult()
            EmptyState.EMPTY_INVOICE -> EmptyInvoiceView()
            // Auto-earn and transaction empty states share one view, differing only in the title
            // string.
            EmptyState.EMPTY_AUTOEARN -> EmptyTransactionView(
                `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_emptyScreenNoResultTitle),
                `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_emptySpaceTitle)
            )

            EmptyState.EMPTY_REDEMPTION -> EmptyRedemptionView()
            EmptyState.EMPTY_TRANSACTION -> EmptyTransactionView(
                `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_emptyScreenNoTransactionTitle),
                `$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_emptySpaceTitle)
            )
        }
    }

    @Composable
    private fun HistoryTabLayout() {
        val tabViewItems = viewModel.historyTabList.collectAsState().value
        Column {
            // The cast checks only that the value is a List; element types are not verified at
            // runtime.
            DynamicTabLayout(tabViewItems as List<ActivityHistoryTabs>) {
                // The selection is stored before the history view is refreshed for that same tab.
                viewModel.onTabSelected(it)
                viewModel.refreshUiForHistoryView(it)
            }
        }
    }

    @Composable
    private fun DynamicTabLayout(
        tabViewItems: List<ActivityHistoryTabs>,
        onTabSelected: (ActivityHistoryTabs) -> Unit
    ) {
        // The highlighted tab comes from the view model's state, not from the click, so it changes
        // only once onTabSelected updates selectedTab.
        val selectedTabValue by viewModel.selectedTab.collectAsState()

        Column {
            // This resolves to another DynamicTabLayout overload taking modifier and
            // selectedTabValue, not a recursive call to this function.
            DynamicTabLayout(
                modifier = Modifier.fillMaxWidth(),
                tabViewItems = tabViewItems,
                selectedTabValue = selectedTabValue, onTabSelected = { onTabSelected(it) }
            )
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_1),
                color = colorResource(id = R.color.color_CED3D6)
            )
        }
    }

}
