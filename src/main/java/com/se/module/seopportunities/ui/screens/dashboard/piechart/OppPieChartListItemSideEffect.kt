/*
 * Post-composition callback that snapshots the scope's current constraint container. The first
 * call seeds both start and end with the snapshot, and later calls send it through the channel.
 */
package com.se.module.seopportunities.ui.screens.dashboard.piechart

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class OppPieChartListItemSideEffect(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        @OptIn(
            ExperimentalMotionApi::class,
            InternalComposeApi::class,
            ExperimentalComposeApi::class
        )
        val currentState = RawConstraintSet(scope.containerObject.clone())

        // Once both sets are initialized, further updates are sent through the channel
        if (start.value != null && end.value != null) {
            // trySend never suspends; if the channel rejects the element, the result is ignored
            // and this snapshot is lost.
            channel.trySend(
                currentState
            )
        } else {
            // End is copied from start, so after the first call both hold the same instance.
            start.value = currentState
            end.value = start.value
        }
    }

}
