/*
 * Shows a conversation transcript as a PDF, with loading, error, save and share handling.
 * TranscriptViewerRoute builds the view model through a factory that captures the global state,
 * starts the transcript retrieval once, and passes the collected Result<File> state to
 * TranscriptViewerScreen. The screen picks its layout from the Result variant and calls shareFile
 * automatically once a file is present. Saving goes through a storage permission gate on older
 * Android versions. Back presses and the toolbar back action open a leave confirmation dialog that
 * replaces the content, and only confirming that dialog calls onBack.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import android.Manifest
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialog
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogColors
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogText
import com.salesforce.android.smi.ui.internal.common.component.LoadingSpinner
import com.salesforce.android.smi.ui.internal.common.component.PermissionGate
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.common.domain.extensions.shareFile
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.PdfPager
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import java.io.File
import kotlinx.coroutines.launch

/**
 * Stateful entry point for the transcript screen. It owns the view model, the context and a
 * coroutine scope, and turns them into plain callbacks for the screen. By default, leaving the
 * screen navigates to the options destination of the chat feed.
 */
@Composable
internal fun TranscriptViewerRoute(
    globalState: SMIGlobalState,
    onBack: () -> Unit = { globalState.navigate(ChatFeedDestination.OptionsDestination) },
    viewModel: TranscriptViewerViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds a TranscriptViewerViewModel. The
            // unchecked cast holds only because viewModel() here asks for that same type.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return TranscriptViewerViewModel(globalState) as T
            }
        }
    ),
) {
    // The context is used for retrieval, for saving and as the receiver of shareFile. It is read
    // here because it must come from the composition.
    val context = LocalContext.current
    // Save work launched in this scope outlives recompositions, but it is cancelled when the route
    // leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Get conversation transcript as PDF and share
    val transcriptState by viewModel.transcriptState.collectAsStateWithLifecycle()

    // Launch coroutine to read data
    val title = stringResource(R.string.smi_transcript_title)
    // Keyed on Unit, so retrieval starts once each time the route enters the composition, not on
    // every recomposition. The title is resolved above and passed in as a plain string.
    LaunchedEffect(Unit) {
        viewModel.retrieveTranscript(context, title)
    }

    TranscriptViewerScreen(
        transcript = transcriptState,
        transcriptTitle = title,
        onBack = onBack,
        saveFile = { file ->
            coroutineScope.launch {
                // Saving runs as a coroutine, so the save icon's onGranted callback returns
                // without waiting for the file to be written.
                file.saveTranscript(context)
            }
        },
        shareFile = context::shareFile
    )
}

/**
 * Stateless apart from the dialog flag. Everything shown derives from the transcript Result, and
 * all actions go out through the callbacks, which is what lets the previews below pass fixed
 * states.
 */
@Composable
internal fun TranscriptViewerScreen(
    transcript: Result<File>,
    transcriptTitle: String = stringResource(R.string.smi_transcript_title),
    onBack: () -> Unit,
    saveFile: (File) -> Unit,
    shareFile: (File, String) -> Unit,
) {
    // Whether the leave confirmation dialog is shown
    val displayLeaveDialogState = remember { mutableStateOf(false) }

    val titleText = stringResource(R.string.smi_transcript_title)
    // The same accessibility text is handed to shareFile for both the automatic share and the
    // share button.
    val shareDescription = stringResource(R.string.smi_transcript_share_button_accessibility)

    // Toggles rather than sets the flag. A back press while the dialog is open closes it instead
    // of leaving the screen.
    BackHandler(enabled = true) {
        displayLeaveDialogState.value = !displayLeaveDialogState.value
    }

    // The toolbar back action uses the same toggle as the system back press, so both paths behave
    // alike.
    ScreenScaffold(
        title = titleText,
        onBack = { displayLeaveDialogState.value = !displayLeaveDialogState.value },
        containerColor = MaterialTheme.branding.transcript.background
    ) { contentPadding, showSnackbar ->

        // Launch File Share when transcript is fully loaded
        LaunchedEffect(transcript.data) {
            // The effect restarts whenever the data value changes and does nothing while it is
            // null. A Success therefore triggers one share. Because the effect sits before the
            // dialog's early return, it stays composed while the dialog is open, so toggling the
            // dialog does not restart it or share again.
            transcript.data?.let {
                shareFile(it, shareDescription)
            }
        }

        // If true, show confirmation dialog to leave the screen
        if (displayLeaveDialogState.value) {
            LeaveScreenDialog(
                modifier = Modifier.padding(contentPadding),
                text = LeaveScreenDialogText(
                    title = stringResource(R.string.smi_transcript_leave_title),
                    subtitle = stringResource(R.string.smi_transcript_leave_subtitle),
                    leaveButton = stringResource(R.string.smi_transcript_leave_button),
                    stayButton = stringResource(R.string.smi_transcript_cancel_button)
                ),
                colors = LeaveScreenDialogColors(
                    background = MaterialTheme.branding.transcript.background,
                    title = MaterialTheme.branding.transcript.text,
                    buttonLeave = MaterialTheme.branding.transcript.buttonLeave,
                    buttonLeaveText = MaterialTheme.branding.transcript.buttonLeaveText,
                    buttonLeaveBorder = MaterialTheme.branding.transcript.buttonLeaveBorder,
                    buttonStay = MaterialTheme.branding.transcript.buttonCancel,
                    buttonStayText = MaterialTheme.branding.transcript.buttonCancelText,
                    buttonStayBorder = MaterialTheme.branding.transcript.buttonCancelBorder,
                ),
                onConfirm = onBack,
                onClose = { displayLeaveDialogState.value = false }
            )
            // Returning early leaves the transcript content out of the composition. While the
            // dialog is shown it replaces the pager and buttons rather than overlaying them.
            return@ScreenScaffold
        }

        // Arrangement follows the state. Loading pins the spinner to the top. Success uses Bottom,
        // so the action row sits at the bottom and the weighted pager fills the space above it.
        // Empty and Error centre the message text.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .semantics {
                    contentDescription = titleText
                },
            verticalArrangement = when (transcript) {
                is Result.Loading -> Arrangement.Top
                is Result.Success -> Arrangement.Bottom
                else -> Arrangement.Center
            },

            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Loading and Empty are compared by equality, while Success and Error are matched by
            // type, because Success carries the file.
            if (transcript == Result.Loading) {
                // Fullscreen Loader
                val loadingDescription = stringResource(R.string.smi_loading_screen_accessibility)
                LoadingSpinner(
                    modifier = Modifier
                        .padding(SMIDimens.Padding.dp12)
                        .semantics {
                            contentDescription = loadingDescription
                        },
                    color = MaterialTheme.branding.transcript.progressIndicator,
                    trackColor = MaterialTheme.branding.transcript.progressIndicatorBackground
                )
            } else if (transcript is Result.Success) {
                // The weight lets the pager take all the height left over after the action row is
                // measured.
                PdfPager(
                    file = transcript.data,
                    modifier = Modifier.weight(1f),
                    contentDescription = transcriptTitle,
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.branding.common.navigationBackground),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    val failedMessage =
                        stringResource(id = R.string.smi_transcript_alert_save_failed)
                    val successMessage =
                        stringResource(id = R.string.smi_transcript_alert_save_succeed)

                    // On SDK versions below Q (API 29) the write-external-storage permission is
                    // requested. From Q onward null is passed to PermissionGate.
                    val writeExternalStoragePermission =
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) Manifest.permission.WRITE_EXTERNAL_STORAGE else null

                    // Request permission to write to storage
                    PermissionGate(
                        permission = writeExternalStoragePermission,
                        onDenied = {
                            showSnackbar(failedMessage)
                        },
                        onGranted = {
                            saveFile(transcript.data)
                            showSnackbar(successMessage)
                        }
                    ) {
                        // This icon is the gate's content. A denial shows the failure snackbar,
                        // and a grant calls saveFile followed by the success snackbar. The success
                        // message is shown right after saveFile returns, which is before the
                        // launched save has finished.
                        Image(
                            painter = painterResource(id = R.drawable.smi_ic_save),
                            contentDescription = stringResource(R.string.smi_transcript_save_button_accessibility),
                            colorFilter = ColorFilter.tint(MaterialTheme.branding.transcript.buttonShare),
                            modifier = Modifier
                                .padding(horizontal = SMIDimens.Padding.dp24)
                                .size(SMIDimens.Icon.dp24)
                        )
                    }

                    // File Share Button
                    IconButton(onClick = {
                        transcript.data?.let {
                            // A manual share uses the same callback and description as the
                            // automatic share, so it can be repeated at any time while the Success
                            // state is shown.
                            shareFile(it, shareDescription)
                        }
                    }) {
                        Image(
                            painter = painterResource(id = R.drawable.smi_ic_share),
                            contentDescription = stringResource(R.string.smi_transcript_share_button_accessibility),
                            colorFilter = ColorFilter.tint(MaterialTheme.branding.transcript.buttonShare),
                            modifier = Modifier
                                .padding(horizontal = SMIDimens.Padding.dp12)
                                .size(SMIDimens.Icon.dp24)
                        )
                    }
                }
            } else if (transcript == Result.Empty || transcript is Result.Error) {
                // Nothing loaded or loading the Pdf failed
                Text(
                    text = stringResource(id = R.string.smi_transcript_error_message),
                    color = MaterialTheme.branding.transcript.text,
                    textAlign = TextAlign.Center,
                )
            } else {
                // Nothing to display
            }
        }
    }
}

/**
 * Preview of the loaded state. The file does not need to exist for this preview to be declared.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun TranscriptViewerScreenSuccessPreview() {
    SMITheme {
        TranscriptViewerScreen(
            transcript = Result.Success(File("transcript.pdf")),
            onBack = {},
            saveFile = {},
            shareFile = { _, _ -> }
        )
    }
}

/**
 * Preview of the loading state, showing the top-aligned spinner.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun TranscriptViewerScreenLoadingPreview() {
    SMITheme {
        TranscriptViewerScreen(
            transcript = Result.Loading,
            onBack = {},
            saveFile = {},
            shareFile = { _, _ -> }
        )
    }
}


/**
 * Preview of the Empty state, which renders the same centred error text as a failed load.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun TranscriptViewerScreenFailurePreview() {
    SMITheme {
        TranscriptViewerScreen(
            transcript = Result.Empty,
            onBack = {},
            saveFile = {},
            shareFile = { _, _ -> }
        )
    }
}
