/*
 * Groups a chart slice's main data item with its color and optional nested items, which default to
 * empty.
 */
package com.se.module.seopportunities.ui.screens.dashboard.piechart

import androidx.compose.ui.graphics.Color

data class PieChartDataItem(
    val dataItem: DataItem,
    val color: Color,
    val dataItems: List<DataItem> = emptyList(),
)
