package com.se.module.seopportunities.ui.screens.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.se.module.seopportunities.model.dashboard.SEOpportunitiesDashboardData
import com.se.module.seopportunities.ui.screens.dashboard.barchart.OpportunitiesBarChartScreen
import com.se.module.seopportunities.ui.screens.dashboard.piechart.OpportunitiesPieChartScreen
import com.se.module.seopportunities.viewmodel.SEOpportunitiesHomeViewModel

/**
 * Overview dashboard card content (written from its caller, OpportunityCardItem): the cockpit pie
 * chart, then the revenue bar chart in the cockpit data's currency.
 */
@Composable
fun SEOpportunitiesDashboardScreen(data: SEOpportunitiesDashboardData, homeViewModel: SEOpportunitiesHomeViewModel) {
    val cockPitData = data.cockPitData.orEmpty().filterNotNull()
    Column {
        OpportunitiesPieChartScreen(cockPitData)
        OpportunitiesBarChartScreen(
            currencyCode = cockPitData.firstNotNullOfOrNull { it.currencyCode }.orEmpty(),
            revenueItems = data.myOppMetrics?.oppRevenue.orEmpty()
        )
    }
}
