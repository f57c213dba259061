/*
 * Reloads opportunity records as a pull-to-refresh request, using the current filter and search
 * query. Nothing happens when no network is available.
 */
package com.se.module.seopportunities.ui.screens

import android.content.Context
import androidx.compose.runtime.State
import com.se.module.seopportunities.ui.screens.filter.model.FilterSortData
import com.se.module.seopportunities.viewmodel.SEOpportunitiesMyOppsViewModel
import kotlinx.coroutines.CoroutineScope

internal class RecordsRequestAction(private val myOppsViewModel: SEOpportunitiesMyOppsViewModel, private val context: Context, private val selectedFilters: State<FilterSortData>, private val selectedSearchQuery: State<String>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(it: CoroutineScope) {
        if (myOppsViewModel.isNetworkAvailable(context)) {
            // Both states are read when the action runs, so the request carries the filter and
            // query selected at that moment.
            myOppsViewModel.doRecordsRequest(filterSortData = selectedFilters.value, searchText = selectedSearchQuery.value, pullToRefresh = true)
        }
    }
}
