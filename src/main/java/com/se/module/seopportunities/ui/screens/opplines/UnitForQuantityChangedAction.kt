/*
 * Stores the new unit text and then recomputes save-button visibility, following the same
 * update-then-recompute order as the quantity handler.
 */
package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState

private class UnitForQuantityChangedAction(
    private val computeSaveBtnVisibleState: () -> Unit,
    private val unitForQuantity: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        unitForQuantity.value = it
        computeSaveBtnVisibleState()
    }
}
