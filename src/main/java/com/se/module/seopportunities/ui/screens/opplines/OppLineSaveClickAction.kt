/*
 * Handles a save click by clearing focus, resetting the error snackbar flag and error prompt text,
 * and then saving with the edit flag.
 */
package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

private class OppLineSaveClickAction(
    private val focusManager: FocusManager,
    private val isErrorSnackbar: MutableState<Boolean>,
    private val showAddEditOpportunityLineErrorPrompt: MutableState<String>,
    private val saveOpportunityLine: (Boolean) -> Unit,
    private val isEdit: Boolean
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        isErrorSnackbar.value = false
        // The prompt is emptied before the save runs, so only a message set during this save can
        // remain afterwards.
        showAddEditOpportunityLineErrorPrompt.value = ""
        saveOpportunityLine(isEdit)
    }
}
