/*
 * Callable that sets the shared prompt-visibility state to true, the opposite of the hide and
 * dismiss actions.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.runtime.MutableState

internal class ShowAcceptCompletePromptAction(
    private val showAcceptCompletePrompt: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showAcceptCompletePrompt.value = true
    }
}
