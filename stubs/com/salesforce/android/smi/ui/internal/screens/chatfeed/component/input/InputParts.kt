// Stand-in for the in-app messaging SDK's input bar parts that the tree lacks (the SDK is not served here): the
// text field with its pending attachments, the attachment badge, and the pickers' result handlers.
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.content.FileProvider
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.theme.icons
import java.io.File

@Composable
internal fun RichInputField(
    modifier: Modifier,
    isEnabled: Boolean,
    text: String,
    attachments: List<Attachment>,
    onTextChanged: (String) -> Unit,
    onAttachmentRemoved: (Int) -> Unit,
) {
    Column(modifier) {
        if (attachments.isNotEmpty()) Row {
            attachments.forEachIndexed { i, a -> AssistChip(onClick = { onAttachmentRemoved(i) }, label = { Text(a.uri?.lastPathSegment ?: "") }) }
        }
        OutlinedTextField(value = text, onValueChange = onTextChanged, enabled = isEnabled)
    }
}

@Composable
fun AttachmentBadgeContent(onIndexRemoved: (Int) -> Unit, index: Int, didAddAttachment: MutableState<Boolean>) {
    IconButton(onClick = { didAddAttachment.value = false; onIndexRemoved(index) }) { Icon(MaterialTheme.icons.close, stringResource(R.string.smi_clear_text)) }
}

private fun Context.attachment(uri: Uri?) = Attachment(uri, uri?.let { contentResolver.getType(it) })

internal fun visualPickerRequest() = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)

internal fun addPhoto(onAttachmentsUpdated: (List<Attachment>) -> Unit, uri: Uri?, context: Context) {
    if (uri != null) onAttachmentsUpdated(listOf(context.attachment(uri)))
}

internal fun addPhotos(onAttachmentsUpdated: (List<Attachment>) -> Unit, uris: List<Uri>, context: Context) = onAttachmentsUpdated(uris.map { context.attachment(it) })

internal fun addMultipleFiles(onAttachmentsUpdated: (List<Attachment>) -> Unit, uris: List<Uri>, context: Context) = addPhotos(onAttachmentsUpdated, uris, context)

internal fun addCameraImage(onAttachmentsUpdated: (List<Attachment>) -> Unit, uri: Uri?, context: Context) {
    if (uri != null) onAttachmentsUpdated(listOf(Attachment(uri, "image/jpeg")))
}

/** Starts the camera on a new file in the cache and returns its uri. */
internal fun takePhoto(context: Context, launcher: ActivityResultLauncher<Uri>): Uri {
    val file = File(context.cacheDir, "smi/photo_${System.currentTimeMillis()}.jpg").apply { parentFile?.mkdirs() }
    val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    launcher.launch(uri)
    return uri
}
