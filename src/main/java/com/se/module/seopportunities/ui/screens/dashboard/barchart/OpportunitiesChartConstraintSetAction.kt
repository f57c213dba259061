/*
 * Captures the layout scope's current constraints as a RawConstraintSet on each call. The first
 * one is stored in both the shared start and end states, and later ones are sent to a channel.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlin.Unit
import kotlinx.coroutines.channels.Channel

class OpportunitiesChartConstraintSetAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        // The first set initialises both states; later sets are sent through the channel.
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            // Both states hold the same set at first, so start and end begin equal.
            end.value = start.value
        } else {
            channel.trySend(constraintSet)
        }
    }
}
