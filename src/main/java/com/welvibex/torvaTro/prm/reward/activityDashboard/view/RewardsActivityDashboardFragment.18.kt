package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.ActivityHistoryTabs
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

class RewardsActivityDashboardFragment : BaseToolbarFragment() {


    /**
     * Must be assigned before ShowEmptyHistoryView first composes. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dashboardViewModel: ActivityDashboardViewModel

    // Picks and shows the empty-history message for the selected activity tab.
    @Composable
    private fun ShowEmptyHistoryView() {
        // Collecting as state subscribes this composable to the selected tab, so a tab switch
        // recomposes it and swaps the empty message.
        val selectedTab = dashboardViewModel.dashboardSelectedTab.collectAsState().value
        when(selectedTab) {
            ActivityHistoryTabs.Invoice -> {
                // Invoice is the only tab that passes null as the third text, so it alone omits
                // the learn-how-to-earn string.
                EmptyHistoryView(
                    stringResource(R.string.mysa_rewards_activity_dashboard_emptyInvoiceDetailsTitle),
                    stringResource(R.string.mysa_rewards_activity_dashboard_emptyScreenUploadInvoiceTitle),
                    null
                ) {
                    myRewardActivity().showUploadInvoice(true)
                }
            }

            ActivityHistoryTabs.AutoEarn -> {
                EmptyHistoryView(
                    stringResource(R.string.mysa_rewards_activity_dashboard_emptyAutoEarnTitle),
                    null,
                    stringResource(R.string.mysa_rewards_activity_dashboard_emptyLearnHowToEarn),
                ) {
                    // No action on tap for this tab
                }
            }

            ActivityHistoryTabs.Redemption -> {
                EmptyHistoryView(
                    stringResource(R.string.mysa_rewards_activity_dashboard_emptyRedemptionDetailsTitle),
                    stringResource(R.string.giftshop_catalog_title),
                    stringResource(R.string.mysa_rewards_activity_dashboard_emptyLearnHowToEarn),
                ) {
                    myRewardActivity().startGiftShopHomeFragment(null, true, false)
                }
            }

            else -> {
                // Any tab not matched above falls back to the generic transaction message.
                EmptyHistoryView(
                    stringResource(R.string.mysa_rewards_activity_dashboard_emptyTransactionDetailsTitle),
                    null,
                    stringResource(R.string.mysa_rewards_activity_dashboard_emptyLearnHowToEarn),
                ) {
                    // No action on tap for this tab
                }
            }
        }
    }
}
