/*
 * Callback that dismisses the current error by resetting two caller-owned Compose states, so
 * anything reading them recomposes.
 */
package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState

internal class ClearErrorPromptAction(
    private val isErrorSnackbar: MutableState<Boolean>,
    private val showAddEditOpportunityLineErrorPrompt: MutableState<String>
) :
    () -> Unit {
    override fun invoke() {
        isErrorSnackbar.value = false
        // Empty text matches the starting value given by NewErrorPromptState.
        showAddEditOpportunityLineErrorPrompt.value = ""
    }
}
