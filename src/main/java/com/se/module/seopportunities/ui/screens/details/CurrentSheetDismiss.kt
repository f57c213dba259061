/*
 * Dismisses the current bottom sheet by setting the shared sheet state to null, so no sheet type
 * is set.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.runtime.MutableState
import com.se.module.seopportunities.ui.model.BottomSheetType

class CurrentSheetDismiss(private val currentSheet: MutableState<BottomSheetType?>) : () -> Unit {
    override fun invoke() {
        currentSheet.value = null
    }
}
