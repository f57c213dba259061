/*
 * Builds a Material 3 theme from branding color schemes, icons and typography, and exposes
 * branding tokens and icons as MaterialTheme properties. SMITheme resolves tokens for the chosen
 * light or dark mode, publishes branding tokens and icons through composition locals, then nests
 * MaterialTheme with a ripple configuration. The two getters read the current values of those
 * locals.
 */
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.salesforce.android.smi.ui.internal.theme.colors.SMIBrandingTokens
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes

@Composable
fun SMITheme(
    colorsOverride: SMIColorSchemes? = null,
    iconsOverride: SMIIcons? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // One scheme object supplies both branding and Material color tokens, so both follow the same
    // darkTheme value.
    val finalBrandingColors = colorsOverride ?: SMIColorSchemes.defaultColorSchemes()

    CompositionLocalProvider(
        SMIColorSchemes.LocalBrandingTokens provides finalBrandingColors.currentBrandingTokens(darkTheme),
    ) {
        // Falls back to the icons already provided further up the tree.
        CompositionLocalProvider(
            LocalIcons provides (iconsOverride ?: LocalIcons.current),
        ) {
            // The ripple configuration is provided around the caller's content, inside
            // MaterialTheme.
            MaterialTheme(
                colorScheme = finalBrandingColors.currentColorTokens(darkTheme).toColorScheme(),
                typography = SMITypes.typography,
                content = { CompositionLocalProvider(LocalRippleConfiguration provides defaultRippleTheme, content = content) },
            )
        }
    }
}

val MaterialTheme.branding: SMIBrandingTokens
    @Composable get() = SMIColorSchemes.LocalBrandingTokens.current

val MaterialTheme.icons: SMIIcons
    @Composable get() = LocalIcons.current
