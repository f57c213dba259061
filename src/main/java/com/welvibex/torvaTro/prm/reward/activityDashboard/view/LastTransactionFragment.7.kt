package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.AutoEarn
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.HistoryRequest
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.Invoice
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.Redemption
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.Transaction
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

class LastTransactionFragment : BaseToolbarFragment() {
    /**
     * Must be assigned before any composable below runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ActivityDashboardViewModel

    @Composable
    private fun HistoryLayout(
        items: List<Any>,
        listState: LazyListState,
        isLastPage: Boolean,
        isLoading: Boolean
    ) {
        LazyColumn(state = listState) {
            items(items) { item ->
                HistoryListView(item)
            }
            if (isLastPage && isLoading) {
                item {
                    ProgressBarLayoutHorizontally()
                }
            }
        }

        // Placed outside the LazyColumn so it reads the same listState and can ask the view model
        // for the next page of history.
        InfiniteScrollHandler(
            listState,
            isLastPage,
            isLoading
        ) {
            // Call function to load more data
            viewModel.getAllHistory(HistoryRequest.Pagination)
        }
    }

    @Composable
    internal fun HistoryListView(data: Any) {
        // Items of any type other than the four listed render nothing, so a new history model
        // needs its own branch here.
        when (data) {
            is Transaction -> {
                // The label is prefixed with the localized transaction text, e.g. a label
                // "Transaction" and id 42 give "Transaction 42". Transactions are the only entries
                // that pass false for contribution visibility.
                HistoryItemView(
                    id = "${stringResource(R.string.mysa_rewards_activity_dashboard_transactionText)} ${data.transactionId}",
                    date = viewModel.parseDate(data.transactionDate),
                    status = data.type ?: "",
                    points = viewModel.formatPoints(data.points),
                    contributorName = data.activityOwner ?: "",
                    key = data.key ?: "",
                    isContributionVisible = false
                )
            }
            is Invoice -> {
                InvoiceItemView(data, true)
            }
            is AutoEarn -> {
                HistoryItemView(
                    id = data.invoiceNumber ?: "",
                    date = viewModel.parseDate(data.invoiceDate),
                    status = data.status ?: "",
                    points = viewModel.formatPoints(data.totalPoints),
                    contributorName = "",
                    key = data.key ?: "",
                    isContributionVisible = true
                )
            }
            is Redemption -> {
                HistoryItemView(
                    id = data.itemname ?: "",
                    date = viewModel.parseDate(data.submissiondate),
                    status = data.status ?: "",
                    points = viewModel.formatPoints(data.unitpoint),
                    contributorName = "",
                    key = data.key ?: "",
                    isContributionVisible = true
                )
            }

        }
    }

    @Composable
    private fun HistoryItemView(
        id: String,
        date: String,
        status: String,
        points: String,
        contributorName: String,
        key: String,
        isContributionVisible: Boolean = true
    ) {
        // A missing prmStatus counts as a non-primary user, so the contributor name stays hidden.
        val isPrimaryUser = user.prmStatus?.isPrimaryUser ?: false
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            RowItemIdAndDate(id, date)
            // The contributor name is only shown to primary users
            if (!contributorName.isNullOrEmpty() && isPrimaryUser) {
                // With a contributor row the gap is 4dp above it and 8dp below; without it only
                // the 8dp gap remains, so the points row keeps the same distance from the content
                // above it.
                Spacer(Modifier.height(dimensionResource(com.se.module.seequotev2.R.dimen.dp_4)))
                RowContributorName(contributorName)
                Spacer(Modifier.height(dimensionResource(com.se.module.seequotev2.R.dimen.dp_8)))
            } else {
                // Null type, status, owner and key fields become empty strings, so each row always
                // gets text to show.
                Spacer(Modifier.height(dimensionResource(com.se.module.seequotev2.R.dimen.dp_8)))
            }
            RowItemPointDetails(isContributionVisible, status, key, points)
            Divider(
                color = colorResource(R.color.color_CED3D6),
                thickness = dimensionResource(com.se.module.seequotev2.R.dimen.dp_1),
                modifier = Modifier.padding(top = dimensionResource(com.se.module.seequotev2.R.dimen.dp_16))
            )
        }
    }

}
