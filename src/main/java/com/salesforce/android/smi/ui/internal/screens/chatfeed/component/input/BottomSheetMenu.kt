/*
 * Shows a dialog pinned to the bottom of the screen that offers three ways to add chat
 * attachments: choosing photos, taking a camera picture, or choosing documents. Each menu item
 * first checks how many of the five attachment slots are left. If none are left it shows a limit
 * snackbar; otherwise it starts an activity-result launcher and closes the menu. Launcher results
 * go to coroutines that call the add helpers, passing onAttachmentsUpdated along. The camera path
 * needs a fixed order: permission request, then takePhoto, whose returned URI is kept in imageUri,
 * then the TakePicture result, which reads that URI.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.CardMenu
import com.salesforce.android.smi.ui.internal.common.component.CardMenuItem
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import kotlinx.coroutines.launch

/**
 * The launchers are registered on every composition, even when the menu is hidden, so a picker
 * result can still arrive after the dialog has been dismissed.
 */
@Composable
internal fun BottomSheetMenu(
    isActionMenuVisible: Boolean,
    currentAttachmentsSize: Int,
    onDismiss: () -> Unit,
    onAttachmentsUpdated: (List<Attachment>) -> Unit,
    showSnackBar: (String) -> Unit,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false)
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // define attachments that can be added
    val attachmentsLeft = availableAttachmentRoom(currentAttachmentsSize)

    // Documents
    val multipleFilePickerRequest =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) {
            // OpenMultipleDocuments hands back a list of the chosen document URIs, which is empty
            // if the user cancels.
            coroutineScope.launch { addMultipleFiles(onAttachmentsUpdated, it, context) }
        }

    // photo picker sized to the remaining attachment room; null when no room is left
    val photoRequest = when {
        // One free slot uses the single-item picker, because PickMultipleVisualMedia requires a
        // maximum greater than one. For example, with three attachments present, two slots remain
        // and the multi-picker is capped at two items.
        attachmentsLeft == 1 -> {
            rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) {
                coroutineScope.launch { addPhoto(onAttachmentsUpdated, it, context) }
            }
        }
        attachmentsLeft in 2..5 -> {
            rememberLauncherForActivityResult(
                ActivityResultContracts.PickMultipleVisualMedia(attachmentsLeft)
            ) {
                coroutineScope.launch { addPhotos(onAttachmentsUpdated, it, context) }
            }
        }
        else -> null
    }

    // create optional uri for capturing picture and callback to handle it
    var imageUri by remember { mutableStateOf<Uri?>(null) }
    // TakePicture only reports whether the capture succeeded, so the image location comes from
    // imageUri, which the permission callback set before the camera opened.
    val takePhotoRequest =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { isSuccessful ->
            if (isSuccessful) {
                // imageUri is read when the callback runs, not when the launcher is created, so it
                // holds the value assigned by the permission callback.
                coroutineScope.launch { addCameraImage(onAttachmentsUpdated, imageUri, context) }
            }
        }

    // callback to deal with result of asking for camera permission
    val cameraRequest = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        if (isGranted) {
            // takePhoto receives the capture launcher, and its returned URI is stored so the
            // capture result can find the picture.
            coroutineScope.launch { imageUri = takePhoto(context, takePhotoRequest) }
        }
    }

    // The dialog content is composed only while visible; the launchers declared above stay
    // registered either way.
    if (isActionMenuVisible) {
        BottomDialogContainer(properties, onDismiss) {
            CardMenuItem(
                headingId = R.string.smi_feed_action_menu_photo_send,
                leadingIcon = { Icon(Icons.Outlined.PhotoLibrary, contentDescription = null) },
                trailingIcon = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
                onClick = {
                    context.launchMenuAction(attachmentsLeft, showSnackBar) {
                        // The safe call skips launching when photoRequest is null. That happens
                        // only with zero slots, a case launchMenuAction already sends to the
                        // snackbar.
                        photoRequest?.launch(visualPickerRequest())
                        onDismiss()
                    }
                }
            )

            CardMenuItem(
                headingId = R.string.smi_feed_action_menu_photo_take,
                leadingIcon = { Icon(Icons.Outlined.PhotoCamera, contentDescription = null) },
                trailingIcon = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
                onClick = {
                    context.launchMenuAction(attachmentsLeft, showSnackBar) {
                        // The camera is not opened here; it starts only if the permission callback
                        // reports a grant, and a denial does nothing.
                        cameraRequest.launch(CAMERA_PERMISSION)
                        onDismiss()
                    }
                }
            )

            CardMenuItem(
                divide = true,
                headingId = R.string.smi_feed_action_menu_file_send,
                leadingIcon = { Icon(Icons.Outlined.AttachFile, contentDescription = null) },
                trailingIcon = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
                onClick = {
                    context.launchMenuAction(attachmentsLeft, showSnackBar) {
                        // The MIME filter limits the document picker to application types.
                        multipleFilePickerRequest.launch(arrayOf("application/*"))
                        onDismiss()
                    }
                }
            )
        }
    }
}

@Composable
private fun BottomDialogContainer(
    properties: DialogProperties,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss, properties = properties
    ) {
        // The dialog's content view normally sits inside a DialogWindowProvider; if the cast
        // fails, the window keeps its default dim.
        val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider?
        dialogWindowProvider?.window?.setDimAmount(0.2f)

        // Because the dialog properties drop the platform default width, this box can fill the
        // window, and BottomCenter keeps the menus at the bottom edge.
        Box(
            Modifier
                .fillMaxSize()
                .padding(SMIDimens.Padding.dp8),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // The actions and the Cancel item sit in two separate cards stacked eight units apart.
            Column(verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8)) {

                // Actions
                CardMenu(
                    content = content
                )

                // Cancel
                CardMenu(
                    content = { CardMenuItem(isAlert = true, headingId = R.string.smi_feed_action_menu_cancel, onClick = onDismiss) }
                )
            }
        }
    }
}

/**
 * The preview renders only the theme, with no menu content.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BottomActionMenuPreview() {
    SMITheme {
    }
}

private const val CAMERA_PERMISSION = Manifest.permission.CAMERA

/**
 * Free slots are clamped to 0..max. For example, 3 current gives 2, 7 current gives 0 instead of
 * -2, and -1 current gives 5 instead of 6.
 */
private fun availableAttachmentRoom(currentAttachmentsSize: Int, maxAttachmentsSize: Int = 5) =
    (maxAttachmentsSize - currentAttachmentsSize).coerceIn(0, maxAttachmentsSize)

// runs the menu action if there is room for attachments, otherwise shows the limit message
private fun Context.launchMenuAction(attachmentsLeft: Int, showSnackBar: (String) -> Unit, block: () -> Unit) {
    // The range 1..5 matches the default maximum used by availableAttachmentRoom, so zero free
    // slots always leads to the limit message.
    if (attachmentsLeft in 1..5) {
        block.invoke()
    } else {
        showSnackBar(getString(R.string.smi_alert_attachment_limit_reached))
    }
}
