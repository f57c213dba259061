/*
 * Holds the chart items and their summed amount, which is fixed at construction.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

data class DonutChartDataCollection(var items: List<DonutChartData>) {
    internal val totalAmount: Float = items.sumOf { it.amount.toDouble() }.toFloat()
}
