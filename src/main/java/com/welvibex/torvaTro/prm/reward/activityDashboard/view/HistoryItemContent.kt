/*
 * Draws the history item at a list index by passing it to the fragment's HistoryListView
 * composable.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class HistoryItemContent(
    private val items: List<Any?>,
    private val fragment: LastTransactionFragment
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws.
        val item = items[index]
        fragment.HistoryListView(item)
    }
}
