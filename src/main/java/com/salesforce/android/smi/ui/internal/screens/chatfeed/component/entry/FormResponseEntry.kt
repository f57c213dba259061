/*
 * Renders a form response sent from this device as a chat bubble that shows the response text with
 * a status icon on its leading side. The public overload reads the text from the entry and passes
 * ResultIcon as the icon slot to a private overload that lays out the bubble. ResultIcon chooses
 * between an error icon, a form icon and a progress spinner based on the entry's message content
 * and its status. The last two functions are previews that draw each case from mock chat feed
 * entries.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.text
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun FormResponseEntry(
    highlight: Boolean,
    entry: ConversationEntry,
) {
    // When the entry has no text or no primary text, nothing at all is composed for it, so the
    // icon is never shown without text.
    entry.text?.primaryText?.let { responseText ->
        FormResponseEntry(
            highlight = highlight,
            text = responseText,
        ) {
            ResultIcon(entry = entry)
        }
    }
}

@Composable
private fun FormResponseEntry(
    highlight: Boolean,
    text: String,
    icon: @Composable () -> Unit,
) {
    // The icon sits in a Box that fills the bubble's height and centres its content, so a 24dp
    // icon or spinner lines up vertically with text that wraps over several lines.
    MessageBubble(
        isLocal = true,
        highlight = highlight,
        leadingContent = {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = SMIDimens.Padding.dp12),
                contentAlignment = Alignment.Center,
            ) {
                icon()
            }
        },
        content = {
            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.branding.chatFeed.sentBubbleText,
            )
        },
    )
}

@Composable
private fun FormError() {
    // Overrides the default tint with the branding's error colour.
    FormResponseIcon(
        painter = MaterialTheme.icons.error,
        tint = MaterialTheme.branding.common.iconError,
    )
}

@Composable
private fun FormSuccess() {
    // Keeps FormResponseIcon's default foreground tint.
    FormResponseIcon(
        painter = MaterialTheme.icons.form,
    )
}

@Composable
private fun FormLoading() {
    // Uses the same 24dp size as FormResponseIcon, so the bubble keeps its layout when the spinner
    // is swapped for an icon.
    CircularProgressIndicator(
        modifier = Modifier.size(SMIDimens.Icon.dp24),
        color = MaterialTheme.branding.chatFeed.sentBubbleText,
        trackColor = MaterialTheme.branding.form.formProgressBarForeground,
    )
}

@Composable
private fun ResultIcon(
    entry: ConversationEntry,
) {
    // Mapping: an inputs response shows the error icon when its status is Error and a spinner for
    // any other status; a result response shows the error or form icon depending on its result
    // type; any other content shows the error icon.
    when (val responseFormat = entry.messageContent) {
        is FormResponseFormat.InputsFormResponseFormat -> {
            // For example, an inputs response whose status is not Error shows the spinner until
            // the entry's content or status changes.
            when (entry.status) {
                ConversationEntryStatus.Error -> {
                    FormError()
                }
                else -> FormLoading()
            }
        }

        is FormResponseFormat.ResultFormResponseFormat -> {
            // Result types other than these two hit the else branch and compose nothing, leaving
            // the leading Box empty.
            when (responseFormat.result) {
                is FormResult.FormErrorResult -> FormError()
                is FormResult.FormRecordsResult -> FormSuccess()
                else -> Unit
            }
        }

        else -> {
            // Content that is not a form response falls back to the error icon.
            FormError()
        }
    }
}

@Composable
private fun FormResponseIcon(
    painter: Painter,
    tint: Color = MaterialTheme.branding.common.iconForeground,
) {
    // With a null contentDescription, accessibility services skip the icon, and the text alone
    // describes the entry.
    Icon(
        modifier = Modifier.size(SMIDimens.Icon.dp24),
        painter = painter,
        contentDescription = null,
        tint = tint.tintable(painter),
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun FormResponseEntryErrorPreview() {
    SMITheme {
        // Uses the first mock entry with result content, so the icon shown depends on that mock's
        // result type; first throws if no mock entry matches.
        FormResponseEntry(
            highlight = false,
            entry = MockChatFeedResource.provide()
                .getMockChatFeedEntryItems(includeAll = true)
                .first { it.messageContent is FormResponseFormat.ResultFormResponseFormat },
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun FormResponseEntryLoadingPreview() {
    SMITheme {
        // Uses the first mock entry with inputs content; it shows the spinner unless that mock's
        // status is Error.
        FormResponseEntry(
            highlight = false,
            entry = MockChatFeedResource.provide()
                .getMockChatFeedEntryItems(includeAll = true)
                .first { it.messageContent is FormResponseFormat.InputsFormResponseFormat },
        )
    }
}
