/*
 * Draws the small remove badge over an attachment in the input field, as a composable function
 * value over BoxScope. It is a 24 dp Material Badge in the branding's cancel-button colours, and
 * its content is AttachmentBadgeContent, which receives the removal callback, this attachment's
 * index and the didAddAttachment state.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

private class InputFieldAttachmentBadge(
    private val onIndexRemoved: (Int) -> Unit,
    private val index: Int,
    private val didAddAttachment: MutableState<Boolean>
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(boxScope: BoxScope) {
        Badge(
            modifier = Modifier.size(SMIDimens.Size.dp24),
            containerColor = MaterialTheme.branding.common.cancelButtonBgActive,
            contentColor = MaterialTheme.branding.common.cancelButtonActive
        ) {
            // The index tells onIndexRemoved which attachment to drop, and didAddAttachment is a
            // shared MutableState, so any write made through it is seen by every holder of the
            // same object.
            AttachmentBadgeContent(
                onIndexRemoved = onIndexRemoved,
                index = index,
                didAddAttachment = didAddAttachment
            )
        }
    }
}
