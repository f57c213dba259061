/*
 * Sets the shared showBottomSheet state to true when invoked; nothing here sets it back to false.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.runtime.MutableState

internal class OpportunitiesBarChartShowBottomSheetAction(
    private val showBottomSheet: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        showBottomSheet.value = true
    }
}
