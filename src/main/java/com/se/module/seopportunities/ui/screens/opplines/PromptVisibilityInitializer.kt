package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates the initial state for the add/edit prompt visibility.
 */
internal object PromptVisibilityInitializer : () -> MutableState<Boolean> {
    /**
     * Starts false, so the prompt stays hidden until explicitly shown.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
