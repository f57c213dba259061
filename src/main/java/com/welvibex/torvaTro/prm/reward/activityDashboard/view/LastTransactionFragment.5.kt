package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.ActivityHistoryTabs
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

class LastTransactionFragment : BaseToolbarFragment() {

    private lateinit var viewModel: ActivityDashboardViewModel

    @Composable
    private fun FilterView(
        onClearFilter: () -> Unit,
        filterCount: Int
    ) {
        Box {
            // Tapping the filter icon calls onClearFilter. The badge is only visual and takes no
            // clicks of its own.
            IconButton(onClick = { onClearFilter() }) {
                Icon(painter = painterResource(R.drawable.ic_filter), contentDescription = null)
            }

            // Badge with the number of active filters
            if (filterCount > 0) {
                // The badge appears only for a positive count. A 20dp light circle (radius 10 =
                // half its size) rings a 16dp yellow circle (radius 8), leaving a 2dp rim. The
                // offset moves it 4dp left and 4dp down from the top-end corner, and zIndex 3
                // draws it above the icon.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.size20dp))
                        .align(Alignment.TopEnd)
                        .offset(dimensionResource(R.dimen.size_minus_4dp), dimensionResource(R.dimen.size4dp))
                        .zIndex(3f)
                        .background(
                            colorResource(R.color.color_F0F1F2),
                            RoundedCornerShape(dimensionResource(R.dimen.size10dp))
                        )
                        .border(
                            dimensionResource(R.dimen.size2dp),
                            colorResource(R.color.color_F0F1F2),
                            RoundedCornerShape(dimensionResource(R.dimen.size10dp))
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.size16dp))
                            .background(
                                colorResource(R.color.yellow_FFE100),
                                RoundedCornerShape(dimensionResource(R.dimen.size8dp))
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The explicit fontWeight of 500 overrides the Normal weight in the style.
                        // The font size reuses the 12dp dimension's number, giving 12.sp.
                        Text(
                            text = filterCount.toString(),
                            fontWeight = FontWeight(500),
                            style = TextStyle(
                                color = colorResource(R.color.black),
                                fontSize = dimensionResource(R.dimen.size12dp).value.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily(Font(R.font.roboto))
                            )
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun DisplayMergeHistory(
        mergedList: List<Any>,
        listState: LazyListState
    ) {
        val selectedTab = viewModel.selectedTab.collectAsState().value
        
        // Determine which tab's flags to use based on selected tab
        val hasMore = when (selectedTab) {
            // Each branch collects only the selected tab's flag, so switching tabs changes which
            // flow this composable observes. Any tab not listed falls back to hasMoreTransactions.
            ActivityHistoryTabs.Invoice -> viewModel.hasMoreInvoices.collectAsState().value
            ActivityHistoryTabs.AutoEarn -> viewModel.hasMoreAutoEarn.collectAsState().value
            ActivityHistoryTabs.Redemption -> viewModel.hasMoreRedemptions.collectAsState().value
            else -> viewModel.hasMoreTransactions.collectAsState().value
        }
        
        // Pagination loading flag from the view model
        val isPaginationLoading = viewModel.isPaginationLoading.collectAsState().value

        // An empty list always shows the empty state, ignoring hasMore and the pagination loading
        // flag.
        if (mergedList.isEmpty()) {
            HandleEmptyState()
        } else {
            HistoryLayout(mergedList, listState, hasMore, isPaginationLoading)
        }
    }
}
