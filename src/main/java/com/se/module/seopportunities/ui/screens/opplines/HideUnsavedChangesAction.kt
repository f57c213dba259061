/*
 * Sets the shared dialog state to false to hide the unsaved-changes dialog, and changes nothing
 * else.
 */
package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState

private class HideUnsavedChangesAction(
    private val showUnsavedChangesDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showUnsavedChangesDialog.value = false
    }
}
