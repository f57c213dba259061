/*
 * Renders a full-width bottom bar for the attachment viewer with three icon buttons: edit, save
 * and share. Edit hands a ChatFeed destination built from the asset's parent entry id to the
 * caller's onNavigate. Save goes through SaveFileButton, which wraps PermissionGate. The gate's
 * granted path writes the file to media storage on a coroutine, and its denied path shows a
 * snackbar. Share passes the asset's file to shareFile, and save and share log at INFO level when
 * the asset or its file is null.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import android.Manifest
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.GetApp
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.PermissionGate
import com.salesforce.android.smi.ui.internal.common.component.PermissionGateScope
import com.salesforce.android.smi.ui.internal.common.domain.extensions.saveMedia
import com.salesforce.android.smi.ui.internal.common.domain.extensions.shareFile
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import kotlinx.coroutines.launch
import java.util.logging.Level
import java.util.logging.Logger

private val logger: Logger = Logger.getLogger("AttachmentViewerRoute")

@Composable
fun AttachmentBottomActionBar(
    asset: FileAsset?,
    onNavigate: (ChatFeedDestination) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    Row(
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp64, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .background(MaterialTheme.branding.common.navigationBackground)
            .fillMaxWidth()
    ) {
        // A null asset still navigates, passing a null parent entry id to ChatFeed.
        IconButton(onClick = { onNavigate(ChatFeedDestination.ChatFeed(asset?.parentEntryId)) }) {
            Icon(
                Icons.Filled.Edit,
                contentDescription = stringResource(id = R.string.smi_image_edit_action_description),
            )
        }
        // stringResource is a composable call and cannot run inside the non-composable onDenied
        // and onGranted callbacks, so both messages are resolved here during composition and
        // captured.
        val downloadDeniedString = stringResource(id = R.string.smi_image_download_denied_body)
        val downloadSuccessString = stringResource(id = R.string.smi_image_saved_message)
        SaveFileButton(
            onDenied = {
                showSnackBar(downloadDeniedString)
            },
            onGranted = {
                asset?.file?.let { file ->
                    coroutineScope.launch {
                        context.saveMedia(file)
                        // Runs only after saveMedia returns, so the success snackbar does not
                        // appear if saving throws or is cancelled.
                        showSnackBar(downloadSuccessString)
                    }
                } ?: logger.log(Level.INFO, "Cannot save file with entryId: ${asset?.id} to media storage")
            },
        ) {
            Icon(
                Icons.Filled.GetApp,
                contentDescription = stringResource(id = R.string.smi_image_save_action_description),
            )
        }
        IconButton(
            onClick = {
                asset?.file?.let {
                    // Runs synchronously on the click, with no coroutine and no permission check,
                    // unlike save.
                    context.shareFile(it)
                } ?: logger.log(Level.INFO, "Cannot share file with entryId: ${asset?.id}")
            }
        ) {
            Icon(
                Icons.Default.Share,
                contentDescription = stringResource(id = R.string.smi_image_share_action_description),
            )
        }
    }
}

@Composable
private fun SaveFileButton(
    onDenied: () -> Unit,
    onGranted: () -> Unit,
    content: @Composable PermissionGateScope.() -> Unit,
) {
    // On Android 10 (API 29) and later, null is passed as the permission. WRITE_EXTERNAL_STORAGE
    // is named only for older releases.
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        null
    } else {
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    }
    PermissionGate(
        permission = permission,
        onDenied = onDenied,
        onGranted = onGranted,
        content
    )
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun AttachmentBottomActionBarPreview() {
    // Builds a sample ImageAsset with mostly null fields so the bar can be previewed inside
    // SMITheme with no-op navigation and snackbar callbacks.
    val asset = FileAsset.ImageAsset(null, null, null, "testname", "")
    SMITheme {
        AttachmentBottomActionBar(asset, onNavigate = {}, showSnackBar = {})
    }
}
