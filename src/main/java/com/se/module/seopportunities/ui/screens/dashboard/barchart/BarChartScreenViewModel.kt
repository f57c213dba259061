/*
 * Turns a list of revenue items into the state and series for a revenue bar chart, and sends two
 * analytics events. updateRevenueItems stores the items and currency code, then recomputes the
 * totals, a 13-entry monthly series and quarterly groups in one StateFlow update. The monthly
 * series matches each month from DateUtils.getLast13Months() to an item by year and month, and
 * fills any gaps with zero. The quarterly data regroups that same monthly list by year and then by
 * quarter. getBarEntries, getChartLabels and getBarColors rebuild their lists from the stored
 * items on every call, where tab 0 means monthly and tab 1 means quarterly.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import android.os.Bundle
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModel
import com.github.mikephil.charting.data.BarEntry
import com.se.module.seopportunities.helpers.AnalyticsHelper
import com.se.module.seopportunities.helpers.SEAnalyticsConstant
import com.se.module.seopportunities.model.dashboard.OppRevenueItem
import com.se.module.seopportunities.ui.theme.SEColorBarChart
import com.se.module.seopportunities.ui.theme.SEColorBarChartForCurrentQuarter
import com.se.module.seopportunities.utils.DateUtils
import com.se.module.seopportunities.utils.Quarter
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BarChartScreenViewModel : ViewModel() {

    /**
     * Stays null until updateRevenueItems runs, and every getter reads null as an empty list.
     */
    private var revenueItems: List<OppRevenueItem>? = null
    /**
     * Computed once when the view model is built, as the first character of each month name, so
     * two months can share a letter.
     */
    private val last13MonthAbbreviations: List<String> = DateUtils.getLast13Months()
        .map { it.monthName.first().toString() }

    private val _barChartScreenUiState = MutableStateFlow(BarChartScreenUiState.EMPTY_STATE)
    val barChartScreenUiState: StateFlow<BarChartScreenUiState> = _barChartScreenUiState.asStateFlow()

    private var currencyCode = ""

    /**
     * Returns the last 13 months revenue data, one entry per month; months without data get zero.
     */
    private fun getLast13MonthRevenueData(): List<MonthlyRevenue> {
        // Drops items that have no year, month or amount. When two items share a year and month,
        // associateBy keeps the last one, so they are not summed.
        val items = revenueItems.orEmpty().filter {
            it.yer != null && it.mon != null && it.amt != null
        }.associateBy {
            it.yer!! to it.mon!!
        }

        val last13Months = DateUtils.getLast13Months()
        return last13Months.map {
            // A month with no item gets amount "0" and count 0, so the result has one entry for
            // each month from getLast13Months, in that order.
            items[it.year to it.month] ?: OppRevenueItem(
                yer = it.year,
                mon = it.month,
                amt = "0",
                count = 0
            )
        }.map {
            // The !! calls cannot throw here, because both the filtered items and the filler items
            // have year, month and amount set. An amount that does not parse becomes zero.
            MonthlyRevenue(
                mon = it.mon!!,
                year = it.yer!!,
                amount = it.amt!!.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                p2pCount = it.count ?: 0
            )
        }
    }

    private fun getTotalRevenueForLast13Months(): BigDecimal {
        val last13MonthRevenueData = getLast13MonthRevenueData()
        // For example, amounts 100, 0 and 50 across the window give 150.
        return last13MonthRevenueData.fold(BigDecimal.valueOf(0)) { acc, monthlyRevenue ->
            acc.add(monthlyRevenue.amount)
        }
    }

    /**
     * Sums every stored item, including those outside the 13 months, those with no year or month,
     * and duplicates. A null or unparsable amount counts as zero.
     */
    private fun getTotalRevenueForAllYears(): BigDecimal {
        return revenueItems.orEmpty().fold(BigDecimal.valueOf(0)) { acc, item ->
            val amt = item.amt?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            acc.add(amt)
        }
    }

    /**
     * Counts every stored item, and a null count adds zero.
     */
    private fun getTotalOpportunityForAllYears(): Int {
        return revenueItems.orEmpty().sumOf { item ->
            item.count ?: 0
        }
    }

    private fun getTotalOpportunityForLast13Months(): Int {
        val last13MonthRevenueData = getLast13MonthRevenueData()
        return last13MonthRevenueData.sumOf { monthlyRevenue ->
            monthlyRevenue.p2pCount
        }
    }

    /**
     * Returns the revenue data aggregated by quarter of the last and current year,
     * the last year's quarters first.
     */
    private fun getQuarterlyRevenueData(): List<QuarterlyRevenue> {
        val last13MonthRevenueData = getLast13MonthRevenueData()

        // Groups the months by year and keeps them in month order within each year.
        val monthlyRevenueDataByYear: Map<Int, List<MonthlyRevenue>> = last13MonthRevenueData
            .fold(mutableMapOf<Int, MutableList<MonthlyRevenue>>()) { acc, item ->
                val list = acc.getOrPut(item.year) { mutableListOf() }
                list += item
                acc
            }

        // Months from any year other than these two are left out of the quarterly data.
        val lastYear = DateUtils.getLastAndCurrentYear()[0]
        val currentYear = DateUtils.getLastAndCurrentYear()[1]

        val lastYearRevenueData = monthlyRevenueDataByYear[lastYear].orEmpty()
        val currentYearRevenueData = monthlyRevenueDataByYear[currentYear].orEmpty()

        val lastYearQuarterlyRevenue = groupQuarterly(lastYearRevenueData)
        val currentYearQuarterlyRevenue = groupQuarterly(currentYearRevenueData)

        // Last year's quarters come before this year's, so the last element belongs to the latest
        // months in the window.
        return lastYearQuarterlyRevenue + currentYearQuarterlyRevenue
    }

    private fun groupQuarterly(monthlyRevenueData: List<MonthlyRevenue>): List<QuarterlyRevenue> {
        val monthsByQuarter = monthlyRevenueData
            .groupBy { (mon) ->
                Quarter.getQuarterForMonth(mon)
            }

        // Keys follow the order in which each quarter first appears, which is month order. A
        // quarter with no months produces no group.
        return monthsByQuarter.keys.map { quarter ->
            QuarterlyRevenue(quarter, monthsByQuarter[quarter].orEmpty())
        }
    }

    fun updateRevenueItems(revenueItems: List<OppRevenueItem>, currencyCode: String) {
        this.revenueItems = revenueItems
        this.currencyCode = currencyCode

        // copy keeps any state field not listed here. Each getter calls getLast13MonthRevenueData
        // again, so one update rebuilds the monthly list several times.
        _barChartScreenUiState.update { prev ->
            prev.copy(
                currencyCode = currencyCode,
                totalRevenueForLast13Months = getTotalRevenueForLast13Months(),
                totalRevenueForAllYears = getTotalRevenueForAllYears(),
                totalOpportunityForLast13Months = getTotalOpportunityForLast13Months(),
                totalOpportunityForAllYears = getTotalOpportunityForAllYears(),
                last13MonthRevenueData = getLast13MonthRevenueData(),
                last13MonthAbbreviations = last13MonthAbbreviations,
                quarterlyRevenueData = getQuarterlyRevenueData(),
            )
        }
    }

    fun trackRevenueBottomSheet() {
        // The timestamp is the current epoch time in milliseconds, stored as a string.
        val bundle = Bundle().apply {
            putString(
                SEAnalyticsConstant.EventParam.INTERACTION_TYPE.value,
                SEAnalyticsConstant.EventParam.BOTTOM_SHEET_SHOWN.value
            )
            putString(
                SEAnalyticsConstant.EventParam.TIMESTAMP.value,
                System.currentTimeMillis().toString()
            )
        }
        AnalyticsHelper.onTrackEvent(
            SEAnalyticsConstant.EventName.VIEW_REVENUE_BOTTOM_SHEET.event,
            bundle
        )
    }

    fun trackBarChart() {
        val bundle = Bundle().apply {
            putString(
                SEAnalyticsConstant.EventParam.VIEW_NAME.value,
                SEAnalyticsConstant.EventParam.BAR_GRAPH.value
            )
            putString(
                SEAnalyticsConstant.EventParam.TIMESTAMP.value,
                System.currentTimeMillis().toString()
            )
        }
        AnalyticsHelper.onTrackEvent(SEAnalyticsConstant.EventName.SWITCH_TO_BAR_GRAPH.event, bundle)
    }

    fun getBarEntries(tabIndex: Int): List<BarEntry> {
        return when (tabIndex) {
            0 -> {
                val monthlyRevenueData = getLast13MonthRevenueData()
                // The x value is the month's index, 0 to 12, which lines up with the order of
                // last13MonthAbbreviations. The conversion to Float can lose precision on large
                // amounts.
                monthlyRevenueData.mapIndexed { index, monthlyRevenue ->
                    BarEntry(index.toFloat(), monthlyRevenue.amount.toFloat())
                }
            }

            1 -> {
                val quarterlyRevenueData = getQuarterlyRevenueData()
                // The indexes line up with getChartLabels(1) and getBarColors(1), because all
                // three build the same quarterly list.
                quarterlyRevenueData.mapIndexed { index, quarterlyRevenue ->
                    BarEntry(index.toFloat(), quarterlyRevenue.totalAmount.toFloat())
                }
            }

            else -> emptyList()
        }
    }

    fun getChartLabels(tabIndex: Int): List<String> {
        return when (tabIndex) {
            0 -> last13MonthAbbreviations
            // Uses each quarter's enum name, so a quarter that appears in both years gives the
            // same label twice.
            1 -> getQuarterlyRevenueData().map { it.quarter.name }
            else -> emptyList()
        }
    }

    fun getBarColors(tabIndex: Int): List<Int> {
        return when (tabIndex) {
            // Gives one identical colour for each monthly label.
            0 -> last13MonthAbbreviations.map { SEColorBarChart.toArgb() }
            // Only the last quarterly bar gets the current-quarter colour. The quarterly list is
            // rebuilt again for every element to find lastIndex.
            1 -> getQuarterlyRevenueData().mapIndexed { index, _ ->
                if (index == getQuarterlyRevenueData().lastIndex) {
                    SEColorBarChartForCurrentQuarter.toArgb()
                } else {
                    SEColorBarChart.toArgb()
                }
            }

            else -> emptyList()
        }
    }
}
