/*
 * Closes the product line bottom sheet by writing false into the shared state that controls it.
 */
package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState

private class HideProductLineSheetAction(
    private val showProductLineBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showProductLineBottomSheet.value = false
    }
}
