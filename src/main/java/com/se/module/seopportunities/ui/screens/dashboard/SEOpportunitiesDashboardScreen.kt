/*
 * Lays out the dashboard card from one SEOpportunitiesDashboardData. The cockpit entries feed the
 * pie chart and give the bar chart its currency, and the revenue metrics feed the bar chart.
 */
package com.se.module.seopportunities.ui.screens.dashboard

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.se.module.seopportunities.model.dashboard.SEOpportunitiesDashboardData
import com.se.module.seopportunities.ui.screens.dashboard.barchart.OpportunitiesBarChartScreen
import com.se.module.seopportunities.ui.screens.dashboard.piechart.OpportunitiesPieChartScreen
import com.se.module.seopportunities.ui.theme.SEColorTabDivider
import com.se.module.seopportunities.viewmodel.SEOpportunitiesHomeViewModel

/**
 * The overview's dashboard card: the opportunities half pie chart (cockpit data) above the revenue
 * bar chart (monthly revenue, in the cockpit's currency). Touching the bar chart is tracked as a
 * drag on the bar graph.
 */
@Composable
fun SEOpportunitiesDashboardScreen(
    opportunitiesDashboardData: SEOpportunitiesDashboardData,
    homeViewModel: SEOpportunitiesHomeViewModel
) {
    // A null list becomes empty and null entries are dropped, so both charts get non-null items.
    val cockPitData = opportunitiesDashboardData.cockPitData.orEmpty().filterNotNull()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        OpportunitiesPieChartScreen(cockPitData)
        HorizontalDivider(modifier = Modifier.padding(vertical = 16.dp), color = SEColorTabDivider)
        // Listens on the Initial pass without requiring an unconsumed down, so each gesture's
        // first touch is seen before the chart handles it.
        Column(modifier = Modifier.pointerInput(Unit) {
            awaitEachGesture {
                awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                // Called once per gesture, on its first touch, so a plain tap also counts. The
                // down is not consumed, so the chart still receives it.
                homeViewModel.trackDragEvent()
            }
        }) {
            // The currency is the first cockpit entry's non-null code, or empty when none has one.
            OpportunitiesBarChartScreen(
                currencyCode = cockPitData.firstNotNullOfOrNull { it.currencyCode }.orEmpty(),
                revenueItems = opportunitiesDashboardData.myOppMetrics?.oppRevenue.orEmpty()
            )
        }
    }
}
