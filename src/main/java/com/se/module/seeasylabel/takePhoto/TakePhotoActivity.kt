/*
 * Runs the camera step of label creation: a back-camera preview from Fotoapparat sits under a
 * translucent overlay sized to the current project's panel, and the user shoots a photo, picks one
 * from the gallery, or skips to an empty grid. Shot and picked pictures are written into a fresh
 * file from BackupManager, and onImageTaken then opens CropPhotoActivity. The empty-grid choice
 * goes straight to a grid setup screen chosen by country and panel type. The screen reads and
 * replaces BackupManager.project and clears projectImage, and getNextActivityResult closes it with
 * a saved flag when a later screen saved the project. The camera is started and stopped with the
 * lifecycle, but only once the camera permission is granted.
 */
package com.se.module.seeasylabel.takePhoto

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.components.CreateGridSteps
import com.se.module.seeasylabel.components.TooltipWindow
import com.se.module.seeasylabel.cropPhotoScreen.CropPhotoActivity
import com.se.module.seeasylabel.cropPhotoScreen.OverlayPanel
import com.se.module.seeasylabel.databinding.SeeasylabelDialogBinding
import com.se.module.seeasylabel.databinding.SeeasylabelTakePhotoScreenBinding
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.PermissionsManager
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.gridSetupScreen.GridSetupActivity
import com.se.module.seeasylabel.gridSetupScreenUS.GridSetupCAActivity
import com.se.module.seeasylabel.gridSetupScreenUS.GridSetupUSActivity
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.models.PanelTypes
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry
import com.se.module.seeasylabel.models.offer.OfferRepository
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.log.fileLogger
import io.fotoapparat.log.logcat
import io.fotoapparat.log.loggers
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.selector.back
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.off
import io.fotoapparat.selector.torch
import io.fotoapparat.view.CameraView
import java.io.ByteArrayOutputStream
import java.io.File

@Suppress("DEPRECATION")
internal class TakePhotoActivity : BaseActivity(), TakePhotoHandler.TakePhotoHandlerCallback {

    companion object {
        /**
         * Request code passed to requestPermissions and matched again in
         * onRequestPermissionsResult to pick out the camera request.
         */
        private const val REQUEST_FOR_CAMERA_ACCESS = 2
    }

    /**
     * Created in createFotoapparat; every call goes through ?. so start, stop and capture do
     * nothing while it is null, for example when onCreate stopped at the missing-project dialog.
     */
    private var fotoapparat: Fotoapparat? = null
    /**
     * Assigned in createFotoapparat; its size sets the white canvas for gallery images and the
     * crop target for photos, so both result paths need it assigned first.
     */
    private lateinit var cameraView: CameraView
    private lateinit var binding: SeeasylabelTakePhotoScreenBinding
    /**
     * Local copy of the flash mode last sent to the camera; onCreate sets it to OFF, and
     * changeFlashState treats any value other than TORCH as off.
     */
    private var flashState: FlashState? = null
    /**
     * Target file for the next picture, replaced by loadPicture and takePicture before each
     * capture; saveImage and handlePicture dereference it with !!, and onImageTaken does nothing
     * while it is null.
     */
    private var currentPhotoPath: File? = null
    private var imageFromCamera = false
    /**
     * When true, onImageTaken goes straight to grid setup instead of the crop screen; it starts as
     * false.
     */
    private var skipCropActivity = false
    /**
     * Reset on every onResume; the photo button reports the time since then as the event duration.
     */
    private var startedTime: Long = 0

    private val permissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * Receives the gallery pick. Only a RESULT_OK with data is handled, and the picked image is
     * redrawn to match the layout of a camera shot before it is saved.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                try {
                    // full resolution
                    val imageBytes = readBytes(this, Uri.parse(data.dataString))

                    imageFromCamera = false

                    // A failed decode or a null read leaves bmp null, so the !! below throws; the
                    // catch of Throwable only prints, and the user stays on this screen.
                    var bmp = imageBytes?.let { BitmapFactory.decodeByteArray(imageBytes, 0, it.size) }
                    bmp = modifyOrientation(bmp!!, Uri.parse(data.dataString))

                    // The picture is fitted into 95% of the preview area above the buttons; for a
                    // 1080x1920 view with a 300 px button bar the limits are 1026x1539.
                    val btnsContainer = findViewById<LinearLayout>(R.id.btns_container)
                    val maxWidth = cameraView.width * 0.95f
                    val maxHeight = (cameraView.height - btnsContainer.height) * 0.95f

                    bmp = Tools.scaleBitmap(bmp, maxWidth.toInt(), maxHeight.toInt())

                    var stream: ByteArrayOutputStream
                    // A white canvas as large as the whole preview, with the picture centred
                    // across the width and within the area above the buttons; a 1026x800 picture
                    // in that example lands at left 27, top (1920-300-800)/2 = 410.
                    val bitmap: Bitmap = Bitmap.createBitmap(cameraView.width, cameraView.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    canvas.drawColor(Color.WHITE)
                    canvas.drawBitmap(bmp, (cameraView.width - bmp.width) / 2f, (cameraView.height - btnsContainer.height - bmp.height) / 2f, null)

                    stream = ByteArrayOutputStream()
                    // Encoded as JPEG at quality 90 and written to currentPhotoPath through
                    // saveImage.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                    stream.toByteArray().let { saveImage(it) }

                    stream.close()

                    // The "gallery" tag is passed to the crop screen as its source extra.
                    onImageTaken("gallery")
                } catch (e: Throwable) {
                    println(">>>> Error : cannot not load image from gallery - ${e.message}")
                }
            }
        }
    }

    /**
     * Result of the crop or grid setup screen; a missing intent or missing extras are ignored.
     */
    private val getNextActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        result.data?.let { intent ->
            intent.extras?.let {
                val isProjectSaved = it.getBoolean("isProjectSaved", false)

                // When a later screen saved the project, the flag is passed back to this screen's
                // caller and the screen closes.
                if (isProjectSaved) {
                    val result = Intent()
                    result.putExtra("isProjectSaved", true)
                    setResult(Activity.RESULT_OK, result)
                    finish()
                }

                val isTutorialShown = it.getBoolean("isTutorialShown", false)

                // This check runs whether or not the save flag was set, and it reopens grid setup
                // when the returned extras say the tutorial was shown.
                if (isTutorialShown) {
                    startGridSetupActivity()
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SeeasylabelTakePhotoScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val takePhotoHandler = TakePhotoHandler(this)
        binding.setHandler(takePhotoHandler)

        // Without a project, only the non-cancelable error dialog appears and its button finishes
        // the screen; the camera, buttons and overlay are never set up.
        if (BackupManager.project == null) {
            Tools.displayDialog(context = this, activity = this, message = "Sorry, we did not succeed in loading the desired project", cancelable = false,
                            onPositiveButtonClick = { finish() },
                            onNegativeButtonClick = { }, title = "Error")
        } else {
            PermissionsManager.userRefusedCameraPermission = false
            // createFotoapparat assigns cameraView here, before the overlay and result code read
            // it.
            buildFlashBtn(true)
            createFotoapparat()
            buildTakePhotoBtn()

            Tools.displayBackArrow(this, getString(R.string.seeasylabel_welcome_createLabel))

            val createGridSteps: CreateGridSteps = findViewById(R.id.create_grid_steps)
            createGridSteps.setCurrentStep(2)

            buildDotsBtn()

            // Clears any image held from an earlier pass and hides the overlay until updateOverlay
            // has measured the views and chosen its visibility.
            BackupManager.project?.let {
                BackupManager.projectImage = null
                activateTranslucentOverlay(false)
                updateOverlay()
                manageDinRailToggleButton(takePhotoHandler, binding)
            } ?: run {
                println(">>>> project is null")
                finish()
            }

            flashState = FlashState.OFF

            // Asks only when the permission is not yet granted; the answer arrives in
            // onRequestPermissionsResult.
            requestCameraPermission()

            // Registered last, so system back goes through the same handler as the toolbar arrow.
            onBackPressedSystemButton()
        }
    }

    /**
     * Sends system back through onSupportNavigateUp so both ways out log the Back event and finish
     * the screen.
     */
    private fun onBackPressedSystemButton() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
    }

    private fun manageDinRailToggleButton(takePhotoHandler: TakePhotoHandler, binding: SeeasylabelTakePhotoScreenBinding) {
        if (OfferRepository.currentCountry == BaseCountry.RU) {
            takePhotoHandler.enableDinRailView.set(BackupManager.project?.panelType == PanelTypes.Pragma)
            takePhotoHandler.isDinRailUp.set(BackupManager.project!!.isDinRailUp)
            // The shared isPopupShown flag on TakePhotoHandler makes the tooltip appear on its own
            // only once while the flag stays set; a long press shows it again at any time.
            if (BackupManager.project?.panelType == PanelTypes.Pragma && !TakePhotoHandler.isPopupShown.get()) {
                TakePhotoHandler.isPopupShown.set(true)
                showToolTip(binding.seeasylabelDinRailLocation)
            }
            if (BackupManager.project?.panelType == PanelTypes.Pragma) {
                binding.seeasylabelDinRailLocation.setOnLongClickListener {
                    showToolTip(binding.seeasylabelDinRailLocation)
                    true
                }
            }
        }
    }

    /**
     * Called once a picture has been saved. The finishing or destroyed check stops a late camera
     * or gallery callback from starting a screen on a closing activity.
     */
    private fun onImageTaken(from: String) {
        if (currentPhotoPath != null) {
            if (skipCropActivity) {
                if (isFinishing || isDestroyed) {
                    return
                } else {
                    startNextActivity()
                }
            } else {
                if (isFinishing || isDestroyed) {
                    return
                } else {
                    // The project copy stores the picture file before the crop screen starts,
                    // since that screen works from BackupManager.project.
                    BackupManager.project = BackupManager.project!!.copy(panelPicture = currentPhotoPath)
                    val intent = Intent(this, CropPhotoActivity::class.java)
                    // Passes on the session start time from the intent that opened this screen, or
                    // the current time when that extra is absent.
                    intent.putExtra("sessionStartedTime", this.getIntent().getLongExtra("sessionStartedTime", System.currentTimeMillis()))
                    intent.putExtra("source", from)
                    getNextActivityResult.launch(intent)
                }
            }
        }
    }

    /**
     * Each return to the screen clears projectImage, turns the overlay panel back on, restarts the
     * duration timer, and re-enables the buttons that a capture disabled.
     */
    public override fun onResume() {
        super.onResume()

        SEEasyLabelModule.analyticsListener?.setScreen("EZL Panel Photo")
        AppUtils.logScreenChangeEvent(this, "EZL Panel Photo")

        findViewById<OverlayPanel>(R.id.overlayPanel).setViewActive(true)
        BackupManager.projectImage = null

        startedTime = System.currentTimeMillis()

        manageCamera()
        handleAllButtonsState(true)
    }

    override fun onPause() {
        super.onPause()
        findViewById<OverlayPanel>(R.id.overlayPanel).setViewActive(false)
    }

    /**
     * Stopped in onDestroy as well as in onStop.
     */
    override fun onDestroy() {
        fotoapparat?.stop()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        fotoapparat?.stop()
    }

    override fun onStart() {
        super.onStart()

        // Without the permission the camera is not started here; a later grant starts it through
        // manageCamera.
        if (!hasNoCameraPermissions()) { // Camera permission already granted
            fotoapparat?.start()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_FOR_CAMERA_ACCESS) {
            // An empty grantResults, as when the request is interrupted, is treated as a denial.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                displayPermissionDeniedDialog(this, getString(R.string.seeasylabel_camera_permission_denial))
            } else {
                // After a grant the overlay is measured again and the camera is started.
                updateOverlay()
                manageCamera()
            }
        }
    }

    /**
     * Builds and shows the denial dialog. The Cancel label sits on the positive button and only
     * dismisses, while the negative button opens this app's system settings page; an empty title
     * keeps the layout's own title text.
     */
    private fun displayPermissionDeniedDialog(
            context: Context,
            message: String,
            title: String = ""
    ): AlertDialog {
        val customTitle = SeeasylabelDialogBinding.inflate(layoutInflater)
        if (title != "") {  // Set custom title
            customTitle.root.findViewById<TextView>(R.id.title_text).text = title
        }

        return AlertDialog.Builder(context).setCustomTitle(customTitle.root).setMessage(message).apply {
            setPositiveButton(R.string.seeasylabel_cancel) { _, _ -> }
            setNegativeButton(R.string.seeasylabel_go_to_settings) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", packageName, null)
                this@TakePhotoActivity.startActivity(intent)
            }
            setCancelable(true)
        }.create().apply {
                show()
            }
    }

    /**
     * Reads EXIF from a second stream on the same uri. With no stream or no tag the orientation is
     * null or normal and the bitmap comes back unchanged, as it does for the transpose and
     * transverse values; ROTATE_90, for example, gives a 90° rotated copy.
     */
    private fun modifyOrientation(bitmap: Bitmap, uri: Uri): Bitmap {
        val exifInterface = contentResolver.openInputStream(uri)?.use { ExifInterface(it) }
        val orientation = exifInterface?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                rotate(bitmap, 90f)
            }

            ExifInterface.ORIENTATION_ROTATE_180 -> {
                rotate(bitmap, 180f)
            }

            ExifInterface.ORIENTATION_ROTATE_270 -> {
                rotate(bitmap, 270f)
            }

            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                flip(bitmap, true, false)
            }

            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                flip(bitmap, false, true)
            }

            else ->  bitmap

        }
    }

    /**
     * Returns a new filtered bitmap rotated by the matrix; the source bitmap is not modified.
     */
    private fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun flip(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix()
        // A scale of -1 on an axis mirrors the image along it, so flip(bmp, true, false) mirrors
        // left to right.
        matrix.preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Reads the whole stream into memory and returns null when the resolver gives no stream.
     */
    private fun readBytes(context: Context, uri: Uri): ByteArray? =
            context.contentResolver.openInputStream(uri)?.buffered()?.use { it.readBytes() }

    /**
     * True means the camera permission is missing.
     */
    private fun hasNoCameraPermissions(): Boolean =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED

    private fun requestCameraPermission() {
        if (hasNoCameraPermissions()) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_FOR_CAMERA_ACCESS)
        }
    }

    /**
     * Back lens with the highest resolution for both picture and preview; CenterCrop fills the
     * view, cropping the preview if its aspect ratio differs, and logs go to both logcat and a
     * file.
     */
    private fun createFotoapparat() {
        cameraView = findViewById(R.id.camera_view)

        fotoapparat = Fotoapparat(
                context = this,
                view = cameraView,
                focusView = null,
                logger = loggers(logcat(), fileLogger(this)),
                lensPosition = back(),
                cameraConfiguration = CameraConfiguration(
                        pictureResolution = highestResolution(), previewResolution = highestResolution()
                ),
                scaleType = ScaleType.CenterCrop
        )
    }

    /**
     * Starts the preview and shows the photo button only when both the hardware check and the
     * permission check pass; otherwise the flash button is hidden.
     */
    private fun manageCamera() {
        if (PermissionsManager.checkCameraHardware(this) && PermissionsManager.checkCameraPermission(this)) {
            fotoapparat?.start()
            findViewById<TextView>(R.id.btn_take_photo).isEnabled = true
            findViewById<TextView>(R.id.btn_take_photo_text).visibility = View.VISIBLE
            buildFlashBtn(true)
        } else {
            buildFlashBtn(false)
            println(">>>> We got a device without camera !")
        }
    }

    /**
     * Writes the encoded bytes to the current target file, which the caller must have set.
     */
    private fun saveImage(rawByteArray: ByteArray) {
        BackupManager.saveImage(currentPhotoPath!!, rawByteArray)
    }

    /**
     * Creates a new target file for each gallery attempt; when createImageFile returns null, no
     * picker is opened.
     */
    @Suppress("DEPRECATION")
    private fun loadPicture() {
        BackupManager.createImageFile(this, BackupManager.project!!.projectId).let { photoFile ->
            currentPhotoPath = photoFile
            if (photoFile != null) {
                try {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    val sessionStartedTime = this.getIntent().getLongExtra("sessionStartedTime", System.currentTimeMillis())

                    intent.putExtra("sessionStartedTime", sessionStartedTime)

                    resultLauncher.launch(intent)
                } catch (e: Exception) {
                    // Reached when launching the picker throws, for example when no activity
                    // handles the pick intent.
                    Toast.makeText(this, "Error while accessing the phone gallery. Please try again later.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Capture runs asynchronously, and the bitmap is handed to handlePicture once whenAvailable
     * fires; with no file created, no picture is taken.
     */
    private fun takePicture() {
        BackupManager.createImageFile(this, BackupManager.project!!.projectId).let { photoFile ->
            currentPhotoPath = photoFile

            if (photoFile != null) {
                fotoapparat?.takePicture()?.toBitmap()?.whenAvailable { bitmapPhoto: BitmapPhoto? ->
                    handlePicture(bitmapPhoto)
                }
            }
        }
    }

    /**
     * A null photo is ignored and nothing navigates. Otherwise the frame is rotated 90° and
     * centre-cropped to the preview size, so the saved image matches what was shown under the
     * overlay.
     */
    private fun handlePicture(bitmapPhoto: BitmapPhoto?) {
        if (bitmapPhoto != null) {
            val bmp = Tools.rotate(bitmapPhoto.bitmap, 90f)
            val bitmap = Tools.scaleCenterCrop(bmp, cameraView.width, cameraView.height)!!

            BackupManager.saveImage(currentPhotoPath!!, bitmap)

            imageFromCamera = true

            // Shared counter on CropPhotoActivity, raised once per camera shot and never for
            // gallery images.
            CropPhotoActivity.picturesTaken++

            onImageTaken("photo")
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the overlay's layout space while it is hidden.
     */
    private fun activateTranslucentOverlay(value: Boolean) {
        val overLayTranslucentPreview = findViewById<OverlayTranslucentPreview>(R.id.overlay_translucent)

        if (value) {
            overLayTranslucentPreview.visibility = View.VISIBLE
        } else {
            overLayTranslucentPreview.visibility = View.INVISIBLE
        }
    }

    /**
     * Posted to the camera view so it runs after layout, when the view and button bar have real
     * sizes. The panel size from the project is fitted into the area above the buttons and then
     * shrunk to 90%; a fitted 1000x600 becomes 900x540, and in a 1080x1620 area that gives pLeft
     * 90, pTop 540, pRight 990, pBottom 1080.
     */
    private fun updateOverlay() {
        val cameraView = findViewById<CameraView>(R.id.camera_view)
        cameraView.post {
            BackupManager.project?.let { project ->
                val overLayTranslucentPreview = findViewById<OverlayTranslucentPreview>(R.id.overlay_translucent)
                val overlayPanel = findViewById<OverlayPanel>(R.id.overlayPanel)

                val panelWidth = project.panelType.getWidth(project.numbersOfModulesType)
                val panelHeight = project.panelType.getHeight(project.numbersOfModulesType, project.rowCount)
                val btnsContainer = findViewById<LinearLayout>(R.id.btns_container)
                val maxWidth = cameraView.width.toFloat()
                val maxHeight = cameraView.height.toFloat() - btnsContainer.height
                var adjustedSize = Tools.adjustWidthHeight(maxWidth, maxHeight, panelWidth, panelHeight)
                val width = adjustedSize[0] * 0.90f
                val height = adjustedSize[1] * 0.90f

                overLayTranslucentPreview.panelWidth = width.toInt()
                overLayTranslucentPreview.panelHeight = height.toInt()

                overLayTranslucentPreview.pLeft = ((maxWidth - width) / 2).toInt()
                overLayTranslucentPreview.pTop = ((maxHeight - height) / 2).toInt()
                overLayTranslucentPreview.pBottom = (overLayTranslucentPreview.pTop + height).toInt()
                overLayTranslucentPreview.pRight = (overLayTranslucentPreview.pLeft + width).toInt()

                // Both overlays must have drawing turned on and be invalidated for their onDraw to
                // use the new bounds.
                overLayTranslucentPreview.setWillNotDraw(false)
                overLayTranslucentPreview.invalidate()

                overlayPanel.layoutParams.width = width.toInt()
                overlayPanel.layoutParams.height = height.toInt()
                overlayPanel.setWillNotDraw(false)
                overlayPanel.invalidate()

                // The MX offer shows the translucent overlay for every panel except QO and QOD, US
                // and CA never show it, and every other country shows it.
                activateTranslucentOverlay(when (OfferRepository.currentCountry) {
                    BaseCountry.MX -> BackupManager.project?.panelType != PanelTypes.QO && BackupManager.project?.panelType != PanelTypes.QOD
                    BaseCountry.US -> false
                    BaseCountry.CA -> false
                    else -> true
                })
            }
        }
    }

    /**
     * Toggles the photo, flash and menu buttons together; disabled during a capture and re-enabled
     * in onResume.
     */
    private fun handleAllButtonsState(value: Boolean) {
        findViewById<TextView>(R.id.btn_take_photo).isEnabled = value
        findViewById<View>(R.id.btn_flash).isEnabled = value
        findViewById<View>(R.id.btn_dots).isEnabled = value
    }

    /**
     * Logs analytics before acting. Without permission a tap only asks for it again; with
     * permission the buttons are disabled before the asynchronous capture so a second tap cannot
     * start another one.
     */
    private fun buildTakePhotoBtn() {
        findViewById<TextView>(R.id.btn_take_photo).setOnClickListener {
            SEEasyLabelModule.analyticsListener?.trackEvent(
                    "EZL-Photo",
                    "ClickCamera",
                    "{" +
                                "\"prj_id\":\"" + BackupManager.generateProjectName(BackupManager.project!!) + "\", " +
                                "\"duration\":" + (System.currentTimeMillis() - startedTime) +
                            "}"
            )

            AppUtils.logAnalyticsEvent(
                AppUtils.Event.EzlPhotoCamera.eventName, Bundle().also {
                    it.putString("labelling_project_name", BackupManager.project?.name)
                    it.putString("labelling_project_id", BackupManager.project?.projectId)
                    it.putString("panel_type", BackupManager.project?.panelType?.name)
                    // Reports "on" only while the torch is lit.
                    it.putString("flash", if (flashState == FlashState.TORCH) "on" else "off")
                }
            )

            if (hasNoCameraPermissions()) { // Let's check if the permission has been granted
                requestCameraPermission()
            } else {  // Yep! The permission has been granted :)
                handleAllButtonsState(false)
                takePicture()
            }
        }
    }

    /**
     * The button is shown and enabled even on a device without flash, but only flash hardware gets
     * a click listener.
     */
    private fun buildFlashBtn(isVisible: Boolean) {
        if (isVisible) {
            binding.btnFlash.visibility = View.VISIBLE
            binding.btnFlash.isEnabled = true

            if (PermissionsManager.checkFlashHardware(this)) {
                binding.btnFlash.setOnClickListener {
                    changeFlashState()
                }
            }
        } else {
            binding.btnFlash.visibility = View.INVISIBLE
        }
    }

    /**
     * Picks the new mode from the old state before the state changes, so the camera configuration,
     * the icon and the tint all switch together: TORCH goes to off with a white tint, and anything
     * else goes to torch.
     */
    private fun changeFlashState() {
        val flashMode = if (flashState == FlashState.TORCH) {
            off()
        } else {
            torch()
        }

        fotoapparat?.updateConfiguration(CameraConfiguration(flashMode = flashMode))
        if (flashState == FlashState.TORCH) {
            val colors = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.seeasylabel_white))
            findViewById<ImageView>(R.id.btn_flash).apply {
                backgroundTintList = colors
                setImageResource(R.drawable.seeasylabel_icv_light_torch_off)
            }
            flashState = FlashState.OFF

        } else {
            val colors = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.seeasylabel_button_color))
            findViewById<ImageView>(R.id.btn_flash).apply {
                backgroundTintList = colors
                setImageResource(R.drawable.seeasylabel_icv_light_torch_on)
            }
            flashState = FlashState.TORCH
        }
    }

    /**
     * Only the two modes this screen switches between.
     */
    enum class FlashState {
        TORCH, OFF
    }

    /**
     * The menu button is highlighted while its popup is open and gets its popup background tint
     * back on dismiss. Every item click returns true, including unknown ids.
     */
    private fun buildDotsBtn() {
        findViewById<ConstraintLayout>(R.id.btn_dots).apply {
            setOnClickListener {
                backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.seeasylabel_white_lighter, null))
                PopupMenu(this@TakePhotoActivity, this).apply {
                    inflate(R.menu.seeasylabel_take_picture_menu)
                    setOnMenuItemClickListener {
                        when (it?.itemId) {
                            R.id.load_image -> {
                                SEEasyLabelModule.analyticsListener?.trackEvent(
                                        "EZL-Photo",
                                        "SelectSource",
                                        "{" +
                                                    "\"prj_id\":\"" + BackupManager.generateProjectName(BackupManager.project!!) + "\", " +
                                                    "\"pic_source\":\"Gallery\"" +
                                                "}"
                                )
                                loadPicture()
                            }
                            R.id.empty_grid -> {
                                SEEasyLabelModule.analyticsListener?.trackEvent(
                                        "EZL-Photo",
                                        "SelectSource",
                                        "{" +
                                                    "\"prj_id\":\"" + BackupManager.generateProjectName(BackupManager.project!!) + "\", " +
                                                    "\"pic_source\":\"Blank\"" +
                                                "}"
                                )

                                AppUtils.logAnalyticsEvent(AppUtils.Event.EzlSourceTypeSelect.eventName, Bundle().also{
                                   it.putString("labelling_project_name", BackupManager.project?.name)
                                    it.putString("labelling_project_id", BackupManager.project?.projectId)
                                    it.putString("panel_type", BackupManager.project?.panelType?.name)
                                    it.putString("source", "empty_grid")
                                    it.putString("flash", null)
                                })

                                // For the empty grid the project picture and any held image are
                                // cleared, so grid setup starts with no photo.
                                BackupManager.projectImage = null
                                BackupManager.project = BackupManager.project!!.copy(panelPicture = null)
                                startNextActivity()
                            }
                        }
                        true
                    }
                    setOnDismissListener {
                        backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.seeasylabel_popup_background, null))
                    }
                }.show()
            }
        }
    }

    /**
     * US goes to the US grid screen and CA to the CA screen, MX with a QO panel also uses the CA
     * screen, and every other case uses the general one; the skipCropActivity extra is always
     * true.
     */
    private fun startNextActivity() {
        val intent = when (OfferRepository.currentCountry) {
            BaseCountry.US -> Intent(this, GridSetupUSActivity::class.java)
            BaseCountry.CA -> Intent(this, GridSetupCAActivity::class.java)
            BaseCountry.MX -> {
                if (BackupManager.project?.panelType == PanelTypes.QO) {
                    Intent(this, GridSetupCAActivity::class.java)
                } else {
                    Intent(this, GridSetupActivity::class.java)
                }
            }
            else -> Intent(this, GridSetupActivity::class.java)
        }

        intent.putExtra("skipCropActivity", true)
        intent.putExtra("sessionStartedTime", this.getIntent().getLongExtra("sessionStartedTime", System.currentTimeMillis()))
        getNextActivityResult.launch(intent)
    }

    /**
     * Same screen choice and extras as startNextActivity; this one is used when a returning screen
     * reports that the tutorial was shown.
     */
    private fun startGridSetupActivity() {
        val intent = when (OfferRepository.currentCountry) {
            BaseCountry.US -> Intent(this, GridSetupUSActivity::class.java)
            BaseCountry.CA -> Intent(this, GridSetupCAActivity::class.java)
            BaseCountry.MX -> {
                if (BackupManager.project?.panelType == PanelTypes.QO) {
                    Intent(this, GridSetupCAActivity::class.java)
                } else {
                    Intent(this, GridSetupActivity::class.java)
                }
            }
            else -> Intent(this, GridSetupActivity::class.java)
        }

        intent.putExtra("skipCropActivity", true)
        intent.putExtra("sessionStartedTime", this.getIntent().getLongExtra("sessionStartedTime", System.currentTimeMillis()))
        getNextActivityResult.launch(intent)
    }

    /**
     * Logs the Back event with the project name before finishing; it relies on a non-null project.
     */
    override fun onSupportNavigateUp(): Boolean {
        SEEasyLabelModule.analyticsListener?.trackEvent("EZL-General", "Back", "{\"prj_id\":\"" + BackupManager.generateProjectName(BackupManager.project!!) + "\"}")
        finish()
        return true
    }

    /**
     * Redraws the panel overlay so it reflects the new DIN rail position.
     */
    override fun onDinRailLocationChange() {
        findViewById<OverlayPanel>(R.id.overlayPanel).invalidate()
    }

    /**
     * Posted so the anchor view is laid out before the tooltip is placed against it.
     */
    private fun showToolTip(view: View) {
        view.post {
            TooltipWindow(this, getString(R.string.seeasylabel_din_rail_location_help))
                .also {
                    it.setTextGravity(Gravity.START)
                    it.showToolTip(view)
                }
        }
    }
}
