/*
 * Opens the bottom sheet on the currency picker. BottomSheetType.Currency is set before the
 * coroutine is launched, so by the time showBottomSheet turns true the sheet type is already
 * chosen.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.runtime.MutableState

import com.se.module.seopportunities.ui.model.BottomSheetType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenCurrencySheetLambda(
    private val coroutineScope: CoroutineScope,
    private val currentSheet: MutableState<BottomSheetType>,
    private val showBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        currentSheet.value = BottomSheetType.Currency
        coroutineScope.launch { showBottomSheet.value = true }
    }
}
