// Stand-in for the in-app messaging SDK's message components (the SDK is not served here): attachments,
// titles and option items, form inputs and results, progress indicators and streaming tokens.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

import java.io.File

sealed class FileAsset(
    open val id: String?, open val file: File?, open val mimeType: String, open val name: String?, open val parentEntryId: String?
) {
    class ImageAsset(id: String? = null, parentEntryId: String? = null, file: File? = null, name: String? = null, mimeType: String = "image/jpeg", fileName: String? = name) :
        FileAsset(id, file, mimeType, fileName ?: file?.name, parentEntryId)
    class PdfAsset(id: String? = null, parentEntryId: String? = null, file: File? = null, name: String? = null, mimeType: String = "application/pdf", fileName: String? = name) :
        FileAsset(id, file, mimeType, fileName ?: file?.name, parentEntryId)
    class DocAsset(id: String? = null, parentEntryId: String? = null, file: File? = null, name: String? = null, mimeType: String = "application/octet-stream", fileName: String? = name) :
        FileAsset(id, file, mimeType, fileName ?: file?.name, parentEntryId)
    class AudioAsset(id: String? = null, parentEntryId: String? = null, file: File? = null, name: String? = null, mimeType: String = "audio/mpeg", fileName: String? = name) :
        FileAsset(id, file, mimeType, fileName ?: file?.name, parentEntryId)
}
