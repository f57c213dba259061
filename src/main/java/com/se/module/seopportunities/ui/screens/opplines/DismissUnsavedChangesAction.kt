/*
 * Hides the unsaved-changes dialog by writing false into the shared state, without triggering any
 * back navigation.
 */
package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState

private class DismissUnsavedChangesAction(
    private val showUnsavedChangesDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showUnsavedChangesDialog.value = false
    }
}
