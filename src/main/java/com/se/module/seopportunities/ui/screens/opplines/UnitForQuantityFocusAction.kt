/*
 * Recomputes save-button visibility on any focus change of the unit field, whether focus was
 * gained or lost.
 */
package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.ui.focus.FocusState

private class UnitForQuantityFocusAction(
    private val computeSaveBtnVisibleState: () -> Unit
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        computeSaveBtnVisibleState()
    }
}
