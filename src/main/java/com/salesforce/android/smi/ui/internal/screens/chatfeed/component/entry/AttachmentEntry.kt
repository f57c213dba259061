/*
 * Renders a chat-feed entry for file attachments in Jetpack Compose. Each attachment gets its own
 * column holding a message bubble. Images and PDFs are drawn as previews from a content URI
 * resolved through the current Android context, while other file types show a fixed-size type
 * icon. Optional message text is placed below the bubble in each column. Three preview composables
 * cover an empty list, a pair of visual files and a pair of non-visual files.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getContentUri
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.defaultInboundColors
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.FileIcon
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import java.io.File

/**
 * isLocal and highlight are passed unchanged to every bubble and text entry, while the bubble
 * colors stay the inbound defaults whatever isLocal is.
 */
@Composable
internal fun AttachmentEntry(
    isLocal: Boolean,
    highlight: Boolean,
    attachments: List<FileAsset>,
    text: String?,
) {
    val context = LocalContext.current
    // Resolves every file's content URI up front and pairs it with its MIME type; the result keeps
    // the order and length of attachments, so one index addresses both lists.
    val attachmentsInfo = attachments.map {
        it.mimeType to context.getContentUri(it.file)
    }
    // Iterates by index rather than by element so the FileAsset subtype and its resolved URI can
    // be read together; an empty list draws nothing, text included.
    attachmentsInfo.indices.forEach { index ->
        val isVisual = attachments[index] is FileAsset.ImageAsset ||
            attachments[index] is FileAsset.PdfAsset

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Zero content padding lets the rendering or icon fill the bubble edge to edge.
            MessageBubble(
                isLocal = isLocal,
                colors = defaultInboundColors(),
                contentPadding = PaddingValues(SMIDimens.zero),
                highlight = highlight,
            ) {
                if (isVisual) {
                    // The size bounds keep a preview between 128x64 and 256x256 dp whatever the
                    // file's own dimensions.
                    AttachmentRendering(
                        modifier = Modifier.sizeIn(
                            minWidth = SMIDimens.Size.dp128,
                            minHeight = SMIDimens.Size.dp64,
                            maxWidth = SMIDimens.Size.dp256,
                            maxHeight = SMIDimens.Size.dp256
                        ),
                        attachment = attachmentsInfo[index].second,
                    )
                } else { // Not visual, display Icon
                    // Non-visual files such as documents or audio get a 96 dp square icon with 8
                    // dp inner padding; the pair's first element, the MIME type, doubles as its
                    // content description.
                    FileIcon(
                        modifier = Modifier
                            .size(SMIDimens.Size.dp96, SMIDimens.Size.dp96)
                            .padding(SMIDimens.Padding.dp8),
                        mimeType = attachments[index].mimeType,
                        contentDescription = attachmentsInfo[index].first,
                    )
                }
            }
            // Null and empty text are both skipped, so no blank text bubble appears.
            if (!text.isNullOrEmpty()) {
                TextEntry(
                    isLocal = isLocal,
                    highlight = highlight,
                    text = text
                )
            }
        }
    }
}

/**
 * Outbound preview with no attachments; since the loop has no indices to visit, it shows nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun AttachmentOutboundPreview() {
    SMITheme {
        AttachmentEntry(
            isLocal = true,
            highlight = false,
            attachments = listOf(),
            text = "Hello World!!"
        )
    }
}

/**
 * Inbound preview with an image and a PDF, both taking the visual rendering path.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun AttachmentInboundPreview() {
    SMITheme {
        AttachmentEntry(
            isLocal = false,
            highlight = false,
            attachments = listOf(
                FileAsset.ImageAsset(
                    file = File("android_image.jpg"),
                    mimeType = "image/jpeg",
                    fileName = "android_image.jpg"
                ),
                FileAsset.PdfAsset(
                    file = File("sample_pdf.pdf"),
                    mimeType = "application/pdf",
                    fileName = "sample_pdf.pdf"
                ),
            ),
            text = "Hello World Word!!"
        )
    }
}

/**
 * Inbound preview with a document and an audio file, both falling back to the icon.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun AttachmentInboundPreviewUnknown() {
    SMITheme {
        AttachmentEntry(
            isLocal = false,
            highlight = false,
            attachments = listOf(
                FileAsset.DocAsset(
                    file = File("smaple_world.doc"),
                    mimeType = "application/doc",
                    fileName = "smaple_world.doc"
                ),
                FileAsset.AudioAsset(
                    file = File("jazz_in_paris.mp3"),
                    mimeType = "audio/mp3",
                    fileName = "jazz_in_paris.mp3"
                )
            ),
            text = "Hello World Word!!"
        )
    }
}
