/*
 * Handles a tap on one closure-reason row by storing that reason, dropping keyboard focus and
 * closing the bottom sheet.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.se.module.seopportunities.utils.safeGet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReasonClosureSelectedLambda(
    private val reason: String,
    private val focusManager: FocusManager,
    private val coroutineScope: CoroutineScope,
    private val closureReason: MutableState<String>,
    private val showBottomSheet: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /**
     * isChecked is not read, so a tap always sets this reason, even on a row that is already
     * selected.
     */
    override fun invoke(isChecked: Boolean) {
        closureReason.value = reason.safeGet()
        focusManager.clearFocus()
        coroutineScope.launch {
            showBottomSheet.value = false
        }
    }
}
