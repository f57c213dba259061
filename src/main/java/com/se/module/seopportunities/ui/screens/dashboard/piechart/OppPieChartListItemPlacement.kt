/*
 * Placement lambda that passes the measurables and the shared measurable-to-placeable map to
 * Measurer2.performLayout within the given placement scope.
 */
package com.se.module.seopportunities.ui.screens.dashboard.piechart

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class OppPieChartListItemPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(it: Placeable.PlacementScope) {
        measurer.performLayout(
            it,
            measurables,
            placeableMap
        )
    }

}
