/*
 * Holds the dashboard bar chart's totals, thirteen-month and quarterly series, and currency code,
 * and derives the display strings and empty-state flag from them. The getters recompute on each
 * access from the stored fields, so they always match the current values. EMPTY_STATE gives an
 * all-zero instance with empty lists.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import com.se.module.seopportunities.utils.DateUtils
import com.se.module.seopportunities.utils.formatCurrencyCompact
import java.math.BigDecimal

/**
 * One list holds monthly revenue points and the other the matching month abbreviations, kept as
 * separate parallel lists.
 */
data class BarChartScreenUiState(
    val currencyCode: String,
    val totalRevenueForLast13Months: BigDecimal,
    val totalRevenueForAllYears: BigDecimal,
    val totalOpportunityForLast13Months: Int,
    val totalOpportunityForAllYears: Int,
    val last13MonthRevenueData: List<MonthlyRevenue>,
    val last13MonthAbbreviations: List<String>,
    val quarterlyRevenueData: List<QuarterlyRevenue>
) {
    /**
     * signum ignores scale, so 0.00 also counts as empty.
     */
    val showEmptyState = totalRevenueForLast13Months.signum() == 0
    /**
     * The values from DateUtils are joined with a hyphen, so two years give a single
     * "first-second" label.
     */
    val lastAndCurrentYear get () = DateUtils.getLastAndCurrentYear().joinToString("-")
    val totalRevenueForLast13MonthsCompact get() = totalRevenueForLast13Months.toString().formatCurrencyCompact()
    /**
     * The currency code is prefixed with one space before the compact amount, for example "EUR "
     * followed by the formatted total.
     */
    val totalRevenueForLast13MonthsWithCurrencyCode get() = "$currencyCode $totalRevenueForLast13MonthsCompact"

    val totalRevenueForAllYearsCompact get() = totalRevenueForAllYears.toString().formatCurrencyCompact()
    val totalRevenueForAllYearsWithCurrencyCode get() = "$currencyCode $totalRevenueForAllYearsCompact"

    companion object {
        /**
         * Zero revenue makes showEmptyState true, and the empty currency code leaves only a
         * leading space before the amounts.
         */
        val EMPTY_STATE = BarChartScreenUiState(
            currencyCode = "",
            totalRevenueForLast13Months = BigDecimal.ZERO,
            totalRevenueForAllYears = BigDecimal.ZERO,
            totalOpportunityForLast13Months = 0,
            totalOpportunityForAllYears = 0,
            last13MonthRevenueData = emptyList(),
            last13MonthAbbreviations = emptyList(),
            quarterlyRevenueData = emptyList()
        )
    }
}
