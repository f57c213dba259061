/*
 * Watches the list's last visible index and hands each change to a LoadMoreCollector.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

private suspend fun observeLastVisibleItem(
    listState: LazyListState,
    hasMore: Boolean,
    isPaginationLoading: Boolean,
    onLoadMore: () -> Unit
) {
    // snapshotFlow emits only when the value changes, and collect suspends until the caller's
    // coroutine is cancelled.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
        .collect(LoadMoreCollector<Int?>(listState, hasMore, isPaginationLoading, onLoadMore))
}
