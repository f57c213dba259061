/*
 * Lets the user label a two-column panel grid shown over a photo of the panel. Each project row
 * holds an odd-numbered cell (module 0) and an even-numbered cell (module 1), shown by a number
 * strip and a cell list per column that are built from oddArray and evenArray. onCreate reads the
 * project from BackupManager, sizes rows from the picture height, builds the adapters and then
 * fills the arrays from the project. The selection listeners keep the selection in one column and
 * set the other to -1. Next and Previous move the selection in reading order using each cell's
 * height in rows, the equipment button opens RoomActivity to rename the selected cell, and the
 * arrays are written back into the project rows after each rename, on Done, on the back arrow and
 * on system Back.
 */
package com.se.module.seeasylabel.labelsRowScreen

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.components.CustomStaggeredLayoutManager
import com.se.module.seeasylabel.dependencies.ApplicationPreferences
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.gridSetupScreen.GridRow
import com.se.module.seeasylabel.gridSetupScreenUS.ShowNumberAdapterUS
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.helpers.Utility
import com.se.module.seeasylabel.labelsRoomScreenNew.RoomActivity
import com.se.module.seeasylabel.models.ApplicationVisualState
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.offer.OfferRepository

class LabelsRowScreenUS : BaseActivity() {
    /**
     * Number strips for each column; their selected position is set alongside the matching cell
     * adapter's selection.
     */
    private lateinit var oddNumbersAdapter: ShowNumberAdapterUS
    private lateinit var evenNumbersAdapter: ShowNumberAdapterUS
    /**
     * Cell adapters built from oddArray and evenArray; the navigation helpers read each adapter's
     * array and cell heights.
     */
    private lateinit var oddAdapterUs: EquipmentCellAdapterUs
    private lateinit var evenAdapterUs: EquipmentCellAdapterUs
    /**
     * Pixel height of one grid row: 90% of the measured panel picture height divided by rowCount.
     * For example, 1000 px and 10 rows give 90.
     */
    private var elementHeight = 0
    var selectedModule: ELModule? = null
        private set
    lateinit var row: GridRow
        private set
    /**
     * One entry per project row. Entry i is row i's cell, labelled i*2+1 (odd) or i*2+2 (even), so
     * row 0 holds labels 1 and 2.
     */
    private lateinit var oddArray: Array<Equipment>
    private lateinit var evenArray: Array<Equipment>
    private lateinit var project: EasyLabelProject
    private lateinit var btnNext: Button
    private lateinit var btnPrevious: Button
    /**
     * Analytics category; onResume switches it to the edition category once any module has
     * equipment.
     */
    private var category = "EZL-Project-Creation"
    /**
     * Set at the end of onCreate; Done reports the milliseconds elapsed since then.
     */
    var initTime: Long = 0
    /**
     * Decides whether the Done menu item is visible when the menu is inflated.
     */
    private var mShowDoneMenu = true
    /**
     * Rebuilds both arrays from the project. A cell gets the module's logo, equipment name and
     * moduleHeightStep only when both logo and equipment are non-null; otherwise it is a blank
     * Equipment that keeps only its label number. Elements are assigned in place, so the oddArray
     * and evenArray objects stay the same. The adapters must already exist, because the method
     * ends by notifying them.
     */
    private fun updateList() {
        val updateRowsList: EasyLabelProject = project

        // Module 0 of each row feeds the odd column; every row needs at least two modules, or the
        // indexing throws.
        for (i in 0 until updateRowsList.rowCount) {
            val newImageForLabel =
                updateRowsList.rows[i].modules[0].equipmentLogo?.let {
                    updateRowsList.rows[i].modules[0].equipment?.let { equipmentName ->
                        Equipment(
                            it,
                            equipmentName
                        ).apply {
                            label = i * 2 + 1
                            // Height is the number of grid rows the cell covers, which
                            // getArrayIndex and getSelectedIndex sum to find row positions.
                            height = BackupManager.project!!.rows[i].modules[0].moduleHeightStep
                        }
                    }
                }

            // Used when the logo or the equipment name is null.
            oddArray[i] = newImageForLabel
                ?: Equipment("", "").apply { label = i * 2 + 1 }

        }

        for (i in 0 until updateRowsList.rowCount) {

            val newImageForLabel =
                updateRowsList.rows[i].modules[1].equipmentLogo?.let {
                    updateRowsList.rows[i].modules[1].equipment?.let { equipmentName ->
                        Equipment(
                            it,
                            equipmentName
                        ).apply {
                            label = i * 2 + 2
                            height = BackupManager.project!!.rows[i].modules[1].moduleHeightStep
                        }
                    }
                }

            evenArray[i] = newImageForLabel
                ?: Equipment("", "").apply { label = i * 2 + 2 }

        }


        oddAdapterUs.notifyDataSetChanged()
        evenAdapterUs.notifyDataSetChanged()
    }

    /**
     * Order matters here: the arrays must exist before setAdapter passes them to the adapters, and
     * elementHeight must be computed before the lists are sized. updateList runs only after the
     * adapters are built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seeasylabel_label_row_screen_us)

        // Without a project there is nothing to label, so the failure goes to the module's result
        // listener and the screen closes before any view setup.
        if (BackupManager.project == null){
            SEEasyLabelModule.resultListener?.onFailed(
                Exception("Project is null. Please select a project to continue again")
            )
            finish()
            return
        }
        project = BackupManager.project!!


        Tools.displayBackArrow(
            this,
            getString(R.string.seeasylabel_editLabel_title)
        )

        val panelPictureImg = project.panelPicture
        val loadedPanelPictureImg: Bitmap? = BackupManager.loadImage(panelPictureImg)
        val mImageView = findViewById<ImageView>(R.id.panelPicture)

        if (loadedPanelPictureImg != null) {
            mImageView.setImageBitmap(loadedPanelPictureImg)
        } else println(">>>> ERROR : given image doesn't exist")

        // Placeholder entries sized to rowCount so setAdapter has arrays to work with; updateList
        // replaces these entries afterwards.
        oddArray = Array(BackupManager.project!!.rowCount) { i -> Equipment("", "").apply { label = i * 2 + 1 } }
        evenArray = Array(BackupManager.project!!.rowCount) { i -> Equipment("", "").apply { label = i * 2 + 2 } }

        // Measured through getViewHeight because the view has not been laid out yet during
        // onCreate.
        elementHeight = (getViewHeight(mImageView) * 0.9 / project.rowCount).toInt()

        setAdapter()
        updateList()

        // Opens RoomActivity for the selected cell, passing its current name and its height in
        // rows as a float; the reply arrives in getRoomActivityResult.
        findViewById<View>(R.id.btn_equipment).setOnClickListener {
            val adapterUs = if (oddAdapterUs.selectedPosition >= 0) oddAdapterUs else evenAdapterUs
            val roomName = adapterUs.selectedEquipment.name
            val roomSize = adapterUs.selectedEquipment.height
            val bundle = Bundle()
            bundle.putString("current_room", roomName)
            bundle.putFloat("selected_module_size", roomSize.toFloat())
            val intent = Intent(this, RoomActivity::class.java)
            intent.putExtras(bundle)
            getRoomActivityResult.launch(intent)
        }

        // setAdapter selected position 0 of the odd column, so this shows row 0's odd cell name or
        // the select prompt. It needs at least one row.
        if (oddAdapterUs.array[oddAdapterUs.selectedPosition].name.isEmpty()) {
            findViewById<TextView>(R.id.equipment_name).text =
                getString(R.string.seeasylabelSelect)
        } else {
            findViewById<TextView>(R.id.equipment_name).text =
                oddAdapterUs.array[oddAdapterUs.selectedPosition].name
        }

        btnNext = findViewById(R.id.btn_next)
        // Moves the selection forward in reading order, odd before even within a row. From an odd
        // cell at row r the order is even at r, odd at r+1, even at r+1, and so on. From an even
        // cell at row r it is odd at r+1, even at r+1, odd at r+2, and so on. Rows covered by a
        // taller cell are skipped.
        btnNext.setOnClickListener {
            // send analytics for clicking the "Next" button
            SEEasyLabelModule.analyticsListener?.trackEvent(
                category,
                "Next",
                "{\"prj_id\":\"" + BackupManager.generateProjectName(BackupManager.project!!) + "\"}"
            )


            var adapter: EquipmentCellAdapterUs
            val nextAdapterUs: EquipmentCellAdapterUs
            var newIndex = -1

            // The column holding a selection becomes adapter, and nextAdapterUs is the other
            // column.
            if (oddAdapterUs.selectedPosition >= 0) {
                adapter = oddAdapterUs
                nextAdapterUs = evenAdapterUs
            } else {
                adapter = evenAdapterUs
                nextAdapterUs = oddAdapterUs
            }

            // i is the grid row where the selected cell starts.
            var i = getArrayIndex(adapter.selectedPosition, adapter)

            // From an even cell the next candidate is the odd cell of the following row, so the
            // search starts one row down.
            if (adapter != oddAdapterUs) i++

            while (i < adapter.array.size) {
                // Example with all cells one row high and the even cell at row 2 selected: i
                // becomes 3, the odd cell starting at row 3 is found, and the selection switches
                // columns.
                val found = getSelectedIndex(i, nextAdapterUs)
                if (found == -1) {
                    // No cell in the other column starts at this row, for instance because a
                    // taller cell covers it. For the odd column, step down a row before trying the
                    // same column.
                    if (adapter == oddAdapterUs) i++
                    val next = getSelectedIndex(i, adapter)
                    if (next != -1) {
                        newIndex = next
                        break
                    }
                } else {
                    newIndex = found
                    adapter = nextAdapterUs
                    break
                }
                // Only the even column advances here, because the odd column already advanced
                // inside the branch above.
                if (adapter != oddAdapterUs) i++
            }

            // If nothing is found before the last row, the selection stays as it was.
            if (newIndex > -1 && newIndex < adapter.array.size) {
                adapter.selectedPosition = newIndex
                // Invoking the listener runs the same update as a tap: it clears the other column
                // and syncs the number strips, the label text and the button states.
                adapter.equipmentListener?.invoke(newIndex, true, adapter.array[newIndex])
            }
        }

        btnPrevious = findViewById(R.id.btn_previous)
        // Mirror of Next, walking in reverse. From an odd cell at row r it tries even at r-1, odd
        // at r-1, even at r-2, and so on. From an even cell at row r it tries odd at r, even at
        // r-1, odd at r-1, and so on.
        btnPrevious.setOnClickListener {
            // send analytics for clicking the "Previous" button
            SEEasyLabelModule.analyticsListener?.trackEvent(
                category,
                "Previous",
                "{\"prj_id\":\"" + BackupManager.generateProjectName(BackupManager.project!!) + "\"}"
            )

            var adapter: EquipmentCellAdapterUs
            val nextAdapterUs: EquipmentCellAdapterUs
            var newIndex = -1

            if (oddAdapterUs.selectedPosition >= 0) {
                adapter = oddAdapterUs
                nextAdapterUs = evenAdapterUs
            } else {
                adapter = evenAdapterUs
                nextAdapterUs = oddAdapterUs
            }

            var i = getArrayIndex(adapter.selectedPosition, adapter)

            // From an odd cell the previous candidate is the even cell one row up.
            if (adapter == oddAdapterUs) i--

            while (i >= 0) {
                val found = getSelectedIndex(i, nextAdapterUs)
                if (found == -1) {
                    // For the even column, step up a row before checking the same column.
                    if (adapter == evenAdapterUs) i--
                    val next = getSelectedIndex(i, adapter)
                    if (next != -1) {
                        newIndex = next
                        break
                    }
                } else {
                    newIndex = found
                    adapter = nextAdapterUs
                    break
                }
                // Only the odd column decrements here, matching the decrement done inside the
                // branch for the even column.
                if (adapter != evenAdapterUs) i--
            }

            if (newIndex > -1 && newIndex < adapter.array.size) {
                adapter.selectedPosition = newIndex
                adapter.equipmentListener?.invoke(newIndex, true, adapter.array[newIndex])
            }
        }


        // start time to now for duration analytics
        initTime = System.currentTimeMillis()

        // Routes system Back through the same save-and-finish path as the toolbar arrow.
        onBackPressedSystemButton()

    }

    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, as the result API requires. A result without extras changes nothing. Otherwise the
     * returned name goes into the selected cell, the label text is updated, and setRowsProject
     * writes both columns back into the project.
     */
    private val getRoomActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data?.extras != null) {
                val returnedString = result.data?.extras?.getString("room", "")
                // The target is the selected cell in whichever column holds the selection.
                val adapterUs = if (oddAdapterUs.selectedPosition >= 0) oddAdapterUs else evenAdapterUs

                selectedModule?.equipment = returnedString

                findViewById<TextView>(R.id.equipment_name).text =
                    adapterUs.array[0].name


                // The room extra defaults to an empty string; an empty name clears the cell and
                // shows the prompt, and only a non-empty one is logged as an edit.
                if (returnedString!!.isEmpty()) {
                    findViewById<TextView>(R.id.equipment_name).text =
                        getString(R.string.seeasylabel_select)
                } else {
                    // send analytics for edit label action
                    SEEasyLabelModule.analyticsListener?.trackEvent(
                        category,
                        "EditLabel",
                        "{\"prj_id\":\"" + BackupManager.generateProjectName(BackupManager.project!!) + "\", \"indexOfLabel\":\"" + adapterUs.array[adapterUs.selectedPosition].label + "\", \"usage\":\"" + returnedString + "\"}"
                    )
                    findViewById<TextView>(R.id.equipment_name).text = returnedString
                }

                adapterUs.array[adapterUs.selectedPosition].name = returnedString
                adapterUs.notifyDataSetChanged()

                setRowsProject(project)
            }
        }

    // Row index at which the cell at the given adapter position starts
    private fun getArrayIndex(selectedIndex: Int, adapter: EquipmentCellAdapterUs): Int{
        // Sums the heights of the cells before selectedIndex; the +1 and -1 for the cell itself
        // cancel out. With heights 1,2,1 and selectedIndex 2 the result is 1+2+1-1 = 3, so that
        // cell starts at row 3. Position 0 gives row 0, and -1 gives -1.
        var index = 0
        for (i in 0..selectedIndex) {
            if (i == selectedIndex) {
                index++
            } else index += adapter.array[i].height
        }
        index--
        return index
    }

    // Adapter position of the cell starting at the given row index, or -1 if none starts there
    private fun getSelectedIndex(arrayIndex: Int, adapter: EquipmentCellAdapterUs): Int{
        // Rows at or past the array length, which equals rowCount, have no cell.
        if (arrayIndex > adapter.array.size - 1) return -1
        // At the start of step i, after the increment, index is cell i's start row plus one, so a
        // match means cell i starts at arrayIndex. With heights 1,2,1, arrayIndex 3 matches i = 2.
        // arrayIndex 2 falls inside the two-row cell 1, so the loop ends and returns -1.
        var index = 0
        for (i in 0..arrayIndex) {
            index++
            if (index == arrayIndex + 1) {
                return i
            }
            index += adapter.array[i].height - 1
        }
        return -1
    }


    /**
     * Measures the view against at most the display width and an unconstrained height, returning
     * its natural height without waiting for a layout pass.
     */
    private fun getViewHeight(view: View): Int {
        val wm = view.context.getSystemService(WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                size.x,
                View.MeasureSpec.AT_MOST
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight
    }

    /**
     * All four lists get the same total height, elementHeight times rowCount, so their rows line
     * up with each other.
     */
    private fun setAdapter() {
        val numbersOddRecyclerView = findViewById<RecyclerView>(R.id.oddNumberRecyclerView)
        val numbersEvenRecyclerView = findViewById<RecyclerView>(R.id.evenNumberRecyclerView)
        numbersOddRecyclerView.layoutManager = object : LinearLayoutManager(this) {
        }
        numbersEvenRecyclerView.layoutManager = object : LinearLayoutManager(this) {
        }
        // Initialize the number adapters
        oddNumbersAdapter = ShowNumberAdapterUS(this, oddArray, elementHeight)
        evenNumbersAdapter = ShowNumberAdapterUS(this, evenArray, elementHeight)
        numbersOddRecyclerView.adapter = oddNumbersAdapter
        numbersEvenRecyclerView.adapter = evenNumbersAdapter

        numbersOddRecyclerView.layoutParams.height =
            elementHeight * BackupManager.project!!.rowCount
        numbersEvenRecyclerView.layoutParams.height =
            elementHeight * BackupManager.project!!.rowCount

        val oddRecyclerView = findViewById<RecyclerView>(R.id.recyclerOverlay1)
        val evenRecyclerView = findViewById<RecyclerView>(R.id.recyclerOverlay2)


        val oddStaggeredList = CustomStaggeredLayoutManager(1, 1)
        val evenStaggeredList = CustomStaggeredLayoutManager(1, 1)


        oddRecyclerView.layoutManager = oddStaggeredList
        evenRecyclerView.layoutManager = evenStaggeredList

        evenRecyclerView.layoutParams.height =
            elementHeight * BackupManager.project!!.rowCount
        oddRecyclerView.layoutParams.height =
            elementHeight * BackupManager.project!!.rowCount

        evenRecyclerView.setHasFixedSize(true)
        oddRecyclerView.setHasFixedSize(true)

        oddAdapterUs = EquipmentCellAdapterUs(applicationContext, oddArray, elementHeight,false)
        evenAdapterUs = EquipmentCellAdapterUs(applicationContext, evenArray, elementHeight, false)

        // The odd column's first cell starts selected; the even adapter keeps its own default
        // until a listener runs.
        oddNumbersAdapter.setSelectedPosition(0)
        oddAdapterUs.selectedPosition = 0

        //initialize the listeners from the adapter
        oddAdapterUs.equipmentListener = { index: Int, status: Boolean, item1: Equipment ->
            oddAdapterUs.selectedPosition = index
            evenAdapterUs.selectedPosition = -1
            oddNumbersAdapter.setSelectedPosition(index)
            evenNumbersAdapter.setSelectedPosition(-1)
            val isCellEmpty = oddAdapterUs.array[oddAdapterUs.selectedPosition].isEmpty()
            if (isCellEmpty) {
                findViewById<TextView>(R.id.equipment_name).text =
                    getString(R.string.seeasylabelSelect)
            } else {
                findViewById<TextView>(R.id.equipment_name).text =
                    oddAdapterUs.array[oddAdapterUs.selectedPosition].name
            }

            btnPrevious.isEnabled = oddAdapterUs.selectedPosition != 0
            btnPrevious.alpha = if (btnPrevious.isEnabled) 1f else 0.5f
            btnNext.isEnabled = evenAdapterUs.selectedPosition != project.rowCount - 1
            btnNext.alpha = if (btnNext.isEnabled) 1f else 0.5f

            oddNumbersAdapter.notifyDataSetChanged()
            evenNumbersAdapter.notifyDataSetChanged()
            oddAdapterUs.notifyDataSetChanged()
            evenAdapterUs.notifyDataSetChanged()
        }

        // Even counterpart: the odd position becomes -1, so Previous stays enabled, and Next is
        // disabled when the even position equals rowCount-1.
        evenAdapterUs.equipmentListener = { index: Int, status: Boolean, item1: Equipment ->
            oddAdapterUs.selectedPosition = -1
            evenAdapterUs.selectedPosition = index
            oddNumbersAdapter.setSelectedPosition(-1)
            evenNumbersAdapter.setSelectedPosition(index)
            val isCellEmpty = evenAdapterUs.array[evenAdapterUs.selectedPosition].isEmpty()
            if (isCellEmpty) {
                findViewById<TextView>(R.id.equipment_name).text =
                    getString(R.string.seeasylabelSelect)
            } else {
                findViewById<TextView>(R.id.equipment_name).text =
                    evenAdapterUs.array[evenAdapterUs.selectedPosition].name
            }

            btnPrevious.isEnabled = oddAdapterUs.selectedPosition != 0
            btnNext.isEnabled = evenAdapterUs.selectedPosition != project.rowCount - 1
            btnPrevious.alpha = if (btnPrevious.isEnabled) 1f else 0.5f
            btnNext.alpha = if (btnNext.isEnabled) 1f else 0.5f

            oddNumbersAdapter.notifyDataSetChanged()
            evenNumbersAdapter.notifyDataSetChanged()
            oddAdapterUs.notifyDataSetChanged()
            evenAdapterUs.notifyDataSetChanged()
        }

        // For set adapter to RecyclerView
        oddRecyclerView.adapter = oddAdapterUs
        evenRecyclerView.adapter = evenAdapterUs
    }

    /**
     * Shared exit for the up arrow and system Back: logs Back, saves both columns into the
     * project, returns RESULT_OK and closes.
     */
    override fun onSupportNavigateUp(): Boolean {
        sendBackAnalytics()
        setRowsProject(project)
        setResult(RESULT_OK, Intent())
        finish()
        return true
    }

    /**
     * Replaces module 0 of row i with an EquipmentInstance built from oddArray[i], and module 1
     * with one built from evenArray[i]. Each uses the fixed size 18, colour #008A16 and
     * ICON_NAME_BOTH. Every row is rewritten, blank cells included, and each row must already have
     * two modules.
     */
    private fun setRowsProject(project: EasyLabelProject){
        for (i in oddArray.indices) {
            val selectedEquipment = ELModule.EquipmentInstance(
                    18f,
                    oddArray[i].name,
                    oddArray[i].logo,
                    "#008A16",
                    ApplicationVisualState.ICON_NAME_BOTH,
                    null,
                    null,
                    "#008A16",
                    oddArray[i].height
            )

            project.rows[i].modules.map { _ ->
                project.rows[i].modules[0] = selectedEquipment
            }
        }

        for (i in evenArray.indices) {
            val selectedEquipment = ELModule.EquipmentInstance(
                    18f,
                    evenArray[i].name,
                    evenArray[i].logo,
                    "#008A16",
                    ApplicationVisualState.ICON_NAME_BOTH,
                    null,
                    null,
                    "#008A16",
                   evenArray[i].height
            )

            project.rows[i].modules.map { _ ->
                project.rows[i].modules[1] = selectedEquipment
            }
        }
    }

    private fun onBackPressedSystemButton() {
        // The callback is tied to this activity's lifecycle and is always enabled, so it handles
        // every Back press while the screen is active.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.seeasylabel_label_row_screen_us, menu)

        val doneMenu = menu.findItem(R.id.action_done)
        // The Done item's visibility follows mShowDoneMenu.
        doneMenu.isVisible = mShowDoneMenu

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Done saves the arrays before counting labels, so the reported count includes the latest
        // edits, then closes with RESULT_OK.
        if (item.itemId == R.id.action_done) {
            setRowsProject(project)
            sendDoneAnalytics()
            setResult(RESULT_OK, Intent())
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends two events: one with the project name, the count of filled modules and the
     * milliseconds since initTime, and one with project details. In the second, rows_number is
     * always the string 1.
     */
    private fun sendDoneAnalytics(){
        val numberOfLabels = numberOfLabelsPopulated()
        val duration = System.currentTimeMillis() - initTime
        // send analytics for Done button click
        SEEasyLabelModule.analyticsListener?.trackEvent(
            category,
            "Done",
            "{\"prj_id\":\"" + BackupManager.generateProjectName(BackupManager.project!!) + "\", \"numOfLabels\":" + numberOfLabels + ", \"duration\":" + duration + "}"
        )

        AppUtils.logAnalyticsEvent(
            AppUtils.Event.EzlRowSave.eventName,
            Bundle().apply {
                putString("labelling_project_name", BackupManager.project?.name)
                putString("labelling_project_id", BackupManager.project?.projectId)
                putString("panel_type", BackupManager.project?.panelType?.name)
                putString("modules_count", Utility.getFinalModulesCount(OfferRepository.currentCountry).toString())
                putString("rows_number", "1")
                putString("filled_labels", numberOfLabels.toString())
                // The duration in milliseconds is truncated to Int for the bundle.
                putInt("labeling_duration", duration.toInt())
            }
        )
    }

    /**
     * Counts modules in all project rows whose equipment is neither null nor empty. It reads the
     * project rather than the arrays, so only edits already written back by setRowsProject are
     * included.
     */
    private fun numberOfLabelsPopulated(): Int {
        var counter = 0
        for (row in project.rows) {
            for (module in row.modules) if (module.equipment != null && module.equipment != "") {
                counter++
            }
        }
        return counter
    }

    private fun sendBackAnalytics() {
        SEEasyLabelModule.analyticsListener?.trackEvent(
            "EZL-General",
            "Back",
            "{\"prj_id\":\"" + BackupManager.generateProjectName(BackupManager.project!!) + "\"}"
        )
    }

    override fun onResume() {
        super.onResume()

        SEEasyLabelModule.analyticsListener?.setScreen("EZL Grid Labelling")
        AppUtils.logScreenChangeEvent(this, "EZL Grid Labelling")

        // Recomputed on each resume, so the category follows whether the project already has any
        // filled label.
        category = if (numberOfLabelsPopulated() > 0) "EZL-Project-Edition" else "EZL-Project-Creation"

        // The delete-label flag is cleared first, so the refresh runs once per flag. The arrays
        // are then reloaded from the project, and the shown name falls back to the prompt when no
        // module still has it as its room or equipment.
        if (ApplicationPreferences.getDeleteLabelPreferenceFlag(this)) {
            ApplicationPreferences.saveDeleteLabelPreferenceFlag(this, false)
            updateList()

            val labelNameView = findViewById<TextView>(R.id.equipment_name)
            val labelName = labelNameView.text as String

            if (!isLabelExists(labelName)) {
                labelNameView.text = getString(R.string.seeasylabel_select)
            }
        }
    }

    /**
     * True when any module in any row has this text as its room or its equipment.
     */
    private fun isLabelExists(label: String) : Boolean {
        for (row in BackupManager.project!!.rows) {
            for (module in row.modules) {
                if (label == module.room || label == module.equipment) {
                    return true
                }
            }
        }
        return false
    }

}
