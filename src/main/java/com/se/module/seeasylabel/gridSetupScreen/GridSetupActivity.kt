/*
 * Shows the project's panel picture, or a grey placeholder sized to the panel, and overlays one
 * GridRow per project row so the user can adjust the module layout before labelling. onCreate
 * reads the shared project from BackupManager and stops with an error dialog if there is none. It
 * then builds the rows inside posted runnables, because the panel sizes must be converted from
 * panel units to measured pixels. Moving a module calls back into this activity to place a count
 * label and an arrow above that module; releasing it hides them again. Next opens
 * LabelsScreenActivity, and a saved-project result from that screen is passed back up while this
 * screen finishes.
 */
package com.se.module.seeasylabel.gridSetupScreen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.otaliastudios.zoom.ZoomLayout
import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.components.CreateGridSteps
import com.se.module.seeasylabel.dependencies.ApplicationPreferences
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.helpers.Utility
import com.se.module.seeasylabel.labelsScreen.LabelsScreenActivity
import com.se.module.seeasylabel.models.EasyLabelCallback
import com.se.module.seeasylabel.models.EasyLabelOnModuleMoved
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.PanelTypes
import com.se.module.seeasylabel.models.offer.OfferRepository
import com.se.module.seeasylabel.projectbrick.UpdateProjectCancelException
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.properties.Delegates

/**
 * Holds the grid setup step; most state lives in BackupManager, and this class keeps only view
 * references and flags taken from the launching intent.
 */
class GridSetupActivity : BaseActivity() {
    /**
     * Set from BackupManager.project only after the null check in onCreate, so it stays null when
     * loading fails; onSupportNavigateUp relies on that to return false.
     */
    private var project: EasyLabelProject? = null
    private lateinit var moduleCountTxt: TextView
    private lateinit var moduleArrowView: View
    private lateinit var activityContainer: View
    private var skipCropPhotoActivity = false
    /**
     * Delegates.notNull throws if read before onCreate assigns it; its only reader here is the
     * Next click, which forwards it to LabelsScreenActivity.
     */
    private var isEdition by Delegates.notNull<Boolean>()

    /**
     * Registered while the activity is constructed, as the Activity Result API requires before the
     * activity is started. Only the isProjectSaved extra is checked, not the result code; a
     * missing or false flag leaves this screen open so the user can keep editing.
     */
    private val getNextActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val intent = result.data
            // The saved flag is re-sent with RESULT_OK so that whichever screen launched this one
            // also learns the project was saved.
            if (intent?.extras?.getBoolean("isProjectSaved", false) == true) {
                val actionIntent = Intent()
                actionIntent.putExtra("isProjectSaved", true)
                setResult(Activity.RESULT_OK, actionIntent)
                finish()
            }
        }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.seeasylabel_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every item, including the help item, still goes to super, so the base activity's handling of
     * the up arrow keeps working.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help) {
            GridSetupTutorialDialogFragment.newInstance()
                .show(supportFragmentManager, "GridSetupTutorialDialogFragment")
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the shared edit counter on every creation, so the numOfEdits and edits_number
        // reported by Next count only this visit to the screen.
        numberOfClicks = 0
        setContentView(R.layout.seeasylabel_grid_setup_screen)
        // Returning here leaves the lateinit views unassigned and builds no grid; only the error
        // dialog's positive action finishes the activity.
        if (BackupManager.project == null) {
            Tools.displayDialog(this, this,
                "Sorry, we did not succeed in loading the desired project",
                false, { finish() }, {}, "Error"
            )
            return
        }
        project = BackupManager.project
        activityContainer = findViewById(R.id.grid_setup_container)
        moduleArrowView = findViewById(R.id.arrowView)
        moduleCountTxt = findViewById(R.id.moduleCountTxt)
        val title = getString(R.string.seeasylabel_welcome_createLabel)
        Tools.displayBackArrow(this, title)
        skipCropPhotoActivity = intent.getBooleanExtra("skipCropActivity", false)
        isEdition = intent.getBooleanExtra("isEdition", false)

        val imageView = findViewById<ImageView>(R.id.panelPicture)
        val imgFile = project!!.panelPicture
        Log.d("BitmapImage", "imgFile: $imgFile")

        // A null path means the project has no photo, so a placeholder bitmap is drawn; otherwise
        // the photo is loaded from disk.
        if (imgFile == null) {
            val spaceCalculationView = findViewById<View>(R.id.spaceCalculationView)
            // Posted so that spaceCalculationView has been laid out; before layout its width and
            // height would both be 0.
            spaceCalculationView.post {
                val width: Int = spaceCalculationView.width
                val height: Int = spaceCalculationView.height
                // result[0] and result[1] become the placeholder's pixel width and height; the
                // panel's own size comes from its type, module count type and row count.
                val result: Array<Float> = Tools.adjustWidthHeight(width.toFloat(), height.toFloat(),
                    BackupManager.project!!.panelType.getWidth(BackupManager.project!!.numbersOfModulesType).toFloat(),
                    BackupManager.project!!.panelType.getHeight(
                        BackupManager.project!!.numbersOfModulesType, BackupManager.project!!.rowCount))
                Log.d("BitmapImage", "result: ${result[0]} ${result[1]}")
                // When either size is not positive, no placeholder is made, but the Next button
                // and the grid are still built below.
                if (result.isNotEmpty() && result[0] > 0 && result[1] > 0) {
                    // No panel picture: use a plain grey placeholder sized to the panel
                    BackupManager.projectImage =
                        Bitmap.createBitmap(result[0].toInt(), result[1].toInt(), Bitmap.Config.ARGB_8888)
                    // The bitmap is kept in the shared BackupManager.projectImage rather than in a
                    // local value, and then shown in the picture view.
                    BackupManager.projectImage!!.eraseColor(Color.parseColor("#CBCBCB"))
                    imageView.setImageBitmap(BackupManager.projectImage)
                }
                buildNextBtn(true)
                if (BackupManager.project?.panelType === PanelTypes.QOX) {
                    buildGridQOX()
                } else {
                    buildGrid()
                }

            }
        } else {
            // If the stored image cannot be loaded, the Next button is hidden, but the grid is
            // still drawn over the empty picture view.
            val bm = BackupManager.loadImage(imgFile)
            if (bm != null) {
                imageView.setImageBitmap(bm)
                Log.d("BitmapImage", "Width: ${bm.width} Height: ${bm.height}")
                buildNextBtn(true)
            } else {
                println(">>>> ERROR : given image doesn't exist")
                buildNextBtn(false)
            }
            // Unlike the placeholder branch, the grid build is not deferred here, but both
            // builders post their own work onto panelGrid.
            if (BackupManager.project?.panelType === PanelTypes.QOX) {
                buildGridQOX()
            } else {
                buildGrid()
            }
        }
        // Marks step 3 in the progress indicator.
        findViewById<CreateGridSteps>(R.id.create_grid_steps).setCurrentStep(3)
        // The tutorial opens only while tutorialState is true; saveAppPreferences is called with
        // false just before the dialog is shown.
        if (ApplicationPreferences.tutorialState) {
            ApplicationPreferences.saveAppPreferences(this, false)
            GridSetupTutorialDialogFragment.newInstance()
                .show(supportFragmentManager, "GridSetupTutorialDialogFragment")
        }
    }

    /**
     * Converts panel units to pixels with ratio = measured grid width / panel width. Example: with
     * a width of 1080 px, a panel width of 270 and 12 modules per row, ratio is 4.0, each module
     * is 18 × 4 = 72 px wide and 92 × 4 = 368 px high, and the rows start (270 − 216) / 2 × 4 =
     * 108 px from the left.
     */
    private fun buildGrid() {
        val panelGrid = findViewById<ConstraintLayout>(R.id.panel_grid)
        val zoomLayout = findViewById<ZoomLayout>(R.id.zoom_layout)
        val steps = findViewById<CreateGridSteps>(R.id.create_grid_steps)
        val inflater = LayoutInflater.from(this)

        try {
            // Runs after layout, so measuredWidth is real; a 0 width would make every size
            // collapse to the minimum.
            panelGrid.post {
                val modulesWidth =
                    project!!.numbersOfModulesType.numberOfModulesPerRowInt * 18f
                val panelWidth = project!!.panelType.getWidth(project!!.numbersOfModulesType)
                // Pixels per panel width unit
                val ratio = panelGrid.measuredWidth.toDouble() / panelWidth
                val moduleWidth =
                    (18f * ratio).let { if (it.roundToInt() > 2) it.roundToInt() else 3 }
                val moduleHeight = 92 * ratio
                val horizontalCenter = ((panelWidth.toDouble() - modulesWidth) / 2) * ratio

                val zoomLayoutPosition = IntArray(2)
                // Captured once when the grid is built and reused by every later move callback to
                // turn screen y positions into margins inside the container.
                zoomLayout.getLocationOnScreen(zoomLayoutPosition)

                val modulePickerLayoutOnModuleMoved = object : EasyLabelOnModuleMoved {
                    // Centres the count label over the moved layout and clamps it inside
                    // panelGrid. Example: with a grid 1000 px wide, a label 200 px wide and a
                    // centre at 950, the padding is 850, which overflows, so it becomes 800.
                    override fun perform(layout: View, moduleSize: Float) {
                        val buttonLocation = IntArray(2)
                        layout.getLocationOnScreen(buttonLocation)

                        // The layout's width is scaled by panelGrid.scaleY to match its zoomed
                        // size on screen before it is halved to find the centre.
                        val left = buttonLocation[0] + (layout.width * panelGrid.scaleY) / 2
                        val half = moduleCountTxt.width / 2
                        var leftPadding = left - half
                        val min = 0f
                        val max = (panelGrid.width - moduleCountTxt.width).toFloat()
                        if (leftPadding < min) {
                            leftPadding = min
                        } else if (leftPadding + moduleCountTxt.width > panelGrid.width) leftPadding = max
                        val layoutParams = moduleCountTxt.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.leftMargin = leftPadding.toInt()
                        // Places the label above the module: the module's screen y, minus the
                        // label height and half the arrow height, minus the zoom layout's top,
                        // plus the step bar's height.
                        layoutParams.topMargin =
                            buttonLocation[1] - moduleCountTxt.height - moduleArrowView.height / 2 - zoomLayoutPosition[1] + steps.height

                        // The arrow uses the same centring and clamping as the label, but with its
                        // own width.
                        val leftArrow = buttonLocation[0] + (layout.width * panelGrid.scaleY) / 2
                        val halfArrow = moduleArrowView.width / 2
                        var leftArrowPadding = leftArrow - halfArrow
                        val maxArrow = (panelGrid.width - moduleArrowView.width).toFloat()
                        if (leftArrowPadding < min) {
                            leftArrowPadding = min
                        } else if (leftArrowPadding + moduleArrowView.width > panelGrid.width) leftArrowPadding =
                            maxArrow
                        val arrowLayoutParams = moduleArrowView.layoutParams as ConstraintLayout.LayoutParams
                        arrowLayoutParams.leftMargin = leftArrowPadding.toInt()
                        // Puts the arrow below the label by subtracting two and a half arrow
                        // heights and adding back the label's height.
                        arrowLayoutParams.topMargin =
                            buttonLocation[1] - moduleArrowView.height * 2 - moduleArrowView.height / 2 - zoomLayoutPosition[1] + moduleCountTxt.height + steps.height

                        handleVisibility(View.VISIBLE)
                        // moduleSize is halved for display. Example: 3 gives "1.5" followed by the
                        // plural picked for 1. The default locale decides the decimal separator.
                        val moduleSizeText = String.format(
                            Locale.getDefault(),
                            MODULE_SIZE_FORMAT,
                            (moduleSize) / 2,
                            resources.getQuantityString(
                                R.plurals.seeasylabel_number_of_module, (moduleSize / 2).toInt()))
                        moduleCountTxt.text = moduleSizeText
                    }
                }

                val moduleCallback: EasyLabelCallback<Boolean> = object : EasyLabelCallback<Boolean> {
                    // Hides the label and arrow whatever the shouldDelete value is.
                    override fun perform(shouldDelete: Boolean) {
                        handleVisibility(View.INVISIBLE)
                    }
                }
                var baseingGridRow: GridRow? = null
                // Each project row becomes one GridRow whose total width is the module pixel width
                // times the modules per row.
                for ((index, gridRow) in project!!.rows.withIndex()) {
                    val buffer = GridRow(gridRow.modules,
                        moduleWidth * project!!.numbersOfModulesType.numberOfModulesPerRowInt,
                        modulePickerLayoutOnModuleMoved,
                        moduleCallback
                    )
                    // The first row's top is the panel's first-row position in pixels. Later rows
                    // add the row spacing times the index, for example 40 and 125 units at ratio 4
                    // give 160, 660 and 1160. The spacing product is truncated, while the first
                    // position is rounded.
                    var top: Int = (project!!.panelType.getFirstRowPosition(
                            project!!.numbersOfModulesType,
                            project!!.rowCount) * ratio).roundToInt()
                    if (baseingGridRow != null) {
                        top = (project!!.panelType.getFirstRowPosition(
                            project!!.numbersOfModulesType,
                            project!!.rowCount) * ratio).roundToInt() + (project!!.panelType.getDistanceBetweenRows(
                            project!!.numbersOfModulesType) * ratio).toInt() * index
                    }
                    buffer.build(this, panelGrid, inflater, moduleWidth,
                        (moduleHeight).roundToInt(), horizontalCenter.roundToInt(), top, 1
                    )
                    // Rows are appended to panelGrid without clearing it first, so each build adds
                    // a fresh set of row views.
                    panelGrid.addView(buffer.layout)
                    baseingGridRow = buffer
                }
            }
        } catch (e: Exception) {
            Toast.makeText(baseContext, "Build Grid Exception!", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Works like buildGrid, but for QOX panels it uses a module pitch of 19.05 units and a height
     * of 76 units, and first resets the zoom to scale 1, aligned to the start. Example: at ratio
     * 4, modules are 76 px wide (76.2 rounded) and 304 px high.
     */
    private fun buildGridQOX() {
        val panelGrid = findViewById<ConstraintLayout>(R.id.panel_grid)
        val zoomLayout = findViewById<ZoomLayout>(R.id.zoom_layout)
        val steps = findViewById<CreateGridSteps>(R.id.create_grid_steps)
        zoomLayout.setTransformation(1, Gravity.START or Gravity.LEFT)
        val inflater = LayoutInflater.from(this)
        try {
            panelGrid.post {
                val modulesWidth =
                    project!!.numbersOfModulesType.numberOfModulesPerRowInt * 19.05f
                val panelWidth = project!!.panelType.getWidth(project!!.numbersOfModulesType)
                // Pixels per panel width unit
                val ratio = panelGrid.measuredWidth.toDouble() / panelWidth
                val moduleWidth =
                    (19.05f * ratio).let { if (it.roundToInt() > 2) it.roundToInt() else 3 }
                val moduleHeight = 76 * ratio
                val horizontalCenter = ((panelWidth.toDouble() - modulesWidth) / 2) * ratio

                val zoomLayoutPosition = IntArray(2)
                zoomLayout.getLocationOnScreen(zoomLayoutPosition)

                val modulePickerLayoutOnModuleMoved = object : EasyLabelOnModuleMoved {
                    override fun perform(layout: View, moduleSize: Float) {
                        val buttonLocation = IntArray(2)
                        layout.getLocationOnScreen(buttonLocation)

                        val left = buttonLocation[0] + (layout.width * panelGrid.scaleY) / 2
                        val half = moduleCountTxt.width / 2
                        var leftPadding = left - half
                        val min = 0f
                        val max = (panelGrid.width - moduleCountTxt.width).toFloat()
                        if (leftPadding < min) {
                            leftPadding = min
                        } else if (leftPadding + moduleCountTxt.width > panelGrid.width) leftPadding = max
                        val layoutParams = moduleCountTxt.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.leftMargin = leftPadding.toInt()
                        layoutParams.topMargin =
                            buttonLocation[1] - moduleCountTxt.height - moduleArrowView.height / 2 - zoomLayoutPosition[1] + steps.height

                        val leftArrow = buttonLocation[0] + (layout.width * panelGrid.scaleY) / 2
                        val halfArrow = moduleArrowView.width / 2
                        var leftArrowPadding = leftArrow - halfArrow
                        val maxArrow = (panelGrid.width - moduleArrowView.width).toFloat()
                        if (leftArrowPadding < min) {
                            leftArrowPadding = min
                        } else if (leftArrowPadding + moduleArrowView.width > panelGrid.width) leftArrowPadding =
                            maxArrow
                        val arrowLayoutParams = moduleArrowView.layoutParams as ConstraintLayout.LayoutParams
                        arrowLayoutParams.leftMargin = leftArrowPadding.toInt()
                        arrowLayoutParams.topMargin =
                            buttonLocation[1] - moduleArrowView.height * 2 - moduleArrowView.height / 2 - zoomLayoutPosition[1] + moduleCountTxt.height + steps.height

                        handleVisibility(View.VISIBLE)
                        val moduleSizeText: String
                        // Inside the QOX builder, a QOX panel shows moduleSize without halving, so
                        // 2 is displayed as "2.0"; the halved branch matches buildGrid.
                        if (BackupManager.project?.panelType === PanelTypes.QOX) {
                            moduleSizeText = String.format(
                                Locale.getDefault(),
                                MODULE_SIZE_FORMAT,
                                (moduleSize),
                                resources.getQuantityString(
                                    R.plurals.seeasylabel_number_of_module, moduleSize.toInt()))
                        } else {
                            moduleSizeText = String.format(
                                Locale.getDefault(),
                                MODULE_SIZE_FORMAT,
                                (moduleSize) / 2,
                                resources.getQuantityString(
                                    R.plurals.seeasylabel_number_of_module, (moduleSize / 2).toInt()))
                        }
                        moduleCountTxt.text = moduleSizeText
                    }
                }

                val moduleCallback: EasyLabelCallback<Boolean> = object : EasyLabelCallback<Boolean> {
                    override fun perform(shouldDelete: Boolean) {
                        handleVisibility(View.INVISIBLE)
                    }
                }
                var baseingGridRow: GridRow? = null
                for ((index, gridRow) in project!!.rows.withIndex()) {
                    val buffer = GridRow(gridRow.modules,
                        moduleWidth * project!!.numbersOfModulesType.numberOfModulesPerRowInt,
                        modulePickerLayoutOnModuleMoved,
                        moduleCallback
                    )
                    var top: Int = (project!!.panelType.getFirstRowPosition(
                            project!!.numbersOfModulesType,
                            project!!.rowCount) * ratio).roundToInt()
                    if (baseingGridRow != null) {
                        top = (project!!.panelType.getFirstRowPosition(
                            project!!.numbersOfModulesType,
                            project!!.rowCount) * ratio).roundToInt() + (project!!.panelType.getDistanceBetweenRows(
                            project!!.numbersOfModulesType) * ratio).toInt() * index
                    }
                    buffer.build(this, panelGrid, inflater, moduleWidth,
                        (moduleHeight).roundToInt(), horizontalCenter.roundToInt(), top, 1
                    )
                    panelGrid.addView(buffer.layout)
                    baseingGridRow = buffer
                }
            }
        } catch (e: Exception) {
            Toast.makeText(baseContext, "Build Grid Exception!", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Internal, so other classes in the module can also show or hide the label and arrow together;
     * they are always given the same visibility.
     */
    internal fun handleVisibility(viewView: Int) {
        moduleCountTxt.visibility = viewView
        moduleArrowView.visibility = viewView
    }

    /**
     * With true, the click logs two analytics events and opens the labels screen. With false, the
     * button becomes INVISIBLE, which keeps its layout space but leaves it without a listener.
     */
    private fun buildNextBtn(value: Boolean) {
        val btnNext = findViewById<Button>(R.id.btn_next)
        if (value) {
            btnNext.setOnClickListener {
                SEEasyLabelModule.analyticsListener?.trackEvent(
                    "EZL-Adjust-Grid",
                    "Done",
                    """{"prj_id":"${BackupManager.generateProjectName(project!!)}", "numOfEdits":$numberOfClicks}""")
                AppUtils.logAnalyticsEvent(AppUtils.Event.EzlAdjustGridDone.eventName, Bundle().apply {
                    putString("labelling_project_name", BackupManager.project?.name)
                    putString("labelling_project_id", BackupManager.project?.projectId)
                    putString("panel_type", BackupManager.project?.panelType?.name)
                    // The module count comes from Utility for OfferRepository.currentCountry, not
                    // from the project's rows.
                    putString("modules_count",
                        Utility.getFinalModulesCount(OfferRepository.currentCountry).toString())
                    putString("rows_number", BackupManager.project?.rowCount?.toString())
                    putString("edits_number", numberOfClicks.toString())
                })
                val intent = Intent(this, LabelsScreenActivity::class.java)
                intent.putExtra("isEdition", isEdition)
                // Forwards the session start time, falling back to the current time when the
                // launching intent did not supply one.
                intent.putExtra("sessionStartedTime",
                    this.intent.getLongExtra("sessionStartedTime", System.currentTimeMillis()))
                // Started through the registered launcher so that its result reaches
                // getNextActivityResult.
                getNextActivityResult.launch(intent)
            }
        } else {
            btnNext.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning from the labels screen records this screen again.
        SEEasyLabelModule.analyticsListener?.setScreen("EZL Adjust Grid")
        AppUtils.logScreenChangeEvent(this, "EZL Adjust Grid")
    }

    override fun onSupportNavigateUp(): Boolean {
        // Without a loaded project, nothing is tracked and false is returned, so this method does
        // not finish the activity.
        project ?: return false
        SEEasyLabelModule.analyticsListener?.trackEvent(
            "EZL-General",
            "Back",
            """{"prj_id":"${BackupManager.generateProjectName(project!!)}"}""")
        // Only when opened to edit labels does leaving here tell the result listener that the
        // update was cancelled, using an anonymous subclass of UpdateProjectCancelException.
        if (intent.extras?.getBoolean("editLabelAction", false) == true) {
            SEEasyLabelModule.resultListener?.onFailed(object :
                UpdateProjectCancelException() {})
        }

        finish()
        return true
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        onSupportNavigateUp()
    }

    companion object {
        /**
         * One decimal place, then the plural word for modules.
         */
        private const val MODULE_SIZE_FORMAT = "%.1f %s"
        /**
         * Lives in the companion, so it is shared by all instances and survives recreation of the
         * activity; onCreate resets it, and the Next click reports it.
         */
        var numberOfClicks = 0
    }
}
