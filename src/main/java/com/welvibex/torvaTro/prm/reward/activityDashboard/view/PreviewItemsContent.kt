/*
 * Renders one preview row by passing the items entry at that index to the fragment's
 * HistoryListView; an out-of-range index throws.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class PreviewItemsContent(
    private val items: List<Any?>,
    private val fragment: RewardsActivityDashboardFragment,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(itemsIndexed: LazyItemScope, index: Int) {
        fragment.HistoryListView(items[index])
    }
}
