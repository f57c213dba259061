/*
 * Provides the shared base for the installed-base screens: it moves between fragments in one
 * container, starts child activities, opens bottom sheets and dialogs, and runs the document
 * upload flow. Upload runs in this order: an option click checks a permission, stores the target
 * switchboard in uploadDocResultContract, and launches the camera, gallery or file picker. The
 * picker's result handler validates the file, passes it to openAddDocumentBottomSheet, and clears
 * the stored contract. Results from child activities carry an "operation" string, which picks a
 * snackbar or toast and a refresh of whichever list fragment is found by its tag. Pending
 * permission requests share one stored callback, and the last opened detail sheets are kept in
 * fields so later results can refresh or dismiss them.
 */
package com.se.module.seinstalledbase.ui.base

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.Menu
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseBottomSheetCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseDialogCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseDocUploadOptionsCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseNavCallback
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant.MIME_TYPES_ALLOWED_GENERIC_TYPE
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant.MIME_TYPES_ALLOWED_IMAGE_TYPE
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant.PERMISSION_REQUEST_CODE
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant.UPLOAD_FILE_ALLOWED_EXTENSIONS
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant.dataStore
import com.se.module.seinstalledbase.datastore.SEInstalledBaseDataStore
import com.se.module.seinstalledbase.helpers.SEInstalledBaseLog
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.Project
import com.se.module.seinstalledbase.models.UIDialog
import com.se.module.seinstalledbase.models.UploadDocResultContractInput
import com.se.module.seinstalledbase.networks.SEInstalledBaseApiClient
import com.se.module.seinstalledbase.ui.components.SEInstalledBaseDialog
import com.se.module.seinstalledbase.ui.components.bottomsheets.AddDocumentBottomSheet
import com.se.module.seinstalledbase.ui.components.bottomsheets.DeviceDetailBottomSheet
import com.se.module.seinstalledbase.ui.components.bottomsheets.DeviceScannedBottomSheet
import com.se.module.seinstalledbase.ui.components.bottomsheets.ManualDeviceEntryBottomSheet
import com.se.module.seinstalledbase.ui.components.bottomsheets.ProjectDetailBottomSheet
import com.se.module.seinstalledbase.ui.components.bottomsheets.SwbDetailBottomSheet
import com.se.module.seinstalledbase.ui.components.bottomsheets.UploadDocOptionsBottomSheet
import com.se.module.seinstalledbase.ui.components.bottomsheets.doctype.DocumentTypeBottomSheet
import com.se.module.seinstalledbase.ui.components.bottomsheets.sorting.SortingBottomSheet
import com.se.module.seinstalledbase.ui.screens.MainActivity
import com.se.module.seinstalledbase.ui.screens.devices.DeviceFragment
import com.se.module.seinstalledbase.ui.screens.devices.edit.EditDeviceActivity
import com.se.module.seinstalledbase.ui.screens.documents.DocumentsActivity
import com.se.module.seinstalledbase.ui.screens.documents.DocumentsFragment
import com.se.module.seinstalledbase.ui.screens.projects.ProjectFragment
import com.se.module.seinstalledbase.ui.screens.scanning.DeviceScanningActivity
import com.se.module.seinstalledbase.ui.screens.search.GlobalSearchActivity
import com.se.module.seinstalledbase.ui.screens.switchboards.SwbFragment
import com.se.module.seinstalledbase.ui.screens.switchboards.move.MoveDeviceActivity
import com.se.module.seinstalledbase.utils.byteToStringFormatFileSize
import com.se.module.seinstalledbase.utils.formatToPngImage
import com.se.module.seinstalledbase.utils.getContentType
import com.se.module.seinstalledbase.utils.getExtension
import com.se.module.seinstalledbase.utils.getFileSize
import com.se.module.seinstalledbase.utils.showSnackBar
import com.se.module.seinstalledbase.utils.showToast
import com.se.module.seinstalledbase.utils.toPx
import com.se.module.semodulemanager.model.mode.SEModuleMode
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Read once per process, when this file's top-level state is first initialized. Every later
 * onCreate reads this same value, so repeated installs do not stack wrappers: the chain always
 * ends at the handler that existed before any activity here ran.
 */
private val systemUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? =
    Thread.getDefaultUncaughtExceptionHandler()

/**
 * Implements the navigation, bottom sheet, dialog and upload option callbacks itself, so fragments
 * and sheets can call back into whichever concrete activity hosts them.
 */
abstract class BaseSEInstalledBaseActivity : AppCompatActivity(), SEInstalledBaseBottomSheetCallback,
    SEInstalledBaseNavCallback, SEInstalledBaseDialogCallback, SEInstalledBaseDocUploadOptionsCallback {

    // Holds only the callback of the latest permission request sent to the system. A second
    // request made before the first result arrives replaces it. onRequestPermissionsResult calls
    // it once and then clears it.
    private var permissionCallback: ((Boolean?) -> Unit)? = null
    // The last switchboard detail sheet opened, kept so documentsActivityResult can ask it to
    // fetch its asset detail again.
    private var swbDetailBottomSheet: SwbDetailBottomSheet? = null
    // The last device detail sheet opened; closeDeviceDetailBottomSheet dismisses it, and the
    // reference stays set after dismissal.
    private var deviceDetailBottomSheet: DeviceDetailBottomSheet? = null
    // Set by the three upload option clicks just before a picker is launched, because the picker
    // results carry no switchboard id. Each result handler reads swbId from it and then sets it
    // back to null. The camera path also stores the file uri here, since TakePicture reports only
    // success.
    var uploadDocResultContract: UploadDocResultContractInput? = null

    private val cameraPickerLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        if (isSuccess) {
            // When the capture fails or is cancelled, the contract is left in place until the next
            // option click overwrites it.
            uploadDocResultContract?.let {
                openAddDocumentBottomSheet(
                    "addDocument", it.swbId, it.uri!!
                )
                uploadDocResultContract = null
            }
        }
    }

    private val galleryPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            // The picked item's uri arrives as the result intent's data; if it is null, nothing
            // happens and the contract is not cleared.
            result.data!!.data?.let { result ->
                val fileType = result.getContentType(this)
                // Any content type outside the allowed image list is converted to PNG before
                // upload. The conversion waits for write-storage permission, which
                // runWithPermission reports as granted at once on API 33 and above.
                if (!MIME_TYPES_ALLOWED_IMAGE_TYPE.contains(fileType)) {
                    // is not an image file convert to png format:
                    runWithPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) { isGranted ->
                        if (isGranted == true) {
                            // The converted uri replaces the picked one, so the add-document sheet
                            // only ever receives an allowed image type from this path.
                            val uri = result.formatToPngImage(this)
                            openAddDocumentBottomSheet("addDocument", uploadDocResultContract?.swbId!!, uri)
                            uploadDocResultContract = null
                        }
                    }
                    // Leaves the result lambda so the unconverted uri is not also sent on; the
                    // contract is cleared inside the permission callback instead, and only when
                    // permission was granted.
                    return@registerForActivityResult
                }

                openAddDocumentBottomSheet("addDocument", uploadDocResultContract?.swbId!!, result)
                uploadDocResultContract = null
            }
        }
    }

    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            // Uses the same null-data handling as the gallery picker.
            result.data!!.data?.let { result ->
                val fileExt = result.getExtension(this).lowercase()
                // The extension is lowercased and prefixed with a dot before the lookup. For
                // example, "Report.PDF" gives "pdf", which is checked as ".pdf".
                if (UPLOAD_FILE_ALLOWED_EXTENSIONS.contains(".$fileExt")) {
                    openAddDocumentBottomSheet("addDocument", uploadDocResultContract?.swbId!!, result)
                } else {
                    // invalid file format
                    val uiDialogData = UIDialog(
                        title = resources.getString(R.string.seinstalledbase_add_document_invalid_file_format_error_title),
                        message = resources.getString(R.string.seinstalledbase_add_document_invalid_file_format_error_msg),
                        positiveBtnText = resources.getString(R.string.seinstalledbase_negative_btn_close),
                        iconRes = R.drawable.ic_warning_red,
                    )
                    // The same id goes to the dialog and to the fragment manager as its tag.
                    val seInstalledBaseDialog = SEInstalledBaseDialog.newInstance(
                        uiDialogData, "AddDocument-InvalidFileFormat"
                    )
                    seInstalledBaseDialog.show(
                        supportFragmentManager, "AddDocument-InvalidFileFormat"
                    )
                }
                // Cleared whether the file was accepted or rejected, so a rejected pick cannot
                // leak its switchboard id into a later result.
                uploadDocResultContract = null
            }
        }
    }

    // Receives the result of MainActivity started through navToMainView. Only the
    // "asset-swb-update" operation is handled; any other operation or a non-OK result is ignored.
    private val mainActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> // refresh SWB list
        if (result.resultCode == RESULT_OK) {
            // With no "operation" extra, the value is null and neither branch below matches.
            val activityAction = result.data?.extras?.getString("operation", null)
            if (activityAction == "asset-swb-update") {
                // The switchboard name goes into the success string's format slot; when the extra
                // is missing, the null is formatted as text.
                val unknown = result.data?.extras?.getString("swbAssetName", null)
                val message = String.format(
                    this@BaseSEInstalledBaseActivity
                        .resources.getString(R.string.seinstalledbase_swb_complete_manufactured_success), unknown)
                this@BaseSEInstalledBaseActivity.showSnackBar(message)
                refreshSwbListingData()
            }
        }
    }

    // 0 is RESULT_CANCELED, which an activity returns when it finishes without setting OK. So the
    // switchboard sheet refreshes its details when DocumentsActivity closes that way. If no
    // switchboard sheet was opened, the safe call does nothing.
    private val documentsActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> // refresh SWB Details
        if (result.resultCode == 0) swbDetailBottomSheet?.fetchAssetDetail(true)
    }

    // Receives the result of EditDeviceActivity launched by navToEditDevice, and branches on the
    // returned operation string.
    private val editDeviceActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // handle callback based on type of operation
            val activityAction = result.data?.extras?.getString("operation", "")
            // A label change invalidates the open device sheet, so it is closed before a fresh one
            // may be opened with the updated asset.
            if (activityAction == "asset-device-label-updated") {
                closeDeviceDetailBottomSheet() // close already opened Bottom Sheet
                // refresh device listing & open device details (if resultData has updated device asset)
                val updateDeviceListing = result.data?.extras?.getBoolean("updateDeviceListing") ?: false
                // These keys have the same names navToEditDevice put into its launch bundle.
                val siteId = result.data?.extras?.getString("siteId")
                val swbId = result.data?.extras?.getString("swbId")
                val parentScreen = result.data?.extras?.getString("parentScreen") ?: ""
                val deviceAsset = result.data?.extras?.let {
                    BundleCompat.getParcelable(it, "deviceAsset", Asset::class.java)
                }
                val swbStatus = result.data?.extras?.let {
                    BundleCompat.getParcelable(it, "swbStatus", AssetStatus::class.java)
                }
                val isGlobalSearchActivity = this is GlobalSearchActivity
                // The detail sheet is reopened only when site, switchboard and asset are all
                // present; otherwise the old sheet just stays closed.
                if (siteId != null && swbId != null && deviceAsset != null) { // open Device Detail Bottom Sheet
                    this.openDeviceDetailBottomSheet(
                        "deviceDetail",
                        parentScreen, siteId, swbId, deviceAsset, swbStatus
                    )
                }

                // The list refresh and the finish below run whether or not the sheet was reopened.
                if (updateDeviceListing) refreshDeviceListingData()
                if (isGlobalSearchActivity) this.finish()
            } else if (activityAction == "asset-device-delete") {
                // Used as the default when the result carries no "assetName".
                val unknown = resources.getString(R.string.seinstalledbase_asset_lbl_unknown)
                val deviceAssetName = result.data?.extras?.getString("assetName", unknown)
                val isGlobalSearchActivity = this is GlobalSearchActivity
                // The snackbar is lifted 136 (through toPx) above the bottom on other screens and
                // 24 in global search; this module uses the same split for every result snackbar
                // and toast.
                val safeAreaBottomOffset = if (isGlobalSearchActivity) 24.toPx() else 136.toPx()
                val message: String = String.format(
                    resources.getString(R.string.seinstalledbase_device_delete_success),
                    deviceAssetName
                )
                showSnackBar(message, Gravity.BOTTOM, 0, safeAreaBottomOffset)
                refreshDeviceListingData()
            }
        }
    }

    // Receives the result of MoveDeviceActivity launched by navToMoveDeviceView; only
    // "asset-device-move" is acted on.
    private val moveDeviceActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> // refresh device list
        if (result.resultCode == RESULT_OK) {
            // The default "" keeps a missing operation from matching.
            val activityAction = result.data?.extras?.getString("operation", "")
            val isGlobalSearchActivity = this is GlobalSearchActivity
            val safeAreaBottomOffset = if (isGlobalSearchActivity) 24.toPx() else 136.toPx()
            if (activityAction == "asset-device-move") {
                closeDeviceDetailBottomSheet()
                // Free text from the move screen, inserted into the success message's format slot;
                // it falls back to "" when missing.
                val operationData = result.data?.extras?.getString("operationData", "")
                this.showSnackBar(
                    String.format(
                        resources.getString(R.string.seinstalledbase_device_move_success_msg),
                        operationData
                    ),
                    Gravity.BOTTOM,
                    0,
                    safeAreaBottomOffset
                )
                refreshDeviceListingData()
            }
        }
    }

    // Receives results from DeviceScanningActivity, which openDeviceScanningView launches.
    private val addUpdateAssetActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> // refresh device list
        if (result.resultCode == RESULT_OK) {
            // A missing operation gives null, which matches neither branch.
            val activityAction = result.data?.extras?.getString("operation", null)
            val isGlobalSearchActivity = this is GlobalSearchActivity
            val safeAreaBottomOffset = if (isGlobalSearchActivity) 24.toPx() else 136.toPx()
            // A toast on the application context is used here instead of a snackbar on this
            // activity, so the message is not tied to this window. That matters when global search
            // finishes right after.
            if (activityAction == "asset-device-update") {
                closeDeviceDetailBottomSheet()
                this.applicationContext.showToast(resources.getString(R.string.seinstalledbase_device_updated_success),
                    Gravity.BOTTOM, safeAreaBottomOffset)
                // Global search closes instead of refreshing; other screens refresh both the
                // switchboard and the device lists, because the update may affect both.
                if (isGlobalSearchActivity) {
                    this.finish()
                } else {
                    refreshSwbListingData()
                    refreshDeviceListingData()
                }
            } else if (activityAction == "asset-scanning-cancelled") {
                // A cancelled scan can still have saved devices; the list is reloaded only when
                // the scanner reports that at least one was scanned.
                val isAnyNoOfDeviceScanned =
                    result.data?.extras?.getBoolean("isAnyNoOfDeviceScanned", false) ?: false
                if (isAnyNoOfDeviceScanned) {
                    refreshDeviceListingData()
                }
            }
        }
    }

    // Returns false when the module instance is null, as well as for any mode other than STANDARD.
    fun seInstalledBaseModuleStandardMode(): Boolean {
        return SEInstalledBaseModule.instance?.mode == SEModuleMode.STANDARD
    }

    // Builds a new client on each call, from the application context and a store wrapping this
    // activity's dataStore. Callers that need one shared client must keep the returned instance.
    fun seInstalledBaseApiClient(): SEInstalledBaseApiClient {
        return SEInstalledBaseApiClient(
            this.applicationContext, SEInstalledBaseDataStore(
                this.dataStore
            )
        )
    }
    // Supplied by subclasses. The navigation methods use it to toggle the info and search actions,
    // and a null menu skips those toggles.
    abstract fun getMenu(): Menu?

    private fun refreshSwbListingData() {
        // update SWB List by reloading data
        val swbFragment = supportFragmentManager.findFragmentByTag("swbListView")
        // The tag "swbListView" is the one navToSwbListView gives the fragment. When no such
        // fragment is attached, the check fails and nothing is refreshed.
        if (swbFragment is SwbFragment) {
            swbFragment.refreshSwbListingData()
        }
        val globalSearchActivity = this@BaseSEInstalledBaseActivity
        // Independent of the fragment check above, so a global search screen refreshes its own
        // switchboard results as well.
        if (globalSearchActivity is GlobalSearchActivity) {
            globalSearchActivity.refreshSwbListingData()
        }
    }

    // Same pattern as refreshSwbListingData, using the "deviceListView" tag from
    // navToDeviceListView.
    private fun refreshDeviceListingData() {
        // update Device Listing data
        val deviceFragment = supportFragmentManager.findFragmentByTag("deviceListView")
        if (deviceFragment is DeviceFragment) {
            deviceFragment.refreshDeviceListingData()
        }
        val globalSearchActivity = this@BaseSEInstalledBaseActivity
        if (globalSearchActivity is GlobalSearchActivity) {
            globalSearchActivity.refreshDeviceListingData()
        }
    }

    private fun openDeviceScanningView(bundle: Bundle) {
        // navigate to device scanning view
        val intent = Intent(this, DeviceScanningActivity::class.java)
        intent.putExtras(bundle)
        // Launched through addUpdateAssetActivityResult, so the scanner's "asset-device-update"
        // and "asset-scanning-cancelled" results reach that handler.
        this.addUpdateAssetActivityResult.launch(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This handler is process-wide, so every activity built on this base installs it again on
        // create. It logs the throwable's message, or a fixed text when the message is null, and
        // then hands the throwable to the handler that was in place before.
        // Read before the handler is replaced, so the first create keeps the earlier handler.
        val previousUncaughtExceptionHandler = systemUncaughtExceptionHandler
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            SEInstalledBaseLog.error(throwable.message ?: "uncaught exception")
            previousUncaughtExceptionHandler?.uncaughtException(thread, throwable)
        }
    }

    // Camera permission is checked first. Only after it is granted is a temp file created and its
    // uri handed to the camera.
    override fun onTakePictureOptionClick(swbId: String) {
        // request camera permission to take document picture
        runWithPermission(Manifest.permission.CAMERA) { isGranted ->
            if (isGranted == true) {
                try {
                    // Builds a prefix of "doc_", the current time as yyyyMMdd_HHmmss, and "_".
                    // File.createTempFile then appends its own unique digits and ".jpg".
                    val fileName = "doc_"+SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)
                        .format(Date())+"_"
                    // \W matches any character other than a letter, digit or underscore, and each
                    // match becomes "_".
                    val regex = Regex("\\W")
                    val displayName = regex.replace(fileName, "_")

                    val cachedDir = File(cacheDir, "tmp")
                    // A failed mkdir is only logged. createTempFile then throws IOException for
                    // the missing directory, and the catch below shows the failure snackbar.
                    if(!cachedDir.exists()) {
                        if(!cachedDir.mkdir()) {
                            SEInstalledBaseLog.error("Document", "Failed to create cache > temp directory to save camera picture")
                        }
                    }
                    val createTmpFile: File = File.createTempFile(displayName, ".jpg", cachedDir)
                    // The authority must match a FileProvider declared for the app with
                    // packageName + ".provider", or getUriForFile throws.
                    val uri: Uri =
                        FileProvider.getUriForFile(this, this.applicationContext.packageName + ".provider", createTmpFile)
                    // Stored before launch because the TakePicture callback gets only a success
                    // flag and must look up the file here.
                    uploadDocResultContract = UploadDocResultContractInput(swbId, Uri.fromFile(createTmpFile))
                    cameraPickerLauncher.launch(uri)
                } catch (e: IOException) {
                    this@BaseSEInstalledBaseActivity.showSnackBar("Failed to take photo", Gravity.BOTTOM)
                }
            } else if (isGranted == false || isGranted == null) {
                this@BaseSEInstalledBaseActivity.showSnackBar(
                    "The app does not have permission to access the camera to upload document",
                    Gravity.BOTTOM
                )
            }
        }
    }

    // Uses the same flow as the camera option, but the picked uri comes back in the result intent,
    // so only the switchboard id is stored.
    override fun onChooseFromGalleryOptionClick(swbId: String) {
        // request storage permission to browse image from the gallery
        runWithPermission(Manifest.permission.READ_EXTERNAL_STORAGE) { isGranted ->
            if (isGranted == true) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                uploadDocResultContract = UploadDocResultContractInput(swbId)
                galleryPickerLauncher.launch(intent)
            } else if (isGranted == false || isGranted == null) {
                this@BaseSEInstalledBaseActivity.showSnackBar(
                    "The app does not have permission to access the storage",
                    Gravity.BOTTOM
                )
            }
        }
    }

    override fun onChooseFileOptionClick(swbId: String) {
        // request storage permission to browse files from the storage
        runWithPermission(Manifest.permission.READ_EXTERNAL_STORAGE) { isGranted ->
            if (isGranted == true) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                // Kotlin's array plus joins the two lists, images first.
                val mimeTypes: Array<String> = MIME_TYPES_ALLOWED_IMAGE_TYPE + MIME_TYPES_ALLOWED_GENERIC_TYPE
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                uploadDocResultContract = UploadDocResultContractInput(swbId)
                filePickerLauncher.launch(intent)
            } else if (isGranted == false || isGranted == null) {
                this@BaseSEInstalledBaseActivity.showSnackBar(
                    "The app does not have permission to access the storage",
                    Gravity.BOTTOM
                )
            }
        }
    }

    // Reports one of three values: true when the permission is held or the storage rule below
    // applies, null when the platform says a rationale should be shown, and false only when the
    // user denies the system prompt. Each caller decides how to treat null.
    private fun runWithPermission(permission: String, callback: (Boolean?) -> Unit) {
        val requiresStorageWriteAccess = (Manifest.permission.READ_EXTERNAL_STORAGE == permission) ||
                (Manifest.permission.WRITE_EXTERNAL_STORAGE == permission)
        // storage permissions are treated as granted on android 13 and above, others are checked
        if (!requiresStorageWriteAccess || Build.VERSION.SDK_INT < 33) {
            // When the permission is not held, the method falls through to the rationale check and
            // then to the request.
            val granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
            if (granted) {
                callback(true)
                return
            }
        } else {
            callback(true)
            return
        }

        // rationale needed: report an undecided result instead of requesting
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            // No request is sent in this case, so permissionCallback keeps whatever it held
            // before.
            callback(null)
            return;
        }

        // else request permission
        this.permissionCallback = callback
        // The answer arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CODE, which
        // calls the stored callback.
        requestPermissions(arrayOf(permission), PERMISSION_REQUEST_CODE)
    }

    // Shown when camera permission for scanning is denied or needs a rationale. "Invalid-QrCode"
    // is used as both the dialog id and the fragment tag.
    private fun showCameraPermissionRequiredToScanDialog() {
        val uiDialogData = UIDialog(
            title = resources.getString(R.string.seinstalledbase_camera_permission_required_prompt_title),
            message = resources.getString(R.string.seinstalledbase_camera_permission_required_prompt),
            positiveBtnText = resources.getString(R.string.seinstalledbase_negative_btn_close),
            iconRes = R.drawable.ic_warning_red,
        )
        val seInstalledBaseDialog = SEInstalledBaseDialog.newInstance(
            uiDialogData, "Invalid-QrCode"
        )
        seInstalledBaseDialog.show(supportFragmentManager, "Invalid-QrCode")
    }

    // Has only a close button and cannot be dismissed by back or an outside tap. The caller's
    // callback receives the button click, and the caller's tag identifies the dialog in both
    // places.
    fun showNoNetworkErrorDialog(tag: String, dialogCallback: SEInstalledBaseDialogCallback) {
        val uiDialogData = UIDialog(
            title = resources.getString(R.string.seinstalledbase_header_error_connection),
            message = resources.getString(R.string.seinstalledbase_msg_error_connection),
            negativeBtnText = resources.getString(R.string.seinstalledbase_negative_btn_close),
            iconRes = R.drawable.ic_error_connection,
        )
        val seInstalledBaseDialog = SEInstalledBaseDialog.newInstance(
            uiDialogData, tag
        )
        seInstalledBaseDialog.show(supportFragmentManager, tag)
        seInstalledBaseDialog.isCancelable = false // make dialog not cancel able
        seInstalledBaseDialog.setOnDialogCallback(dialogCallback)
    }

    // Uses the same non-cancelable pattern as the network dialog, with the server-error header and
    // the unauthorized message.
    fun showServerErrorDialog(tag: String, dialogCallback: SEInstalledBaseDialogCallback) {
        val uiDialogData = UIDialog(
            title = resources.getString(R.string.seinstalledbase_header_error_server),
            message = resources.getString(R.string.seinstalledbase_msg_error_unauthorized),
            negativeBtnText = resources.getString(R.string.seinstalledbase_negative_btn_close),
            iconRes = R.drawable.ic_face_unhappy,
        )
        val seInstalledBaseDialog = SEInstalledBaseDialog.newInstance(
            uiDialogData, tag
        )
        seInstalledBaseDialog.show(supportFragmentManager, tag)
        seInstalledBaseDialog.isCancelable = false // make dialog not cancel able
        seInstalledBaseDialog.setOnDialogCallback(dialogCallback)
    }

    // Only requests with PERMISSION_REQUEST_CODE are handled. runWithPermission asks for one
    // permission at a time, so only the first grant result is checked.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode==PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial
            // and the callback gets false.
            if((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                this.permissionCallback?.let { callback -> callback(true) }
            } else {
                this.permissionCallback?.let { callback -> callback(false) }
            }
            // reset permission callback:
            this.permissionCallback = null
        }
    }

    override fun openSortByBottomSheet(tag: String) {
        SortingBottomSheet().show(this@BaseSEInstalledBaseActivity.supportFragmentManager, tag)
    }

    override fun openProjectDetailBottomSheet(tag: String, project: Project) {
       ProjectDetailBottomSheet(project).show(this@BaseSEInstalledBaseActivity.supportFragmentManager, tag)
    }

    // Each call replaces the stored reference, so only the latest switchboard sheet is refreshed
    // later.
    override fun openSwbDetailBottomSheet (
        tag: String,
        asset: Asset
    ) {
        // kept so its details can be refreshed when the documents view returns
        swbDetailBottomSheet = SwbDetailBottomSheet(this, asset)
        swbDetailBottomSheet!!.show(
            this@BaseSEInstalledBaseActivity.supportFragmentManager, tag
        )
    }

    override fun openDeviceDetailBottomSheet(
        tag: String,
        parentScreen: String,
        siteId: String,
        swbId: String,
        asset: Asset,
        swbStatus: AssetStatus?
    ) {
        // The activity registers itself as the sheet's dialog callback after show, so the sheet's
        // delete confirmation reaches onPositiveBtnClick.
        val deviceDetailBottSheet = DeviceDetailBottomSheet(
            parentScreen, siteId, swbId, asset, swbStatus
        )
        deviceDetailBottomSheet = deviceDetailBottSheet
        // device detail bottom sheet
        deviceDetailBottSheet.show(
            this@BaseSEInstalledBaseActivity.supportFragmentManager, tag
        )
        deviceDetailBottSheet.setOnDialogCallback(this)
    }

    // Does nothing when no device sheet has been opened yet.
    override fun closeDeviceDetailBottomSheet() {
        if(deviceDetailBottomSheet!=null)
            deviceDetailBottomSheet!!.dismiss()
    }

    // Cannot be dismissed by the user, and is returned so the caller can interact with it after it
    // is shown.
    override fun openDeviceManualEntryBottomSheet(
        tag: String, commRef: String?, assetName: String?
    ): ManualDeviceEntryBottomSheet {
        val manualDeviceEntryBottomSheet = ManualDeviceEntryBottomSheet(commRef, assetName)
        manualDeviceEntryBottomSheet.isCancelable = false
        manualDeviceEntryBottomSheet.show(
            this@BaseSEInstalledBaseActivity.supportFragmentManager, tag
            )
        return manualDeviceEntryBottomSheet
    }

    // Built through newInstance, not the constructor. Like the manual entry sheet, it cannot be
    // cancelled and is returned to the caller.
    override fun openDeviceScannedBottomSheet(
        tag: String,
        updateAsset: Boolean,
        sNo: String,
        commRef: String,
        assetName: String?,
    ): DeviceScannedBottomSheet {
        val deviceScannedBottomSheet = DeviceScannedBottomSheet.newInstance(
            updateAsset, sNo, commRef, assetName
        )
        deviceScannedBottomSheet.isCancelable = false
        deviceScannedBottomSheet.show(
            this@BaseSEInstalledBaseActivity.supportFragmentManager, tag
            )
        return deviceScannedBottomSheet
    }

    override fun openUploadDocOptionsBottomSheet(tag: String, swbId: String) {
        UploadDocOptionsBottomSheet(swbId)
            .show(this@BaseSEInstalledBaseActivity.supportFragmentManager, tag)
    }

    // Called by all three picker result handlers. It enforces the size limit before any upload
    // sheet appears.
    override fun openAddDocumentBottomSheet(tag: String, swbId: String, uri: Uri) {
        // An unknown size becomes 0, so a file whose size cannot be read passes the limit check.
        val fileSize = uri.getFileSize(this) ?: 0L
        //cancel operation if file size exceeds 10MB limit 10*1024*1024 = 10485760 bytes (10MB)
        if(fileSize > 10485760) {
            val uiDialogData = UIDialog(
                title = this.resources.getString(R.string.seinstalledbase_add_document_error_title),
                message = String.format(resources.getString(R.string.seinstalledbase_add_document_file_size_error_title), 10485760L.byteToStringFormatFileSize()),
                positiveBtnText = resources.getString(R.string.seinstalledbase_negative_btn_close),
                iconRes = R.drawable.ic_warning_red,
            )
            val seInstalledBaseDialog = SEInstalledBaseDialog.newInstance(
                uiDialogData, "AddDocument-FileSizeExceedError"
            )
            // The dialog is shown under the caller's tag, while its id is
            // "AddDocument-FileSizeExceedError". Its button goes to onPositiveBtnClick here, which
            // acts on no id but the device delete one.
            seInstalledBaseDialog.show(supportFragmentManager, tag)
            seInstalledBaseDialog.isCancelable = false
            seInstalledBaseDialog.setOnDialogCallback(this)
        } else { // show next step of adding document in from bottom sheet
            AddDocumentBottomSheet(swbId, uri, object : AddDocumentBottomSheet.IOnDocumentUploadComplete {
                // Refreshes the document list only when a fragment tagged "documentListView" is
                // attached to this activity.
                override fun onDocumentUploadSuccess() {
                    // update Document Listing data
                    val documentsFragment = supportFragmentManager.findFragmentByTag("documentListView")
                    if(documentsFragment is DocumentsFragment) {
                        documentsFragment.onRefresh()
                    }
                }

                // Failures take no action here.
                override fun onDocumentUploadFailure() {
                }
            }).show(this@BaseSEInstalledBaseActivity.supportFragmentManager, tag)
        }
    }

    // An empty default; subclasses may override it, since override members stay open.
    override fun onNegativeBtnClick(dialogSimpleClassName: String?, additionalData: Bundle?) {}

    override fun onPositiveBtnClick(dialogSimpleClassName: String?, additionalData: Bundle?) {
        // The only dialog id handled: the device sheet's class simple name followed by
        // "::DeleteDevice-Successful".
        if(dialogSimpleClassName == DeviceDetailBottomSheet::class.simpleName + "::DeleteDevice-Successful") {
            val unknown = resources.getString(R.string.seinstalledbase_asset_lbl_unknown)
            val activityAction = additionalData?.getString("operation", null)
            val deviceAssetName = additionalData?.getString("assetName", unknown)
            val parentScreen = additionalData?.getString("parentScreen", null)
            val isGlobalSearchActivity = this is GlobalSearchActivity

            // The offset follows the same 24 or 136 split as the activity result snackbars.
            val safeAreaBottomOffset = if(isGlobalSearchActivity) 24.toPx() else 136.toPx()
            if (activityAction == "asset-device-delete") {
                val message: String = String.format(
                    resources.getString(R.string.seinstalledbase_device_delete_success),
                    deviceAssetName
                )
                showSnackBar(message, Gravity.BOTTOM, 0, safeAreaBottomOffset)
                // parentScreen is set by whoever opened the device sheet. Only the literal
                // "GlobalSearchActivity" closes the screen; any other value, including null,
                // refreshes the device list.
                if(parentScreen == "GlobalSearchActivity") {
                    // finish runs 2 seconds later on the main thread.
                    window.decorView.postDelayed({
                        finish()
                    }, TimeUnit.SECONDS.toMillis(2))
                } else {
                    refreshDeviceListingData()
                }
            }
        }
    }

    // Hides the info action and shows search. The projects list then replaces whatever is in the
    // container.
    override fun navToProjectsListView(addToBackStack: Boolean) {
        getMenu()?.findItem(R.id.menu_action_global_info)?.let {
            it.isVisible = false
        }
        getMenu()?.findItem(R.id.menu_action_global_search)?.let {
            it.isVisible = true
        }
        // Both branches push a back stack entry; addToBackStack only decides whether the entry is
        // named "projectListView" or left unnamed. handleOnBackPress counts these entries.
        if(addToBackStack) supportFragmentManager.beginTransaction()
            .addToBackStack("projectListView")
            .setReorderingAllowed(true)
            .replace(R.id.fragmentInstalledBase, ProjectFragment.newInstance(), "projectListView")
            .commit()
        else supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .setReorderingAllowed(true)
            .replace(R.id.fragmentInstalledBase, ProjectFragment.newInstance(), "projectListView")
            .commit()
    }

    // Adds the switchboard list on top of the current fragment instead of replacing it, so the
    // earlier fragment stays attached underneath. The back handler then reads the topmost fragment
    // from the end of the fragments list.
    override fun navToSwbListView(project: Project, addToBackStack: Boolean) {
        getMenu()?.findItem(R.id.menu_action_global_info)?.let {
            it.isVisible = true
        }
        getMenu()?.findItem(R.id.menu_action_global_search)?.let {
            it.isVisible = true
        }

        // As with projects, an entry is pushed either way; the flag only sets its name.
        if(addToBackStack) supportFragmentManager.beginTransaction()
            .addToBackStack("swbListView")
            .setReorderingAllowed(true)
            .add(R.id.fragmentInstalledBase, SwbFragment.newInstance(project), "swbListView")
            .commit()
        else supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .setReorderingAllowed(true)
            .add(R.id.fragmentInstalledBase, SwbFragment.newInstance(project), "swbListView")
            .commit()
    }

    // Uses the same add-on-top pattern. The "deviceListView" tag here is what
    // refreshDeviceListingData looks up.
    override fun navToDeviceListView(
        swbAsset: Asset, siteId: String?,
        addToBackStack: Boolean,
    ) {
        getMenu()?.findItem(R.id.menu_action_global_info)?.let {
            it.isVisible = true
        }
        getMenu()?.findItem(R.id.menu_action_global_search)?.let {
            it.isVisible = true
        }

        if(addToBackStack) supportFragmentManager.beginTransaction()
            .addToBackStack("deviceListView")
            .setReorderingAllowed(true)
            .add(
                R.id.fragmentInstalledBase,
                DeviceFragment.newInstance(siteId, swbAsset), "deviceListView"
            )
            .commit()
        else supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .setReorderingAllowed(true)
            .add(
                R.id.fragmentInstalledBase,
                DeviceFragment.newInstance(siteId, swbAsset), "deviceListView"
            )
            .commit()
    }

    // The bundle is built before the permission check, and the scanner is opened only on a grant.
    // A denial and a rationale case both get the same dialog.
    override fun navToDeviceScanningView(
        siteId: String?, swbId: String?, commRef: String?,
        assetId: String?, assetName: String?,
    ) {
        val bundle = Bundle()
        bundle.putString("siteId", siteId)
        bundle.putString("swbId", swbId)
        bundle.putString("assetId", assetId)
        bundle.putString("commRef", commRef)
        bundle.putString("assetName", assetName)

        this.runWithPermission(Manifest.permission.CAMERA) { isGranted ->
            if (isGranted == true) {
                openDeviceScanningView(bundle)
            } else if (isGranted == false) {
                showCameraPermissionRequiredToScanDialog()
            } else if(isGranted == null) {
                showCameraPermissionRequiredToScanDialog()
            }
        }
    }

    // First applies a switchboard refresh carried in the bundle. It then either pops one fragment
    // or, at the root, returns the bundle as the activity result.
    override fun handleOnBackPress(bundle: Bundle?, finishActivity: Boolean) {
        var operation: String? = null
        if(bundle!=null) {
            operation = bundle?.getString("operation", null)
            if (operation == "asset-swb-update") refreshSwbListingData()
        }

        // With more than one entry, the top entry is popped at once. For example, 3 entries become
        // 2 and the activity stays open.
        if(supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStackImmediate()
            val currentActivity = this@BaseSEInstalledBaseActivity
            // Menu actions are adjusted only in MainActivity. After the pop, the last fragment in
            // the list is the one now shown, and info is hidden only when that fragment is the
            // projects list.
            if (currentActivity is MainActivity) {
                val currentFragment = currentActivity
                    .supportFragmentManager.fragments[currentActivity.supportFragmentManager.fragments.size-1]
                getMenu()?.findItem(R.id.menu_action_global_info)?.let { globalInfo ->
                    globalInfo.isVisible = currentFragment !is ProjectFragment
                }
                getMenu()?.findItem(R.id.menu_action_global_search)?.let { globalSearch ->
                    globalSearch.isVisible = true
                }
            }
        } else {
            // The bundle becomes the OK result, so MainActivity's caller sees the same "operation"
            // extras in mainActivityResult.
            if(bundle!=null) {
                val returnIntent = Intent().also {
                    it.putExtras(bundle)
                }
                setResult(RESULT_OK, returnIntent)
            }
            // Finishes when asked to, or when exactly one entry is left. With no entries and
            // finishActivity false, the result may be set but the activity stays.
            if(finishActivity || supportFragmentManager.backStackEntryCount == 1) {
                this.finish()
            }
        }
    }

    // Started without a result launcher, so nothing here reacts when global search closes.
    override fun navToGlobalSearchView(bundle: Bundle?) {
        // navgigate to global search view
        val intent = Intent(this, GlobalSearchActivity::class.java)
        if (bundle!=null) intent.putExtras(bundle)
        startActivity(intent)
    }

    // Launched through mainActivityResult, so an "asset-swb-update" returned by handleOnBackPress
    // triggers the success snackbar and the switchboard refresh.
    override fun navToMainView(bundle: Bundle) {
        // navgigate to MainActivity view to start Installed Base module
        val intent = Intent(this, MainActivity::class.java).also {
            it.putExtras(bundle)
        }
        mainActivityResult.launch(intent)
    }

    // The bundle keys have the same names editDeviceActivityResult reads back from the returned
    // extras.
    override fun navToEditDevice(siteId: String,
                                 swbId: String, deviceAsset: Asset, swbStatus: AssetStatus?) {
        // navgigate to EditDeviceActivity view
        val bundle = Bundle()
        bundle.putString("siteId", siteId)
        bundle.putString("swbId", swbId)
        bundle.putParcelable("swbStatus", swbStatus)
        bundle.putParcelable("deviceAsset", deviceAsset)

        val intent = Intent(this, EditDeviceActivity::class.java)
        intent.putExtras(bundle)
        editDeviceActivityResult.launch(intent)
    }

    // Results go to documentsActivityResult, which refreshes the stored switchboard sheet on a
    // cancelled result.
    override fun navToDocumentsView(swbId: String, swbStatus: AssetStatus) {
        // navgigate to DocumentsActivity view
        val bundle = Bundle()
        val intent = Intent(this, DocumentsActivity::class.java)
        bundle.putString("swbId", swbId)
        bundle.putParcelable("swbStatus", swbStatus)
        intent.putExtras(bundle)
        documentsActivityResult.launch(intent)
    }

    // Results go to moveDeviceActivityResult, which acts only on the "asset-device-move"
    // operation.
    override fun navToMoveDeviceView(
        siteId: String,
        swbId: String,
        deviceAsset: Asset
    ) {
        // navgigate to MoveDeviceActivity view
        val bundle = Bundle()
        bundle.putString("siteId", siteId)
        bundle.putString("swbId", swbId)
        bundle.putParcelable("deviceAsset", deviceAsset)

        val intent = Intent(this, MoveDeviceActivity::class.java)
        intent.putExtras(bundle)
        moveDeviceActivityResult.launch(intent)
    }

    override fun openDocumentTypeBottomSheet(tag: String, uri: Uri) {
        val seInstalledBaseDocTypeBottomSheet = DocumentTypeBottomSheet(uri, null, null)
            seInstalledBaseDocTypeBottomSheet.show(supportFragmentManager, "docType")
    }
}
