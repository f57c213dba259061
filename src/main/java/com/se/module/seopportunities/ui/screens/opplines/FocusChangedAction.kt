/*
 * On each focus change, whether focus was gained or lost, reruns the supplied save-button
 * visibility computation.
 */
package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.ui.focus.FocusState

private class FocusChangedAction(
    private val computeSaveBtnVisibleState: () -> Unit
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        computeSaveBtnVisibleState()
    }
}
