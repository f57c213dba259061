/*
 * Lets the user merge consecutive rows of a two-column panel into taller cells drawn over the
 * panel photo, and stores that grouping in the shared project as tandem states. onCreate builds
 * odd- and even-labelled cell arrays. A posted layout pass then sizes the overlay columns from the
 * panel geometry, attaches the number and cell adapters, and rebuilds the cells from the stored
 * tandem states. Selecting a cell clears the selection in the other column, and a floating bubble
 * shows its module count. Groupings are written back on pause and before the labels screen opens,
 * and that screen's saved result is passed upward.
 */
package com.se.module.seeasylabel.gridSetupScreenUS

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.otaliastudios.zoom.ZoomLayout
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
import com.se.module.seeasylabel.labelsRowScreen.EquipmentCellAdapterUs
import com.se.module.seeasylabel.labelsScreen.LabelsScreenActivity
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.TandemState
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class GridSetupCAActivity : BaseActivity() {

    private var skipCropPhotoActivity: Boolean = false
    /**
     * Throws if read before onCreate assigns it from the intent; it is forwarded unchanged to the
     * labels screen.
     */
    private var isEdition: Boolean by Delegates.notNull()
    /**
     * Pixel height of one row, handed to every adapter; it is first estimated from the photo
     * height in onCreate, then replaced by the scaled module height before any adapter is built.
     */
    private var elementHeight: Int = 0
    /**
     * One entry per odd-column cell, where an entry's height is the number of consecutive rows it
     * spans; the same array is passed to both the number and cell adapters and is edited in place
     * by correctArray and updateTandemStates.
     */
    private lateinit var oddArray: Array<Equipment>
    /**
     * Same role as oddArray for the even column, which maps to module index 3 of each project row
     * instead of 1.
     */
    private lateinit var evenArray: Array<Equipment>
    private lateinit var oddAdapterUs: EquipmentCellAdapterUs
    private lateinit var evenAdapterUs: EquipmentCellAdapterUs
    /**
     * Floating bubble placed over the selected cell; its visibility also decides whether
     * unselecting counts as an edit.
     */
    private lateinit var moduleCombineHelpView: View
    private lateinit var moduleCombineTextView: TextView

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.seeasylabel_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Shows the tutorial on demand but still lets the base class handle the item.
        if (item.itemId == R.id.help) {
            GridSetupTutorialDialogFragment.newInstance().show(supportFragmentManager, "GridSetupTutorialDialogFragment")
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every later step dereferences the project with !!, so without one the screen closes
        // before inflating anything.
        if (BackupManager.project == null) {
            finish()
            return
        }

        // The counter lives in the companion object, so it is reset each time this screen is
        // created and then reported when Next is tapped.
        numberOfCellEdits = 0
        setContentView(R.layout.seeasylabel_grid_setup_screen_ca)
        moduleCombineHelpView = findViewById(R.id.moduleCombineHelpView)
        moduleCombineTextView = findViewById(R.id.moduleCombineTextView)

        findViewById<CreateGridSteps>(R.id.create_grid_steps).setCurrentStep(3)

        // Tutorial pop up is shown only once
        if (ApplicationPreferences.tutorialState) {
            ApplicationPreferences.saveAppPreferences(this, false)
            GridSetupTutorialDialogFragment.newInstance().show(supportFragmentManager, "GridSetupTutorialDialogFragment")
        }

        Tools.displayBackArrow(this, this.getString(R.string.seeasylabel_welcome_createLabel))

        skipCropPhotoActivity = intent.getBooleanExtra("skipCropActivity", false)
        isEdition = intent.getBooleanExtra("isEdition", false)

        // A missing photo leaves the image empty and hides the Next button, so the user cannot
        // move on from this screen.
        val image = BackupManager.loadImage(BackupManager.project!!.panelPicture)
        val imagePanel = findViewById<ImageView>(R.id.panelPicture)
        if (image != null) {
            imagePanel.setImageBitmap(image)
            buildNextBtn(true)
        } else {
            println(">>>> ERROR : given image doesn't exist")
            buildNextBtn(false)
        }

        // we build two arrays, because we need to view odd and even in two rows
        oddArray = Array(BackupManager.project!!.rowCount) { Equipment("", "").apply { label = it * 2 + 1 } }
        // Labels interleave across the columns: with rowCount 3 the odd cells read 1, 3, 5 and the
        // even cells 2, 4, 6, one cell per row until tandems are restored.
        evenArray = Array(BackupManager.project!!.rowCount) { Equipment("", "").apply { label = it * 2 + 2 } }

        // Measured before layout with getViewHeight; setupGridsSize later overwrites this estimate
        // with the module height derived from the panel width.
        val imageHeight = getViewHeight(imagePanel) * 0.9
        elementHeight = (imageHeight / BackupManager.project!!.rowCount).toInt()

        setupGridsSize()
    }

    private fun setupGridsSize() {
        val panelGrid = findViewById<ConstraintLayout>(R.id.panel_grid)
        val zoomLayout = findViewById<ZoomLayout>(R.id.zoom_layout)
        try {
            val project = BackupManager.project
            // Posting waits until panelGrid has been laid out so measuredWidth holds a real value;
            // setAdapter and updateTandemStates run inside, so the lateinit adapters exist only
            // after this runnable runs.
            panelGrid.post(Runnable {
                val width = project!!.panelType.getWidth(project.numbersOfModulesType)
                // Pixels per panel unit. For example, a 1050 px wide grid over a panel width of
                // 2100 gives 0.5, so a module is 105 px wide and 28 px tall.
                val scale = (panelGrid.measuredWidth.toDouble()) / width
                val realModuleInPanelWidth = (210 * scale).roundToInt()
                // Widths of 2 px or less are raised to 3.
                val moduleWidth = if (realModuleInPanelWidth > 2) realModuleInPanelWidth else 3
                val realModuleInPanelHeight = 56 * scale
                zoomLayout.getLocationOnScreen(IntArray(2))
                val leftGrid = findViewById<RecyclerView>(R.id.recyclerOverlay1)
                val rightGrid = findViewById<RecyclerView>(R.id.recyclerOverlay2)
                val leftGridNumbers = findViewById<RecyclerView>(R.id.oddNumberRecyclerView)
                val rightGridNumbers = findViewById<RecyclerView>(R.id.evenNumberRecyclerView)
                // Vertical offset of the first row inside the photo, scaled into pixels and
                // applied as the top margin of the columns' container; each number column then
                // takes 20% of the module width and each cell column 80%, which gives 21 px and 84
                // px in the example above, and all four are rowCount module heights tall.
                val startY = (scale * project.panelType.getFirstRowPosition(
                    project.numbersOfModulesType,
                    project.rowCount
                )).roundToInt()
                (leftGrid.parent as LinearLayout).layoutParams.let { lp -> (lp as ConstraintLayout.LayoutParams).topMargin = startY }

                (leftGridNumbers.layoutParams as LinearLayout.LayoutParams).width = (0.2f * moduleWidth).toInt()
                (leftGridNumbers.layoutParams as LinearLayout.LayoutParams).height = (project.rowCount * realModuleInPanelHeight).toInt()

                (leftGrid.layoutParams as LinearLayout.LayoutParams).width = (moduleWidth * 0.8f).toInt()
                (leftGrid.layoutParams as LinearLayout.LayoutParams).height = (project.rowCount * realModuleInPanelHeight).toInt()

                (rightGrid.layoutParams as LinearLayout.LayoutParams).width = (moduleWidth * 0.8f).toInt()
                (rightGrid.layoutParams as LinearLayout.LayoutParams).height = (project.rowCount * realModuleInPanelHeight).toInt()

                (rightGridNumbers.layoutParams as LinearLayout.LayoutParams).width = (0.2f * moduleWidth).toInt()
                (rightGridNumbers.layoutParams as LinearLayout.LayoutParams).height = (project.rowCount * realModuleInPanelHeight).toInt()

                // Must come before setAdapter, because the adapters receive the height when they
                // are constructed.
                elementHeight = realModuleInPanelHeight.toInt()

                setAdapter()

                // Runs after setAdapter, since it notifies the adapters just created.
                updateTandemStates()
            })

        } catch (e: Exception) {
            // Only errors raised while posting reach this handler; the runnable executes later,
            // outside this try.
            Toast.makeText(baseContext, "Build Grid Exception!", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Wires the odd and even number columns and cell columns, with listeners that keep at most one
     * cell selected across both sides.
     */
    private fun setAdapter() {
        val leftGridNumbers = findViewById<RecyclerView>(R.id.oddNumberRecyclerView)
        val rightGridNumbers = findViewById<RecyclerView>(R.id.evenNumberRecyclerView)
        leftGridNumbers.layoutManager = OddNumberLayoutManager(this)
        rightGridNumbers.layoutManager = EvenNumberLayoutManager(this)
        val oddNumbersAdapter = ShowNumberAdapterUS(this, oddArray, elementHeight)
        val evenNumbersAdapter = ShowNumberAdapterUS(this, evenArray, elementHeight)
        leftGridNumbers.adapter = oddNumbersAdapter
        rightGridNumbers.adapter = evenNumbersAdapter
        val leftGrid = findViewById<RecyclerView>(R.id.recyclerOverlay1)
        val rightGrid = findViewById<RecyclerView>(R.id.recyclerOverlay2)
        val leftLayoutManager = CustomStaggeredLayoutManager(1, 1)
        val rightLayoutManager = CustomStaggeredLayoutManager(1, 1)
        leftGrid.layoutManager = leftLayoutManager
        rightGrid.layoutManager = rightLayoutManager
        rightGrid.setHasFixedSize(true)
        leftGrid.setHasFixedSize(true)
        oddAdapterUs = EquipmentCellAdapterUs(this, oddArray, elementHeight, true)
        evenAdapterUs = EquipmentCellAdapterUs(this, evenArray, elementHeight, true)

        // Starts with the first odd cell selected.
        oddAdapterUs.selectedPosition = 0
        // A tap on an odd cell clears the even selection; the third listener argument is ignored.
        oddAdapterUs.equipmentListener = { position, tandem, _ ->
            if (tandem) {
                // A tandem change can make the heights exceed the row count, so they are trimmed
                // before any refresh.
                correctArray(oddArray)
            }
            oddAdapterUs.selectedPosition = position
            evenAdapterUs.selectedPosition = -1
            if (tandem) {
                // The number column highlights only plain selections, not tandem changes.
                oddNumbersAdapter.setSelectedPosition(-1)
            } else {
                oddNumbersAdapter.setSelectedPosition(position)
            }
            evenNumbersAdapter.setSelectedPosition(-1)
            if (tandem) {
                // Heights changed, so both cell columns are fully rebound; the number columns are
                // rebound in every case.
                evenAdapterUs.notifyDataSetChanged()
                oddAdapterUs.notifyDataSetChanged()
            }

            oddNumbersAdapter.notifyDataSetChanged()
            evenNumbersAdapter.notifyDataSetChanged()
        }

        leftGrid.adapter = oddAdapterUs

        // Mirror of the odd listener, with the roles of the two sides swapped.
        evenAdapterUs.equipmentListener = { position, tandem, _ ->
            if (tandem) {
                correctArray(evenArray)
            }
            oddAdapterUs.selectedPosition = -1
            evenAdapterUs.selectedPosition = position
            oddNumbersAdapter.setSelectedPosition(-1)
            if (tandem) {
                evenNumbersAdapter.setSelectedPosition(-1)
            } else {
                evenNumbersAdapter.setSelectedPosition(position)
            }

            if (tandem) {
                evenAdapterUs.notifyDataSetChanged()
                oddAdapterUs.notifyDataSetChanged()
            }
            oddNumbersAdapter.notifyDataSetChanged()
            evenNumbersAdapter.notifyDataSetChanged()
        }

        // One listener serves both columns, moving and filling the single bubble.
        val viewSelectedListener: EquipmentCellAdapterUs.SelectedViewListener = object : EquipmentCellAdapterUs.SelectedViewListener {
            override fun onViewSelected(selectedView: View, equipment: Equipment) {
                val viewWindowPosition = IntArray(2) // Holds View coordinates
                val helpViewWindowPosition = IntArray(2) // Holds View coordinates

                selectedView.getLocationOnScreen(viewWindowPosition)
                moduleCombineHelpView.getLocationOnScreen(helpViewWindowPosition)
                // Turns the cell's screen x into the bubble parent's coordinates by subtracting
                // the parent's screen offset, then adds half the width difference to center the
                // bubble over the cell.
                val x: Float =
                    viewWindowPosition[0] - (helpViewWindowPosition[0] - moduleCombineHelpView.x) + (selectedView.width / 2 - moduleCombineHelpView.width / 2)
                moduleCombineHelpView.x = x
                // Same conversion vertically, minus the bubble height, so the bubble's bottom edge
                // sits on the cell's top edge.
                val y: Float =
                    viewWindowPosition[1] - (helpViewWindowPosition[1] - moduleCombineHelpView.y) - moduleCombineHelpView.height
                moduleCombineHelpView.y = y

                // Shows the cell's height with the plural form chosen for that count; for example,
                // height 2 gives "2" followed by the plural text.
                moduleCombineTextView.text = String.format(
                    Locale.getDefault(),
                    "%1d %s",
                    equipment.height,
                    resources.getQuantityString(R.plurals.seeasylabel_number_of_module, equipment.height)
                )

                moduleCombineHelpView.visibility = View.VISIBLE
            }

            override fun onViewUnSelected() {
                // Hiding a visible bubble counts one edit; unselecting again while the bubble is
                // hidden adds nothing to numberOfCellEdits.
                if (moduleCombineHelpView.visibility == View.VISIBLE) {
                    moduleCombineHelpView.visibility = View.INVISIBLE
                    numberOfCellEdits++
                }
            }
        }

        oddAdapterUs.viewSelectionListener = viewSelectedListener
        evenAdapterUs.viewSelectionListener = viewSelectedListener
        leftGrid.adapter = oddAdapterUs
        rightGrid.adapter = evenAdapterUs
    }

    // Shrinks the cell that makes the heights overflow so they add up to the array size
    private fun correctArray(correctArray: Array<Equipment>) {
        // Walks running totals of the heights. For example, with size 4 and heights 2, 3, 1, 1 the
        // total reaches 5 at index 1, so that cell drops to 2 and the walk stops at 4; later cells
        // are left as they are.
        var count = 0
        for (i in correctArray.indices) {
            count += correctArray[i].height
            if (count == correctArray.size) {
                break
            }
            if (count > correctArray.size) {
                // Never shrinks a cell below 1; if a cell reaches 1 while the total is still too
                // high, the walk moves on to the next cell.
                while (correctArray[i].height > 1) {
                    val newHeight = correctArray[i].height - 1
                    correctArray[i].height = newHeight
                    --count
                    if (count == correctArray.size) {
                        return
                    }
                }
            }
        }
    }

    /**
     * Measures the view outside layout, limited to the screen width with unbounded height, so it
     * returns the view's natural height for that width.
     */
    private fun getViewHeight(view: View): Int {
        val windowManager: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val widthMeasureSpec: Int
        val heightMeasureSpec: Int
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(point.x, View.MeasureSpec.AT_MOST)
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        view.measure(widthMeasureSpec, heightMeasureSpec)
        return view.measuredHeight
    }

    override fun onPause() {
        super.onPause()

        // Saves the current grouping into the project whenever the screen is paused.
        BackupManager.project?.let { setRowsProject(it) }
    }

    /**
     * Turns cell heights back into per-row tandem states: odd cells write module 1 and even cells
     * module 3 of consecutive project rows, with k and j as the row cursors for each side. The
     * first pass's inner j shadows the outer j, which stays 0 until the second pass.
     */
    private fun setRowsProject(project: EasyLabelProject) {
        var k = 0
        var j = 0
        val equipmets1Size = oddArray.size
        for (i in 0 until equipmets1Size) {
            for (j in 1..oddArray[i].height) {
                // Stops writing once every project row is assigned, even if the heights add up to
                // more.
                if (k == project.rows.size) {
                    break
                }
                // Example: heights 2, 1 set row 0 to NOT_SELECTED if it was NOT_POSSIBLE
                // (otherwise it is kept), and set rows 1 and 2 to NOT_POSSIBLE; the last project
                // row, when reached, is always NOT_POSSIBLE.
                project.rows[k].modules[1].tandemState =
                    if (j == oddArray[i].height || k == project.rows.size - 1) // if the last module in this tandem, reset it
                        TandemState.NOT_POSSIBLE
                    else
                        if (project.rows[k].modules[1].tandemState === TandemState.NOT_POSSIBLE)
                        // If it was not_possible (locked tandem), this means
                        // it's a new tandem. tandem modules must be selected by default
                            TandemState.NOT_SELECTED
                        else
                            project.rows[k].modules[1].tandemState
                k++
            }
        }
        // Same pass for the even column, starting again at row 0.
        val equipments2Size = evenArray.size
        for (i in 0 until equipments2Size) {
            for (l in 1..evenArray[i].height) {
                if (j == project.rows.size) break
                project.rows[j].modules[3].tandemState =
                    if (l == evenArray[i].height || j == project.rows.size - 1) // if the last module in this tandem, reset it
                        TandemState.NOT_POSSIBLE
                    else
                        if (project.rows[j].modules[3].tandemState === TandemState.NOT_POSSIBLE)
                        // If it was not_possible (locked tandem), this means
                        // it's a new tandem. tandem modules must be selected by default
                            TandemState.NOT_SELECTED
                        else
                            project.rows[j].modules[3].tandemState
                j++
            }
        }
    }

    /**
     * With a photo, Next saves the grid and opens the labels screen; without one the button is
     * hidden.
     */
    private fun buildNextBtn(value: Boolean) {
        val nextButton = findViewById<Button>(R.id.btn_next)
        if (value) {
            nextButton.setOnClickListener {
                val analyticsListener = SEEasyLabelModule.analyticsListener
                // The payload is a hand-built JSON string with the project name and the edit
                // count.
                analyticsListener?.trackEvent(
                    "EZL-Adjust-Grid",
                    "Done",
                    "{\"prj_id\":\"" + BackupManager.generateProjectName(BackupManager.project!!) + "\", \"numOfEdits\":" + numberOfCellEdits + "}"
                )

                // Written here as well as in onPause, so the labels screen starts from the current
                // grouping.
                setRowsProject(BackupManager.project!!)
                val event = AppUtils.Event.EzlAdjustGridDone.eventName
                val bundle = Bundle().apply {
                    putString("labelling_project_name", BackupManager.project?.name)
                    putString("labelling_project_id", BackupManager.project?.projectId)
                    putString("panel_type", BackupManager.project?.panelType?.name)
                    // Two modules per row, sent as text; a missing project yields "null".
                    putString("modules_count", (BackupManager.project?.rowCount?.times(2)).toString())
                    putString("rows_number", "1")
                    putString("edits_number", numberOfCellEdits.toString())
                }
                AppUtils.logAnalyticsEvent(event, bundle)

                val intent = Intent(this, LabelsScreenActivity::class.java)
                intent.putExtra("isEdition", isEdition)
                intent.putExtra(
                    "sessionStartedTime",
                    this.getIntent().getLongExtra("sessionStartedTime", System.currentTimeMillis())
                )
                // Launched for a result so that a saved project can close this screen too.
                getNextActivityResult.launch(intent)
            }
        } else {
            nextButton.visibility = View.INVISIBLE
        }
    }

    /**
     * Registered in a property initializer, during construction, because the Activity Result API
     * requires registration before the activity starts.
     */
    private val getNextActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only a result carrying isProjectSaved true passes the flag up and finishes; any other
        // result leaves the grid on screen.
        if (it.data?.extras?.getBoolean("isProjectSaved", false) == true) {
            val intent = Intent()
            intent.putExtra("isProjectSaved", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen both to the module's analytics listener, if one is set, and to
        // AppUtils.
        SEEasyLabelModule.analyticsListener?.setScreen("EZL Adjust Grid")
        AppUtils.logScreenChangeEvent(this, "EZL Adjust Grid")
    }

    // Rebuilds the odd and even cells from the tandem states stored in the project
    private fun updateTandemStates() {
        // offset counts the rows since the last cell end, and position is the next cell slot. For
        // example, the states NOT_SELECTED, NOT_POSSIBLE, NOT_POSSIBLE yield heights 2 and 1 at
        // slots 0 and 1, labelled 1 and 3.
        var offset = 1
        var position = 0
        for (i in 0 until BackupManager.project!!.rowCount) {
            // A NOT_POSSIBLE state closes the current cell; rows after the last one add no cell,
            // and slots beyond the last cell keep their onCreate entries.
            if (BackupManager.project!!.rows[i].modules[1].tandemState == TandemState.NOT_POSSIBLE) {
                oddArray[position] = Equipment("", "").apply {
                    height = offset
                    label = position * 2 + 1
                }
                position++
                offset = 1
            } else {
                offset++
            }
        }

        offset = 1
        position = 0

        for (i in 0 until BackupManager.project!!.rowCount) {
            // Same rebuild for the even column from module 3, labelling the cells 2, 4, 6.
            if (BackupManager.project!!.rows[i].modules[3].tandemState == TandemState.NOT_POSSIBLE) {
                evenArray[position] = Equipment("", "").apply {
                    height = offset
                    label = position * 2 + 2
                }
                position++
                offset = 1
            } else {
                offset++
            }
        }
        // Rebinds only the cell columns; the number adapters are not notified here.
        oddAdapterUs.notifyDataSetChanged()
        evenAdapterUs.notifyDataSetChanged()
    }

    /**
     * Logs a back event, tells the module's result listener about a cancel when the screen was
     * opened for label editing, and closes the screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        val analyticsListener = SEEasyLabelModule.analyticsListener
        analyticsListener?.trackEvent(
            "EZL-General",
            "Back",
            "{\"prj_id\":\"" + BackupManager.generateProjectName(BackupManager.project!!) + "\"}"
        )

        if (intent.extras?.getBoolean("editLabelAction", false) == true) {
            SEEasyLabelModule.resultListener?.onFailed(NavigateUpCancelException())
        }

        finish()

        return true
    }

    /**
     * The system back also goes through onSupportNavigateUp, so it logs the event and reports a
     * cancel the same way.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onSupportNavigateUp()
    }

    companion object {
        /**
         * Shared by every instance of the activity; it is reset in onCreate, raised when the
         * bubble is hidden and sent with the Next analytics.
         */
        var numberOfCellEdits: Int = 0
    }
}
