/*
 * Shows the current project's panel photo under four draggable corner buttons, then turns the
 * marked quadrilateral into a straightened image sized to the panel's aspect ratio. The project
 * and its picture come from BackupManager, which also receives the cropped result, so
 * BackupManager.project must be set before this screen opens. onCreate builds the buttons and
 * posts the corner placement until the overlay has a size. The use-picture button then runs
 * cropImage, the optional gallery save and startNextActivity in that order. The next screen is
 * picked by country, and its result can close this screen or launch grid setup again.
 */
package com.se.module.seeasylabel.cropPhotoScreen

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.components.CreateGridSteps
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.PermissionsManager
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.gridSetupScreen.GridSetupActivity
import com.se.module.seeasylabel.gridSetupScreenUS.GridSetupCAActivity
import com.se.module.seeasylabel.gridSetupScreenUS.GridSetupUSActivity
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.PanelTypes
import com.se.module.seeasylabel.models.offer.BaseOffer
import com.se.module.seeasylabel.models.offer.OfferRepository
import kotlin.math.max
import kotlin.math.roundToInt

class CropPhotoActivity : BaseActivity() {

    /**
     * Read from the launching intent's externalStorage extra; when true, the cropped image is also
     * copied to the gallery, which first needs writing permission.
     */
    private var externalStorage: Boolean = false
    /**
     * Bitmap loaded from the project's panelPicture file; when it is null the use-picture button
     * is hidden, so cropImage, which dereferences it, is not wired to any click.
     */
    private var rawImage: Bitmap? = null
    /**
     * Set in onCreate only when BackupManager.project exists; on the early-return path it stays
     * uninitialized.
     */
    private lateinit var project: EasyLabelProject
    /**
     * Assigned in buildCornerButtons before its posted layout work runs, and read in
     * startNextActivity for the edit count.
     */
    private lateinit var overlay: Overlay

    /**
     * Registered as a field initializer because the launcher must exist before the activity
     * starts. A child reporting isProjectSaved is passed upward with RESULT_OK and this screen
     * closes; isTutorialShown makes this screen launch grid setup through startGridSetupActivity.
     */
    private val getNextActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.extras?.let { data ->
                if (data.getBoolean("isProjectSaved", false)) {
                    val intent = Intent()
                    intent.putExtra("isProjectSaved", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                if (data.getBoolean("isTutorialShown", false)) {
                    startGridSetupActivity()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seeasylabel_crop_photo_screen)
        // With no loaded project, an error dialog whose confirm action finishes the screen is
        // shown and setup stops, so neither the buttons nor the back callback are built.
        if (BackupManager.project == null) {
            Tools.displayDialog(
                this,
                this,
                "Sorry, we did not succeed in loading the desired project",
                false,
                { finish() },
                {},
                "Error"
            )
            return
        }
        project = BackupManager.project!!
        val createGridSteps: CreateGridSteps = findViewById(R.id.create_grid_steps)
        createGridSteps.setCurrentStep(2)
        val title = getString(R.string.seeasylabel_welcome_createButton)
        Tools.displayBackArrow(this, title)
        buildBtnTakePhotoAgain()
        externalStorage = intent.getBooleanExtra("externalStorage", false)
        val fileName = project.panelPicture
        rawImage = BackupManager.loadImage(fileName)
        // Without a decoded picture, the use-picture button is hidden rather than given a click
        // handler.
        if (rawImage != null) {
            buildBtnUsePicture(true)
        } else {
            buildBtnUsePicture(false)
        }
        buildCornerButtons()
        // The adjustment help dialog opens automatically only for the DE offer.
        if (OfferRepository.currentCountry == BaseOffer.BaseCountry.DE) {
            showAdjustmentHelpDialog()
        }

        onBackPressedSystemButton()
    }

    /**
     * Waits 500 ms on a background thread, then shows the help dialog on the UI thread unless the
     * activity is closing. A failure from show, such as the one fragment transactions raise once
     * state is saved, is only logged.
     */
    private fun showAdjustmentHelpDialog() {
        Thread {
            Thread.sleep(500)
            runOnUiThread {
                if (!isFinishing) {
                    try {
                        AdjustmentInfoDialog().show(
                            supportFragmentManager,
                            "AdjustmentInfoDialog"
                        )
                    } catch (e: Exception) {
                        Log.e("showAdjustmentHelpDialog", "ignored: $e")
                    }
                }
            }
        }.start()
    }

    /**
     * Sets the photo, then defers all sizing to imageView.post so that the overlay size and the
     * button widths are measured values rather than zero. Inside, the panel outline view is
     * enlarged past the overlay in both directions, and the corners start on a centered rectangle
     * at 90% of the fitted panel size.
     */
    private fun buildCornerButtons() {
        val imageView = findViewById<ImageView>(R.id.panelPicture)
        val topLeft = findViewById<CornerButton>(R.id.topLeft)
        val topRight = findViewById<CornerButton>(R.id.topRight)
        val bottomRight = findViewById<CornerButton>(R.id.bottomRight)
        val bottomLeft = findViewById<CornerButton>(R.id.bottomLeft)
        overlay = findViewById(R.id.overlay)
        val overlayPanel = findViewById<OverlayPanel>(R.id.overlayPanel)
        imageView.setImageBitmap(rawImage)

        imageView.post(Runnable {

            // Stops silently if the project was cleared before the posted block ran.
            val actualProject = BackupManager.project ?: return@Runnable
            val panelTypeWidth = actualProject.panelType.getWidth(actualProject.numbersOfModulesType)
            val panelTypeHeight = actualProject.panelType.getHeight(actualProject.numbersOfModulesType, actualProject.rowCount)
            val overlayWidth = overlay.width.toFloat()
            val overlayHeight = overlay.height.toFloat()
            var maxWidth = panelTypeWidth.toFloat()
            var maxHeight = panelTypeHeight.toFloat()
            // adjustWidthHeight returns a two-element result used as the panel width and height
            // fitted against the overlay; maxRatio keeps it for the 90% corner rectangle below.
            var maxRatio = Tools.adjustWidthHeight(overlayWidth, overlayHeight, maxWidth, maxHeight)
            maxWidth = maxRatio[0]
            maxHeight = maxRatio[1]
            // grow the panel outline until it covers the whole overlay
            while (maxWidth <= overlayWidth) {
                maxWidth *= 1.05f
                maxHeight *= 1.05f
            }
            // Each loop multiplies both sides by 1.05, which keeps the panel ratio, and ends only
            // once the value exceeds the overlay, so it needs a positive starting size. Example:
            // with an overlay of 1000x800 and a fitted size of 1000x500, the first loop runs once
            // to 1050x525 and the second runs nine more times to about 1629x814.
            while (maxHeight <= overlayHeight) {
                maxWidth *= 1.05f
                maxHeight *= 1.05f
            }

            overlayPanel.layoutParams.width = maxWidth.toInt()
            overlayPanel.layoutParams.height = maxHeight.toInt()
            // Corners use 90% of the fitted size, not the grown outline; a fitted 1000x500 gives
            // 900x450.
            maxWidth = maxRatio[0] * 0.9f
            maxHeight = maxRatio[1] * 0.9f

            overlayPanel.setWillNotDraw(false)
            overlayPanel.invalidate()

            // Static bounds on CornerButton, set to the overlay size.
            CornerButton.maxXPosition = overlay.width
            CornerButton.maxYPosition = overlay.height

            // Centers the 900x450 example in a 1000x800 overlay: left edge 50 and top edge 175.
            // The top and left corners are moved back by half of topLeft's width, while the right
            // and bottom corners sit at 950 and 625 without that offset.
            topLeft.x = (overlay.width.toFloat() - maxWidth) / 2 - topLeft.width / 2
            topLeft.y = (overlay.height.toFloat() - maxHeight) / 2 - topLeft.width / 2
            topRight.x = (overlay.width.toFloat() - maxWidth) / 2 + maxWidth
            topRight.y = (overlay.height.toFloat() - maxHeight) / 2 - topLeft.width / 2
            bottomLeft.x = (overlay.width.toFloat() - maxWidth) / 2 - topLeft.width / 2
            bottomLeft.y = (overlay.height.toFloat() - maxHeight) / 2 + maxHeight
            bottomRight.x = (overlay.width.toFloat() - maxWidth) / 2 + maxWidth
            bottomRight.y = (overlay.height.toFloat() - maxHeight) / 2 + maxHeight
            // Gives the overlay references to the outline and each corner, and each corner a
            // reference back to the overlay, before the overlay is redrawn.
            overlay.overlayPanel = overlayPanel
            overlay.topLeft = topLeft
            overlay.topRight = topRight
            overlay.bottomRight = bottomRight
            overlay.bottomLeft = bottomLeft
            // The outline receives each corner's position object, whose coordinates are then set
            // from the placed view positions.
            overlayPanel.setTopLeft(topLeft.position)
            overlayPanel.setTopRight(topRight.position)
            overlayPanel.setBottomRight(bottomRight.position)
            overlayPanel.setBottomLeft(bottomLeft.position)
            topLeft.position.x = topLeft.x
            topLeft.position.y = topLeft.y
            topRight.position.x = topRight.x
            topRight.position.y = topRight.y
            bottomRight.position.x = bottomRight.x
            bottomRight.position.y = bottomRight.y
            bottomLeft.position.x = bottomLeft.x
            bottomLeft.position.y = bottomLeft.y
            topLeft.overlay = overlay
            topRight.overlay = overlay
            bottomRight.overlay = overlay
            bottomLeft.overlay = overlay
            overlay.setWillNotDraw(false)
            overlay.invalidate()
        })
    }

    /**
     * For request code 100, the gallery save is retried and the next screen opens whatever the
     * grant result; saveImageIntoGallery rechecks the permission and saves nothing if it is still
     * missing. cropImage already ran before the request, so the cropped file is in place.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 100) {
            saveImageIntoGallery()
            startNextActivity()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Warps, crops and rescales rawImage, then writes it over the project's panelPicture and sets
     * BackupManager.projectImage. Corner positions are scaled from view to bitmap pixels per axis:
     * a 3000 px wide image in a 1000 px wide view gives horRatio 3, so a corner at x 200 becomes
     * 600. Requires a non-null rawImage and project; any exception reaches the caller.
     */
    private fun cropImage() {
        val topLeft = findViewById<CornerButton>(R.id.topLeft)
        val topRight = findViewById<CornerButton>(R.id.topRight)
        val bottomRight = findViewById<CornerButton>(R.id.bottomRight)
        val bottomLeft = findViewById<CornerButton>(R.id.bottomLeft)
        val imageView = findViewById<ImageView>(R.id.panelPicture)
        val matrix = Matrix()
        val sourcePoints = floatArrayOf(
            0f, 0f,
            rawImage!!.width.toFloat(), 0f,
            rawImage!!.width.toFloat(), rawImage!!.height.toFloat(),
            0f, rawImage!!.height.toFloat()
        )
        val horRatio: Float = rawImage!!.width.toFloat() / imageView.width
        val vertRatio: Float = rawImage!!.height.toFloat() / imageView.height
        val destinationPoint = floatArrayOf(
            topLeft.x * horRatio, topLeft.y * vertRatio,
            topRight.x * horRatio, topRight.y * vertRatio,
            bottomRight.x * horRatio, bottomRight.y * vertRatio,
            bottomLeft.x * horRatio, bottomLeft.y * vertRatio
        )
        // maps the quadrilateral picked with the corner buttons onto the full image rectangle
        matrix.setPolyToPoly(
            destinationPoint, 0,
            sourcePoints, 0,
            4
        )
        // Maps image corners through the matrix to find how far the transformed image reaches into
        // negative coordinates. createBitmap with a matrix places its output at the bounding box
        // of the transformed image, so these values give the offset back to the mapped origin.
        val leftTop = floatArrayOf(0f, 0f)
        matrix.mapPoints(leftTop)
        val top = leftTop[0].roundToInt()
        val left = leftTop[1].roundToInt()
        val rightBottom = floatArrayOf(rawImage!!.width.toFloat(), 0f)
        matrix.mapPoints(rightBottom)
        val right = rightBottom[1].toFloat().roundToInt()
        val bottomRightPoint = floatArrayOf(0f, rawImage!!.height.toFloat())
        matrix.mapPoints(bottomRightPoint)
        val bottom = bottomRightPoint[0].roundToInt()
        matrix.mapPoints(bottomRightPoint)
        matrix.mapPoints(bottomRightPoint)
        // shiftX is the larger negated x of the mapped (0,0) and (0,height) points, and shiftY is
        // the larger negated y of the mapped (0,0) and (width,0) points; for example, mapped x
        // values of -120 and -80 give shiftX 120.
        val shiftX = max(-top, -bottom)
        val sdf = max(-right, -left)
        val shiftY = sdf

        println("shiftX shiftY $shiftX $shiftY")
        val modBitmap = Bitmap.createBitmap(
            rawImage!!,
            0,
            0,
            rawImage!!.width,
            rawImage!!.height,
            matrix,
            true
        )
        println("${modBitmap.width} ${modBitmap.height} $shiftX $shiftY ${rawImage!!.width.toFloat()} ${rawImage!!.height.toFloat()}")
        // Cuts a region the size of the raw image starting at the shift offset. createBitmap
        // throws if the offset is negative or the region runs past modBitmap, and the use-picture
        // handler turns that into the crop error dialog.
        val croppedImage = Bitmap.createBitmap(
            modBitmap,
            shiftX,
            shiftY,
            rawImage!!.width,
            rawImage!!.height,
            null,
            true
        )
        val panelWidth = BackupManager.project!!.panelType.getWidth(BackupManager.project!!.numbersOfModulesType)
            .toFloat()
        val panelHeight = BackupManager.project!!.panelType.getHeight(BackupManager.project!!.numbersOfModulesType, BackupManager.project!!.rowCount)
            .toFloat()
        // Only the panel's width-to-height ratio matters here. Example: with ratio 2 and a
        // 4000x3000 image, 3000x2=6000 exceeds 4000, so the width stays 4000 and the height
        // becomes 2000; with ratio 1, the height 3000 is kept and the width becomes 3000.
        val selectedPanel = panelWidth / panelHeight
        var newWidth = 0f
        var newHeight = 0f
        if (rawImage!!.height * selectedPanel <= rawImage!!.width) {
            newHeight = rawImage!!.height.toFloat()
            newWidth = rawImage!!.height * selectedPanel
        } else {
            newWidth = rawImage!!.width.toFloat()
            newHeight = rawImage!!.width * (panelHeight / panelWidth)
        }
        val scaledImage =
            Bitmap.createScaledBitmap(croppedImage, newWidth.toInt(), newHeight.toInt(), true)
        // Saved under the same panelPicture name that onCreate loads from.
        BackupManager.saveImage(
            BackupManager.project!!.panelPicture!!,
            scaledImage
        )
        BackupManager.projectImage = scaledImage
    }

    /**
     * Copies the saved project picture to the gallery only when externalStorage is set and writing
     * permission is already granted; otherwise it does nothing.
     */
    private fun saveImageIntoGallery() {
        if (externalStorage) {
            if (!PermissionsManager.checkWritingPermission(this)) {
                return
            } else {
                BackupManager.saveImageIntoGallery(
                    this,
                    BackupManager.project!!,
                    BackupManager.project!!.panelPicture!!
                )
            }
        }
    }

    /**
     * Retake reports the static picturesTaken count as numberOfRetakes and logs the retake event,
     * then closes this screen without cropping or saving anything.
     */
    private fun buildBtnTakePhotoAgain() {
        val btn = findViewById<TextView>(R.id.btn_take_again_picture)
        btn.setOnClickListener {
            if (SEEasyLabelModule.analyticsListener != null) {
                var parameters =
                    "{\"prj_id\":\"" + BackupManager.generateProjectName(project) + "\", " +
                            "\"numberOfRetakes\":" + (picturesTaken) + "}"
                SEEasyLabelModule.analyticsListener?.trackEvent(
                    "EZL-Photo", "Retake",
                    parameters
                )
            }

            // analytics event
            AppUtils.logAnalyticsEvent(AppUtils.Event.EzlPhotoRetake.eventName, bundleOf(
                "labelling_project_name" to BackupManager.project?.name,
                "labelling_project_id" to BackupManager.project?.projectId,
                "panel_type" to BackupManager.project?.panelType?.name
            ));

            finish()
        }
    }

    /**
     * With a picture, the click crops first so the saved file exists before any gallery copy. If
     * the gallery copy needs permission, the request is made and the click returns;
     * onRequestPermissionsResult then finishes the save and navigation. Any Throwable from these
     * steps shows the crop error dialog and keeps the user on this screen.
     */
    private fun buildBtnUsePicture(state: Boolean) {
        val btn = findViewById<Button>(R.id.btn_use_picture)
        if (state) {
            btn.setOnClickListener {
                try {
                    cropImage()
                    if (externalStorage) {
                        if (!PermissionsManager.checkWritingPermission(this)) {
                            PermissionsManager.handleWritingPermission(this, this)
                            return@setOnClickListener
                        } else {
                            saveImageIntoGallery()
                        }
                    }
                    startNextActivity()
                } catch (e: Throwable) {
                    Tools.displayDialog(
                        this,
                        this,
                        this.resources.getString(R.string.seeasylabel_croperror),
                        false,
                        {},
                        {}
                    )
                }
            }
        } else {
            btn.visibility = View.INVISIBLE
        }
    }

    /**
     * Reports the overlay's touchedCount as numOfPictureEdits, then opens the grid setup screen
     * for the current country. US and CA have their own screens, MX uses the CA screen only for QO
     * panels, and every other country uses the generic one.
     */
    private fun startNextActivity() {

        if (SEEasyLabelModule.analyticsListener != null) {
            val parameters =
                "{\"prj_id\":\"" + BackupManager.generateProjectName(project) + "\"," +
                        "\"numOfPictureEdits\":" + overlay.touchedCount + "}"
            SEEasyLabelModule.analyticsListener?.trackEvent(
                "EZL-Photo",
                "Done",
                parameters
            )
        }

        // analytics event
        AppUtils.logAnalyticsEvent(AppUtils.Event.EzlPhotoEditDone.eventName, bundleOf(
            "labelling_project_name" to BackupManager.project?.name,
            "labelling_project_id" to BackupManager.project?.projectId,
            "panel_type" to BackupManager.project?.panelType?.name,
            "source" to intent.extras?.getString("source", "")
        ));

        // This local shadows Activity.intent, so the session start time is read through
        // this.intent; a missing value defaults to the current time.
        val intent = when (OfferRepository.currentCountry) {
            BaseOffer.BaseCountry.US -> Intent(this,GridSetupUSActivity::class.java)
            BaseOffer.BaseCountry.CA -> Intent(this,GridSetupCAActivity::class.java)
            BaseOffer.BaseCountry.MX -> if (BackupManager.project?.panelType == PanelTypes.QO)
                Intent(this,GridSetupCAActivity::class.java) else
                Intent(this,GridSetupActivity::class.java)
            else -> Intent(this,GridSetupActivity::class.java)
        }
        intent.putExtra(
            "sessionStartedTime",
            this.intent.getLongExtra("sessionStartedTime", System.currentTimeMillis())
        )
        getNextActivityResult.launch(intent)
    }

    /**
     * Uses the same country routing and session time forwarding as startNextActivity, without the
     * analytics; it runs when the grid screen returns isTutorialShown.
     */
    private fun startGridSetupActivity() {
        val intent = when (OfferRepository.currentCountry) {
            BaseOffer.BaseCountry.US -> Intent(this,GridSetupUSActivity::class.java)
            BaseOffer.BaseCountry.CA -> Intent(this,GridSetupCAActivity::class.java)
            BaseOffer.BaseCountry.MX -> if (BackupManager.project?.panelType == PanelTypes.QO)
                Intent(this,GridSetupCAActivity::class.java) else
                Intent(this,GridSetupActivity::class.java)
            else -> Intent(this,GridSetupActivity::class.java)
        }
        intent.putExtra(
            "sessionStartedTime",
            this.intent.getLongExtra("sessionStartedTime", System.currentTimeMillis())
        )
        getNextActivityResult.launch(intent)
    }

    /**
     * The outline view is set active only while the screen is in the foreground, and onPause sets
     * it inactive again.
     */
    override fun onResume() {
        super.onResume()

        SEEasyLabelModule.analyticsListener?.setScreen(
            "EZL Panel Photo Edit"
        )

        AppUtils.logScreenChangeEvent(this,"EZL Panel Photo Edit")

        val overlayPanel = findViewById<OverlayPanel>(R.id.overlayPanel)
        overlayPanel.setViewActive(true)
    }

    override fun onPause() {
        super.onPause()
        val overlayPanel = findViewById<OverlayPanel>(R.id.overlayPanel)
        overlayPanel.setViewActive(false)
    }

    /**
     * Shared by the toolbar up arrow and the system back button; both send the back event when a
     * listener is set and close the screen without cropping.
     */
    override fun onSupportNavigateUp(): Boolean {
        // tracking
        if (SEEasyLabelModule.analyticsListener != null) {
            val parameters =
                "{\"prj_id\":\"" + BackupManager.generateProjectName(project) + "\"}"
            SEEasyLabelModule.analyticsListener?.trackEvent(
                "EZL-General", "Back",
                parameters
            )
        }
        finish()
        return true
    }

    private fun onBackPressedSystemButton() {
        // The callback is tied to this activity's lifecycle and created enabled, so system back is
        // routed to onSupportNavigateUp.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
    }

    companion object {

        /**
         * Static counter kept across instances of this screen and reported in the retake event.
         */
        var picturesTaken = 0

    }

}
