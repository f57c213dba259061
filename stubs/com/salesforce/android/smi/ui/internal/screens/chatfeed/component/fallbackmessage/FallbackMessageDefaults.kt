// Stand-in for the in-app messaging SDK's fallback message look (the SDK is not served here).
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.salesforce.android.smi.ui.internal.theme.branding

class FallbackMessageColors(val containerColor: Color, val contentColor: Color, val leaveButtonColors: ButtonColors)

object FallbackMessageDefaults {
    @Composable
    fun defaultColors() = FallbackMessageColors(
        MaterialTheme.branding.chatFeed.chatBackground, MaterialTheme.branding.chatFeed.receivedBubbleText,
        ButtonDefaults.buttonColors(containerColor = MaterialTheme.branding.common.buttonBackground, contentColor = MaterialTheme.branding.common.buttonText),
    )

    @Composable
    fun defaultTextStyle(): TextStyle = MaterialTheme.typography.bodyLarge
}
