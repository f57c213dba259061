/*
 * Turns a list of dashboard data points into the pie chart screen's UI state and supplies the
 * chart's entries and colors. updateCockPitData stores the list, then recomputes every derived
 * field from it inside a single StateFlow update. The private getters all read that stored list,
 * so it must be set before they run. getPieChartEntries and getPieChartColors both check the
 * current state's showEmptyState, so they follow whichever data was last passed in. trackPieChart
 * sends an analytics event without touching any of this state.
 */
package com.se.module.seopportunities.ui.screens.dashboard.piechart

import android.os.Bundle
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import com.github.mikephil.charting.data.PieEntry
import com.se.module.seopportunities.helpers.AnalyticsHelper
import com.se.module.seopportunities.helpers.SEAnalyticsConstant.EventName
import com.se.module.seopportunities.helpers.SEAnalyticsConstant.EventParam
import com.se.module.seopportunities.model.dashboard.CockPitDataItem
import com.se.module.seopportunities.ui.theme.SEColorPieChartEmptyStateColor
import com.se.module.seopportunities.utils.formatCurrencyCompact
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PieChartScreenViewModel : ViewModel() {
    /**
     * Null until updateCockPitData runs; until then every count getter returns 0.
     */
    private var cockPitData: List<CockPitDataItem>? = null

    private val _pieChartScreenUiState = MutableStateFlow(PieChartScreenUiState.INITIAL_STATE)
    val pieChartScreenUiState: StateFlow<PieChartScreenUiState> = _pieChartScreenUiState.asStateFlow()

    private fun getTotalOpportunity(): Int {
        val totalOpportunityCount = cockPitData?.find { it.dataPointName == "Total_Opportunity" }
        // A missing data point and a non-numeric value both give 0.
        return totalOpportunityCount?.dataPointValue?.toIntOrNull() ?: 0
    }

    private fun getPastDueOpportunity(): Int {
        val pastDueOpportunityCount = cockPitData?.find { it.dataPointName == "pastDue_Opportunity" }
        return pastDueOpportunityCount?.dataPointValue?.toIntOrNull() ?: 0
    }

    private fun getOpenOpportunity(): Int {
        val openOpportunityCount = cockPitData?.find { it.dataPointName == "Open_Opportunity" }
        val openOpportunityCountValue = openOpportunityCount?.dataPointValue?.toIntOrNull() ?: 0

        val pastDueOpportunityCount = getPastDueOpportunity()

        // Past-due items are taken out of the open count so the two don't overlap, e.g. Open 10
        // and pastDue 3 gives 7.
        return openOpportunityCountValue.minus(pastDueOpportunityCount)
    }

    private fun getClosedOpportunity(): Int {
        val openOpportunityCount = cockPitData?.find { it.dataPointName == "Open_Opportunity" }
        val openOpportunityCountValue = openOpportunityCount?.dataPointValue?.toIntOrNull() ?: 0

        val totalOpportunityCount = getTotalOpportunity()

        // Uses the raw open count, past-due included, e.g. total 25 and open 10 gives 15 closed.
        return totalOpportunityCount.minus(openOpportunityCountValue)
    }

    private fun getOpenPipleLineAmount(): String {
        val openPipelineAmount = cockPitData?.find { it.dataPointName == "Open_pipleLine_Amount" }
        // A missing or empty value becomes "0" before formatting, so the formatter is never given
        // an empty string.
        return openPipelineAmount?.dataPointValue.orEmpty().ifEmpty { "0" }.formatCurrencyCompact()
    }

    private fun getCurrencyCode(): String {
        val openPipelineAmount = cockPitData?.find { it.dataPointName == "Open_pipleLine_Amount" }
        // The currency comes from the same data point as the amount and is empty when that point
        // is absent.
        return openPipelineAmount?.currencyCode.orEmpty()
    }

    fun updateCockPitData(cockPitData: List<CockPitDataItem>) {
        // Stored before the update block, because each getter called inside it reads this field.
        this.cockPitData = cockPitData
        _pieChartScreenUiState.update { piChartScreenUiState ->
            piChartScreenUiState.copy(
                totalOpportunity = getTotalOpportunity(),
                pastDueOpportunity = getPastDueOpportunity(),
                openOpportunity = getOpenOpportunity(),
                closedOpportunity = getClosedOpportunity(),
                openPipleLineAmount = getOpenPipleLineAmount(),
                currencyCode = getCurrencyCode(),
            )
        }
    }

    fun getPieChartEntries(pieChartDataItems: List<PieChartDataItem>): List<PieEntry> {
        // The empty state draws one slice covering the whole chart, matching the single color that
        // getPieChartColors returns in the same case.
        return if (pieChartScreenUiState.value.showEmptyState) {
            listOf(PieEntry(100f, "1"))
        } else {
            // Non-numeric values become 0f slices; order follows the input list, as in
            // getPieChartColors, so each entry lines up with its item's color.
            pieChartDataItems.map {
                PieEntry(
                    it.dataItem.value.toFloatOrNull() ?: 0f,
                    it.dataItem.key,
                )
            }
        }
    }

    fun getPieChartColors(pieChartDataItems: List<PieChartDataItem>): List<Color> {
        return if (pieChartScreenUiState.value.showEmptyState) {
            listOf(SEColorPieChartEmptyStateColor)
        } else {
            pieChartDataItems.map { it.color }
        }
    }

    fun trackPieChart() {
        // Sends the view name and the current epoch-millis time with the switch-to-pie-chart
        // event.
        val bundle = Bundle()
        bundle.putString(EventParam.VIEW_NAME.value, EventParam.PIE_CHART.value)
        bundle.putString(EventParam.TIMESTAMP.value, System.currentTimeMillis().toString())
        AnalyticsHelper.onTrackEvent(EventName.SWITCH_TO_PIE_CHART.event, bundle)
    }
}
