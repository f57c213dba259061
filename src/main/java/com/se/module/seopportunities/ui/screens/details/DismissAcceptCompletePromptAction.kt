/*
 * Callable that sets the shared prompt-visibility state to false, and setting it again leaves it
 * false.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.runtime.MutableState

internal class DismissAcceptCompletePromptAction(
    private val showAcceptCompletePrompt: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showAcceptCompletePrompt.value = false
    }
}
