/*
 * Closes the unsaved-changes dialog before calling onBack, passing the edit flag and false as its
 * second argument.
 */
package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState

private class ConfirmBackAction(
    private val onBack: (Boolean, Boolean) -> Unit,
    private val isEdit: Boolean,
    private val showUnsavedChangesDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showUnsavedChangesDialog.value = false
        onBack(
            isEdit,
            false
        )
    }
}
