/*
 * Shows "0" for a value of exactly zero and an empty label for any other value.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import com.github.mikephil.charting.formatter.ValueFormatter

object EmptyBarChartValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return if (value == 0f) "0" else ""
    }
}
