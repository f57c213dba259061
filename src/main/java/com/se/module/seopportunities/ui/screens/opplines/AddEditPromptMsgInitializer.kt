package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates the initial state for the add/edit prompt message.
 */
internal object AddEditPromptMsgInitializer : () -> MutableState<String?> {
    /**
     * Starts null, so no prompt message shows until one is set.
     */
    override fun invoke(): MutableState<String?> = mutableStateOf(null)
}
