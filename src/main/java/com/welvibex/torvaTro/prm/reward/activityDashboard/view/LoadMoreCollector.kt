/*
 * Each emitted value is the index of the last visible item. hasMore and isPaginationLoading are
 * fixed when the collector is built, so seeing newer values takes a new collector.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

// Requests the next page once the last item of the list becomes visible.
internal class LoadMoreCollector<T>(
    private val listState: LazyListState,
    private val hasMore: Boolean,
    private val isPaginationLoading: Boolean,
    private val onLoadMore: () -> Unit
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        val totalItemsCount = listState.layoutInfo.totalItemsCount
        // With 20 items, only index 19 or higher triggers; null, meaning nothing is visible, never
        // does.
        if (value != null && value >= totalItemsCount - 1) {
            if (hasMore && !isPaginationLoading) {
                onLoadMore()
            }
        }
    }
}
