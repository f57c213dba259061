package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.ApprovalStatus
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.Invoice
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

class LastTransactionFragment : BaseToolbarFragment() {

    /**
     * Every composable here reads this, so it must be assigned before any composition, or access
     * throws.
     */
    private lateinit var viewModel: ActivityDashboardViewModel

    @Composable
    private fun MoreInvoiceItem(invoice: Invoice) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The explicit fontWeight overrides the Normal weight in style, so labels render at
            // 600. A null date is passed to parseDate as an empty string.
            Text(
                text = stringResource(id = R.string.mysa_rewards_activity_dashboard_invoicePurchaseDateLabel) +
                        ": " + viewModel.parseDate(invoice.invoiceDate.orEmpty()),
                fontWeight = FontWeight(600),
                style = TextStyle(
                    fontSize = dimensionResource(id = R.dimen.size14dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    color = colorResource(id = R.color.color_676F73),
                    lineHeight = dimensionResource(id = R.dimen.size18dp).value.sp
                ),
                modifier = Modifier.padding(top = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_8))
            )
            // A null amount leaves the label followed by ": " and nothing else.
            Text(
                text = stringResource(id = R.string.mysa_rewards_activity_dashboard_invoicePurchaseValueLabel) +
                        ": " + invoice.totalAmount.orEmpty(),
                fontWeight = FontWeight(600),
                style = TextStyle(
                    fontSize = dimensionResource(id = R.dimen.size14dp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    color = colorResource(id = R.color.color_676F73),
                    lineHeight = dimensionResource(id = R.dimen.size18dp).value.sp
                ),
                modifier = Modifier.padding(top = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_8))
            )
            // Only approved or rejected invoices show a decision date. This guard makes the empty
            // else branch below unreachable.
            if (invoice.status in listOf(ApprovalStatus.APPROVED.value, ApprovalStatus.REJECTED.value)) {
                val label = when (invoice.status) {
                    ApprovalStatus.APPROVED.value -> stringResource(id = R.string.mysa_rewards_activity_dashboard_invoiceApprovedDateLabel)
                    ApprovalStatus.REJECTED.value -> stringResource(id = R.string.mysa_rewards_activity_dashboard_invoiceRejectedDateLabel)
                    else -> ""
                }
                Text(
                    text = label + ": " + viewModel.parseDate(invoice.approvalRejectionDate.orEmpty()),
                    fontWeight = FontWeight(600),
                    style = TextStyle(
                        fontSize = dimensionResource(id = R.dimen.size14dp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.nunito)),
                        color = colorResource(R.color.color_676F73),
                        lineHeight = dimensionResource(id = R.dimen.size18dp).value.sp
                    ),
                    modifier = Modifier.padding(top = dimensionResource(id = com.se.module.seequotev2.R.dimen.dp_8))
                )
            }
        }
    }

    @Composable
    fun InfiniteScrollHandler(
        listState: LazyListState,
        hasMore: Boolean,
        isLoading: Boolean,
        onLoadMore: () -> Unit,
    ) {
        // Detect when we should load more items
        LaunchedEffect(listState, hasMore, isLoading) {
            // The effect restarts whenever hasMore or isLoading changes, so the check always sees
            // current values. snapshotFlow emits the current index at start and then only when it
            // changes. With 20 items, showing index 19 triggers a load. An empty list has no
            // visible items, which gives null and so no load.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                .collect { lastVisibleIndex ->
                    if (lastVisibleIndex != null && hasMore && !isLoading &&
                        lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 1
                    ) {
                        // After a restart, the first emission rechecks the same index. If the list
                        // did not grow and the last item is still visible, this fires again.
                        onLoadMore()
                    }
                }
        }
    }
}
