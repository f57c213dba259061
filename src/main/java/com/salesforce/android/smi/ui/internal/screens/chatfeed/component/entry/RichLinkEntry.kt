/*
 * Draws a chat-feed bubble for a shared link. An optional image sits above an info bar holding the
 * title, the link's host and a trailing chevron. RichLinkEntry picks a width rule based on whether
 * a file is present and wraps everything in a MessageBubble. InfoBar applies that width modifier
 * to each of its text rows rather than to its own container. The previews render inside SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.net.toUri
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.defaultInboundColors
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import java.io.File

/**
 * isLocal and highlight are only forwarded to MessageBubble, and uri is read only for its
 * authority. The bubble colors come from defaultInboundColors whatever isLocal is.
 */
@Composable
internal fun RichLinkEntry(
    isLocal: Boolean,
    highlight: Boolean,
    title: String,
    uri: Uri?,
    file: File? = null,
) {
    // Fill the bubble width when an image is shown, otherwise keep a minimum width
    val widthModifier = if (file != null) Modifier.fillMaxWidth() else Modifier.widthIn(min = SMIDimens.Size.dp128)
    // Zero content padding lets the image reach the bubble edges. InfoBar supplies its own 12dp
    // padding for the text instead.
    MessageBubble(
        isLocal = isLocal,
        colors = defaultInboundColors(),
        contentPadding = PaddingValues(SMIDimens.zero),
        highlight = highlight,
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (file != null) {
                // The image stretches to the bubble width and its height is clamped between 64dp
                // and 256dp.
                AttachmentRendering(
                    modifier = Modifier
                        .fillMaxWidth()
                        .sizeIn(
                            minHeight = SMIDimens.Size.dp64,
                            maxHeight = SMIDimens.Size.dp256,
                        ),
                    attachment = file,
                    contentDescription = stringResource(R.string.smi_image_accessibility),
                )
            }

            // The same widthModifier goes into InfoBar, where it sizes each Text rather than the
            // Box around them.
            InfoBar(modifier = widthModifier, title = title, uri = uri)
        }
    }
}

/**
 * The modifier parameter is never applied to the outer Box; it only reaches the two Text calls.
 */
@Composable
private fun InfoBar(
    modifier: Modifier = Modifier,
    title: String,
    uri: Uri?,
) {
    Box(
        modifier = Modifier.padding(SMIDimens.Padding.dp12),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // Box stacks its children, so the end padding of 8dp plus the 20dp icon width reserves a
        // strip for the chevron. This keeps long titles from running under the icon.
        Column(
            modifier = Modifier.padding(end = SMIDimens.Padding.dp8 + SMIDimens.Icon.dp20),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4, Alignment.CenterVertically),
        ) {
            Text(
                text = title,
                modifier = modifier,
                color = MaterialTheme.branding.chatFeed.receivedBubbleText,
                style = MaterialTheme.typography.bodyMedium,
            )
            uri?.authority?.let {
                Text(
                    text = it,
                    modifier = modifier,
                    color = MaterialTheme.branding.chatFeed.receivedBubbleText,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // A null contentDescription marks the chevron as decorative for accessibility services.
        Icon(
            painter = MaterialTheme.icons.chevronEnd,
            contentDescription = null,
            modifier = Modifier.size(SMIDimens.Icon.dp20),
            tint = tintable(MaterialTheme.branding.common.iconBackgroundSecondary, MaterialTheme.icons.chevronEnd),
        )
    }
}

@Preview("Inbound Rich Link Entry", showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun RichLinkEntryInboundPreview() {
    SMITheme {
        // The repeated long title checks that text wraps within the padded column beside the
        // chevron.
        RichLinkEntry(false, false, "Example title Example title Example title Example title Example title Example title Example title Example title", "http://example.com".toUri())
    }
}

@Preview("Outbound Rich Link Entry", showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun RichLinkEntryOutboundPreview() {
    SMITheme {
        // Passing true for isLocal previews the outbound layout; the bubble colors are unchanged.
        RichLinkEntry(true, false, "Example title", "http://example.com".toUri())
    }
}

@Preview("Outbound Rich Link Entry with image", showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun RichLinkEntryOutboundImagePreview() {
    SMITheme {
        RichLinkEntry(true, false, "Example title", "http://example.com".toUri())
    }
}
