/*
 * Lets the user mark the equipment for a two-column US panel grid, shown over the panel photo. Row
 * i's odd cell gets label 2i+1 and its even cell 2i+2. Each column has a number list and an
 * overlay of equipment cells; both share one Equipment array, which is kept for the whole screen.
 * onResume fills the arrays from the project rows (module slot 0 for odd, slot 1 for even), and
 * onPause or the Next button writes them back. Selecting a cell in either column clears the other
 * column's selection and shows a floating help label above the cell.
 */
package com.se.module.seeasylabel.gridSetupScreenUS

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.components.CreateGridSteps
import com.se.module.seeasylabel.components.CustomStaggeredLayoutManager
import com.se.module.seeasylabel.dependencies.ApplicationPreferences
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.gridSetupScreen.GridSetupTutorialDialogFragment
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.helpers.Utility
import com.se.module.seeasylabel.labelsRowScreen.EquipmentCellAdapterUs
import com.se.module.seeasylabel.labelsScreen.LabelsScreenActivity
import com.se.module.seeasylabel.models.ApplicationVisualState
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.offer.OfferRepository
import com.se.module.seeasylabel.projectbrick.UpdateProjectCancelException

import java.util.Locale
import kotlin.properties.Delegates

class GridSetupUSActivity : BaseActivity() {

    /**
     * Floating bubble placed above the selected overlay cell; its text shows how many modules the
     * selected equipment spans.
     */
    private lateinit var moduleCombineHelpView: View
    private lateinit var moduleCombineTextView: TextView
    /**
     * One Equipment per project row for the even column. The same array object is handed to the
     * number adapter and the cell adapter, so changing its elements updates both.
     */
    private lateinit var evenArray: Array<Equipment>
    private lateinit var oddArray: Array<Equipment>
    private lateinit var oddAdapterUs: EquipmentCellAdapterUs
    private lateinit var evenAdapterUs: EquipmentCellAdapterUs
    /**
     * Pixel height of one row, worked out in onCreate before setAdapter. Every list and overlay
     * height derives from it.
     */
    private var elementHeight: Int = 0
    /**
     * Reading this before onCreate assigns it throws, because of the notNull delegate.
     */
    private var isEdition: Boolean by Delegates.notNull()
    private var skipCropPhotoActivity = false

    /**
     * Registered as a field so it exists before the activity starts. If the labels screen reports
     * that the project was saved, this screen passes the same flag back to its caller and closes.
     */
    private val getNextActivityResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.data?.extras?.getBoolean("isProjectSaved", false) == true) {
                val intent = Intent()
                intent.putExtra("isProjectSaved", true)
                setResult(RESULT_OK, intent)
                this.finish()
            }
        }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.seeasylabel_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help) {
            val dialogFragment: GridSetupTutorialDialogFragment =
                GridSetupTutorialDialogFragment.newInstance()
            dialogFragment.show(supportFragmentManager, "GridSetupTutorialDialogFragment")
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The counter lives in the companion, so it outlives this instance. It is reset here so
        // each visit to the grid screen counts its own edits.
        numberOfCellEdits = 0
        setContentView(R.layout.seeasylabel_grid_setup_screen_us)
        moduleCombineHelpView = findViewById(R.id.moduleCombineHelpView)
        moduleCombineTextView = findViewById(R.id.moduleCombineTextView)

        val createGridSteps: CreateGridSteps = findViewById(R.id.create_grid_steps)
        createGridSteps.setCurrentStep(3)
        // The tutorial opens on its own only while the saved preference allows it. It is turned
        // off at once, so later visits show it only from the help menu.
        if (ApplicationPreferences.tutorialState) {
            ApplicationPreferences.saveAppPreferences(context = this, showTutorial = false)
            val dialogFragment: GridSetupTutorialDialogFragment =
                GridSetupTutorialDialogFragment.newInstance()
            dialogFragment.show(supportFragmentManager, "GridSetupTutorialDialogFragment")
        }
        Tools.displayBackArrow(
            this,
            getString(R.string.seeasylabel_welcome_createLabel),
        )

        skipCropPhotoActivity = intent.getBooleanExtra("skipCropActivity", false)
        isEdition = intent.getBooleanExtra("isEdition", false)
        val mImagePanelUrl = BackupManager.project!!.panelPicture
        val bitmap = BackupManager.loadImage(mImagePanelUrl)
        val panelImage = findViewById<ImageView>(R.id.panelPicture)
        // The photo decides whether the Next button works. Without a loadable image, the button is
        // hidden and the user cannot move forward.
        if (bitmap != null) {
            val drawable = BitmapDrawable(baseContext.resources, bitmap)
            var newBitmap = drawable.bitmap
            // Scales the photo to 512 px wide and keeps its aspect ratio. For example, a 2048×1536
            // photo gives ratio 0.25 and becomes 512×384.
            val width = 512
            val ratio = width.toDouble() / newBitmap.width
            val height = (newBitmap.height * ratio).toInt()
            newBitmap = Bitmap.createScaledBitmap(newBitmap, width, height, true)
            panelImage.setImageBitmap(newBitmap)
            buildNextBtn(true)
        } else {
            println(">>>> ERROR : given image doesn't exist")
            buildNextBtn(false)
        }

        // Placeholder cells sized to rowCount. onResume replaces them with the project's saved
        // equipment. With rowCount 3, the odd labels are 1, 3, 5 and the even labels are 2, 4, 6.
        oddArray = Array(BackupManager.project!!.rowCount) { i ->
            val equipment = Equipment("", "")
            equipment.label = (2 * i) + 1
            equipment
        }

        evenArray = Array(BackupManager.project!!.rowCount) { i ->
            val equipment = Equipment("", "")
            equipment.label = (2 * i) + 2
            equipment
        }

        // The rows share 90% of the photo's measured height. For example, a 1000 px image with 4
        // rows gives elementHeight 225, and every column is then set to 900 px tall.
        elementHeight = (0.9 * getViewHeight(panelImage) / BackupManager.project!!.rowCount).toInt()
        setAdapter()
    }

    /**
     * Builds the two layers of each column. The ShowNumberAdapterUS lists show row numbers, and
     * the EquipmentCellAdapterUS overlays show the editable cells. Every list is forced to exactly
     * elementHeight × rowCount, so the numbers line up with the cells and with the photo behind
     * them.
     */
    private fun setAdapter() {
        val odd = findViewById<RecyclerView>(R.id.oddNumberRecyclerView)
        val even = findViewById<RecyclerView>(R.id.evenNumberRecyclerView)

        odd.layoutManager = object : LinearLayoutManager(this) {}
        even.layoutManager = object : LinearLayoutManager(this) {}

        val oddNumbersAdapter = ShowNumberAdapterUS(
            this,
            oddArray,
            elementHeight
        )

        val evenNumbersAdapter = ShowNumberAdapterUS(
            this,
            evenArray,
            elementHeight
        )

        odd.adapter = oddNumbersAdapter
        even.adapter = evenNumbersAdapter
        odd.layoutParams.height =
            elementHeight * BackupManager.project!!.rowCount
        even.layoutParams.height =
            elementHeight * BackupManager.project!!.rowCount

        val recyclerOverlayOdd = findViewById<RecyclerView>(R.id.recyclerOverlay1)
        val recyclerOverlayEven = findViewById<RecyclerView>(R.id.recyclerOverlay2)
        // The overlays use a single-span vertical staggered layout, so cells of different heights
        // stack in one column.
        val staggeredLayoutManagerOdd = CustomStaggeredLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        val staggeredLayoutManagerEven = CustomStaggeredLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        recyclerOverlayOdd.layoutManager = staggeredLayoutManagerOdd
        recyclerOverlayEven.layoutManager = staggeredLayoutManagerEven

        recyclerOverlayEven.layoutParams.height =
            elementHeight * BackupManager.project!!.rowCount
        recyclerOverlayOdd.layoutParams.height =
            elementHeight * BackupManager.project!!.rowCount
        recyclerOverlayEven.setHasFixedSize(true)
        recyclerOverlayOdd.setHasFixedSize(true)

        oddAdapterUs = EquipmentCellAdapterUs(this, oddArray, elementHeight, true)
        evenAdapterUs = EquipmentCellAdapterUs(this, evenArray, elementHeight, true)

        // The odd column starts with its first cell selected and no even cell selected.
        oddAdapterUs.selectedPosition = 0
        // Runs when an odd cell is touched. A true rest flag means a cell's height may have
        // changed. The array is corrected first, the number highlight is cleared, and both
        // overlays redraw. Otherwise the matching number is highlighted. In both cases the even
        // column loses any selection, so only one cell is selected on the whole screen.
        oddAdapterUs.equipmentListener = { pos: Int, rest: Boolean, _ ->
            if (rest) {
                correctArray(oddArray)
            }
            oddAdapterUs.selectedPosition = pos
            evenAdapterUs.selectedPosition = -1

            if (rest) {
                oddNumbersAdapter.setSelectedPosition(-1)
            } else {
                oddNumbersAdapter.setSelectedPosition(pos)
            }

            evenNumbersAdapter.setSelectedPosition(-1)
            if (rest) {
                evenAdapterUs.notifyDataSetChanged()
                oddAdapterUs.notifyDataSetChanged()
            }
            oddNumbersAdapter.notifyDataSetChanged()
            evenNumbersAdapter.notifyDataSetChanged()
        }

        recyclerOverlayOdd.adapter = oddAdapterUs

        // Mirror of the odd listener. The even array is corrected when rest is true, and the odd
        // column's selection is cleared.
        evenAdapterUs.equipmentListener = { pos, rest, _ ->
            if (rest) {
                correctArray(evenArray)
            }
            oddAdapterUs.selectedPosition = -1
            evenAdapterUs.selectedPosition = pos

            oddNumbersAdapter.setSelectedPosition(-1)
            if (rest) {
                evenNumbersAdapter.setSelectedPosition(-1)
            } else {
                evenNumbersAdapter.setSelectedPosition(pos)
            }
            if (rest) {
                evenAdapterUs.notifyDataSetChanged()
                oddAdapterUs.notifyDataSetChanged()
            }
            oddNumbersAdapter.notifyDataSetChanged()
            evenNumbersAdapter.notifyDataSetChanged()
        }

        // Shared by both overlays, so a single help bubble serves the whole screen.
        val selectedViewListener = object : EquipmentCellAdapterUs.SelectedViewListener {
            override fun onViewSelected(selectedView: View, equipment: Equipment) {
                val selectedViewCoordinator = IntArray(2)
                selectedView.getLocationOnScreen(selectedViewCoordinator)
                val helpViewCoordinator = IntArray(2)
                moduleCombineHelpView.getLocationOnScreen(helpViewCoordinator)
                // getLocationOnScreen gives screen coordinates, but x and y are relative to the
                // parent. Subtracting the bubble's screen-to-parent offset turns the cell's screen
                // position into parent coordinates. The bubble is then centred horizontally on the
                // cell and set just above its top edge.
                moduleCombineHelpView.x =
                    selectedViewCoordinator[0] -
                        (helpViewCoordinator[0] - moduleCombineHelpView.x) +
                        (selectedView.width / 2 - moduleCombineHelpView.width / 2)
                moduleCombineHelpView.y =
                    selectedViewCoordinator[1] -
                        (helpViewCoordinator[1] - moduleCombineHelpView.y) -
                        moduleCombineHelpView.height
                // Shows the selected equipment's height in modules, with the singular or plural
                // word chosen by that count.
                moduleCombineTextView.text = String.format(
                    Locale.getDefault(),
                    "%1d %s",
                    equipment.height,
                    resources.getQuantityString(
                        R.plurals.seeasylabel_number_of_module,
                        equipment.height
                    )
                )
                moduleCombineHelpView.visibility = View.VISIBLE
            }

            override fun onViewUnSelected() {
                // An edit is counted only when a visible bubble is dismissed, so repeated unselect
                // calls without a new selection do not raise the count.
                if (moduleCombineHelpView.visibility == View.VISIBLE) {
                    moduleCombineHelpView.visibility = View.INVISIBLE
                    numberOfCellEdits++
                }
            }
        }

        oddAdapterUs.viewSelectionListener = selectedViewListener
        evenAdapterUs.viewSelectionListener = selectedViewListener

        recyclerOverlayOdd.adapter = oddAdapterUs
        recyclerOverlayEven.adapter = evenAdapterUs
    }

    // Shrinks cell heights so that their total fits the number of rows.
    private fun correctArray(correctArray: Array<Equipment>) {
        // Adds up heights in order until the total reaches the array size, which is the row count.
        // For the first cell that pushes past it, the code lowers that cell's height one step at a
        // time, but not below 1. With 4 rows and heights [2,3,1,1], the total is 5 at index 1,
        // that cell drops to 2, and the loop stops with [2,2,1,1]. Cells after the stopping point
        // are not touched.
        var count = 0
        for (i in correctArray.indices) {
            count += correctArray[i].height
            if (count == correctArray.size) {
                break
            } else if (count > correctArray.size) {
                while (correctArray[i].height > 1) {
                    correctArray[i].height = correctArray[i].height - 1
                    count--
                    if (count == correctArray.size) {
                        break
                    }
                }
                if (count == correctArray.size) {
                    break
                }
            }
        }
    }

    /**
     * Measures the view's natural height without waiting for layout, because in onCreate the
     * laid-out height is not yet known. The width is capped at the display width and the height is
     * left unconstrained.
     */
    private fun getViewHeight(view: View): Int {
        val size = Point()
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(size)
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(size.x, View.MeasureSpec.AT_MOST)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        view.measure(widthMeasureSpec, heightMeasureSpec)
        return view.measuredHeight
    }

    /**
     * Saves the columns whenever the screen leaves the foreground, so edits survive going to the
     * labels screen and coming back. onResume then reads them from the same rows.
     */
    override fun onPause() {
        super.onPause()
        if (BackupManager.project != null) {
            setRowsProject(BackupManager.project!!)
        }
    }

    /**
     * Turns each cell into an ELModule with fixed size and colours and the cell's name, logo and
     * height. It writes odd cells to slot 0 and even cells to slot 1 of the row with the same
     * index. The project must already hold rowCount rows, each with at least two modules.
     */
    private fun setRowsProject(project: EasyLabelProject) {
        oddArray.indices.forEach { i ->
            val module = ELModule(
                18f,
                oddArray[i].name,
                oddArray[i].logo,
                "#008A16",
                ApplicationVisualState.ICON_NAME_BOTH,
                null,
                null,
                "#008A16",
                oddArray[i].height,
            )
            project.rows[i].modules.forEach { _ ->
                project.rows[i].modules[0] = module
            }
        }
        evenArray.indices.forEach { i ->
            val module = ELModule(
                18f,
                evenArray[i].name,
                evenArray[i].logo,
                "#008A16",
                ApplicationVisualState.ICON_NAME_BOTH,
                null,
                null,
                "#008A16",
                evenArray[i].height,
            )
            project.rows[i].modules.forEach { _ ->
                project.rows[i].modules[1] = module
            }
        }
    }

    private fun buildNextBtn(isPhotoExist: Boolean) {
        val nextBtn = findViewById<Button>(R.id.btn_next)
        if (isPhotoExist) {
            nextBtn.setOnClickListener {
                // The analytics payload is built by hand as JSON text, holding the generated
                // project name and the edit count for this visit.
                SEEasyLabelModule.analyticsListener?.trackEvent("EZL-Adjust-Grid", "Done", "{\"prj_id\":\"${BackupManager.generateProjectName(BackupManager.project!!)}\", \"numOfEdits\":$numberOfCellEdits}")
                // The rows are saved before the next screen launches, so the labels screen reads
                // the current grid from the project.
                setRowsProject(BackupManager.project!!)
                AppUtils.logAnalyticsEvent(
                    AppUtils.Event.EzlAdjustGridDone.eventName,
                    Bundle().apply {
                        putString("labelling_project_name", BackupManager.project?.name)
                        putString("labelling_project_id", BackupManager.project?.projectId)
                        putString("panel_type", BackupManager.project?.panelType?.name)
                        putString("modules_count", Utility.getFinalModulesCount(OfferRepository.currentCountry).toString())
                        putString("rows_number", 1.toString())
                        putString("edits_number", numberOfCellEdits.toString())
                    }
                )
                val intent = Intent(this, LabelsScreenActivity::class.java)
                intent.putExtra("isEdition", isEdition)
                // Carries the session start time forward. If this screen did not receive one, the
                // current time is used.
                intent.putExtra("sessionStartedTime", getIntent().getLongExtra("sessionStartedTime", System.currentTimeMillis()))

                this.getNextActivityResult.launch(intent)
            }
        } else {
            nextBtn.visibility = View.INVISIBLE
        }
    }

    /**
     * Rebuilds both arrays from the project every time the screen shows, including the first time
     * after onCreate. Elements are replaced in place, not the arrays themselves, so the adapters
     * from setAdapter see the new cells.
     */
    override fun onResume() {
        super.onResume()
        SEEasyLabelModule.analyticsListener?.setScreen("EZL Adjust Grid")
        AppUtils.logScreenChangeEvent(this, "EZL Adjust Grid")
        for (i in 0 until BackupManager.project!!.rowCount) {
            val logo = BackupManager.project!!.rows[i].modules[0].equipmentLogo
            val name = BackupManager.project!!.rows[i].modules[0].equipment
            val equipment =
                when (logo != null && name != null) {
                    true -> {
                        Equipment(logo, name).apply {
                            label = (2 * i) + 1
                            height = BackupManager.project!!.rows[i].modules[0].moduleHeightStep
                        }
                    }
                    else -> {
                        Equipment("", "").apply {
                            label = (2 * i) + 1
                        }
                    }
                }

            oddArray[i] = equipment
        }

        for (i in 0 until BackupManager.project!!.rowCount) {
            // Same rebuild for the even column, read from module slot 1 of each row.
            val logo = BackupManager.project!!.rows[i].modules[1].equipmentLogo
            val name = BackupManager.project!!.rows[i].modules[1].equipment
            val equipment =
                when (logo != null && name != null) {
                    true -> {
                        Equipment(logo, name).apply {
                            label = (2 * i) + 2
                            height = BackupManager.project!!.rows[i].modules[1].moduleHeightStep
                        }
                    }
                    else -> {
                        Equipment("", "").apply {
                            label = (2 * i) + 2
                        }
                    }
                }
            evenArray[i] = equipment
        }
        // Only the overlay adapters are redrawn here. The number lists show labels, which depend
        // only on the row index.
        oddAdapterUs.notifyDataSetChanged()
        evenAdapterUs.notifyDataSetChanged()
    }

    /**
     * When this screen was opened to edit a label, leaving it tells the module's result listener
     * that the update was cancelled. Then the activity finishes and reports back that the
     * navigation was handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        SEEasyLabelModule.analyticsListener?.trackEvent("EZL-General", "Back", "{\"prj_id\":\"${BackupManager.generateProjectName(BackupManager.project!!)}\"}")
        if (intent.extras != null && intent.extras!!.getBoolean("editLabelAction", false)) {
            SEEasyLabelModule.resultListener?.onFailed(object : UpdateProjectCancelException() {})
        }
        this.finish()
        return true
    }

    /**
     * The system back action also goes through onSupportNavigateUp, so the back analytics event
     * and the cancellation report fire for it as well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onSupportNavigateUp()
    }

    companion object {
        /**
         * Counts help-bubble dismissals, used as the number of edits in the Done analytics events.
         */
        var numberOfCellEdits = 0
    }
}
