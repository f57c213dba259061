package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState

/**
 * Action to close the add/edit prompt dialog.
 *
 * @param showAddEditOpportunityLinePrompt State holding the prompt visibility.
 * @param addEditOpportunityLinePromptMsg State holding the prompt message.
 */
internal class ClosePromptAction(
    private val showAddEditOpportunityLinePrompt: MutableState<Boolean>,
    private val addEditOpportunityLinePromptMsg: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // The message is cleared along with the visibility, so a reopened prompt does not carry
        // the old message unless a new one is set.
        showAddEditOpportunityLinePrompt.value = false
        addEditOpportunityLinePromptMsg.value = null
    }
}
