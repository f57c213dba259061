/*
 * Labels chart values by passing the exact decimal expansion of the float, made with
 * BigDecimal(Double), to formatCurrencyCompact as a string.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import com.github.mikephil.charting.formatter.ValueFormatter
import com.se.module.seopportunities.utils.formatCurrencyCompact
import java.math.BigDecimal

object BarChartValueFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return BigDecimal(value.toDouble()).toString().formatCurrencyCompact()
    }
}
