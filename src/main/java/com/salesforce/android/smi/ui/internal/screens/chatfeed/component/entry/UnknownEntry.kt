/*
 * Renders a chat feed entry whose content cannot be shown as a message bubble with an error icon
 * on the leading side and a localized fallback message. One string resource serves as both the
 * icon's content description and the visible text, and isLocal picks the bubble side and the text
 * color. Two previews render the inbound and outbound variants inside SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun UnknownEntry(
    isLocal: Boolean,
) {
    // Loaded once so the screen reader description of the icon and the visible text always match.
    val errorMessage = stringResource(R.string.smi_unknown_entry_message)

    MessageBubble(
        isLocal = isLocal,
        leadingContent = {
            Box(
                modifier = Modifier
                    .background(MaterialTheme.branding.chatFeed.unknownEntryErrorIconBackground)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = MaterialTheme.icons.error,
                    contentDescription = errorMessage,
                    modifier = Modifier.padding(SMIDimens.Padding.dp12),
                    tint = MaterialTheme.branding.common.iconError.tintable(MaterialTheme.icons.error),
                )
            }
        },
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Sent bubbles (isLocal true) use the sent text color and all others the received one,
            // so the text matches the bubble it sits in.
            val textColor = if (isLocal) {
                MaterialTheme.branding.chatFeed.sentBubbleText
            } else {
                MaterialTheme.branding.chatFeed.receivedBubbleText
            }

            Text(text = errorMessage, color = textColor)
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun UnknownEntryInboundPreview() {
    // SMITheme wraps the entry because UnknownEntry reads its branding colors and icons from
    // MaterialTheme.
    SMITheme {
        Column {
            // isLocal false renders the inbound, received variant.
            UnknownEntry(false)
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun UnknownEntryOutboundPreview() {
    SMITheme {
        Column {
            // isLocal true renders the outbound, sent variant.
            UnknownEntry(true)
        }
    }
}
