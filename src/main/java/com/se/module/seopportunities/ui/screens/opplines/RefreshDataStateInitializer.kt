package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates the initial state for the refresh data flag.
 */
internal object RefreshDataStateInitializer : () -> MutableState<Boolean> {
    /**
     * Starts false, so nothing requests a refresh until it is set.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
