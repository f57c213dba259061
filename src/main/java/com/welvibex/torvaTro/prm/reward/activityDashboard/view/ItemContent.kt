/*
 * Renders one lazy list row: the row index picks an activity from items, and the fragment's
 * DetailsListView composable draws it.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.welvibex.torvaTro.prm.reward.activityDashboard.model.RewardsActivity

internal class ItemContent(
    private val items: List<RewardsActivity>,
    private val fragment: PointsOnActivitiesFragment,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        fragment.DetailsListView(
            rewardsActivity = items[index],
        )
    }
}
