/*
 * Lets the user assign an equipment or a room to each module label in a panel's first two rows,
 * drawn as cell overlays on the panel picture. onCreate builds per-row arrays of label numbers and
 * cell content from BackupManager.project, and setAdapter binds the first two rows to two
 * horizontal RecyclerViews. One cell is selected at a time: isFirstRowItemSelected picks the row,
 * and the other row's adapter holds selectedPosition -1, which the arrow buttons and each
 * adapter's contentListener keep in step. The equipment button and the cancel button edit the
 * selected cell in its adapter's contentArray. The result handler, Done and Back copy the cells
 * back into the project's modules through setRowsProject.
 */
package com.se.module.seeasylabel.labelsRowScreen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.components.CreateGridStepsQOD
import com.se.module.seeasylabel.components.CustomStaggeredLayoutManager
import com.se.module.seeasylabel.dependencies.ApplicationPreferences
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.gridSetupScreen.GridRow
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.labelsCanada.NewLabelActivity
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.NumberOfModulesTypes
import com.se.module.seeasylabel.models.UsageCA
import java.util.Date

class LabelsRowScreenQOD : BaseActivity() {
    private lateinit var rightArrowBt: View
    private lateinit var leftArrowBt: View
    private lateinit var upArrowBt: View
    private lateinit var downArrowBt: View
    private lateinit var usageContentLayout: View
    private lateinit var usageNameView: TextView
    private lateinit var selectTextView: View
    private lateinit var usageLogoView: TextView
    private lateinit var cancelView: View
    /**
     * True while the selection is in the first row; the equipment button, its result handler and
     * the cancel button use it to choose which adapter's selected cell to edit.
     */
    private var isFirstRowItemSelected=true
    /**
     * Analytics category for the Done event; onResume switches it to the edition category once any
     * module of the project is populated.
     */
    private var category = "EZL-Project-Creation"

    private lateinit var firstRowAdapter : EquipmentCellAdapterMX
    private lateinit var secondRowAdapter : EquipmentCellAdapterMX
    private lateinit var project: EasyLabelProject

    /**
     * Set at the end of onCreate; sendDoneAnalytics reports the milliseconds elapsed since then as
     * the labelling duration.
     */
    var initTime: Long = 0

    /**
     * Height used for both overlays and passed to both adapters; it is assigned in onCreate before
     * setAdapter reads it.
     */
    private var elementHeight = 0

    public lateinit var row: GridRow
        private set
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seeasylabel_label_row_screen_qod)
        val createGridSteps = findViewById<CreateGridStepsQOD>(R.id.create_grid_steps)
        createGridSteps.setCurrentStep(2)
        // Without a project the module's result listener, if set, gets the failure, and the
        // activity finishes before the lateinit project is assigned, so nothing below may run.
        if(BackupManager.project == null) {
            val listener = SEEasyLabelModule.resultListener
            listener?.onFailed(Exception("Project is null. Please select a project to continue again"))
            finish()
            return
        }
        project = BackupManager.project!!
        Tools.displayBackArrow(this, getString(R.string.seeasylabel_editLabel_title))
        // These views must be found before setAdapter, which calls updateUsage on the initially
        // selected cell.
        usageContentLayout =findViewById(R.id.usageContentLayout)
        selectTextView = findViewById(R.id.selectTextView)
        usageNameView = findViewById(R.id.usageNameView)
        usageLogoView = findViewById(R.id.usageLogoView)
        cancelView = findViewById(R.id.cancelView)
        setOnDoneAction()
        handleCancelAction()
        val previewImage = findViewById<ImageView>(R.id.panelPicture)
        val imageId = project.panelPicture
        val bitmap = BackupManager.loadImage(imageId)
        // A missing picture is only printed to standard output, and the overlays are still built.
        if (bitmap != null) {
            previewImage.setImageBitmap(bitmap)
        } else {
            println(">>>> ERROR : given image doesn't exist")
        }

        // Label numbers run on across rows, starting at 1
        val equipmentIDArray = ArrayList<Array<UsageCA>>()
        equipmentIDArray.clear()
        var labelNumber = 0
        // Each row gets one cell per module, and labelNumber is not reset between rows, so rows of
        // 3 and 4 modules get labels 1 to 3 and 4 to 7.
        for (grid in (BackupManager.project)!!.rows) {
            val array =
                Array(grid.modules.size) { UsageCA("", "", "", 0).apply { label = ++labelNumber } }
            equipmentIDArray.add(array)
        }

        val equipmentContentArray = ArrayList<Array<UsageCA>>()
        // Content cells mirror each module in order, turn a null logo, equipment or room into an
        // empty string and use -1 as the label; setRowsProject relies on this index-for-index
        // match with row.modules.
        BackupManager.project!!.rows.forEach {
            val array =
                ArrayList<UsageCA>()
            it.modules.forEach { mod ->
                val logo = mod.equipmentLogo?.let { mod.equipmentLogo.toString() } ?: ""
                val application = mod.equipment?.let { mod.equipment.toString() } ?: ""
                val room = mod.room?.let { mod.room.toString() } ?: ""
                array.add(
                    UsageCA(logo, application, room, -1)
                )
            }
            equipmentContentArray.add(array.toTypedArray())
        }

        elementHeight = 41

        // Only the arrays at index 0 and 1 are bound, so the arrows, the edits and setRowsProject
        // deal with rows 0 and 1 alone.
        setAdapter(equipmentIDArray, equipmentContentArray)

        buildBtnEquipment()
        buildArrowClickListener()
        initTime= Date().time
        onBackPressedSystemButton()
    }

    /**
     * Wires the four arrows that move the single selection through the cells, then sets their
     * initial enabled states from the number of rows and modules; secondRowAdapter exists only
     * with a second row, so the vertical arrows are disabled otherwise.
     */
    private fun buildArrowClickListener() {
        rightArrowBt = findViewById(R.id.rightArrowBt)
        rightArrowBt.setOnClickListener {

            // Right from the last cell of the first row wraps to the second row: the flag flips
            // here so the else branch runs in this same click, moving the second row, which
            // first-row selections keep at -1, to its first cell.
            if(firstRowAdapter.selectedPosition == firstRowAdapter.contentArray.size-1){
                isFirstRowItemSelected = false
                downArrowBt.isEnabled = false
                upArrowBt.isEnabled=true
            }

            if(isFirstRowItemSelected){
                if(firstRowAdapter.selectedPosition < firstRowAdapter.contentArray.size-1){
                firstRowAdapter.selectedPosition++
                firstRowAdapter.contentListener?.invoke()
                leftArrowBt.isEnabled=true
                rightArrowBt.isEnabled=true
                if (firstRowAdapter.selectedPosition == firstRowAdapter.contentArray.size-1){
                    // With a single row there is nothing further right, so the arrow disables
                    // itself at the last cell.
                    if (project.rows.size==1){
                        rightArrowBt.isEnabled=false
                        return@setOnClickListener
                    }

                }}
            }
            else{
                // Clearing the first row before stepping keeps exactly one cell selected across
                // both rows.
                firstRowAdapter.selectedPosition=-1
                if(secondRowAdapter.selectedPosition < secondRowAdapter.contentArray.size-1){
                    secondRowAdapter.selectedPosition++
                secondRowAdapter.contentListener?.invoke()
                    leftArrowBt.isEnabled=true
                // The last cell of the second row is the end of the grid.
                if (secondRowAdapter.selectedPosition == secondRowAdapter.contentArray.size-1){
                    rightArrowBt.isEnabled=false
                    return@setOnClickListener
                }}
            }
        }
        leftArrowBt = findViewById(R.id.leftArrowBt)
        leftArrowBt.setOnClickListener {
            if(isFirstRowItemSelected){
                if(firstRowAdapter.selectedPosition > 0) {
                    firstRowAdapter.selectedPosition--
                    firstRowAdapter.contentListener?.invoke()
                    // Reaching the first cell disables left and re-enables right, since a cell now
                    // lies to the right.
                    if(firstRowAdapter.selectedPosition==0){
                        leftArrowBt.isEnabled=false
                        rightArrowBt.isEnabled=true
                        return@setOnClickListener
                    }
                leftArrowBt.isEnabled=true
                rightArrowBt.isEnabled=true
                }
                else{
                    // Already at the first cell: the listener still refreshes the usage panel and
                    // the selection, and left stays disabled.
                    firstRowAdapter.contentListener?.invoke()
                    leftArrowBt.isEnabled=false
                    return@setOnClickListener
                }
            }
            else{
                firstRowAdapter.selectedPosition=-1
                if(secondRowAdapter.selectedPosition > 0) {
                    secondRowAdapter.selectedPosition--
                    secondRowAdapter.contentListener?.invoke()
                    leftArrowBt.isEnabled=true
                    rightArrowBt.isEnabled=true
                }
                else{
                    // Left from the first cell of the second row wraps to the last cell of the
                    // first row. The second row's listener runs first, then the flag and both
                    // positions are reset, and the first row's listener redraws, leaving up
                    // disabled and down enabled.
                    secondRowAdapter.contentListener?.invoke()
                    isFirstRowItemSelected = true
                    secondRowAdapter.selectedPosition=-1
                    firstRowAdapter.selectedPosition = firstRowAdapter.contentArray.size-1
                    firstRowAdapter.contentListener?.invoke()
                    upArrowBt.isEnabled = false
                    downArrowBt.isEnabled = true
                    return@setOnClickListener
                }
            }
        }
        upArrowBt=findViewById(R.id.upArrowBt)
        upArrowBt.setOnClickListener {
            isFirstRowItemSelected = true
            // Keeps the column where possible: from cell 5 of the second row with a 4-cell first
            // row, minOf(5, 3) selects cell 3, the first row's last cell.
            firstRowAdapter.selectedPosition=minOf(secondRowAdapter.selectedPosition, firstRowAdapter.contentArray.size-1)
            secondRowAdapter.selectedPosition=-1
            firstRowAdapter.contentListener?.invoke()
            downArrowBt.isEnabled = true
            upArrowBt.isEnabled=false
            if (firstRowAdapter.selectedPosition==0)
                leftArrowBt.isEnabled=false
            if(firstRowAdapter.selectedPosition == firstRowAdapter.contentArray.size-1){
                rightArrowBt.isEnabled=true
            }
        }
        downArrowBt=findViewById(R.id.downArrowBt)
        downArrowBt.setOnClickListener {
            isFirstRowItemSelected = false
            // The same clamp in the other direction: cell 6 of an 8-cell first row with a 3-cell
            // second row lands on cell 2.
            secondRowAdapter.selectedPosition=minOf(firstRowAdapter.selectedPosition, secondRowAdapter.contentArray.size-1)
            firstRowAdapter.selectedPosition=-1
            secondRowAdapter.contentListener?.invoke()
            upArrowBt.isEnabled = true
            downArrowBt.isEnabled=false
            if(secondRowAdapter.selectedPosition == secondRowAdapter.contentArray.size-1){
                rightArrowBt.isEnabled=false
            }
        }
        // Initial state with one row: there are no vertical moves, the selection starts at cell 0
        // so left is off, and a single-module row leaves nowhere to move.
        if (project.rows.size==1){
            upArrowBt.isEnabled=false
            downArrowBt.isEnabled=false
            if (project.rows[0].modules.size==1){
                leftArrowBt.isEnabled=false
                rightArrowBt.isEnabled=false
                return
            }
            leftArrowBt.isEnabled=false
            return
        }
            // Initial state with two rows: the selection starts at the first cell of the first
            // row, so only right and down are usable.
            leftArrowBt.isEnabled=false
            upArrowBt.isEnabled = false
            downArrowBt.isEnabled = true
    }

    /**
     * Opens NewLabelActivity prefilled with the selected cell; is_from_room is true whenever the
     * cell has no application name, whether it holds a room or nothing.
     */
    private fun buildBtnEquipment() {
        findViewById<View>(R.id.btn_equipment).setOnClickListener {
            val adapter = if (isFirstRowItemSelected) firstRowAdapter else secondRowAdapter
            val selected = adapter.getSelectedEquipment()
            val newLabelIntent =
                Intent(this, NewLabelActivity::class.java)
            val bundle = Bundle()
            bundle.putString("current_equipment_name", selected.applicationName)
            bundle.putString("current_equipment_logo", selected.logo)
            bundle.putString("current_room", selected.room)
            bundle.putBoolean("is_from_room", selected.applicationName.isEmpty())
            bundle.putBoolean("select_both_application_room", true)
            newLabelIntent.putExtras(bundle)
            getNewLabelActivityResult.launch(newLabelIntent)
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the activity is started. The result code is not read; any returned extras are applied
     * to the selected cell of the row chosen by isFirstRowItemSelected.
     */
    private val getNewLabelActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val adapter = if (isFirstRowItemSelected) firstRowAdapter else secondRowAdapter
            val data = result.data
            if (data != null) {
                val extras = data.extras
                if (extras != null) {
                    if (extras.containsKey("equipment")) {
                        val equipment =  extras.getParcelable<Equipment>("equipment")!!
                        var application = equipment.name
                        // Names keep only their first 25 characters, so a 30-character name is cut
                        // to 25; choosing equipment also clears any room on the cell.
                        if (application.length > 25) {
                            application = application.subSequence(0, 25).toString()
                        }
                        adapter.contentArray[adapter.selectedPosition].applicationName=application
                        adapter.contentArray[adapter.selectedPosition].logo=equipment.logo
                        adapter.contentArray[adapter.selectedPosition].room=""
                    }
                    // A room replaces the application and the logo; if both extras are present,
                    // the room wins because it is handled second.
                    if (extras.containsKey("room")) {
                        var room: String? = extras.getString("room", "")
                        if (room!!.length >25){
                            room = room.subSequence(0,25).toString()
                        }
                        adapter.contentArray[adapter.selectedPosition].applicationName=""
                        adapter.contentArray[adapter.selectedPosition].logo=""
                        adapter.contentArray[adapter.selectedPosition].room=room
                    }
                    // The panel, the cells and the project modules are all refreshed, so the
                    // choice is kept in the project even before Done is pressed.
                    updateUsage(adapter.contentArray[adapter.selectedPosition])
                    adapter.notifyDataSetChanged()
                    setRowsProject(project)
                }
            }
        }


    /**
     * Sizes both overlays from the project image width, computes the cell offsets, creates one
     * adapter per row with its selection listener and selects the first cell of the first row. Row
     * 1's adapter may not exist, hence the isInitialized check in row 0's listener.
     */
    private fun setAdapter(
        labelArrayList: ArrayList<Array<UsageCA>>,
        contentArrayList: ArrayList<Array<UsageCA>>
    ) {
        val recyclerOverlay1 = findViewById<RecyclerView>(R.id.recyclerOverlay1)
        val recyclerOverlay2 = findViewById<RecyclerView>(R.id.recyclerOverlay2)

       // A QOD1 panel gives the first overlay half the image width and every other type gives it
       // the full width; the second overlay is sized only when a second row exists.
       if (project.numbersOfModulesType==NumberOfModulesTypes.ModulesCountMXQOD1){
            recyclerOverlay1.layoutParams.width = BackupManager.projectImage!!.width/2
        }
        else{
            recyclerOverlay1.layoutParams.width = BackupManager.projectImage!!.width
        }
        if (project.rows.size > 1){
            recyclerOverlay2.layoutParams.width = BackupManager.projectImage!!.width
        }

        val width = recyclerOverlay1.getLayoutParams().width

        // Cell offsets are fractions of the overlay width, depending on the module layout
        val marginTop: Int
        val marginLeft: Int
        // For example, a QOD2 or QOD4 panel with an overlay 800 wide gets marginLeft 80 and
        // marginTop 328; an unlisted type gets zero offsets.
        when (BackupManager.project?.numbersOfModulesType) {
            NumberOfModulesTypes.ModulesCountMXQOD1-> {
                marginLeft = (0.100f * width).toInt()
                marginTop = (0.910f * width).toInt()
            }

            NumberOfModulesTypes.ModulesCountMXQOD2, NumberOfModulesTypes.ModulesCountMXQOD4 -> {
                marginLeft = (0.1f * width).toInt()
                marginTop = (0.410f * width).toInt()
            }

            NumberOfModulesTypes.ModulesCountMXQOD3, NumberOfModulesTypes.ModulesCountMXQOD6 -> {
                marginLeft = (0.05f * width).toInt()
                marginTop = (0.280f * width).toInt()
            }

            NumberOfModulesTypes.ModulesCountMXQOD8 -> {
                marginTop = (0.215f * width).toInt()
                marginLeft = (0.030f * width).toInt()
            }

            else -> {
                marginTop = 0
                marginLeft = 0
            }
        }

        recyclerOverlay1.setLayoutManager(
            CustomStaggeredLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        )
        recyclerOverlay1.layoutParams.height = elementHeight
        recyclerOverlay1.setHasFixedSize(true)
        firstRowAdapter = EquipmentCellAdapterMX(58, marginLeft, marginTop, labelArrayList[0], contentArrayList[0],elementHeight)
        recyclerOverlay1.setAdapter(firstRowAdapter)
        // The first row's first cell starts selected, and the updateUsage call at the end of this
        // method reads it.
        firstRowAdapter.selectedPosition = 0
        // The arrow buttons invoke this after changing the position: it shows the cell's usage,
        // claims the selection flag and clears any selection in the second row.
        firstRowAdapter.contentListener = {
            updateUsage(firstRowAdapter.contentArray[firstRowAdapter.selectedPosition])
            isFirstRowItemSelected = true
            firstRowAdapter.notifyDataSetChanged()
            if(::secondRowAdapter.isInitialized){
            secondRowAdapter.selectedPosition = -1
            secondRowAdapter.notifyDataSetChanged()
            }
        }

        if(project.rows.size>1) {
            recyclerOverlay2.visibility=View.VISIBLE
            recyclerOverlay2.setLayoutManager(CustomStaggeredLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL))
            recyclerOverlay2.layoutParams.height = elementHeight
            recyclerOverlay2.setHasFixedSize(true)
            secondRowAdapter= EquipmentCellAdapterMX(58, marginLeft, marginTop, labelArrayList[1], contentArrayList[1],elementHeight)
            recyclerOverlay2.setAdapter(secondRowAdapter)
            secondRowAdapter.contentListener = {
                updateUsage(secondRowAdapter.contentArray[secondRowAdapter.selectedPosition])
                isFirstRowItemSelected = false
                firstRowAdapter.selectedPosition = -1
                firstRowAdapter.notifyDataSetChanged()
                secondRowAdapter.notifyDataSetChanged()
            }
        }
        else
            recyclerOverlay2.visibility=View.GONE

        updateUsage(firstRowAdapter.contentArray[firstRowAdapter.selectedPosition])
        isFirstRowItemSelected = true
        firstRowAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the usage panel when the cell has a non-blank application or room. It is named after
     * the application, or after the room when the application is empty. Otherwise the select
     * prompt is shown.
     */
    private fun updateUsage(usage: UsageCA) {

        if (usage.applicationName.trim().isNotEmpty() || usage.room.trim()
                .isNotEmpty()) {
            usageContentLayout.visibility=View.VISIBLE
            selectTextView.visibility=View.GONE
            var name = usage.applicationName
            if (name.isEmpty()) {
                name = usage.room
            }
            usageNameView.text = name
            usageLogoView.text = usage.logo
        } else {
            usageContentLayout.visibility=View.GONE
            selectTextView.visibility=View.VISIBLE
        }
    }


    /**
     * Back and Up both save: the rows are copied into the project and RESULT_OK is returned, as
     * with Done, but with the Back analytics event instead.
     */
    override fun onSupportNavigateUp(): Boolean {
        sendBackAnalytics()
        setRowsProject(project)
        setResult(RESULT_OK, Intent())
        finish()
        return true
    }
    /**
     * Routes system Back through onSupportNavigateUp, so both exits save the same way.
     */
    private fun onBackPressedSystemButton() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onSupportNavigateUp()
                }
            })
    }
    /**
     * Saving runs before the analytics, so the Done event counts the labels just copied into the
     * project.
     */
    private fun setOnDoneAction() {
        findViewById<Button>(R.id.doneBt).setOnClickListener{
            setRowsProject(project)
            sendDoneAnalytics()
            setResult(RESULT_OK,Intent())
            finish()
        }
    }

    /**
     * Copies each cell's application, room and logo into the module at the same index, which works
     * because the adapters' arrays were built from these same modules in order; only rows 0 and 1
     * are written.
     */
    private fun setRowsProject(project: EasyLabelProject) {
        val row = project.rows[0]
        for (i in row.modules.indices) {
            row.modules[i].equipment = firstRowAdapter.contentArray[i].applicationName
            row.modules[i].room = firstRowAdapter.contentArray[i].room
            row.modules[i].equipmentLogo = firstRowAdapter.contentArray[i].logo
        }
        if (project.rows.size > 1) {
            val row = project.rows[1]
            for (i in row.modules.indices) {
                row.modules[i].equipment = secondRowAdapter.contentArray[i].applicationName
                row.modules[i].room = secondRowAdapter.contentArray[i].room
                row.modules[i].equipmentLogo = secondRowAdapter.contentArray[i].logo
            }
        }
    }

    private fun handleCancelAction() {
        cancelView.setOnClickListener{
            clearUsage()
        }
    }
    /**
     * Clears all three strings of the selected cell, which switches the panel back to the select
     * prompt; the project itself changes only when a later save runs setRowsProject.
     */
    private fun clearUsage() {
        val adapter = if (isFirstRowItemSelected) firstRowAdapter else secondRowAdapter
        adapter.contentArray[adapter.selectedPosition].applicationName=""
        adapter.contentArray[adapter.selectedPosition].logo=""
        adapter.contentArray[adapter.selectedPosition].room=""
        updateUsage(adapter.contentArray[adapter.selectedPosition])
        adapter.notifyDataSetChanged()
    }

    private fun sendDoneAnalytics() {
        val labels = numberOfLabelsPopulated()
        // Milliseconds since the end of onCreate.
        val duration = Date().time - initTime
        val listener = SEEasyLabelModule.analyticsListener
        if(listener != null) {
            listener.trackEvent(category, "Done", "{\"prj_id\":\"${BackupManager.generateProjectName(BackupManager.project!!)}\", \"numOfLabels\":$labels, \"duration\":$duration}")
        }

        AppUtils.logAnalyticsEvent(
            AppUtils.Event.EzlRowSave.eventName, Bundle().apply {
                putString(
                    "labelling_project_name",
                    BackupManager.project?.name
                )
                putString(
                    "labelling_project_id",
                    BackupManager.project?.projectId
                )
                putString(
                    "panel_type",
                    BackupManager.project?.panelType?.name
                )
                // Total module slots, the row count times the modules per row of the panel type;
                // for example, 2 rows of a 4-module type report 8.
                putString(
                    "modules_count",
                    BackupManager.project?.let { project ->
                        project.rowCount * (BackupManager.project?.numbersOfModulesType?.numberOfModulesPerRowInt)!!
                    }.toString()
                )
                putString(
                    "rows_number",
                    "1"
                )
                putString(
                    "filled_labels",
                    labels.toString()
                )
                putString(
                    "labeling_duration",
                    duration.toString()
                )
            }
        )
    }

    /**
     * Counts the modules whose isEmpty() is false across every row of the project, so it reflects
     * the last save and not unsaved cell edits.
     */
    private fun numberOfLabelsPopulated(): Int {

        return  project.rows.sumOf{ it.modules.count { mod -> !mod.isEmpty() }}
    }

    /**
     * Back reports only the project id, under the general category rather than the creation or
     * edition category.
     */
    private fun sendBackAnalytics() {
        val listener = SEEasyLabelModule.analyticsListener
        if(listener != null) {
            listener.trackEvent("EZL-General", "Back", "{\"prj_id\":\"${BackupManager.generateProjectName(BackupManager.project!!)}\"}")
        }
    }

    override fun onResume() {
        super.onResume()
        val listener = SEEasyLabelModule.analyticsListener
        if(listener != null) {
            listener.setScreen("EZL Grid Labelling")
        }
        AppUtils.logScreenChangeEvent(this, "EZL Grid Labelling")
        val populatedLabelCount = numberOfLabelsPopulated()
        // Any populated module at resume time marks the session as editing an existing project for
        // the Done event.
        this.category = if(populatedLabelCount > 0) "EZL-Project-Edition" else "EZL-Project-Creation"
        // The flag is cleared before recreate, so the recreated activity's onResume does not
        // recreate again; onCreate then rebuilds the cells from the project.
        if (ApplicationPreferences.getDeleteLabelPreferenceFlag(this)){
            ApplicationPreferences.saveDeleteLabelPreferenceFlag(this, false)
            recreate()
        }
    }
}
