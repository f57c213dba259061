/*
 * Sets the shared gestureStarted state back to false when invoked, undoing the matching start
 * action.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.runtime.MutableState

internal class OpportunitiesBarChartGestureEndAction(
    private val gestureStarted: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        gestureStarted.value = false
    }
}
