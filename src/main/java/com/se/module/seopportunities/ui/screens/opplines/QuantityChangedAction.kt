/*
 * Stores the new quantity text before recomputing save-button visibility, so any read of the
 * quantity during the computation sees the updated value.
 */
package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState

private class QuantityChangedAction(
    private val computeSaveBtnVisibleState: () -> Unit,
    private val quantity: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        quantity.value = it
        computeSaveBtnVisibleState()
    }
}
