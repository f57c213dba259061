/*
 * One donut chart slice: amount, color string and title.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

data class DonutChartData(val amount: Float, val color: String, val title: String)
