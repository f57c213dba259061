package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.ActivityHistoryTabs
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

class LastTransactionFragment : BaseToolbarFragment() {
    private lateinit var viewModel: ActivityDashboardViewModel
    @Composable
    private fun MainComposeView() {
        val historyListLoadingState by viewModel.mergeTabLoadingState.collectAsState()
        val showFilterLoading by viewModel.showFilterLoading.collectAsState()
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier.fillMaxSize().background(colorResource(R.color.color_F0F1F2)),
            ) {
                val tabList = viewModel.historyTabList.collectAsState()
                // The tab bar is shown only once tabs exist.
                if (tabList.value.isNotEmpty()) HistoryTabLayout()
                val selectedTab by viewModel.selectedTab.collectAsState()

                // The filter options flow depends on the selected tab
                val currentFilterOptions by remember(selectedTab) {
                    // Keying remember on selectedTab swaps the collected flow when the tab
                    // changes; without the key, the first tab's flow would stay collected. A null
                    // tab falls through to the transaction options.
                    when (selectedTab) {
                        ActivityHistoryTabs.AutoEarn -> viewModel.autoEarnFilterOptions
                        ActivityHistoryTabs.Invoice -> viewModel.invoiceFilterOptions
                        ActivityHistoryTabs.Redemption -> viewModel.redemptionFilterOptions
                        else -> viewModel.transactionFilterOptions
                    }
                }.collectAsState()

                val isSearchAndFilterVisible = viewModel.searchAndFilterVisibleState.collectAsState()
                if (isSearchAndFilterVisible.value) {
                    // A null tab is passed as Transactions, the same default the options lookup
                    // uses.
                    HistorySearchAndFilter(selectedTab ?: ActivityHistoryTabs.Transactions,currentFilterOptions)
                }
                HandleLoadingState(historyListLoadingState) {
                    HistoryListContent()
                }
            }
            // Drawn after the Column inside the Box, so the progress overlay sits on top of the
            // list. Comparing with true treats null as not loading.
            if(showFilterLoading == true) ProgressBarFilterLayout(true)
        }
    }
    @Composable
    private fun HistoryListContent() {
        val selectedTab by viewModel.selectedTab.collectAsState()

        val isLoading by viewModel.isPaginationLoading.collectAsState()

        val historyListsState = rememberLazyListState()
        val showFilterLoading = viewModel.showFilterLoading.collectAsState().value

        // The history list flow depends on the selected tab
        val allHistoryList by remember(selectedTab) {
            // A null or Transactions tab falls through to the transaction list, matching the
            // filter options choice.
            when (selectedTab) {
                ActivityHistoryTabs.Invoice -> viewModel.allInvoiceList
                ActivityHistoryTabs.AutoEarn -> viewModel.allAutoEarnList
                ActivityHistoryTabs.Redemption -> viewModel.allRedemptionList
                else -> viewModel.allTransactionList
            }
        }.collectAsState()
        if(allHistoryList.isEmpty()){
            // The empty state appears only when neither a filter reload nor a pagination load is
            // running; during either, the empty list is still rendered so the in-progress content
            // is not replaced by the empty view.
            if(!showFilterLoading!! && !isLoading) {
              HandleEmptyState()
            } else {
                DisplayMergeHistory(allHistoryList,historyListsState)
            }
        } else {
            DisplayMergeHistory(allHistoryList,historyListsState)
        }
    }
}
