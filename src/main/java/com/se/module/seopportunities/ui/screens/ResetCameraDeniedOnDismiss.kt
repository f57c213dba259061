package com.se.module.seopportunities.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Resets the camera-denied flag when the dialog is dismissed.
 */
class ResetCameraDeniedOnDismiss(
    private val showCameraRequestOnDenied: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Same effect as ResetCameraDeniedOnOpen, bound to the dialog's dismiss callback.
        showCameraRequestOnDenied.value = false
    }
}
