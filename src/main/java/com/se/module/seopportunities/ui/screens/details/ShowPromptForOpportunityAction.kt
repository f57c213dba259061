/*
 * Callable that takes an opportunity name and raises both the prompt flag and the reject-flow
 * bottom-sheet flag. It then stores that name in shared state, replacing any earlier one.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.runtime.MutableState

internal class ShowPromptForOpportunityAction(
    private val showAcceptCompletePrompt: MutableState<Boolean>,
    private val rejectFlowBottomSheet: MutableState<Boolean>,
    private val selectedAcceptRejectOpportunityName: MutableState<String>
) : (String) -> Unit {

    override fun invoke(it: String) {
        showAcceptCompletePrompt.value = true
        rejectFlowBottomSheet.value = true
        selectedAcceptRejectOpportunityName.value = it
    }
}
