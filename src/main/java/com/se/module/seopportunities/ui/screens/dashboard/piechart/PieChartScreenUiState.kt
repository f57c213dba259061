/*
 * Holds the opportunity counts, formatted pipeline amount and currency the pie chart screen shows,
 * plus a derived empty-state flag.
 */
package com.se.module.seopportunities.ui.screens.dashboard.piechart

data class PieChartScreenUiState(
    val totalOpportunity: Int,
    val pastDueOpportunity: Int,
    val openOpportunity: Int,
    val closedOpportunity: Int,
    val openPipleLineAmount: String,
    val currencyCode: String,
) {
    /**
     * Set when the object is built, and recomputed on every copy() because copy builds a new
     * object, so a zero total always switches the chart to its empty state.
     */
    val showEmptyState: Boolean = totalOpportunity == 0

    companion object {
        /**
         * Starting value for the view model's flow: every count is zero, so showEmptyState is true
         * until data with a nonzero total is passed in.
         */
        val INITIAL_STATE =
            PieChartScreenUiState(
                totalOpportunity = 0,
                pastDueOpportunity = 0,
                openOpportunity = 0,
                closedOpportunity = 0,
                openPipleLineAmount = "",
                currencyCode = "",
            )
    }
}
