package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.AutoEarn
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.Invoice
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.Redemption
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.Transaction
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.torvaTro.utils.LoadingState
import com.welvibex.qrcode.tocase.R

class RewardsActivityDashboardFragment : BaseToolbarFragment() {
    private lateinit var dashboardViewModel: ActivityDashboardViewModel

    // Content of the dashboard's lazy column: header cards, then the history tab state.
    private fun LazyListScope.mainComposeViewLazyContent(
        tabLoadingState: LoadingState,
        listState: LazyListState,
        lastTransactionList: List<Any>
    ) {
        item { ShowPointsExpiryAlert() }
        item { RewardsPointsInfo() }
        item { PointsOnActivityCard(listState) }
        item {
            // This switch depends on lastTransactionList, not on the tab result, so the tab layout
            // can show above an empty-history view.
            if (lastTransactionList.isEmpty()) {
                LastTransactionTitle()
            } else {
                HistoryTabLayout()
            }
        }
        // The tab state only adds items after the four header items, so the header cards stay
        // visible while loading and on error.
        when (tabLoadingState) {
            is LoadingState.Loading -> {
                item { TabLoadingProgressBar() }
            }

            is LoadingState.Success<*> -> {
                // The result must be a List; an empty one shows the empty-history view in place of
                // the rows and the See All button.
                if ((tabLoadingState.result as Collection<*>).isNotEmpty()) {
                    items(tabLoadingState.result as List<Any>) {
                        HistoryListView(it)
                    }
                    item { SeeAllButton() }
                } else {
                    item { ShowEmptyHistoryView() }
                }
            }

            is LoadingState.Error -> {
                item {
                    // A throwable with no message falls back to the localized unknown-error text.
                    val errorMessage =
                        tabLoadingState.throwable.message
                            ?: `$InternalALPlugin`.getStringCompose(R.string.mysa_unknown_error_message)
                    RetryView(message = errorMessage) {
                        // Retry reloads only the tab content; the header items are unchanged.
                        dashboardViewModel.fetchDashboardTabContent()
                    }
                }
            }
        }
    }

    /**
     * Redemption points skip formatPoints and get a minus prefix, so unitpoint 500 shows as "-
     * 500". A null quantity or name leaves a blank, as in "2 x ".
     */
    @Composable
    private fun HistoryListView(dashboardTypes: Any) {
        // Rows of any other type render nothing but still take a slot in the list.
        when (dashboardTypes) {
            is Transaction -> HistoryItemView(
                title = "${`$InternalALPlugin`.getStringCompose(R.string.mysa_rewards_activity_dashboard_transactionText)} ${dashboardTypes.transactionId}",
                date = dashboardViewModel.parseDate(dashboardTypes.transactionDate),
                status = dashboardTypes.type ?: "",
                id = dashboardTypes.key ?: "",
                points = dashboardViewModel.formatPoints(dashboardTypes.points),
                highlightText = false
            )

            is Invoice -> HistoryItemView(
                title = dashboardTypes.invoiceNumber ?: "",
                date = dashboardViewModel.parseDate(dashboardTypes.invoiceUploadDate),
                status = dashboardTypes.status ?: "",
                id = dashboardTypes.key ?: "",
                points = dashboardViewModel.formatPoints(dashboardTypes.totalPoints)
            )

            is AutoEarn -> HistoryItemView(
                title = dashboardTypes.invoiceNumber ?: "",
                date = dashboardViewModel.parseDate(dashboardTypes.invoiceDate),
                status = dashboardTypes.status ?: "",
                id = dashboardTypes.key ?: "",
                points = dashboardViewModel.formatPoints(dashboardTypes.totalPoints)
            )

            is Redemption -> HistoryItemView(
                title = "${dashboardTypes.quantity ?: ""} x ${dashboardTypes.itemname ?: ""}",
                date = dashboardViewModel.parseDate(dashboardTypes.submissiondate),
                status = dashboardTypes.status ?: "",
                id = dashboardTypes.key ?: "",
                points = "- ${dashboardTypes.unitpoint}"
            )

            else -> {

            }
        }
    }
}
