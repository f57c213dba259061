/*
 * Requests the next page of opportunities when the last visible index reaches the end of the list.
 * It reads the loading and refreshing flags each time it runs, so it skips the request while
 * either is set or the network is down.
 */
package com.se.module.seopportunities.ui.screens

import android.content.Context
import androidx.compose.runtime.State
import com.se.module.seopportunities.model.myopps.SEOpportunitiesMyOppsRecordItem
import com.se.module.seopportunities.viewmodel.SEOpportunitiesMyOppsViewModel

internal class LoadMoreTrigger(private val myOppsList: List<SEOpportunitiesMyOppsRecordItem>, private val myOppsViewModel: SEOpportunitiesMyOppsViewModel, private val context: Context, private val isLoadingMore: State<Boolean>, private val isRefreshing: State<Boolean>) : suspend (Int?) -> Unit {
    override suspend fun invoke(lastVisibleIndex: Int?) {
        val currentIndex = lastVisibleIndex
        // Load the next page once the last item is visible and nothing else is in progress
        if (currentIndex != null && currentIndex >= myOppsList.size - 1 && !isLoadingMore.value && !isRefreshing.value && myOppsViewModel.isNetworkAvailable(context)) {
            // With 20 items, index 19 or higher triggers a load. A null index never does, while an
            // empty list lets any non-null index through.
            myOppsViewModel.loadMoreMyOppsData()
        }
    }
}
