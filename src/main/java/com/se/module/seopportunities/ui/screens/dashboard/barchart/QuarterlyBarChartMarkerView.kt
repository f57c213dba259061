/*
 * Draws the chart tooltip for a highlighted quarterly revenue bar by filling a period label and a
 * revenue label from the inflated layout. refreshContent uses the highlight's x value as an index
 * into data and builds "year, Mon-Mon" text through getMonthRange. It formats the entry's y value
 * compactly and then defers to MarkerView. Indices 0 and 4 cover the quarters that hold the first
 * and last months of DateUtils.getLast13Months, so those ranges may be shortened. Every other
 * index shows its quarter's full range.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.se.module.seopportunities.R
import com.se.module.seopportunities.utils.DateUtils
import com.se.module.seopportunities.utils.Quarter
import com.se.module.seopportunities.utils.formatCurrencyCompact
import java.text.DateFormatSymbols

class QuarterlyBarChartMarkerView(
    context: Context,
    layoutResource: Int,
    private val data: List<QuarterlyRevenue>
) : MarkerView(context, layoutResource) {

    private val periodTv: TextView = findViewById(R.id.periodTv)
    private val revenueTv: TextView = findViewById(R.id.revenueTv)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        highlight?.let {
            // The highlight's x value is truncated to Int and must be a valid index into data.
            val quarterlyRevenue = data[highlight.x.toInt()]
            periodTv.text = "${quarterlyRevenue.year}, ${
                getMonthRange(
                    quarterlyRevenue,
                    highlight.x.toInt()
                )
            }"
        }
        // This runs even when highlight is null; a null entry shows "-" in place of an amount.
        revenueTv.text = "${context.getString(R.string.seopportunities_revenue)}: ${
            if (e != null) e.y.toString().formatCurrencyCompact() else "-"
        }"
        // The superclass call comes after the text changes so the marker is measured and laid out
        // with the new content.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Shifts the marker left by half its width so it sits centred on the highlighted point; a
        // 200 px wide marker gets an x offset of -100.
        return MPPointF(-(width / 2f), 0f)
    }

    private fun getMonthRange(quarterlyRevenue: QuarterlyRevenue, quarterIndex: Int): String {
        // Month names come from DateFormatSymbols for the default locale and are indexed from 0
        // for January.
        val symbols = DateFormatSymbols()
        val monthNames = symbols.months
        val allMonths = DateUtils.getLast13Months()

        return when (quarterIndex) {
            0 -> {
                val startMonth = allMonths.first()
                // Quarter ranges are 1-based while month names are 0-based
                val endMonth = monthNames[Quarter.getQuarterForMonth(startMonth.month).range.last - 1]
                // If the window opens on the last month of its quarter, only that month is shown.
                // With an English locale, a start month of 2 in quarter range 1..3 gives
                // monthNames[2] as the end, producing "Feb-Mar".
                if (startMonth.month == Quarter.getQuarterForMonth(startMonth.month).range.last) {
                    allMonths.first().monthName.substring(startIndex = 0, endIndex = 3)
                } else {
                    "${
                        allMonths.first().monthName.substring(
                            startIndex = 0,
                            endIndex = 3
                        )
                    }-${endMonth.substring(startIndex = 0, endIndex = 3)}"
                }
            }

            4 -> {
                val endMonth = allMonths.last()
                val startMonth =
                    monthNames[Quarter.getQuarterForMonth(endMonth.month).range.first - 1]
                // This mirrors the first case: the label runs from the start of the last month's
                // quarter up to that month and collapses to one name when that month opens its
                // quarter. With an English locale, month 8 in range 7..9 gives "Jul-Aug".
                if (endMonth.month == Quarter.getQuarterForMonth(endMonth.month).range.first) {
                    allMonths.last().monthName.substring(startIndex = 0, endIndex = 3)
                } else {
                    "${startMonth.substring(startIndex = 0, endIndex = 3)}-${
                        allMonths.last().monthName.substring(
                            startIndex = 0,
                            endIndex = 3
                        )
                    }"
                }
            }

            else -> {
                // Middle quarters use their full range; with an English locale, range 4..6 reads
                // monthNames[3] and monthNames[5], which gives "Apr-Jun".
                val startMonth = monthNames[quarterlyRevenue.quarter.range.first - 1]
                val endMonth = monthNames[quarterlyRevenue.quarter.range.last - 1]
                "${startMonth.substring(startIndex = 0, endIndex = 3)}-${
                    endMonth.substring(
                        startIndex = 0,
                        endIndex = 3
                    )
                }"
            }
        }
    }
}
