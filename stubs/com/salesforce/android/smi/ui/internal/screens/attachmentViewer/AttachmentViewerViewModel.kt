// Stand-in for the in-app messaging SDK's attachment viewer model (the SDK is not served here): the conversation's
// attachments and the one to open first.
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

interface AttachmentViewerRouteShared {
    val attachments: Flow<List<FileAsset>>
}

internal class AttachmentViewerViewModel(startAttachmentId: String?, attachments: Flow<List<FileAsset>>) : ViewModel() {
    val attachmentsList = attachments.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val initialIndex = attachments.map { list -> list.indexOfFirst { it.id == startAttachmentId }.coerceAtLeast(0) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)
}
