/*
 * Runs the measurer's layout pass to place the already-measured children, using the placement
 * scope Compose supplies.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

// Being called during the placement phase
    internal class ConstraintLayoutPlacement(
        private val measurer: Measurer2,
        private val measurables: List<Measurable>,
        private val placeableMap: Map<Measurable, Placeable>
    ) : (Placeable.PlacementScope) -> Unit {
        /**
         * Hands placement to the measurer, which positions each measurable using its entry in
         * placeableMap.
         */
        override fun invoke(scope: Placeable.PlacementScope) {
            measurer.performLayout(scope, measurables, placeableMap)
        }
    }
