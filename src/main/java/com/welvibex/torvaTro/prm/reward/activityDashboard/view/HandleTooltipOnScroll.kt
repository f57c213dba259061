/*
 * Watches whether the list is scrolling. A scroll that starts while the auto-scroll flag is unset
 * hides the tooltip, and every stop clears that flag.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun LazyListState.handleTooltipOnScroll(fragment: RewardsActivityDashboardFragment) {
    snapshotFlow { isScrollInProgress }
        .distinctUntilChanged()
        .collect { isScrolling ->
            if (!isScrolling) {
                // Clearing the flag on each stop means only the scroll that follows setting it is
                // spared from hiding the tooltip.
                fragment.dashboardViewModel.updateTooltipAutoScrollTrigger(false)
            }else if(!fragment.dashboardViewModel.isTooltipAutoScrollTriggered){
                fragment.dashboardViewModel.updateTooltipVisibleState(false)
            }
        }
}
