package com.se.module.seopportunities.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Resets the "Show camera denied" flag without launching settings.
 */
class ResetCameraDeniedOnOpen(
    private val showCameraRequestOnDenied: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Clears the flag only; unlike OpenAppSettings, no settings activity starts.
        showCameraRequestOnDenied.value = false
    }
}
