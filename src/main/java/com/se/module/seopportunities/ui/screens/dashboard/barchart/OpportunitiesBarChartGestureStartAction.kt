/*
 * Sets the shared gestureStarted state to true when invoked; the end action resets the same state.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.runtime.MutableState

internal class OpportunitiesBarChartGestureStartAction(
    private val gestureStarted: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        gestureStarted.value = true
    }
}
