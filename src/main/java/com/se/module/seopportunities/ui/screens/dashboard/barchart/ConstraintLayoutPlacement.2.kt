package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Places the children using the layout the measurer already computed for these measurables.
 */
class ConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable?>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // placeableMap must already hold this pass's placeables for each measurable.
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
