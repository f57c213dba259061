// Stand-in for the in-app messaging SDK's colour schemes (the SDK is not served here): the branding tokens and
// the Material colour tokens of the light and dark themes.
package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import com.salesforce.android.smi.ui.internal.theme.colors.branding.*

class SMIBrandingTokens(
    val carousel: CarouselBranding = CarouselBranding(),
    val chatFeed: ChatFeedBranding = ChatFeedBranding(),
    val common: CommonBranding = CommonBranding(),
    val form: FormBranding = FormBranding(),
    val loading: LoadingBranding = LoadingBranding(),
    val options: OptionsBranding = OptionsBranding(),
    val preChat: PreChatBranding = PreChatBranding(),
    val transcript: TranscriptBranding = TranscriptBranding(),
)

class SMIColorTokens(private val dark: Boolean) {
    fun toColorScheme(): ColorScheme = if (dark) darkColorScheme() else lightColorScheme()
}

class SMIColorSchemes(private val light: SMIBrandingTokens = SMIBrandingTokens(), private val dark: SMIBrandingTokens = light) {
    fun currentBrandingTokens(darkTheme: Boolean) = if (darkTheme) dark else light
    fun currentColorTokens(darkTheme: Boolean) = SMIColorTokens(darkTheme)

    companion object {
        val LocalBrandingTokens = staticCompositionLocalOf { SMIBrandingTokens() }
        fun defaultColorSchemes() = SMIColorSchemes()
    }
}
