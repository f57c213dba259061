package com.se.module.seopportunities.ui.screens.details

import androidx.compose.runtime.MutableState

import com.se.module.seopportunities.ui.model.BottomSheetType

import kotlinx.coroutines.CoroutineScope

/**
 * Opens the shared bottom sheet showing the country list. The sheet state belongs to the caller.
 */
internal class OpenCountrySheetLambda(
    private val coroutineScope: CoroutineScope,
    private val currentSheet: MutableState<BottomSheetType>,
    private val showBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        coroutineScope.openSheet(
            currentSheet = currentSheet,
            showBottomSheet = showBottomSheet,
            sheetType = BottomSheetType.Country
        )
    }
}
