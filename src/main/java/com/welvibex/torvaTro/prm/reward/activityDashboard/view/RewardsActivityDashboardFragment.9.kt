package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.qrcode.tocase.R

class RewardsActivityDashboardFragment : BaseToolbarFragment() {

    private lateinit var dashboardViewModel: ActivityDashboardViewModel

    @Composable
    fun ActivitiesListView(state: LazyListState) {
        val activities by dashboardViewModel.filteredActivities.collectAsState()

        // remember keeps the expanded state across recompositions only; it resets when this leaves
        // composition.
        val showAll = remember { mutableStateOf(false) }
        // Collapsed shows at most the first three activities; a null list stays null and renders
        // no rows.
        val visibleActivities = if (showAll.value) activities else activities?.take(3)

        // Every item writes to this one value, so the button gets whichever item reported progress
        // last.
        val itemProgress = remember { mutableStateOf(0f) }
        val lastItemOffset = remember { mutableStateOf(0) }

        Box(
            modifier = Modifier.fillMaxSize().padding(
                start = dimensionResource(id = R.dimen.size16dp),
                end = dimensionResource(id = R.dimen.size16dp),
                bottom = dimensionResource(id = R.dimen.size16dp),
                top = 0.dp
            )
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                visibleActivities?.forEachIndexed { index, activity ->
                    val label = RewardsUtil.getStringFromDynamicResId(activity.label)
                    // A missing point value is shown as "0".
                    val points = (activity.points ?: 0).toString()
                    val color = activity.color.orEmpty()

                    ActivityItemView(label = label, points = points, color = color, onProgress = { offset ->
                        itemProgress.value = offset
                    }, modifier = Modifier.onGloballyPositioned { coordinates ->
                        // Report the last item's window Y, less two item heights, to the view model
                        if (index == visibleActivities.lastIndex) {
                            val globalY = coordinates.positionInWindow().y.toInt()
                            val itemHeight = coordinates.size.height
                            // For example, with the item at window Y 800 and 100 px tall, the
                            // reported offset is 800 - 200 = 600.
                            lastItemOffset.value = globalY - (itemHeight * 2)
                            dashboardViewModel.updateLastItemOffsetY(lastItemOffset.value)
                        }
                    }, state = state)

                }

                // Show More / Less Button
                if ((activities?.size ?: 0) > 3) {
                    // The button appears only when more than three activities exist, matching the
                    // take(3) cut-off above.
                    val buttonLabel = if (showAll.value) getString(R.string.mysa_rewards_activity_dashboard_seeLessActivitiesLabel)
                    else getString(R.string.mysa_rewards_activity_dashboard_seeAllActivitiesLabel)

                    ShowMoreLessButton(text = buttonLabel,
                        expanded = showAll.value,
                        progress = itemProgress.value,
                        onClick = { showAll.value = !showAll.value })
                }
            }
        }
    }
}
