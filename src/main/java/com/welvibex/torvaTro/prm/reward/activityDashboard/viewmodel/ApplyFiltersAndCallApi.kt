/*
 * Applies a filter or sort change to one history tab. It updates that tab's FetchState (page 1,
 * empty file id, selected filters, sort order) before calling getAllHistory with
 * FilterOrSortChange.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel

import com.welvibex.torvaTro.prm.reward.activityDashboard.model.ActivityHistoryTabs
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.FetchState
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.HistoryRequest

internal fun ActivityDashboardViewModel.runFilteredApiCall(
    selectedTab: ActivityHistoryTabs,
    sortOrder: String?,
) {
    // Only the Transactions tab clears the search query; the other tabs keep theirs.
    if (selectedTab == ActivityHistoryTabs.Transactions) {
        _searchQuery.value = null
    }

    val stateHolder: FetchState =
        when (selectedTab) {
            ActivityHistoryTabs.AutoEarn -> autoEarnStateHolder
            ActivityHistoryTabs.Invoice -> invoiceStateHolder
            ActivityHistoryTabs.Transactions -> transactionStateHolder
            ActivityHistoryTabs.Redemption -> redemptionStateHolder
        }

    val selectedFilters = getSelectedFiltersForTab(selectedTab)

    _showFilterLoading.value = true
    _selectedSortOrder.value = sortOrder.orEmpty()

    stateHolder.apply {
        pageNumber = 1
        paginationFileId = ""

        appliedFilters = selectedFilters.toTypedArray()

        // A null sortOrder keeps the holder's previous value, even though _selectedSortOrder above
        // is set to an empty string.
        appliedSortOrder = sortOrder ?: appliedSortOrder
    }

    getAllHistory(HistoryRequest.FilterOrSortChange)
}
