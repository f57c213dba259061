package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal suspend fun showInfoIconTooltip(
    screenHeightPx: Float,
    infoIconYPosition: MutableState<Int>,
    density: Density,
    fragment: RewardsActivityDashboardFragment,
    listState: LazyListState
) {
    // With a 2000 px screen the threshold is 1800 px, so only an icon in the bottom tenth triggers
    // a scroll.
    val threshold = screenHeightPx * 0.90f

    // Scroll the list up a bit when the info icon sits in the bottom part of the screen
    if (infoIconYPosition.value >= threshold) {
        // 100 dp becomes 200 px at density 2.0.
        val scrollPx = with(density) { 100.dp.toPx() }
        // Set before scrolling, so the scroll collector does not hide the tooltip for this
        // automatic scroll.
        fragment.dashboardViewModel.updateTooltipAutoScrollTrigger(true)
        listState.animateScrollBy(scrollPx)
    }
}
