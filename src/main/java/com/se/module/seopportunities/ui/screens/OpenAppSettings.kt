package com.se.module.seopportunities.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState

/**
 * Closes the camera-denied dialog and launches the system app
 * settings page so the user can re-grant the camera permission.
 */
class OpenAppSettings(
    private val context: Context,
    private val showCameraRequestOnDenied: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The dialog flag clears first, so it is closed even if startActivity throws.
        showCameraRequestOnDenied.value = false
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A package URI naming this app opens its own details page.
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }
}
