/*
 * Renders a chat text message as markdown inside a message bubble, coloring the text by whether
 * the message is local or received. TextEntry wraps MessageBubble and attaches an optional
 * accessibility description. It provides a bodyMedium text style tinted from branding, then hands
 * the text to the current view components' MarkdownContent with a block that renders MarkdownRoot.
 * Two previews show the outbound and inbound variants, and a second overload maps other parameter
 * names onto the main one.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.ui.internal.common.component.localViewComponents
import com.salesforce.android.smi.ui.internal.common.markdown.MarkdownRoot
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.getBranding

@Composable
internal fun TextEntry(
    isLocal: Boolean,
    highlight: Boolean,
    text: String,
    contentDescription: String? = null,
) {
    MessageBubble(
        modifier =
            Modifier.then(
                contentDescription?.let { description ->
                    Modifier.semantics {
                        this.contentDescription = description
                    }
                } ?: Modifier,
            ),
        isLocal = isLocal,
        highlight = highlight,
    ) {
        // Determine text color for markdown based on bubble type
        val textColor =
            if (isLocal) {
                getBranding(MaterialTheme).chatFeed.sentBubbleText
            } else {
                getBranding(MaterialTheme).chatFeed.receivedBubbleText
            }

        // Material3 Text composables below that don't set their own style read LocalTextStyle, so
        // the bubble color reaches them without being passed down.
        CompositionLocalProvider(
            LocalTextStyle provides
                MaterialTheme.typography.bodyMedium.copy(
                    color = textColor,
                ),
        ) {
            // The current view-components provider decides how the text is shown; the trailing
            // block renders it with MarkdownRoot and also passes isLocal.
            localViewComponents.current.MarkdownContent(text) {
                MarkdownRoot(content = text, isLocal = isLocal)
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(
    name = "Outbound Text Bubble (Long)",
    group = "Message Bubbles",
    showBackground = true,
    backgroundColor = 0xFFF8F8F8,
)
@Composable
private fun TextBubbleOutboundPreview() {
    SMITheme {
        TextEntry(
            isLocal = true,
            highlight = false,
            text = PreviewText.LOREM_IPSUM_LONG,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(
    name = "Inbound Text Bubble (Long)",
    group = "Message Bubbles",
    showBackground = true,
    backgroundColor = 0xFFF8F8F8,
)
@Composable
private fun TextBubbleInboundPreview() {
    SMITheme {
        TextEntry(
            isLocal = false,
            highlight = false,
            text = PreviewText.LOREM_IPSUM_LONG,
        )
    }
}

/**
 * alignEnd becomes isLocal and isActiveEntry becomes highlight; no content description is passed,
 * so the bubble gets none.
 */
@Composable
internal fun TextEntry(alignEnd: Boolean, isActiveEntry: Boolean, content: String) = TextEntry(isLocal = alignEnd, highlight = isActiveEntry, text = content)
