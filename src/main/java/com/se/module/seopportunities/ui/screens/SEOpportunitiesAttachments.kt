/*
 * Shows an opportunity's attachments and lets the user add them from the camera, the image gallery
 * or the file picker, and download and share, delete, remove or retry uploading them. The screen
 * collects the view model's flows for the grouped list, the delete result, the download result and
 * the loading flag, and redraws from them. Taps on bottom-sheet options and list rows run launcher
 * callbacks and handlers that call back into the view model. The camera goes through a permission
 * launcher first and needs its temporary file set before every launch. A finished download opens a
 * share chooser through the same FileProvider authority used for camera captures.
 */
package com.se.module.seopportunities.ui.screens

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.se.module.semodulemanager.model.mode.SEModuleMode
import com.se.module.seopportunities.R
import com.se.module.seopportunities.SEOpportunitiesModule
import com.se.module.seopportunities.helpers.AuthHelper
import com.se.module.seopportunities.helpers.RepositoryHelper
import com.se.module.seopportunities.helpers.SEOpportunitiesLog
import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.model.attachments.SEOpportunityAddAttachmentOptions
import com.se.module.seopportunities.model.request.AddAttachmentRequest
import com.se.module.seopportunities.model.request.DeleteAttachmentRequest
import com.se.module.seopportunities.model.response.attachments.DeleteAttachmentResponse
import com.se.module.seopportunities.model.response.details.AttachmentsFieldData
import com.se.module.seopportunities.model.response.details.SEOpportunitiesFieldData
import com.se.module.seopportunities.network.SEOpportunitiesRestClient
import com.se.module.seopportunities.repository.mock.MockSEOpportunitiesApiResponse
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseBottomSheet
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseDialog
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBasePromptView
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseSnackBar
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseSnackBarHost
import com.se.module.seopportunities.ui.composables.SEOpportunitiesLoadingView
import com.se.module.seopportunities.ui.composables.SEOpportunitiesRoundedButton
import com.se.module.seopportunities.ui.composables.SETopAppBar
import com.se.module.seopportunities.ui.theme.SEColorButtonEmphasized
import com.se.module.seopportunities.ui.theme.SEColorFilterPageBackground
import com.se.module.seopportunities.ui.theme.SEColorWhite
import com.se.module.seopportunities.utils.safeGet
import com.se.module.seopportunities.ui.composables.SEOpportunityAttachmentListItem
import com.se.module.seopportunities.utils.Utils
import com.se.module.seopportunities.viewmodel.SEOpportunitiesAttachmentViewModel
import com.se.module.seopportunities.viewmodel.SEOpportunitiesViewModelFactory
import java.io.File
import java.util.Calendar
import kotlin.math.absoluteValue

/**
 * Composable function for displaying and managing attachments related to a selected opportunity.
 *
 * @param opportunityDetail The opportunity details object.
 * @param initialAttachments The initial list of attachments to display.
 * @param repositoryHelper The repository helper object.
 * @param model The view model instance for managing attachments.
 * @param navController The navigation controller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SEOpportunitiesAttachments(
    opportunityDetail: SEOpportunitiesFieldData,
    initialAttachments: List<AttachmentsFieldData> = emptyList(),
    repositoryHelper: RepositoryHelper,
    model: SEOpportunitiesAttachmentViewModel = viewModel(
        factory = SEOpportunitiesViewModelFactory{
            // The factory runs only when no view model exists yet for this owner, so
            // initialAttachments and the repository are read once; passing different values later
            // does not reach a model that already exists.
            SEOpportunitiesAttachmentViewModel(
                initialAttachments,
                repositoryHelper.getOpportunityAttachmentRepository()
            )
        }
    ),
    navController: NavHostController
) {
    // takePicture casts this context to Activity, so the screen must be hosted where LocalContext
    // is an Activity or the cast throws.
    val context = LocalContext.current
    // Used only by the background tap handler, which clears focus from any text field.
    val focusManager = LocalFocusManager.current
    // One host state is shared by the retry-limit, download-error and delete-result snackbars, so
    // only one of them shows at a time.
    val snackBarHostState = remember { SnackbarHostState() }

    // Raised when the camera permission is missing and a rationale should be shown; it shows the
    // dialog that sends the user to the app settings.
    var showCameraRequestOnDenied by remember { mutableStateOf(false) }
    // The Add attachment button sets this; the close button and every successful capture or pick
    // clear it.
    var showAddAttachmentBottomSheet by remember { mutableStateOf(false) }
    // This flag and the next two are MutableState holders rather than delegated vars because each
    // holder is passed to SEOpportunitiesBaseSnackBar.
    val showRetryAttachmentLimitReachedMsg = remember { mutableStateOf(false) }
    val showDownloadErrorSnackBar = remember { mutableStateOf(false) }
    val showAttachmentDeleteCompletedMsg = remember { mutableStateOf(false) }
    // Nothing here sets this to false; it is passed to the bottom sheet as a State.
    val dismissBottomSheetOnOutsideClick = remember { mutableStateOf(true) }

    // Camera image location and uri
    var tmpCapturedImageFile: File by rememberSaveable { mutableStateOf(File("")) }
    // The file is kept across recomposition and recreation; the uri is a plain local. They are assigned right before every
    // cameraLaunch.launch call, and the camera result callback reads tmpCapturedImageFile, so the
    // camera must never be launched without setting them first.
    lateinit var tmpCapturedImageFileUri: Uri
    // Written only by the camera callback, which passes it to the view model.
    var capturedImageUri: Uri by remember { mutableStateOf(Uri.EMPTY) }

    // Observed states
    val attachmentsIncludeSection by model.attachmentsIncludeHeader.collectAsStateWithLifecycle()
    // While this is Loading the whole main content is replaced by a loading view; Success or Error
    // raises the delete snackbar.
    val attachmentDelete by model.attachmentDeleteResponse.collectAsStateWithLifecycle()
    // A Success here carries the downloaded File and opens the share sheet; an Error raises the
    // download snackbar.
    val attachmentState by model.attachmentData.collectAsStateWithLifecycle()
    // When true, a loading view is drawn on top of the whole screen.
    val loadingEvent by model.loadingEvent.collectAsStateWithLifecycle()

    // Keyed on Unit, so this runs when the screen enters composition and not on recomposition. The
    // user name is set before the attachments are grouped.
    LaunchedEffect(Unit) {
        // The first, middle and last names are combined here, while every upload call below sends
        // only the first and last name joined by a space.
        model.userFullName = Utils.getFullName(
            AuthHelper.getUserFirstName(context),
            AuthHelper.getUserMiddleName(context),
            AuthHelper.getUserLastName(context)
        )
        // Group attachments by date
        model.groupAttachmentsByDate(context)
    }

    // Launcher for capturing images from the camera
    val cameraLaunch = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            capturedImageUri = (Uri.fromFile(tmpCapturedImageFile))
            // opportunityDetail.id!! throws if the opportunity has no id; the gallery, file and
            // retry paths read the same id.
            model.addAttachment(
                context,
                AuthHelper.getUserFirstName(context) + " " + AuthHelper.getUserLastName(context),
                opportunityDetail.id!!,
                capturedImageUri
            )
            // Hide the attachment bottom sheet
            showAddAttachmentBottomSheet = false
        }
    }

    // Launcher for choosing attachments from the device gallery
    val galleryLaunch =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) {
            // A cancelled pick returns a code other than RESULT_OK, so nothing is uploaded and the
            // sheet stays open.
            if (it.resultCode == Activity.RESULT_OK) {
                // The returned Intent's data is the uri of the picked image; if either is null the
                // sheet also stays open.
                it.data?.let { result ->
                    result.data?.let { uri ->
                        model.addAttachment(
                            context,
                            AuthHelper.getUserFirstName(context) + " " + AuthHelper.getUserLastName(
                                context
                            ),
                            opportunityDetail.id!!,
                            uri
                        )
                        // Hide the attachment bottom sheet
                        showAddAttachmentBottomSheet = false
                    }
                }
            }
        }

    // Launcher for choosing attachments from the device
    val fileLaunch =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) {
            // A multi-select result arrives in clipData and a single pick in data. Data is read only
            // when clipData is absent, and a cancelled picker (not RESULT_OK) leaves the sheet open.
            if (it.resultCode == Activity.RESULT_OK) {
                // Multiple selected files
                it.data?.clipData?.let { clipData ->
                    for (i in 0..<clipData.itemCount) {
                        // Items with no uri are skipped. Each remaining uri gets its own
                        // addAttachment call, so three picked files mean three uploads.
                        val uri: Uri? = clipData.getItemAt(i).uri
                        // The sheet closes after the loop even if no item had a uri.
                        uri?.let { uri ->
                            model.addAttachment(
                                context,
                                AuthHelper.getUserFirstName(context) + " " + AuthHelper.getUserLastName(
                                    context
                                ),
                                opportunityDetail.id!!,
                                uri
                            )
                        }
                    }
                    // Hide the attachment bottom sheet
                    showAddAttachmentBottomSheet = false
                }
                // Single selected file
                    ?: it.data?.data?.let { uri ->
                    model.addAttachment(
                        context,
                        AuthHelper.getUserFirstName(context) + " " + AuthHelper.getUserLastName(
                            context
                        ),
                        opportunityDetail.id!!,
                        uri
                    )
                    // Hide the attachment bottom sheet
                    showAddAttachmentBottomSheet = false
                }
            }
        }

    // Camera permission request launcher
    val requestPermissionLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // Each capture gets a new temp file, so a new photo never overwrites an earlier
                // capture that may still be uploading.
                tmpCapturedImageFile = Utils.createTempImageFile(context)
                // The authority is the package name plus ".provider", the same string
                // showShareSheet uses. It must match a FileProvider the app declares, or
                // getUriForFile throws.
                tmpCapturedImageFileUri = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".provider",
                    tmpCapturedImageFile
                )
                // TakePicture writes the full image to the given uri and reports only a boolean,
                // so the callback finds the image through tmpCapturedImageFile.
                cameraLaunch.launch(tmpCapturedImageFileUri)
            }
        }

    // Function to handle the actual picture-taking logic
    val takePicture = {
        if (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // If permission is already granted, launch camera
            tmpCapturedImageFile = Utils.createTempImageFile(context)
            // This repeats the permission-granted path above; both must create the file and build
            // the uri the same way before launching.
            tmpCapturedImageFileUri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                tmpCapturedImageFile
            )
            // When the permission is already granted the camera opens at once, without a round
            // trip through requestPermissionLauncher.
            cameraLaunch.launch(tmpCapturedImageFileUri)
        } else if (
            ActivityCompat.shouldShowRequestPermissionRationale(
                context as Activity,
                Manifest.permission.CAMERA
            )
        ) {
            // If permission needs rationale, show a custom dialog
            showCameraRequestOnDenied = true
        } else {
            // Otherwise, request permission
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    // Function to handle the actual image picking logic
    val pickImageFromGallery = {
        val intent = Intent().apply {
            // ACTION_PICK returns a single item, so the gallery callback reads only data and never
            // clipData.
            action = Intent.ACTION_PICK
            // Pointing the pick at the external images collection limits the choice to images.
            data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        galleryLaunch.launch(intent)
    }

    // Handler to choose a file using a Intent
    val chooseFile = {
        Intent().apply {
            // GET_CONTENT with any MIME type lets the picker offer every kind of file.
            action = Intent.ACTION_GET_CONTENT
            type = "*/*"
            // With multiple selection allowed, the picker may return the choices in clipData.
            // fileLaunch handles both that and a single data uri.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }.also {
            // The Intent is built and launched in one expression; this handler returns that
            // Intent.
            fileLaunch.launch(it)
        }
    }

    // Attachment download handler
    val onDownloadHandler = { attachmentsFieldData: AttachmentsFieldData ->
        model.clearDownloadedFile()
        val token = AuthHelper.getAccessToken(context)
        val destination = context.cacheDir.absolutePath
        model.downloadOpportunityAttachment(
            token,
            destination,
            attachmentsFieldData.latestPublishedVersionId.safeGet(),
            attachmentsFieldData.title.safeGet()
        )
    }
    // Attachment delete handler
    val onDeleteHandler = { attachment: AttachmentsFieldData ->
        val contentVersionId: String = attachment.latestPublishedVersionId!!
        model.deleteOpportunityAttachment(
            context,
            contentVersionId,
            DeleteAttachmentRequest(
                attachment.latestPublishedVersionId
            )
        )
    }
    // Attachment remove handler
    val removeAttachment = { attachment: AttachmentsFieldData ->
        model.removeAttachment(context, attachment)
    }
    // Attachment retry upload handler
    val onRetryAddAttachmentRequestHandler: (AttachmentsFieldData) -> Unit = { attachment: AttachmentsFieldData ->
        attachment.upload?.let { upload ->
            upload.uri.value?.let { fileUri ->
                runCatching {
                    // A non-null path always gives a non-null File, because constructing a File
                    // does not check that it exists. The File's name is used only as a fallback
                    // title.
                    val file = fileUri.path?.let { File(it) }
                    // A uri without a path skips the whole retry, leaving the counter and
                    // timestamp unchanged.
                    if (file != null) {
                        // Rule No.1 : Allow max 3 retries to try add an attachment
                        val diff = ((Calendar.getInstance().timeInMillis - attachment.upload!!.lastRetryTimestamp).absoluteValue / (60 * 1000))
                        // diff is whole minutes since the last retry, using integer division on
                        // the absolute gap. For example, with retryCount 3 and a last retry 2
                        // minutes ago, diff is 2 and the limit message shows. At 7 minutes, diff
                        // is 7, the count resets to 0 and is then raised to 1 below.
                        if (attachment.upload!!.retryCount >= 3 ) {
                            // Below five full minutes the retry is refused; from five minutes on,
                            // the counter restarts.
                            if (diff < 5L) {
                                // --> When retry limit is reached within < 5 minutes
                                showRetryAttachmentLimitReachedMsg.value = true
                                // Only the runCatching block ends here. The counter and timestamp
                                // stay as they were, so the wait keeps counting from the last real
                                // attempt.
                                return@runCatching
                            } else {
                                // --> Reset the retry counter when the time limit has lapsed
                                attachment.upload!!.retryCount = 0
                            }
                        }
                        // The counter and timestamp are changed on the upload object before the
                        // request is built. An exception while reading the file therefore still
                        // counts as an attempt.
                        attachment.upload!!.retryCount += 1
                        // The stored time is wall-clock milliseconds; it is the base for the
                        // five-minute window above.
                        attachment.upload!!.lastRetryTimestamp = Calendar.getInstance().timeInMillis

                        // Prepare the add attachment request
                        val request = AddAttachmentRequest(
                            title = Utils.run { fileUri.getFileName(context) } ?: file.name,
                            fileName = Utils.run { fileUri.getFileName(context) } ?: file.name,
                            opportunityId = opportunityDetail.id,
                            data = Utils.getFileBase64String(context, fileUri)
                        )
                        // Call the add attachment method from view model
                        model.addOpportunityAttachment(
                            context,
                            attachment.id.safeGet(),
                            request
                        )
                    }
                }.exceptionOrNull()?.let { e ->
                    SEOpportunitiesLog.error(e.message.safeGet())
                }
            }
        }
    }
    // Attachment option click handler
    val onAddAttachmentOptionClickHandler = remember(takePicture, pickImageFromGallery, chooseFile) {
        { addAttachmentOption: SEOpportunityAddAttachmentOptions ->
            when (addAttachmentOption) {
                // The camera option goes through the permission check in takePicture and does not
                // open the camera directly.
                SEOpportunityAddAttachmentOptions.ADD_ATTACHMENT_OPTION_CAMERA -> {
                    // Depending on the permission state, this opens the camera, shows the
                    // rationale dialog or asks for the permission.
                    takePicture()
                }

                // The gallery option needs no runtime permission here; it launches the pick Intent
                // directly.
                SEOpportunityAddAttachmentOptions.ADD_ATTACHMENT_OPTION_GALLERY -> {
                    // The result arrives in galleryLaunch, which uploads one image.
                    pickImageFromGallery()
                }

                // The file option can return many files; fileLaunch uploads each one.
                SEOpportunityAddAttachmentOptions.ADD_ATTACHMENT_OPTION_FILE -> {
                    // This launches the GET_CONTENT Intent built in chooseFile.
                    chooseFile()
                }
            }
        }
    }

    // UI Composable
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(SEColorFilterPageBackground)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                // Tapping empty background clears focus. Indication is null, so the tap shows no
                // ripple.
                focusManager.clearFocus()
            }
    ) {
        // The dialog, bottom sheet and snackbars are composed inside the scaffold content, before
        // the main column.
        Scaffold(
            topBar = {
                SETopAppBar(
                    title = stringResource(R.string.seopportunities_attachments_title),
                    imageVector = Icons.Rounded.ArrowBack,
                    actions = {},
                    navigateBack = SetRefreshAndPopBack(navController))
            },
            snackbarHost = {
                SEOpportunitiesBaseSnackBarHost(hostState = snackBarHostState)
            }
        ) { innerPadding ->

            if (showCameraRequestOnDenied) {
                // The permission title string has a placeholder that is filled with the
                // application name.
                val dialogTitle = String.format(
                    stringResource(R.string.seopportunities_prompt_camera_permission_title),
                    Utils.getApplicationName(context)
                )
                // The description is limited to two lines with an ellipsis by the dialog arguments
                // below.
                val dialogText =
                    stringResource(R.string.seopportunities_prompt_camera_permission_desc)
                // The positive button opens this app's details page in system settings, where the
                // camera permission can be granted by hand. Every button and dismiss clears the
                // flag.
                SEOpportunitiesBaseDialog(
                    title = dialogTitle,
                    description = dialogText,
                    positiveBtnText = stringResource(R.string.seopportunities_fns_calendar_ok),
                    negativeBtnText = stringResource(R.string.seopportunities_fns_calendar_cancel),
                    positiveBtnClick = {
                        showCameraRequestOnDenied = false
                        // Open the app settings so the camera permission can be granted
                        context.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null)
                            )
                        )
                    },
                    negativeBtnClick = { showCameraRequestOnDenied = false },
                    descriptionTextOverflow = TextOverflow.Ellipsis,
                    descriptionTextMaxLines = 2,
                    onDismissRequest = { showCameraRequestOnDenied = false })
            }
            // Add Attachment Bottom Sheet
            SEOpportunitiesBaseBottomSheet(
                showBottomSheet = showAddAttachmentBottomSheet,
                heading = stringResource(R.string.seopportunities_btn_add_attachment),
                subHeading = stringResource(R.string.seopportunities_add_attachment_sheet_subheading),
                dismissOnOutsideClick = dismissBottomSheetOnOutsideClick,
                onCloseBtnClick =  { showAddAttachmentBottomSheet = false }
            ) {
                // Add attachment options
                Column {
                    // Every enum value becomes a row labelled with its display text. Adding a
                    // value also needs a branch in the exhaustive when above, or the code will not
                    // compile.
                    SEOpportunityAddAttachmentOptions.values().forEach { option ->
                        Text(
                            text = stringResource(option.displayTextResId),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onAddAttachmentOptionClickHandler(option) }
                                .padding(16.dp)
                        )
                    }
                }
            }
            // Show Retry Limit Reached
            if (showRetryAttachmentLimitReachedMsg.value) {
                // The snackbar gets the flag holder, and its close action also clears the flag so
                // it is not shown again on the next recomposition.
                SEOpportunitiesBaseSnackBar(
                    Unit,
                    snackBarHostState,
                    showRetryAttachmentLimitReachedMsg,
                    stringResource(R.string.seopportunities_add_attachment_file_retryCount_error_title),
                    snackBarPadding = PaddingValues(
                        start = 8.dp,
                        top = 0.dp,
                        end = 8.dp,
                        bottom = 80.dp
                    ),
                    onCloseClick = { showRetryAttachmentLimitReachedMsg.value = false },
                    duration = SnackbarDuration.Short
                )
            }
            // Show any Message related to download handler
            when (attachmentState) {
                is SEOpportunitiesApiResultState.Success -> {
                    // This runs once for each new Success state, with the downloaded File as its
                    // data.
                    val downloadedFile = (attachmentState as SEOpportunitiesApiResultState.Success<File>).data
                    // Keyed on the state object, the share sheet opens once for each new Success
                    // and not on every recomposition. The cast assumes the Success data is a File.
                    LaunchedEffect(attachmentState) {
                        // showShareSheet catches its own exceptions, so a failure here shows no
                        // message.
                        showShareSheet(
                            context,
                            downloadedFile
                        )
                    }
                }

                is SEOpportunitiesApiResultState.Error -> {
                    // The flag is set once for each new Error state. The snackbar below reads it,
                    // and the same MutableState is handed to the snackbar.
                    LaunchedEffect(attachmentState) {
                        // The flag stays true until the snackbar clears it through the holder;
                        // unlike the other two snackbars, no onCloseClick is passed.
                        showDownloadErrorSnackBar.value = true
                    }
                }

                else -> {}
            }
            // The text is read from attachmentState on each recomposition while the flag is up.
            if (showDownloadErrorSnackBar.value) {
                // The suffix built from the error state is appended to the generic error text.
                val errorMessage = attachmentState?.let { Utils.getErrorPostFixMessage(it) }
                // The string key passed first differs from the Unit passed by the other two
                // snackbars.
                SEOpportunitiesBaseSnackBar(
                    "DOWNLOAD_ATTACHMENT",
                    snackBarHostState,
                    showDownloadErrorSnackBar,
                    stringResource(R.string.seopportunities_generic_error) + errorMessage,
                    snackBarPadding = PaddingValues(
                        start = 8.dp,
                        top = 0.dp,
                        end = 8.dp,
                        bottom = 80.dp
                    ),
                    duration = SnackbarDuration.Short
                )
            }

            // Observe delete attachment response
            when (attachmentDelete) {
                is SEOpportunitiesApiResultState.Loading -> {
                    // While a delete runs, the list and the Add attachment button are not drawn at
                    // all; only the loading view is.
                    SEOpportunitiesLoadingView()
                }
                else -> {
                    // Loading and any other state skip the message but still draw the main content
                    // below. The flag is raised once for each new finished result.
                    if (attachmentDelete is SEOpportunitiesApiResultState.Success || attachmentDelete is SEOpportunitiesApiResultState.Error) {
                        // Keyed on the result object, the flag is raised once per delete result,
                        // even if the same kind of result arrives twice in a row.
                        LaunchedEffect(attachmentDelete) {
                            showAttachmentDeleteCompletedMsg.value = true
                        }
                        // A Success selects the success text and an Error selects the generic
                        // error text.
                        val message = when (attachmentDelete) {
                            is SEOpportunitiesApiResultState.Success<DeleteAttachmentResponse> ->
                                stringResource(R.string.seopportunities_delete_attachment_success_msg)
                            is SEOpportunitiesApiResultState.Error -> stringResource(R.string.seopportunities_generic_error)
                            else -> null
                        }
                        // The snackbar is composed on every recomposition while a finished result
                        // is held; it shows through the shared flag, which the close action
                        // clears.
                        message?.let {
                            // The bottom padding of 80 dp matches the other snackbars, leaving
                            // room above the 80 dp add button.
                            SEOpportunitiesBaseSnackBar(
                                Unit,
                                snackBarHostState,
                                showAttachmentDeleteCompletedMsg,
                                it,
                                snackBarPadding = PaddingValues(
                                    start = 8.dp,
                                    top = 0.dp,
                                    end = 8.dp,
                                    bottom = 80.dp
                                ),
                                onCloseClick = { showAttachmentDeleteCompletedMsg.value = false },
                                duration = SnackbarDuration.Short
                            )
                        }
                    }

                    // Main content
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(innerPadding)
                            .background(SEColorFilterPageBackground),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Message if the list is empty
                        if (attachmentsIncludeSection.isEmpty()) {
                            // Both the empty prompt and the list take weight 0.8f, so the add
                            // button column below keeps its own height at the bottom.
                            SEOpportunitiesBasePromptView(
                                modifier = Modifier
                                    .weight(0.8f)
                                    .fillMaxWidth(),
                                icon = painterResource(id = R.drawable.seopportunities_icon_no_attachments),
                                message = stringResource(id = R.string.seopportunities_msg_attachment_empty_state),
                            )
                        } else {
                            // Render Attachments View
                            SEOpportunitiesAttachmentView(
                                modifier = Modifier
                                    .weight(0.8f)
                                    .fillMaxWidth(),
                                attachments = attachmentsIncludeSection,
                                downloadHandler = onDownloadHandler,
                                deleteHandler = onDeleteHandler,
                                removeAttachmentHandler = removeAttachment,
                                retryAddAttachmentRequestHandler = onRetryAddAttachmentRequestHandler
                            )
                        }
                        // Add Attachment Button
                        Column(
                            modifier = Modifier
                                .background(SEColorFilterPageBackground),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The button is always enabled, so the sheet can be opened while
                            // uploads are still running.
                            SEOpportunitiesRoundedButton(
                                text = stringResource(R.string.seopportunities_btn_add_attachment),
                                cornerRadius = 4.dp,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(80.dp)
                                    .padding(16.dp),
                                backgroundColor = SEColorButtonEmphasized,
                                textColor = SEColorWhite,
                                disabledContentColor = SEColorWhite,
                                enable = true
                            ) {
                                // This is the only place that opens the add-attachment sheet.
                                showAddAttachmentBottomSheet = true
                            }
                        }
                    }
                }
            }
        }
        // Loading View
        if (loadingEvent) {
            // Drawn after the Scaffold inside the Box, this view covers the whole screen,
            // including the top bar.
            SEOpportunitiesLoadingView()
        }
    }
}

/**
 * Wraps a downloaded file in a content uri from the app's FileProvider and opens a send chooser
 * for it. Any exception, such as getUriForFile rejecting a file outside the provider's paths, is
 * printed and swallowed, so the user then sees nothing.
 */
private fun showShareSheet(
    context: Context,
    file: File
) = try {
    // Use FileProvider to get the file URI
    val fileUri = FileProvider.getUriForFile(
        context,
        "${context.packageName}.provider",
        file
    )

    // A single ACTION_SEND carries the file as EXTRA_STREAM.
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        // The MIME type comes from the file extension through Utils; the receiving apps listed
        // depend on it.
        type = Utils.getMimeTypeFromExtension(file.extension)
        putExtra(Intent.EXTRA_STREAM, fileUri)
        // The read grant lets the chosen app open the content uri without its own permission.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    // Create a chooser to allow the user to select which app to share with
    val chooser = Intent.createChooser(shareIntent, "Share File")
    // No options bundle is passed; the chooser opens from the given context.
    ContextCompat.startActivity(context, chooser, null)
} catch (e: Exception) {
    // The error only reaches the stack trace output; the caller gets Unit either way.
    e.printStackTrace()
}

/**
 * Composable function for displaying a list of attachments.
 *
 * @param modifier The modifier to apply to the layout.
 * @param attachments The list of attachments to display.
 * @param downloadHandler Handler for downloading attachments.
 * @param deleteHandler Handler for deleting attachments.
 * @param removeAttachmentHandler Handler for removing attachments.
 * @param retryAddAttachmentRequestHandler Handler for retrying adding an attachment.
 */
@Composable
fun SEOpportunitiesAttachmentView(
    modifier: Modifier = Modifier,
    attachments: List<Any>,
    downloadHandler: (AttachmentsFieldData) -> Unit,
    deleteHandler: (AttachmentsFieldData) -> Unit,
    removeAttachmentHandler: (AttachmentsFieldData) -> Unit,
    retryAddAttachmentRequestHandler: (AttachmentsFieldData) -> Unit
) {
    // The modifier carries the weight set by the caller, so the list fills the space above the add
    // button.
    LazyColumn(modifier = modifier) {
        // Each row's key is the item's hashCode. If a field that feeds hashCode changes, the row
        // gets a new key and loses its remembered state.
        items(attachments, key = { item -> item.hashCode() }) { item ->
            if (item is AttachmentsFieldData) {
                // Entries that are not AttachmentsFieldData still take a key but draw nothing
                // here. Each attachment row receives all four handlers.
                SEOpportunityAttachmentListItem(
                    item,
                    downloadHandler,
                    deleteHandler,
                    removeAttachmentHandler,
                    retryAddAttachmentRequestHandler
                )
            }
        }
    }
}

/**
 * Preview composable for SEOpportunitiesAttachments.
 * Displays a preview of the attachments screen using mock data.
 */
@Preview(showBackground = true, apiLevel = 34)
@Composable
fun SEOpportunitiesAttachmentsPreview() {
    // Takes the first record's field data from the mock response, or an empty
    // SEOpportunitiesFieldData if any step is null.
    val mockOpportunity =
        MockSEOpportunitiesApiResponse.MOCK_OPPORTUNITIES_DETAILS_SUCCESS_DATA.entityData?.recordData?.getOrNull(
            0
        )?.fieldData
            ?: SEOpportunitiesFieldData()
    // Reads the related data whose entity name is "ContentDocument", parses it and keeps only
    // AttachmentsFieldData entries; if any step is null the list is empty.
    val mockAttachments: List<AttachmentsFieldData> =
        MockSEOpportunitiesApiResponse.MOCK_OPPORTUNITIES_DETAILS_SUCCESS_DATA.entityData?.recordData?.getOrNull(
            0
        )?.relatedData?.firstOrNull { it.entityName == "ContentDocument" }?.getParsedData()?.filterIsInstance<AttachmentsFieldData>()
            ?: mutableListOf()
    // A fresh nav controller satisfies the parameter; back navigation is not exercised in a
    // preview.
    val navController = rememberNavController()
    // The preview needs SEOpportunitiesModule.instance to be non-null, because the !! throws
    // otherwise. DEMO mode is passed to RepositoryHelper.
    SEOpportunitiesAttachments(
        opportunityDetail = mockOpportunity,
        initialAttachments = mockAttachments.toMutableList(),
        repositoryHelper = RepositoryHelper(
            SEModuleMode.DEMO,
            SEOpportunitiesRestClient.getInstance(
                LocalContext.current,
                SEOpportunitiesModule.instance!!.seOpportunitiesService
                    .getApigeeConfig()
            ).seOpportunitiesApi
        ),
        navController = navController
    )
}
