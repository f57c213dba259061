package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.ActivityHistoryTabs
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.FilterOptions
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

class LastTransactionFragment : BaseToolbarFragment() {

    /**
     * Must be assigned before any composable here runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ActivityDashboardViewModel

    companion object {
        fun newInstance(): LastTransactionFragment = LastTransactionFragment()
    }

    @Composable
    private fun HistorySearchAndFilter(
        selectedTab: ActivityHistoryTabs,
        filters: List<FilterOptions>
    ) {
        // Recomputed on each recomposition of this composable, not collected as state.
        val filterCount = viewModel.getSelectedFiltersForTab(selectedTab).size
        // Keyed on the tab and the fragment, so the same lambda survives recomposition. The sort
        // order is read through .value when clicked, so the current order is sent, not the one at
        // composition time.
        val onFilterClicked = remember(selectedTab, this) {
            {
                myRewardActivity().showFilterFragment(
                    selectedTab,
                    viewModel.selectedSortOrder.value
                )
                // Makes the lambda return Unit, matching the () -> Unit type of onFilterClicked
                // whatever showFilterFragment returns.
                Unit
            }
        }
        SearchWithFilterView(onFilterClicked = onFilterClicked, filterCount = filterCount)
    }

    @Composable
    fun SearchWithFilterView(
        onFilterClicked: () -> Unit,
        filterCount: Int
    ) {
        // Collected as state, so tab and filter visibility changes recompose the row.
        val selectedTab = viewModel.selectedTab.collectAsState()
        val filterVisible = viewModel.filterVisibleState.collectAsState()
        val searchQuery by viewModel.searchQuery.collectAsState()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.color_F0F1F2))
                .padding(
                    start = dimensionResource(R.dimen.size16dp),
                    top = dimensionResource(R.dimen.size8dp),
                    end = dimensionResource(R.dimen.size8dp),
                    bottom = dimensionResource(R.dimen.size8dp)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val selected = selectedTab.value
            // The search box is only offered on the transactions tab (or before a tab is selected)
            if (selected == ActivityHistoryTabs.Transactions || selected == null) {
                SearchView(
                    Modifier
                        .weight(1f)
                        .height(dimensionResource(R.dimen.size44dp))
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(dimensionResource(R.dimen.size24dp))
                        )
                        .border(
                            width = dimensionResource(R.dimen.size1dp),
                            color = colorResource(R.color.color_676F73),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.size28dp))
                        )
                        .padding(horizontal = dimensionResource(R.dimen.size18dp)),
                    searchQuery,
                    remember(this) { { showSearchTransaction() } },
                    remember(this) { { viewModel.clearSearch() } }
                )
            } else {
                // Takes the search box's weighted space, so the filter button stays at the row's
                // end when search is hidden.
                Spacer(modifier = Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.size8dp)))
            // When hidden, the row keeps only the weighted element and the 8dp gap.
            if (filterVisible.value) {
                FilterView(onFilterClicked, filterCount)
            }
        }
    }

}
