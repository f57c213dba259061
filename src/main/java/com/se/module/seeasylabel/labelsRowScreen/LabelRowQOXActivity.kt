/*
 * Edits the labels of the modules in one row of the current project. It draws the row's cells over
 * the panel photo inside a zoomable view and lets the user pick a cell by tapping it or by
 * stepping with the next and previous buttons. It then opens NewLabelActivity to choose an
 * equipment or room for the picked cell. The current cell is held in selectedModule and
 * selectedModuleLayout: selectModule sets them, and the result callback, the clear action and the
 * equipment button read them. Cell layouts are children of row.layout in the same order as the
 * row's modules, and both navigation handlers depend on that order. The grid is built in a post on
 * the panel view, so row and the first selection exist only after layout; Save returns RESULT_OK,
 * while Up and system Back return RESULT_CANCELED.
 */
package com.se.module.seeasylabel.labelsRowScreen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.otaliastudios.zoom.ZoomLayout
import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.dependencies.ApplicationPreferences
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.gridSetupScreen.GridRow
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.helpers.Utility
import com.se.module.seeasylabel.labelsCanada.NewLabelActivity
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.EasyLabelCallback
import com.se.module.seeasylabel.models.EasyLabelOnModuleMoved
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.offer.OfferRepository
import com.se.module.semodulemanager.storage.SEPersistentData
import kotlin.math.abs
import kotlin.math.roundToInt

 /**
  * Needs BackupManager.project to be set before it starts; the row to edit comes from the "index"
  * intent extra, which defaults to 0.
  */
 class LabelRowQOXActivity : BaseActivity() {

    /**
     * Wall-clock start in milliseconds, set in onCreate; Save reports the current time minus this
     * value, cast to Int, as labeling_duration.
     */
    private var sessionStartedTime = 0L

    /**
     * Incremented once for each equipment and once for each room returned by NewLabelActivity, so
     * a result that carries both adds 2.
     */
    private var nbrFilledCells = 0L

    /**
     * Counts taps that move the selection to a different cell. Taps on the cell that is already
     * selected, the initial selection and next/previous steps do not count. Save returns the count
     * to the caller as the editClickCounter extra.
     */
    private var editClickCounter = 0

    /**
     * Handles the NewLabelActivity result. An "equipment" Parcelable, a "room" string or both may
     * be present, and each one that is present is written into selectedModule. Only the presence
     * of extras is checked, not the result code.
     */
    private val getNewLabelActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.data != null && it.data?.extras != null) {
            if (it.data?.extras?.containsKey("equipment") == true) {
                val equipment = it.data?.extras!!.getParcelable<Equipment>("equipment")!!
                // Equipment names are cut to their first 36 characters; a 40-character name keeps
                // characters 0 to 35.
                val usage: String =
                    if (equipment.name.length > 36)
                        equipment.name.subSequence(0, 36).toString()
                    else equipment.name

                selectedModule.equipment = usage
                selectedModule.equipmentLogo = equipment.logo

                nbrFilledCells++

                SEEasyLabelModule.analyticsListener?.trackEvent(
                    "EZL-Project", "EditEquipment",
                    "{\"prj_id\":\"${BackupManager.generateProjectName(project)}\", \"usage\":\"${usage}\"}"
                )
            }
            if (it.data?.extras?.containsKey("room") == true) {
                val data = it.data?.extras!!.getString("room", "")
                // The room extra holds the logo and the name joined by '-'. limit = 2 splits only
                // at the first dash, so "x-Living-room" gives logo "x" and name "Living-room".
                // Reading split[1] requires at least one dash in the value.
                val split = data.split("-", limit = 2)
                val logo = split[0]
                var usage = split[1]
                // Room names are cut to 25 characters, which is shorter than the 36-character
                // limit for equipment.
                if (usage.length > 25) usage = usage.subSequence(0, 25).toString()
                selectedModule.room = usage
                selectedModule.roomLogo = logo

                nbrFilledCells++

                SEEasyLabelModule.analyticsListener?.trackEvent(
                    "EZL-Project",
                    "EditRoom",
                    "{\"prj_id\":\"${BackupManager.generateProjectName(project)}\", \"usage\":\"${selectedModule.room}\"}"
                )

            }
            // Redraws the edited cell and the usage panel. selectModule receives the same layout,
            // so it skips restoring the previous cell and only reapplies the selected styling.
            selectedModuleLayout?.let { moduleLID ->
                updateVisualData(selectedModule, moduleLID)
                selectModule(selectedModule, moduleLID)
            }
        }
    }

    companion object {
        /**
         * Name of the preference store that records, per country key, whether the scroll hint has
         * been shown.
         */
        const val EASY_LABEL_HELP_PREFERENCE = "seeasylabel_help"
     }

    /**
     * Assigned only in selectModule, whose first call is for cell 0 inside the posted grid build;
     * because it is lateinit, it must not be read before then.
     */
    private lateinit var selectedModule: ELModule
    /**
     * Layout of the selected cell. It stays null until the first selection, and clearUsage and the
     * result callback check it before touching selectedModule.
     */
    private var selectedModuleLayout: ConstraintLayout? = null
    private lateinit var cancelView: View
    private lateinit var usageContentLayout: View
    private lateinit var selectTextView: View

    private var indexRow: Int = 0
    private lateinit var project: EasyLabelProject

    /**
     * Built in buildGrid's posted block; its layout holds one ConstraintLayout child per module,
     * in module order.
     */
    lateinit var row: GridRow
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a current project nothing can be shown, so the failure goes to the module's
        // result listener and the activity closes before inflating its layout.
        if (BackupManager.project == null) {
            SEEasyLabelModule.resultListener?.onFailed(Exception("Project is null. Please select a project to continue again"))
            finish()
            return
        }

        sessionStartedTime = System.currentTimeMillis()

        setContentView(R.layout.seeasylabel_label_row_screen_qox)

        usageContentLayout = findViewById(R.id.usageContentLayout)
        selectTextView = findViewById(R.id.selectTextView)
        cancelView = findViewById(R.id.cancelView)

        // The listener is attached here, but it reads selectedModule only when the button is
        // tapped.
        buildBtnEquipment()

        project = BackupManager.project!!
        indexRow = intent.getIntExtra("index", 0)

        Tools.displayBackArrow(this, getString(R.string.seeasylabel_editLabel_title))

        val imageBitmap = BackupManager.loadImage(project.panelPicture)
        if (imageBitmap != null) {
            findViewById<ImageView>(R.id.panelPicture).setImageBitmap(imageBitmap)
        } else {
            println(">>>> ERROR : given image doesn't exist")
        }

        // Only schedules the build; the grid, row and first selection appear after the layout
        // pass.
        buildGrid(indexRow)

        setupNextClickModuleBT()
        setupPreviousClickModuleBT()

        // Logs a row summary (module count from Utility, filled count from the project's current
        // row, duration) and returns RESULT_OK. Label edits are written directly into the ELModule
        // objects of BackupManager.project, so the result intent carries only editClickCounter.
        findViewById<Button>(R.id.save_row).setOnClickListener {
            val eventName = AppUtils.Event.EzlRowSave.eventName
            val bundle = Bundle().apply {
                putString("labelling_project_name", BackupManager.project?.name)
                putString("labelling_project_id", BackupManager.project?.projectId)
                putString("panel_type", BackupManager.project?.panelType?.name)
                putString(
                    "modules_count",
                    Utility.getFinalModulesCountPerRow(indexRow).toString()
                )
                // This screen always covers a single row.
                putString("rows_number", "1")
                putString("filled_labels", getFilledLabelsCount(indexRow).toString())
                putInt("labeling_duration", (System.currentTimeMillis() - sessionStartedTime).toInt())
            }
            AppUtils.logAnalyticsEvent(eventName, bundle)
            val intent = Intent()
            intent.putExtra("editClickCounter", editClickCounter)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        handleCancelAction()
        onBackPressedSystemButton()
    }

    /**
     * Tapping the cancel view clears both usages of the selected cell.
     */
    private fun handleCancelAction() {
        cancelView.setOnClickListener {
            clearUsage()
        }
    }

    /**
     * Walks the project's rows and returns the number of non-empty modules in the row at rowIndex.
     * It returns 0 when there is no project or when the index is past the last row;
     * ELModule.isEmpty decides what counts as filled.
     */
    private fun getFilledLabelsCount(rowIndex: Int): Int {
        BackupManager.project?.rows?.forEachIndexed { index, easyLabelRow ->
            if (index == rowIndex) {
                return easyLabelRow.modules.filter { module -> !module.isEmpty() }.size
            }
        }
        return 0
    }

    /**
     * Does nothing until a cell is selected. The selection styling stays in place;
     * updateVisualData runs with selected = true, so the usage panel switches to the select prompt
     * and the cell's edit icon reappears.
     */
    private fun clearUsage() {
        if (selectedModuleLayout != null) {
            selectedModule.equipment = null
            selectedModule.equipmentLogo = null
            selectedModule.room = null
            selectedModule.roomLogo = null
             updateVisualData(selectedModule, selectedModuleLayout!!)
        }
    }


    /**
     * Finds the selected cell by scanning the row's layouts, selects the next cell and pans so
     * that cell is centered. lastLayoutX is the summed width of the cells up to and including the
     * current one, which is the left edge of the next cell. Adding half the next cell's width
     * gives its center. index + 1 is used here without a bound check, so this relies on
     * checkNextButtonState disabling the button at the last cell.
     */
    private fun setupNextClickModuleBT() {
        findViewById<View>(R.id.nextModuleBt).setOnClickListener { _ ->
            val easyLabelProject = project
            val myRow = easyLabelProject.rows[indexRow]

            val adaptedGridLayout = this.row.layout

            val outlineModule =
                findViewById<ConstraintLayout>(R.id.panel_grid)
            // defaultEnd is modules per row times 19.05, in the same units as realWidth, and
            // offset is half the leftover width in pixels. Example: realWidth 300 with 12 modules
            // gives 228.6, leaving 71.4; half of that is 35.7, and with measuredWidth 900
            // (realScale 3) offset is 107.1 px.
            val defaultEnd =
                easyLabelProject.numbersOfModulesType.numberOfModulesPerRowInt * 19.05F
            val realWidth = easyLabelProject.panelType.getWidth(easyLabelProject.numbersOfModulesType)
            val realScale = (outlineModule.measuredWidth.toFloat() / realWidth)
            val offset = ((realWidth - defaultEnd) / 2) * realScale

            var lastLayoutX = 0

            for ((index, _) in myRow.modules.withIndex()) {
                val layout = adaptedGridLayout.getChildAt(index) as ConstraintLayout
                lastLayoutX += layout.width
                if (selectedModuleLayout == layout) {
                    selectModule(myRow.modules[index + 1], adaptedGridLayout.getChildAt(index + 1) as ConstraintLayout)
                    val zoomLayout = findViewById<ZoomLayout>(R.id.zoom_layout)
                    // Resets the transformation to zoom 1 with start gravity before panning to the
                    // new cell.
                    zoomLayout.setTransformation(1, Gravity.START)
                    // The vertical offset is 5 px with the DIN rail up and 40 otherwise; every pan
                    // in this class uses the same pair.
                    val yOffset = if (project.isDinRailUp) 5 else 40
                    // The x coordinate is offset minus the next cell's center, so the view pans
                    // further left as the selection moves right. The y coordinate follows the row
                    // layout's top margin.
                    zoomLayout.panTo(
                        (offset - (lastLayoutX + (adaptedGridLayout.getChildAt(index + 1) as ConstraintLayout).width/2)).toFloat(),
                        (-(adaptedGridLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin + yOffset).toFloat(),
                        true
                    )
                    checkNextButtonState(index + 1)
                    checkPreviousButtonState(index + 1)
                    return@setOnClickListener
                }
            }
        }
    }

    /**
     * Next is disabled at the last module of the row, or when the cell after index exists and is
     * marked outOfBounds. In every other case it is enabled at full opacity.
     */
    private fun checkNextButtonState(index: Int){
        val nextBT = findViewById<View>(R.id.nextModuleBt)
        // gridLayouts may be shorter than the module list or hold null entries, which is why its
        // size and nulls are checked.
        if (index + 1 >= project.rows[indexRow].modules.size || (row.gridLayouts.size > index + 1 && row.gridLayouts[index + 1] != null && row.gridLayouts[index + 1]!!.outOfBounds)) {
            nextBT.isEnabled = false
            nextBT.alpha = 0.2F
        } else {
            nextBT.isEnabled = true
            nextBT.alpha = 1F
        }
    }

    private fun checkPreviousButtonState(index: Int){
        val previousBT = findViewById<View>(R.id.previousModuleBt)
        // Only the first cell disables Previous; any index above 0 enables it.
        if (index - 1 >= 0){
            previousBT.isEnabled = true
            previousBT.alpha = 1F
        }else{
            previousBT.isEnabled = false
            previousBT.alpha = 0.2F
        }
    }


    /**
     * Mirrors the next handler, but lastLayoutX is increased after the match check, so at the
     * match it is the left edge of the current cell. Subtracting half the previous cell's width
     * gives that cell's center. Unlike next, it does not reset the zoom transformation, and offset
     * is computed in Double here. It relies on Previous being disabled at index 0.
     */
    private fun setupPreviousClickModuleBT() {
        findViewById<View>(R.id.previousModuleBt).setOnClickListener { _ ->
            val easyLabelProject = project
            val myRow = easyLabelProject.rows[indexRow]
            val adaptedGridLayout = this.row.layout

            val outlineModule =
                findViewById<ConstraintLayout>(R.id.panel_grid)
            val defaultEnd =
                easyLabelProject.numbersOfModulesType.numberOfModulesPerRowInt * 19.05
            val realWidth = easyLabelProject.panelType.getWidth(easyLabelProject.numbersOfModulesType)
            val realScale = (outlineModule.measuredWidth.toFloat() / realWidth)
            val offset = ((realWidth - defaultEnd) / 2) * realScale

            var lastLayoutX = 0

            for ((index, _) in myRow.modules.withIndex()) {
                val layout = adaptedGridLayout.getChildAt(index) as ConstraintLayout
                if (selectedModuleLayout == layout) {
                    selectModule(myRow.modules[index - 1], adaptedGridLayout.getChildAt(index - 1) as ConstraintLayout)
                    val zoomLayout = findViewById<ZoomLayout>(R.id.zoom_layout)
                    val yOffset = if (project.isDinRailUp) 5 else 40
                    zoomLayout.panTo(
                        (offset - (lastLayoutX - (adaptedGridLayout.getChildAt(index - 1) as ConstraintLayout).width/2)).toFloat(),
                        (-(adaptedGridLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin + yOffset).toFloat(),
                        true
                    )
                     checkNextButtonState(index - 1)
                     checkPreviousButtonState(index - 1)
                    return@setOnClickListener
                }
                lastLayoutX += layout.width
            }
        }
    }

    /**
     * Builds the row inside post so outlineModule has been measured; realScale converts panel
     * units to pixels using measuredWidth. Example: measuredWidth 900 and realWidth 300 give
     * realScale 3, so blockSize = round(19.05 × 3) = 57 px and titleHeight = 228.
     */
    private fun buildGrid(indexRow: Int) {
        val outlineModule = findViewById<ConstraintLayout>(R.id.panel_grid)
        val inflater = LayoutInflater.from(this)
        outlineModule.post {
            val defaultEnd =
                project.numbersOfModulesType.numberOfModulesPerRowInt * 19.05F
            val realWidth = project.panelType.getWidth(project.numbersOfModulesType)
            val realScale = (outlineModule.measuredWidth.toFloat() / realWidth)

            // blockSize has a floor of 3 px: a rounded value of 2 or less becomes 3.
            val blockSize = (19.05F * realScale).roundToInt().let {
                if (it > 2) it else 3
            }
            val titleHeight = (76 * realScale)
            val offset = ((realWidth - defaultEnd) / 2) * realScale

            val row = project.rows[indexRow]

            val modules = row.modules
            val panelTypeSizing =
                blockSize * project.numbersOfModulesType.numberOfModulesPerRowInt

            // GridRow gets empty move and boolean callbacks, because this screen attaches its own
            // cell taps below.
            this.row = GridRow(modules, panelTypeSizing, object :
                EasyLabelOnModuleMoved {
                override fun perform(layout: View, moduleSize: Float) {
                }
            }, object : EasyLabelCallback<Boolean> {
                override fun perform(elem: Boolean) {

                }

            })

            // The vertical position is the first row's position in pixels plus the scaled distance
            // between rows, truncated to Int, times indexRow. Example: realScale 3, first position
            // 20, distance 50 and indexRow 2 give 60 + 150 × 2 = 360.
            var firstRowPosition: Int =
                (project.panelType.getFirstRowPosition(
                    project.numbersOfModulesType,
                    project.rowCount
                ) * realScale).roundToInt()
            if (indexRow != 0) firstRowPosition += (project.panelType.getDistanceBetweenRows(
                project.numbersOfModulesType) * realScale).toInt() * indexRow

            this.row.build(
                this,
                outlineModule,
                inflater,
                blockSize,
                titleHeight.roundToInt(),
                offset.roundToInt(),
                firstRowPosition,
                3
            )

            val gridRowDisplay = this.row.layout
            // Each cell's tap selects it and refreshes both buttons. Cell 0 is selected at start;
            // the others are drawn with selected = false, so the shared usage panel shows only
            // cell 0's data.
            for ((index, module) in row.modules.withIndex()) {
                val layout = gridRowDisplay.getChildAt(index) as ConstraintLayout
                layout.setOnClickListener {
                    if (selectedModuleLayout != layout) {
                        editClickCounter++
                    }
                    selectModule(module, layout)
                    checkNextButtonState(index)
                    checkPreviousButtonState(index)
                }

                if (index == 0) {
                    selectModule(module, layout)
                    updateVisualData(module, layout)
                } else
                    updateVisualData(module, layout, false)
            }
            // The row layout is added to the panel only after every cell has its listener and
            // content.
            outlineModule.addView(gridRowDisplay)

            val range = project.panelType.getDefaultZoom(
                project.numbersOfModulesType,
                project.rowCount
            )
            // Initial view: zoom from getDefaultZoom, x of 0 and y from the row's top margin plus
            // yOffset; pinch zoom is then switched off.
            val panel = findViewById<ZoomLayout>(R.id.zoom_layout)
            val yOffset = if (project.isDinRailUp) 5 else 40
            panel.moveTo(range, 0F, (-(gridRowDisplay.layoutParams as ConstraintLayout.LayoutParams).topMargin + yOffset).toFloat(), false)
            panel.setZoomEnabled(false)
            // Pans left by 90% of |offset|, and the same amount is passed to the help animation so
            // it moves around this position. Example: offset 107.1 gives a pan of -96.39.
            panel.panBy((-(abs(offset)- (abs(offset)*0.1F))).toFloat(), 0F, false)
            // Both buttons start in the state for cell 0.
            checkNextButtonState(0)
            checkPreviousButtonState(0)
            showHelpAnimation((abs(offset)- (abs(offset)*0.1F)).toDouble())
        }
    }

    // Plays a one-time scroll hint animation over the row.
    private fun showHelpAnimation(panTo: Double) {
        // Only show the animation if the row has at least 8 modules
        if (project.rows[indexRow].modules.size < 8) return

        // Retrieve whether the animation was already shown
        val key = "isHelpShown${OfferRepository.currentCountry}"

        // The key includes OfferRepository.currentCountry, so the hint is shown once for each
        // country value.
        val isHelpShown = SEPersistentData.getBoolean(
            this,
            EASY_LABEL_HELP_PREFERENCE,
            key,
            false
        )

        // If the animation has already been shown, don't show it again
        if (isHelpShown) return

        // Mark that the animation has been shown
        SEPersistentData.putBoolean(
            this,
            EASY_LABEL_HELP_PREFERENCE,
            key,
            true
        )

        // The flag is written before the animation starts, so leaving during the 400 ms delay or
        // the 3.5 s run still counts the hint as shown.
        val outlineModule = row.layout
        val panel = findViewById<ZoomLayout>(R.id.zoom_layout)
        val handIconView = findViewById<View>(R.id.handIconView)
        val scrollHelpText = findViewById<View>(R.id.scrollHelpText)
        val blackBackgroundView = findViewById<View>(R.id.blackBackgroundView)
        val yOffset = if (project.isDinRailUp) 5 else 40
        // The hand's travel distance is 80% of the panel width. Its start margin equals that
        // distance, so it moves back toward 0 and then out again.
        val handViewSize = (panel.width * 0.8F).toInt()
        // The text and the hand sit a quarter of the way down when the DIN rail is up, and three
        // quarters of the way down otherwise.
        val handEndY = (if(project.isDinRailUp) panel.height * 0.25F else panel.height * 0.75F).toInt()

        scrollHelpText.updateLayoutParams<FrameLayout.LayoutParams> {
            topMargin = handEndY
        }

        handIconView.updateLayoutParams<FrameLayout.LayoutParams> {
            marginStart = handViewSize
        }

        // Runs from 0 to -handViewSize and back to 0, so the row scrolls one way and returns
        // within 3500 ms. Example: a panel width of 1000 gives handViewSize 800 and values from 0
        // to -800 and back.
        val updateScroll = ValueAnimator.ofInt(0, -handViewSize, 0)
        updateScroll.duration = 3500

        updateScroll.addUpdateListener { updatedAnimation ->
            val animatedValue = updatedAnimation.animatedValue as Int

            // Screen pixels are divided by the current zoom to get pan units, then shifted by
            // -panTo to stay around the position set in buildGrid. With zoom 2, value -800 and
            // panTo 96.39, x is -496.39.
            panel.panTo((animatedValue/panel.zoom- panTo).toFloat(), (-(outlineModule.layoutParams as ConstraintLayout.LayoutParams).topMargin + yOffset).toFloat(), false)

            handIconView.updateLayoutParams<FrameLayout.LayoutParams> {
                // The hand's margin uses the same animated value, so the hand follows the pan on
                // screen.
                marginStart = handViewSize + animatedValue
            }

        }

        // The hand, text and dimming background are visible only while the animation runs.
        updateScroll.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                handIconView.visibility = View.VISIBLE
                scrollHelpText.visibility = View.VISIBLE
                blackBackgroundView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                handIconView.visibility = View.GONE
                scrollHelpText.visibility = View.GONE
                blackBackgroundView.visibility = View.GONE

            }
        })

        // The 400 ms delay lets the initial pan from buildGrid settle before the hint starts.
        updateScroll.startDelay = 400
        updateScroll.start()

    }

    /**
     * Moves the selection to moduleLayout. It restores the previous cell's edit icon, hides the
     * new cell's icon, redraws the new cell together with the usage panel, paints it in the
     * selected color and repaints the previous cell in the default color. selectedModule and
     * selectedModuleLayout are assigned last, because the earlier steps read their previous
     * values.
     */
    private fun selectModule(
        elModule: ELModule,
        moduleLayout: ConstraintLayout
    ) {
        if (selectedModuleLayout != null && selectedModuleLayout != moduleLayout) {
            // The previous cell's edit icon is decided by its logos here, whereas updateVisualData
            // decides by the equipment and room names.
            val editImageView: View? = if (TextUtils.isEmpty(selectedModule.equipmentLogo)) {
                if (TextUtils.isEmpty(selectedModule.roomLogo)) {
                    selectedModuleLayout?.findViewById(R.id.edit_button)
                } else {
                    null
                }
            } else {
                null
            }
            editImageView?.visibility = View.VISIBLE
        }
        moduleLayout.findViewById<View>(R.id.edit_button).visibility = View.GONE

        updateVisualData(
            elModule, moduleLayout
        )

        val selectedModuleColorBT = ContextCompat.getColor(
            this,
            R.color.seeasylabel_selected_module
        )
        val usageTextColor = ContextCompat.getColor(
            this,
            R.color.seeasylabel_dark_gray
        )
        moduleLayout.findViewById<ConstraintLayout>(R.id.seeasylabel_green_cell)
            .setBackgroundColor(
                selectedModuleColorBT
            )
        moduleLayout.findViewById<TextView>(R.id.module_icon).setTextColor(selectedModuleColorBT)
        moduleLayout.findViewById<TextView>(R.id.module_name).setTextColor(selectedModuleColorBT)
        val usageNameView = findViewById<TextView>(R.id.usageNameView)
        // The usage panel uses the selected color only when an equipment name is set; a room on
        // its own keeps dark gray.
        if (elModule.equipment != null && elModule.equipment!!.isNotEmpty()) {
            usageNameView.setTextColor(selectedModuleColorBT)
            findViewById<TextView>(R.id.usageLogoView).setTextColor(selectedModuleColorBT)

        } else {
            usageNameView.setTextColor(usageTextColor)
            findViewById<TextView>(R.id.usageLogoView).setTextColor(usageTextColor)
        }

        // Skipped when the same cell is selected again, for example after a label result.
        if (selectedModuleLayout != moduleLayout) {
            val defaultColorBT = ContextCompat.getColor(
                this,
                R.color.seeasylabel_primary_color_dark
            )

            selectedModuleLayout?.findViewById<ConstraintLayout>(R.id.seeasylabel_green_cell)
                ?.setBackgroundColor(
                    defaultColorBT
                )

            selectedModuleLayout?.findViewById<TextView>(R.id.module_icon)?.setTextColor(
                defaultColorBT
            )
            selectedModuleLayout?.findViewById<TextView>(R.id.module_name)?.setTextColor(
                defaultColorBT
            )
        }

        selectedModule = elModule
        selectedModuleLayout = moduleLayout
        moduleLayout.findViewById<ConstraintLayout>(R.id.seeasylabel_green_cell).invalidate()
    }

    /**
     * Fills one cell from a module; equipment takes precedence over room for both the icon and the
     * text, so equipment "Oven" with room "Kitchen" shows "Oven". When selected is true, it also
     * writes the shared usage panel.
     */
    private fun updateVisualData(
        elModule: ELModule,
        moduleLayout: ConstraintLayout,
        selected: Boolean = true
    ) {
        // The edit icon shows only when both the room and the equipment names are empty.
        if (elModule.room.isNullOrEmpty() && elModule.equipment.isNullOrEmpty())
            moduleLayout.findViewById<View>(R.id.edit_button).visibility = View.VISIBLE
        else moduleLayout.findViewById<View>(R.id.edit_button).visibility = View.GONE

        moduleLayout.findViewById<TextView>(R.id.module_icon).apply {
            text = if (elModule.equipmentLogo.isNullOrEmpty()) elModule.roomLogo
            else elModule.equipmentLogo
            // A weight of 0 makes the icon take its own width in the LinearLayout instead of
            // sharing spare space.
            val params = layoutParams as LinearLayout.LayoutParams
            params.weight = 0F
            layoutParams = params
        }
        // module_name is always cleared; the usage text goes to module_room instead.
        moduleLayout.findViewById<TextView>(R.id.module_name).text = ""

        val text =  if (elModule.equipment.isNullOrEmpty()) {
            if (elModule.room.isNullOrEmpty())
                ""
            else
                elModule.room
        } else elModule.equipment
        moduleLayout.findViewById<TextView>(R.id.module_room).text = text

        if (selected) {
            findViewById<TextView>(R.id.usageLogoView).text =
                if (elModule.equipmentLogo.isNullOrEmpty()) elModule.roomLogo
                else elModule.equipmentLogo
            val equipmentNameView = findViewById<TextView>(R.id.usageNameView)
            // An empty text means the cell has no usage, so the select prompt replaces the usage
            // content.
            if (text.isNullOrEmpty()) {
                usageContentLayout.visibility = View.GONE
                selectTextView.visibility = View.VISIBLE
            } else {
                usageContentLayout.visibility = View.VISIBLE
                selectTextView.visibility = View.GONE
            }
            equipmentNameView.text = text
        }
    }

    /**
     * Opens NewLabelActivity with the selected cell's current values, and the result comes back
     * through getNewLabelActivityResult. A null logo is sent as "", while the equipment name and
     * room are passed as they are, null included.
     */
    private fun buildBtnEquipment() {
        findViewById<View>(R.id.btn_equipment).setOnClickListener {
            val intent = Intent(this, NewLabelActivity::class.java)

            intent.putExtra("current_equipment_name", selectedModule.equipment)
            intent.putExtra("current_equipment_logo", selectedModule.equipmentLogo ?: "")
            intent.putExtra("current_room", selectedModule.room)
            intent.putExtra("is_from_room", true)

            getNewLabelActivityResult.launch(intent)
        }
    }

    /**
     * Up and system Back both end here with RESULT_CANCELED and an empty intent; this activity
     * does not undo edits already written into the modules.
     */
    override fun onSupportNavigateUp(): Boolean {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
        return true
    }

    /**
     * When the delete-label flag is set, it is cleared and every cell is redrawn from its module;
     * only the selected cell also refreshes the usage panel. The isInitialized check covers a
     * resume before the posted grid build has run.
     */
    override fun onResume() {
        super.onResume()
        SEEasyLabelModule.analyticsListener?.setScreen("EZL Grid Labelling")
        AppUtils.logScreenChangeEvent(this, "EZL Grid Labelling")
        if (ApplicationPreferences.getDeleteLabelPreferenceFlag(this)) {
            ApplicationPreferences.saveDeleteLabelPreferenceFlag(this, false)
            if (this::row.isInitialized) {
                val layout = row.layout
                project.rows[indexRow].modules.forEachIndexed { index, elModule ->
                    updateVisualData(
                        elModule,
                        layout.getChildAt(index) as ConstraintLayout,
                        layout.getChildAt(index) == selectedModuleLayout
                    )
                }
            }
        }
    }

    /**
     * Sends system Back through onSupportNavigateUp, so both exits return the same result.
     */
    private fun onBackPressedSystemButton() {
        onBackPressedDispatcher.addCallback(
            this@LabelRowQOXActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onSupportNavigateUp()
                }
            },
        )
    }

}
