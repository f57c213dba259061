/*
 * Wraps content in a Material 3 theme using the module's light colour scheme, and sets the status
 * bar on every composition. The caller chooses the bar style: a white bar with dark icons when
 * lightTheme is true and a window is passed, otherwise the dark green primary colour with light
 * icons. Status bar changes go through Accompanist's system UI controller.
 */
package com.se.module.seopportunities.ui.theme

import android.os.Build
import android.view.Window
import android.view.WindowInsetsController

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Only five roles are set here; every other role keeps the defaults of lightColorScheme.
 */
val lightColorScheme = lightColorScheme(
    primary = SEColorPrimary,
    secondary = SEColorPrimaryDark,
    background = SEColorScreenBackground,
    surface = SEColorSurface,
    surfaceVariant = SEColorWhite,
)


@Composable
fun SEOpportunitiesTheme(
    lightTheme: Boolean = false,
    window: Window? = null,
    content: @Composable () -> Unit
) {
    // Passing lightTheme without a window falls back to the dark green bar.
    if (lightTheme && window != null) {
        SetLightStatusBarColor(window)
    } else {
        SetStatusBarColor()
    }
    MaterialTheme(
        colorScheme = lightColorScheme,
        content = content
    )
}

@Composable
fun SetStatusBarColor() {
    with(rememberSystemUiController()) {
        setStatusBarColor(
            color = SEColorPrimaryDark,
            darkIcons = false
        )
    }
}

@Composable
fun SetLightStatusBarColor(window: Window) {
    with(rememberSystemUiController()) {
        setStatusBarColor(
            color = Color.White,
            darkIcons = true
        )
        // On API 30 and above, the light-status-bar flag is also set on the window's insets
        // controller. Using the flag as both value and mask changes only that bit, and a null
        // controller skips the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) window.decorView.windowInsetsController?.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    }
}
