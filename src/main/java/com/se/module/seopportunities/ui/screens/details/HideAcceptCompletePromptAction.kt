/*
 * Callable that sets the shared prompt-visibility state to false, with the same body as
 * DismissAcceptCompletePromptAction.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.runtime.MutableState

internal class HideAcceptCompletePromptAction(
    private val showAcceptCompletePrompt: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showAcceptCompletePrompt.value = false
    }
}
