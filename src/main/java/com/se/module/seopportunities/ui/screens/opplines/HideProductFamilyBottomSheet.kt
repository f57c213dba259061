/*
 * Closes the product family bottom sheet when invoked, by setting its shared visibility state to
 * false.
 */
package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState

internal class HideProductFamilyBottomSheet(private val showProductFamilyBottomSheetState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showProductFamilyBottomSheetState.value = false
    }
}
