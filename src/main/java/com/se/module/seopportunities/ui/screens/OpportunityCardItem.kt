/*
 * Wraps the dashboard screen in a full-width, content-height card with 8dp rounded corners and
 * 16dp padding on the sides and bottom, so consecutive list rows are spaced by the bottom padding
 * only. The invoke operator is an extension on LazyItemScope, so it can only be called from inside
 * a lazy list item block. Both constructor values are handed unchanged to the dashboard screen.
 */
package com.se.module.seopportunities.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.se.module.seopportunities.model.dashboard.SEOpportunitiesDashboardData
import com.se.module.seopportunities.ui.screens.dashboard.SEOpportunitiesDashboardScreen
import com.se.module.seopportunities.viewmodel.SEOpportunitiesHomeViewModel

internal class OpportunityCardItem(
    private val opportunitiesDashboardData: SEOpportunitiesDashboardData,
    private val homeViewModel: SEOpportunitiesHomeViewModel
) {

    /**
     * Calling it as `OpportunityCardItem(...)()` inside `item {}` supplies the LazyItemScope
     * receiver.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Card(
            modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            shape = RoundedCornerShape(8.dp)) {
                SEOpportunitiesDashboardScreen(opportunitiesDashboardData, homeViewModel)
        }
    }
}
