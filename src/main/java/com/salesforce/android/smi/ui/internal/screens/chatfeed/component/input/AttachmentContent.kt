/*
 * Renders the preview for one pending attachment as a composable function value over BoxScope, so
 * an instance can be passed wherever slot content is expected. PDFs and images are drawn by
 * AttachmentRendering inside a Card and scaled to fit. Any other type shows a 64 dp file-type icon
 * instead. Both branches set the accessibility traversal index from the attachment's position, so
 * screen readers reach previews in list order.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

private class AttachmentContent(private val attachment: Attachment, private val index: Int) :
    @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(boxScope: BoxScope) {
        // Only PDFs and images get a rendered preview; either check alone is enough to take the
        // Card branch.
        if (attachment.isPdf() || attachment.isImage()) {
            Card {
                AttachmentRendering(
                    modifier = Modifier
                        .wrapContentSize()
                        .semantics(mergeDescendants = false) {
                            // traversalIndex is a Float, so index 2 becomes 2.0f; lower values are
                            // visited first by accessibility services.
                            traversalIndex = index.toFloat()
                        },
                    attachment = attachment.uri,
                    contentScale = ContentScale.Fit,
                    contentDescription = stringResource(R.string.smi_image_preview_accessibility),
                )
            }
        } else {
            // Attachments without a preview show a file type icon
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .semantics(mergeDescendants = false) {
                        traversalIndex = index.toFloat()
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                // A null mimeType becomes an empty string for both the icon lookup and the spoken
                // description.
                FileIcon(
                    modifier = Modifier.size(SMIDimens.Size.dp64),
                    mimeType = attachment.mimeType ?: "",
                    contentDescription = attachment.mimeType ?: "",
                )
            }
        }
    }
}
