/*
 * Edits the labels of a panel project's rows in two side-by-side columns. It copies each row's
 * four modules from the project held by BackupManager into an odd-numbered and an even-numbered
 * UsageCA array, and shows them in two RecyclerViews sized from the measured panel picture. It
 * writes the arrays back into the project after each label-picker result and on Done, the toolbar
 * arrow or system back. The cell listeners keep one column selected and set the other column's
 * selectedPosition to -1, and each action picks its target column with the test
 * oddAdapterCA.selectedPosition >= 0. The adapters are created in a runnable posted after layout,
 * so onResume checks whether they are initialized before touching them.
 */
package com.se.module.seeasylabel.labelsRowScreen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.otaliastudios.zoom.ZoomLayout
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
import com.se.module.seeasylabel.labelsCanada.NewLabelActivity
import com.se.module.seeasylabel.models.ApplicationVisualState
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.TandemState
import com.se.module.seeasylabel.models.UsageCA
import com.se.module.seeasylabel.models.offer.BaseOffer
import com.se.module.seeasylabel.models.offer.OfferRepository
import kotlin.math.roundToInt

/**
 * Each label column adapter pairs with a number adapter that highlights the same position. The
 * four are kept in step only by the listeners installed in setAdapter.
 */
internal class LabelsRowScreenCA : BaseActivity() {

    private lateinit var evenAdapterCA: EquipmentCellAdapterCA
    /**
     * Holds modules 2 and 3 of each row, two entries per row, so its size is rowCount * 2 and its
     * numbers run 2, 4, 6 and so on.
     */
    private lateinit var evenArray: Array<UsageCA>
    private lateinit var evenNumbersAdapter: ShowNumberAdapterUS
    private lateinit var oddAdapterCA: EquipmentCellAdapterCA
    /**
     * Holds modules 0 and 1 of each row, numbered 1, 3, 5 and so on. It has the same size as
     * evenArray, which the left and right arrows rely on when they carry an index from one column
     * to the other.
     */
    private lateinit var oddArray: Array<UsageCA>
    private lateinit var oddNumbersAdapter: ShowNumberAdapterUS
    /**
     * Analytics category for the Done event. onResume switches it between creation and edition
     * depending on whether any label is filled.
     */
    private var category = "EZL-Project-Creation"
    private lateinit var project: EasyLabelProject
    private lateinit var usageNameView: TextView
    private lateinit var usageLogoView: TextView
    private lateinit var addUsageTextView: TextView
    private lateinit var leftArrowBt: View
    private lateinit var upArrowBt: View
    private lateinit var rightArrowBt: View
    private lateinit var downArrowBt: View
    private lateinit var usageContentLayout: View
    private lateinit var selectTextView: View
    private lateinit var tandemCheckbox: CheckBox

    /**
     * Row height in pixels, set by setupGridsSize. It stays 0 until the posted layout runnable
     * runs, and each cell is half of it.
     */
    private var elementHeight: Float = 0f
    /**
     * Start of the editing session. sendDoneAnalytics subtracts it from the clock to get the
     * duration.
     */
    private var initTime: Long = 0

    lateinit var row: GridRow
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seeasylabel_label_row_screen_ca)

        // Without a project there is nothing to edit, so the failure goes to the module's result
        // listener and the screen closes before any view is bound.
        if (BackupManager.project == null) {
            SEEasyLabelModule.resultListener?.onFailed(Exception("Project is null. Please select a project to continue again"))
            finish()
            return
        }

        project = BackupManager.project!!
        Tools.displayBackArrow(this, getString(R.string.seeasylabel_editLabel_title))
        usageContentLayout = findViewById(R.id.usageContentLayout)
        selectTextView = findViewById(R.id.selectTextView)
        usageNameView = findViewById(R.id.usageNameView)
        usageLogoView = findViewById(R.id.usageLogoView)
        addUsageTextView = findViewById(R.id.addUsageTv)
        // Canada shows its own wording for the usage prompt, and other countries get the generic
        // add-usage text.
        addUsageTextView.text = if (OfferRepository.currentCountry == BaseOffer.BaseCountry.CA) getText(
            R.string.seeasylabel_editLabeling_usage
        ) else getText(R.string.seeasylabel_add_usage)
        // These calls only bind click handlers. The tandem handler also reads project.rows[0], so
        // it needs project assigned above and at least one row.
        setOnDoneAction()
        handleCancelAction()
        handleTandemClickAction()

        /*Panel Picture*/
        val img = BackupManager.loadImage(project.panelPicture)
        val panelPicture: ImageView = this.findViewById(R.id.panelPicture)

        // A missing picture is only logged, and the grid is still built over an empty image view.
        if (img != null) {
            panelPicture.setImageBitmap(img)
        } else {
            System.out.println(">>>> ERROR : given image doesn't exist")
        }
        /*End - Panel Picture*/

        oddArray = Array(BackupManager.project!!.rowCount * 2) { index ->
            UsageCA("", "", "", index * 2 + 1)
        }

        // The placeholders number entries 0, 1, 2 as 2, 4, 6, and the odd array above as 1, 3, 5.
        // The refill loop below overwrites every entry with the same numbers plus the project's
        // data.
        evenArray = Array(BackupManager.project!!.rowCount * 2) { index ->
            UsageCA("", "", "", index * 2 + 2)
        }

        // refill list from project
        for (i in 0 until project.rowCount) {
            // Row i maps module 0 to odd 2i, module 1 to odd 2i+1, module 2 to even 2i and module
            // 3 to even 2i+1, numbered 1+4i, 3+4i, 2+4i and 4+4i. For row 1 that gives 5, 7, 6, 8,
            // so the odd column reads 1, 3, 5, 7 and the even column reads 2, 4, 6, 8.
            // setRowsProject uses the same mapping in reverse.
            oddArray[i * 2] = UsageCA(
                project.rows[i].modules[0].equipmentLogo ?: "",
                project.rows[i].modules[0].equipment ?: "",
                project.rows[i].modules[0].room ?: "",
                1 + i * 4, tandemState = project.rows[i].modules[0].tandemState
            )
            oddArray[i * 2 + 1] = UsageCA(
                project.rows[i].modules[1].equipmentLogo ?: "",
                project.rows[i].modules[1].equipment ?: "",
                project.rows[i].modules[1].room ?: "",
                3 + i * 4, tandemState = project.rows[i].modules[1].tandemState
            )
            evenArray[i * 2] = UsageCA(
                project.rows[i].modules[2].equipmentLogo ?: "",
                project.rows[i].modules[2].equipment ?: "",
                project.rows[i].modules[2].room ?: "",
                2 + i * 4, tandemState = project.rows[i].modules[2].tandemState
            )
            evenArray[i * 2 + 1] = UsageCA(
                project.rows[i].modules[3].equipmentLogo ?: "",
                project.rows[i].modules[3].equipment ?: "",
                project.rows[i].modules[3].room ?: "",
                4 + i * 4, tandemState = project.rows[i].modules[3].tandemState
            )
        }
        // Sizing is posted until the layout is measured, and it is what calls setAdapter, so the
        // adapters do not exist yet when onCreate returns.
        setupGridsSize()
        buildBtnEquipmentNew()
        upArrowBt = findViewById(R.id.upArrowBt)
        upArrowBt.setOnClickListener(upArrowAction)
        // Selection starts on odd entry 0, the top-left cell, so up and left have nowhere to go
        // while down and right stay enabled.
        upArrowBt.isEnabled = false
        rightArrowBt = findViewById(R.id.rightArrowBt)
        rightArrowBt.setOnClickListener(rightArrowAction)
        leftArrowBt = findViewById(R.id.leftArrowBt)
        leftArrowBt.setOnClickListener(leftArrowAction)
        leftArrowBt.isEnabled = false
        downArrowBt = findViewById(R.id.downArrowBt)
        downArrowBt.setOnClickListener(downArrowAction)

        initTime = System.currentTimeMillis()
        onBackPressedSystemButton()
    }

    /**
     * Registered as a field so the launcher exists before the activity starts. The result is
     * applied to whichever cell is selected when it returns. Only the extras are read, not the
     * result code.
     */
    private val getNewLabelActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            val currentAdapter =
                if (oddAdapterCA.selectedPosition >= 0) oddAdapterCA else evenAdapterCA

            // A result without extras changes nothing.
            result.data?.extras?.let { bundle ->

                if (bundle.containsKey("equipment")) {
                    // Picking equipment clears the room, so the cell holds an application rather
                    // than a room.
                    val equipment = bundle.getParcelable<Parcelable>("equipment") as Equipment
                    currentAdapter.array[currentAdapter.selectedPosition].apply {
                        applicationName = equipment.name
                        logo = equipment.logo
                        room = ""
                    }
                }

                // Checked after equipment, so if both keys come back the room wins and the name
                // and logo are cleared.
                if (bundle.containsKey("room")) {
                    val room = bundle.getString("room", "")
                    currentAdapter.array[currentAdapter.selectedPosition].apply {
                        applicationName = ""
                        logo = ""
                        this.room = room
                    }
                }
                updateUsage(currentAdapter.array[currentAdapter.selectedPosition])
                currentAdapter.notifyDataSetChanged()
                // The change is copied into the project right away, not only on Done or back.
                setRowsProject(project)
            }
        }

    private fun buildBtnEquipmentNew() {
        // Opens the label picker seeded with the selected cell's current values. is_from_room is
        // true whenever the cell has no application name, including a blank cell.
        findViewById<View>(R.id.btn_equipment).setOnClickListener {
            val currentAdapter = if (oddAdapterCA.selectedPosition >= 0) oddAdapterCA else evenAdapterCA
            val usage = currentAdapter.getSelectedEquipment()

            val intent = Intent(this, NewLabelActivity::class.java)
            intent.putExtras(
                Bundle().apply {
                    putString("current_equipment_name", usage.applicationName)
                    putString("current_equipment_logo", usage.logo)
                    putString("current_room", usage.room)
                    putBoolean("is_from_room", usage.applicationName.isEmpty())
                    putBoolean("select_both_application_room", true)
                }
            )
            getNewLabelActivityResult.launch(intent)
        }
    }

    /**
     * Blanks the selected cell's name, logo and room in the array only, keeping its tandemState.
     * The project sees the change the next time setRowsProject runs.
     */
    private fun clearUsage() {
        val currentAdapter = if (oddAdapterCA.selectedPosition >= 0) oddAdapterCA else evenAdapterCA
        currentAdapter.array[currentAdapter.selectedPosition].apply {
            applicationName = ""
            logo = ""
            room = ""
        }
        updateUsage(currentAdapter.array[currentAdapter.selectedPosition])
        currentAdapter.notifyDataSetChanged()
    }

    private fun handleTandemClickAction() {
        tandemCheckbox = findViewById(R.id.tandemCheckbox)
        // The initial state comes from row 0 module 0, which is the default-selected odd entry 0.
        // Afterwards the cell listeners reset the box for each selection.
        tandemCheckbox.isChecked = project.rows[0].modules[0].tandemState == TandemState.SELECTED
        // A click only updates the selected cell's tandemState in the array. The change reaches
        // the project on the next setRowsProject.
        tandemCheckbox.setOnClickListener {
            val currentAdapter = if (oddAdapterCA.selectedPosition >= 0) oddAdapterCA else evenAdapterCA
            currentAdapter.array[currentAdapter.selectedPosition].apply {
                this.tandemState = if (tandemCheckbox.isChecked) TandemState.SELECTED else TandemState.NOT_SELECTED
            }
            currentAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns arrayIndex itself when it is a valid index of adapter.array, and -1 otherwise. An
     * index past the end fails the size check, and a negative one gives an empty loop. With size
     * 4, 3 gives 3, 4 gives -1 and -1 gives -1. The arrow actions use the -1 to stop at the column
     * ends.
     */
    private fun getSelectedIndex(arrayIndex: Int, adapter: EquipmentCellAdapterCA): Int {
        if (arrayIndex > adapter.array.size - 1) {
            return -1
        }

        var selectedCount = 0
        for (i in 0..arrayIndex) {
            selectedCount++
            if (selectedCount == arrayIndex + 1) return i
        }

        return -1
    }

    /**
     * Scales the panel type's standard dimensions to the measured width of panel_grid, then sizes
     * the five columns and the top line to match.
     */
    @SuppressLint("ResourceType")
    private fun setupGridsSize() {

        val constraintLayout = findViewById<ConstraintLayout>(R.id.panel_grid)
        val zoomLayout = findViewById<ZoomLayout>(R.id.zoom_layout)
        try {
            val easyLabel = BackupManager.project
            // Posted because measuredWidth is 0 until the layout has been measured.
            constraintLayout.post {
                val standardPanelWidth =
                    easyLabel!!.panelType.getWidth(easyLabel.numbersOfModulesType)
                val actualWidth = constraintLayout.measuredWidth
                // multiple is screen pixels per standard unit. A 1050 px wide grid over a standard
                // width of 350 gives 3.0.
                val multiple: Double = actualWidth.toDouble() / standardPanelWidth

                // With multiple 3.0, panelWidth is 630, and any result of 2 px or less becomes 3.
                val panelWidth = if ((210 * multiple).roundToInt() > 2) (210 * multiple).roundToInt() else 3
                // Halving, rounding and doubling keeps the row height even, so each row splits
                // into two whole-pixel cells. Multiple 3.0 gives round(87) * 2 = 174, and 2.5
                // gives round(72.5) = 73, so 146.
                val rowHeight = (58 * multiple / 2.0f).roundToInt() * 2

                val zoomLayoutLocation = IntArray(2)
                zoomLayout.getLocationOnScreen(zoomLayoutLocation)

                // The block holding the columns is pushed down by the panel type's first-row
                // position scaled by multiple. Widths split 2 * panelWidth as 20% numbers, 79% odd
                // labels, 2% divider, 79% even labels and 20% numbers. With panelWidth 630 that is
                // 126, 498, 13, 498 and 126, and each column is rowCount * rowHeight tall.
                val recyclerOverlay1 = findViewById<RecyclerView>(R.id.recyclerOverlay1)
                val recyclerOverlay2 = findViewById<RecyclerView>(R.id.recyclerOverlay2)
                val dividerView = findViewById<View>(R.id.dividerView)
                val topLineView = findViewById<View>(R.id.topLineView)
                val oddNumberRecyclerView = findViewById<RecyclerView>(R.id.oddNumberRecyclerView)
                val evenNumberRecyclerView = findViewById<RecyclerView>(R.id.evenNumberRecyclerView)

                //position
                val position: Int =
                    (multiple * easyLabel.panelType.getFirstRowPosition(
                        easyLabel.numbersOfModulesType,
                        easyLabel.rowCount
                    )).roundToInt()

                ((((recyclerOverlay1.parent as LinearLayout).parent as LinearLayout).layoutParams as ConstraintLayout.LayoutParams)).topMargin = position

                (oddNumberRecyclerView.layoutParams as LinearLayout.LayoutParams).width =
                    (panelWidth * 0.20f).roundToInt()
                (oddNumberRecyclerView.layoutParams as LinearLayout.LayoutParams).height =
                    easyLabel.rowCount * rowHeight

                (recyclerOverlay1.layoutParams as LinearLayout.LayoutParams).width =
                    (panelWidth * 0.79f).roundToInt()
                (recyclerOverlay1.layoutParams as LinearLayout.LayoutParams).height =
                    easyLabel.rowCount * rowHeight

                (dividerView.layoutParams as LinearLayout.LayoutParams).width =
                    (panelWidth * 0.02f).roundToInt()
                (dividerView.layoutParams as LinearLayout.LayoutParams).height =
                    easyLabel.rowCount * rowHeight

                (recyclerOverlay2.layoutParams as LinearLayout.LayoutParams).width =
                    (panelWidth * 0.79f).roundToInt()
                (recyclerOverlay2.layoutParams as LinearLayout.LayoutParams).height =
                    easyLabel.rowCount * rowHeight

                (evenNumberRecyclerView.layoutParams as LinearLayout.LayoutParams).width =
                    (panelWidth * 0.20f).roundToInt()
                (evenNumberRecyclerView.layoutParams as LinearLayout.LayoutParams).height =
                    easyLabel.rowCount * rowHeight

                (topLineView.layoutParams as LinearLayout.LayoutParams).width = 2 * panelWidth
                (topLineView.layoutParams as LinearLayout.LayoutParams).height =
                    (rowHeight * 0.04f).roundToInt()

                // Cells are elementHeight / 2 tall, so two of them fill one row. For example, 174
                // px rows give 87 px cells.
                elementHeight = rowHeight.toFloat()
                setAdapter()
            }
        } catch (e: java.lang.Exception) {
            // Failures reaching this catch are shown as a long toast, and the screen stays open.
            Toast.makeText(baseContext, "Build Grid Exception!", Toast.LENGTH_LONG).show()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setAdapter() {
        val oddNumberRecyclerView = findViewById<RecyclerView>(R.id.oddNumberRecyclerView)
        val evenNumberRecyclerView = findViewById<RecyclerView>(R.id.evenNumberRecyclerView)
        // number columns follow the label grid and do not scroll by themselves
        oddNumberRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean = false
        }
        evenNumberRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean = false
        }

        // The number columns get their own Equipment arrays with the same numbering and module
        // data as the label arrays, built once here from the project.
        val oddNumbersArray =
            Array(BackupManager.project!!.rowCount * 2) { index ->
                Equipment("", "", index * 2 + 1)
            }

        val evenNumbersArray =
            Array(BackupManager.project!!.rowCount * 2) { index ->
                Equipment("", "", index * 2 + 2)
            }

        for (i in 0 until project.rowCount) {
            oddNumbersArray[i * 2] = Equipment(
                project.rows[i].modules[0].equipmentLogo ?: "",
                project.rows[i].modules[0].equipment ?: "",
                1 + i * 4
            )
            oddNumbersArray[i * 2 + 1] = Equipment(
                project.rows[i].modules[1].equipmentLogo ?: "",
                project.rows[i].modules[1].equipment ?: "",
                3 + i * 4
            )
            evenNumbersArray[i * 2] = Equipment(
                project.rows[i].modules[2].equipmentLogo ?: "",
                project.rows[i].modules[2].equipment ?: "",
                2 + i * 4
            )
            evenNumbersArray[i * 2 + 1] = Equipment(
                project.rows[i].modules[3].equipmentLogo ?: "",
                project.rows[i].modules[3].equipment ?: "",
                4 + i * 4
            )
        }

        oddNumbersAdapter = ShowNumberAdapterUS(this, oddNumbersArray, (elementHeight / 2).toInt())
        evenNumbersAdapter = ShowNumberAdapterUS(this, evenNumbersArray, (elementHeight / 2).toInt())

        oddNumberRecyclerView.adapter = oddNumbersAdapter
        evenNumberRecyclerView.adapter = evenNumbersAdapter

        val oddRecyclerView = findViewById<RecyclerView>(R.id.recyclerOverlay1)
        val evenRecyclerView = findViewById<RecyclerView>(R.id.recyclerOverlay2)


        oddRecyclerView.layoutManager =
            CustomStaggeredLayoutManager(StaggeredGridLayoutManager.VERTICAL, 1)
        evenRecyclerView.layoutManager =
            CustomStaggeredLayoutManager(StaggeredGridLayoutManager.VERTICAL, 1)
        evenRecyclerView.setHasFixedSize(true)
        oddRecyclerView.setHasFixedSize(true)

        oddAdapterCA = EquipmentCellAdapterCA(applicationContext, oddArray, elementHeight / 2)
        evenAdapterCA = EquipmentCellAdapterCA(applicationContext, evenArray, elementHeight / 2)

        // default selection
        oddNumbersAdapter.setSelectedPosition(0)
        // The starting selection is odd entry 0, label 1, matching the tandem checkbox state set
        // in handleTandemClickAction.
        oddAdapterCA.selectedPosition = 0

        // Selecting an odd cell clears the even selection. Up and left stop at entry 0 and down
        // stops at the last odd entry. Right is always allowed because every odd entry has an even
        // entry at the same index. The tandem box is disabled when the cell's state is
        // NOT_POSSIBLE.
        oddAdapterCA.equipmentListener = { position: Int, _: Boolean, usage: UsageCA ->
            oddAdapterCA.selectedPosition = position
            evenAdapterCA.selectedPosition = -1

            tandemCheckbox.isEnabled = usage.tandemState != TandemState.NOT_POSSIBLE
            tandemCheckbox.isChecked = usage.tandemState == TandemState.SELECTED

            oddNumbersAdapter.setSelectedPosition(position)
            evenNumbersAdapter.setSelectedPosition(-1)
            updateUsage(oddAdapterCA.array[oddAdapterCA.selectedPosition])

            leftArrowBt.isEnabled = oddAdapterCA.selectedPosition != 0
            upArrowBt.isEnabled = oddAdapterCA.selectedPosition != 0

            downArrowBt.isEnabled = oddAdapterCA.selectedPosition != oddArray.size - 1
            rightArrowBt.isEnabled = true

            oddNumbersAdapter.notifyDataSetChanged()
            evenNumbersAdapter.notifyDataSetChanged()
            oddAdapterCA.notifyDataSetChanged()
            evenAdapterCA.notifyDataSetChanged()
        }

        // Mirror of the odd listener. Left is always allowed because even entry p has odd entry p
        // beside it. Right and down both stop at the last entry, rowCount * 2 - 1, because moving
        // right from there would need odd entry rowCount * 2, which does not exist.
        evenAdapterCA.equipmentListener = { position: Int, _: Boolean, usage: UsageCA ->
            oddAdapterCA.selectedPosition = -1
            evenAdapterCA.selectedPosition = position

            tandemCheckbox.isEnabled = usage.tandemState != TandemState.NOT_POSSIBLE
            tandemCheckbox.isChecked = usage.tandemState == TandemState.SELECTED

            oddNumbersAdapter.setSelectedPosition(-1)
            evenNumbersAdapter.setSelectedPosition(position)
            updateUsage(evenAdapterCA.array[evenAdapterCA.selectedPosition])

            upArrowBt.isEnabled = evenAdapterCA.selectedPosition != 0
            rightArrowBt.isEnabled = evenAdapterCA.selectedPosition != project.rowCount * 2 - 1
            downArrowBt.isEnabled = evenAdapterCA.selectedPosition != project.rowCount * 2 - 1
            leftArrowBt.isEnabled = true

            oddNumbersAdapter.notifyDataSetChanged()
            evenNumbersAdapter.notifyDataSetChanged()
            oddAdapterCA.notifyDataSetChanged()
            evenAdapterCA.notifyDataSetChanged()
        }

        oddRecyclerView.adapter = oddAdapterCA
        evenRecyclerView.adapter = evenAdapterCA

        // Shows the default-selected cell in the usage panel.
        updateUsage(oddAdapterCA.array[oddAdapterCA.selectedPosition])
    }

    /**
     * Steps to the previous label number. From even entry p it goes to odd entry p (number 2p+2 to
     * 2p+1), and from odd entry p it goes to even entry p - 1 (2p+1 to 2p). So odd 2 (label 5)
     * goes to even 1 (label 4). On odd entry 0 the counter starts at -1, the loop does not run and
     * nothing changes.
     */
    private val leftArrowAction = fun(it: View) {
        var currentAdapter = if (oddAdapterCA.selectedPosition >= 0) oddAdapterCA else evenAdapterCA
        val otherAdapter = if (oddAdapterCA.selectedPosition >= 0) evenAdapterCA else oddAdapterCA

        val arrayIndex = getArrayIndex(currentAdapter.selectedPosition, currentAdapter)
        var selectedIndex = -1
        var counter = if (currentAdapter != oddAdapterCA) arrayIndex else arrayIndex - 1
        loop@ while (counter >= 0) {
            selectedIndex = getSelectedIndex(counter, otherAdapter)
            if (selectedIndex == -1) {
                if (currentAdapter == evenAdapterCA) counter--
                selectedIndex = getSelectedIndex(counter, currentAdapter)
                if (selectedIndex != -1) {
                    break@loop
                }
            } else {
                // The found index belongs to the other column, so the selection switches adapters
                // before the listener runs.
                currentAdapter = otherAdapter
                break@loop
            }
            counter--
        }
        // The listener repeats the selection, clears the other column and refreshes the arrows and
        // the usage panel.
        if (selectedIndex in 0..currentAdapter.array.size - 1) {
            currentAdapter.selectedPosition = selectedIndex
            currentAdapter.equipmentListener?.invoke(
                selectedIndex, true, currentAdapter.array[selectedIndex]
            )
        }
    }

    /**
     * Steps to the next label number. Odd entry p goes to even entry p (2p+1 to 2p+2), and even
     * entry p goes to odd entry p + 1 (2p+2 to 2p+3). On the last even entry the counter equals
     * the array size, so the loop is skipped and the selection stays.
     */
    private val rightArrowAction = fun(it: View) {
        var currentAdapter = if (oddAdapterCA.selectedPosition >= 0) oddAdapterCA else evenAdapterCA
        val otherAdapter = if (oddAdapterCA.selectedPosition >= 0) evenAdapterCA else oddAdapterCA

        val arrayIndex = getArrayIndex(currentAdapter.selectedPosition, currentAdapter)
        var selectedIndex = -1
        var counter = if (currentAdapter != oddAdapterCA) arrayIndex + 1 else arrayIndex
        loop@ while (counter < currentAdapter.array.size) {
            selectedIndex = getSelectedIndex(counter, otherAdapter)

            if (selectedIndex == -1) {
                if (currentAdapter == oddAdapterCA) counter++
                selectedIndex = getSelectedIndex(counter, currentAdapter)

                if (selectedIndex != -1) {
                    break@loop
                }
            } else {
                currentAdapter = otherAdapter
                break@loop
            }
            counter++
        }
        if (selectedIndex in 0..currentAdapter.array.size - 1) {
            currentAdapter.selectedPosition = selectedIndex
            currentAdapter.equipmentListener?.invoke(
                selectedIndex, true, currentAdapter.array[selectedIndex]
            )
        }
    }

    /**
     * Moves one entry up in the same column, which is two label numbers back, for example 5 to 3.
     * On entry 0, getSelectedIndex(-1) returns -1 and nothing happens.
     */
    private val upArrowAction = fun(it: View) {
        val currentAdapter = if (oddAdapterCA.selectedPosition >= 0) oddAdapterCA else evenAdapterCA

        val arrayIndex = getArrayIndex(currentAdapter.selectedPosition, currentAdapter)
        val selectedIndex = getSelectedIndex(arrayIndex - 1, currentAdapter)
        if (selectedIndex >= 0) {
            currentAdapter.selectedPosition = selectedIndex
            currentAdapter.equipmentListener?.invoke(
                selectedIndex, true, currentAdapter.array[selectedIndex]
            )
        }
    }

    /**
     * Moves one entry down in the same column, two label numbers forward. Past the last entry
     * getSelectedIndex returns -1 and the selection stays.
     */
    private val downArrowAction = fun(it: View) {
        val currentAdapter = if (oddAdapterCA.selectedPosition >= 0) oddAdapterCA else evenAdapterCA
        val arrayIndex = getArrayIndex(currentAdapter.selectedPosition, currentAdapter)
        val selectedIndex = getSelectedIndex(arrayIndex + 1, currentAdapter)
        if (selectedIndex in 0..currentAdapter.array.size - 1) {
            currentAdapter.selectedPosition = selectedIndex
            currentAdapter.equipmentListener?.invoke(
                selectedIndex, true, currentAdapter.array[selectedIndex]
            )
        }
    }

    /**
     * Shows the cell's label in the usage panel, or the select prompt when both name and room are
     * blank after trimming. The title prefers the application name and falls back to the room, and
     * the logo string is set as the text of usageLogoView.
     */
    private fun updateUsage(selectedUsage: UsageCA) {
        if (selectedUsage.applicationName.trim().isEmpty() && selectedUsage.room.trim().isEmpty()) {
            usageContentLayout.visibility = View.GONE
            selectTextView.visibility = View.VISIBLE
            return
        }
        usageContentLayout.visibility = View.VISIBLE
        selectTextView.visibility = View.GONE
        val title = if (selectedUsage.applicationName.isEmpty()) selectedUsage.room else selectedUsage.applicationName
        usageNameView.text = title
        usageLogoView.text = selectedUsage.logo
    }

    /**
     * The toolbar arrow sends the Back event, saves the columns into the project and returns
     * RESULT_OK, so leaving this way keeps the edits just like Done.
     */
    override fun onSupportNavigateUp(): Boolean {
        sendBackAnalytics()
        setRowsProject(project)
        setResult(Activity.RESULT_OK, Intent())
        finish()
        return true
    }

    /**
     * Rebuilds the four modules of each row from the two arrays, using the inverse of the load
     * mapping: odd 2i, odd 2i+1, even 2i and even 2i+1 become modules 0 to 3. Only name, logo,
     * room and tandem state come from the cells. The other ELModule arguments are fixed values
     * here, so they replace whatever the project held for those fields.
     */
    private fun setRowsProject(project: EasyLabelProject) {
        for (i in 0 until project.rowCount) {
            val oddItem = oddArray[i * 2]
            val oddItem1 = oddArray[i * 2 + 1]

            val evenItem = evenArray[i * 2]
            val evenItem1 = evenArray[i * 2 + 1]

            if (oddItem.tandemState.name.isEmpty() || oddItem1.tandemState.name.isEmpty() || evenItem.tandemState.name.isEmpty() || evenItem1.tandemState.name.isEmpty()) {
                continue
            }

            project.rows[i].modules[0] = ELModule(
                18f,
                oddItem.applicationName,
                oddItem.logo,
                "#008A16",
                ApplicationVisualState.ICON_NAME_BOTH,
                oddItem.room,
                null,
                "#008A16",
                1,
                oddItem.tandemState
            )
            project.rows[i].modules[1] = ELModule(
                18f,
                oddItem1.applicationName,
                oddItem1.logo,
                "#008A16",
                ApplicationVisualState.ICON_NAME_BOTH,
                oddItem1.room,
                null,
                "#008A16",
                1,
                oddItem1.tandemState
            )
            project.rows[i].modules[2] = ELModule(
                18f,
                evenItem.applicationName,
                evenItem.logo,
                "#008A16",
                ApplicationVisualState.ICON_NAME_BOTH,
                evenItem.room,
                null,
                "#008A16",
                1,
                evenItem.tandemState
            )
            project.rows[i].modules[3] = ELModule(
                18f,
                evenItem1.applicationName,
                evenItem1.logo,
                "#008A16",
                ApplicationVisualState.ICON_NAME_BOTH,
                evenItem1.room,
                null,
                "#008A16",
                1,
                evenItem1.tandemState
            )
        }
    }

    @SuppressLint("CheckResult")
    private fun onBackPressedSystemButton() {

        // System back goes through the same path as the toolbar arrow, so it also saves and
        // reports Back.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
    }

    private fun setOnDoneAction() {
        findViewById<Button>(R.id.doneBt).setOnClickListener {
            // Saving comes before the analytics so that numberOfLabelsPopulated counts the edited
            // labels, not the ones loaded at start.
            setRowsProject(project)
            sendDoneAnalytics()
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    private fun handleCancelAction() {
        findViewById<View>(R.id.cancelView).setOnClickListener {
            clearUsage()
        }
    }

    private fun sendDoneAnalytics() {
        val labelsPopulated = numberOfLabelsPopulated()
        val duration = System.currentTimeMillis() - initTime

        val analyticsListener = SEEasyLabelModule.analyticsListener
        // The third argument is a JSON text holding the project name, the filled-label count and
        // the duration in milliseconds.
        analyticsListener?.trackEvent(
            category,
            "Done",
            "{\"prj_id\":\"${BackupManager.generateProjectName(BackupManager.project!!)}\", \"numOfLabels\":$labelsPopulated, \"duration\":$duration}"
        )

        val firebaseEvent = AppUtils.Event.EzlRowSave.eventName
        val firebaseData = Bundle().apply {
            putString("labelling_project_name", BackupManager.project?.name)
            putString("labelling_project_id", BackupManager.project?.projectId)
            putString("panel_type", BackupManager.project?.panelType?.name)
            // This is rowCount * 2 as text. If the project is null, the string becomes "null".
            putString("modules_count", (BackupManager.project?.let { it.rowCount * 2 }).toString())
            putString("rows_number", "1")
            putString("filled_labels", labelsPopulated.toString())
            // The duration is in milliseconds, narrowed from Long to Int.
            putInt("labeling_duration", duration.toInt())
        }

        AppUtils.logAnalyticsEvent(firebaseEvent, firebaseData)
    }

    private fun numberOfLabelsPopulated(): Int {
        // Counts modules across all project rows whose room or equipment is non-empty. A module
        // with both still counts once.
        return project.rows.sumOf { row ->
            row.modules.count { !it.room.isNullOrEmpty() || !it.equipment.isNullOrEmpty() }
        }
    }

    private fun sendBackAnalytics() {
        val analyticsListener = SEEasyLabelModule.analyticsListener
        analyticsListener?.trackEvent(
            "EZL-General",
            "Back",
            "{\"prj_id\":\"${BackupManager.generateProjectName(BackupManager.project!!)}\"}"
        )
    }

    override fun onResume() {
        super.onResume()
        val analyticsListener = SEEasyLabelModule.analyticsListener
        analyticsListener?.setScreen("EZL Grid Labelling")

        AppUtils.logScreenChangeEvent(this, "EZL Grid Labelling")

        // Sets the category for the next Done event: edition when the project already has at least
        // one filled label, creation otherwise.
        category =
            if (numberOfLabelsPopulated() > 0) {
                "EZL-Project-Edition"
            } else {
                "EZL-Project-Creation"
            }

        if (ApplicationPreferences.getDeleteLabelPreferenceFlag(this)) {
            // The flag is cleared first so the reload runs once each time it is set. The arrays
            // are then refilled from the project with the same mapping as onCreate.
            ApplicationPreferences.saveDeleteLabelPreferenceFlag(this, false)

            // refill list from project
            for (i in 0 until project.rowCount) {
                oddArray[i * 2] = UsageCA(
                    project.rows[i].modules[0].equipmentLogo ?: "",
                    project.rows[i].modules[0].equipment ?: "",
                    project.rows[i].modules[0].room ?: "",
                    1 + i * 4, tandemState = project.rows[i].modules[0].tandemState
                )
                oddArray[i * 2 + 1] = UsageCA(
                    project.rows[i].modules[1].equipmentLogo ?: "",
                    project.rows[i].modules[1].equipment ?: "",
                    project.rows[i].modules[1].room ?: "",
                    3 + i * 4, tandemState = project.rows[i].modules[1].tandemState
                )
                evenArray[i * 2] = UsageCA(
                    project.rows[i].modules[2].equipmentLogo ?: "",
                    project.rows[i].modules[2].equipment ?: "",
                    project.rows[i].modules[2].room ?: "",
                    2 + i * 4, tandemState = project.rows[i].modules[2].tandemState
                )
                evenArray[i * 2 + 1] = UsageCA(
                    project.rows[i].modules[3].equipmentLogo ?: "",
                    project.rows[i].modules[3].equipment ?: "",
                    project.rows[i].modules[3].room ?: "",
                    4 + i * 4, tandemState = project.rows[i].modules[3].tandemState
                )
            }
            // onResume can run before the posted layout runnable has created the adapters, so each
            // adapter is checked first.
            if (this::oddAdapterCA.isInitialized) {
                oddAdapterCA.notifyDataSetChanged()
            }
            if (this::evenAdapterCA.isInitialized) {
                evenAdapterCA.notifyDataSetChanged()
            }
            // If the label shown in the panel no longer matches any module's room or equipment
            // name, the panel falls back to the select prompt.
            if (usageContentLayout.visibility == View.VISIBLE) {
                if (!isLabelExists(usageNameView.text as String)) {
                    usageContentLayout.visibility = View.GONE
                    selectTextView.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun isLabelExists(label: String): Boolean {
        // Returns true when label equals the room or equipment of any module in any project row,
        // not only the selected cell.
        for (row in BackupManager.project!!.rows) {
            for (module in row.modules) {
                if (label == module.room || label == module.equipment) return true
            }
        }
        return false
    }

    private fun getArrayIndex(selectedIndex: Int, adapter: EquipmentCellAdapterCA): Int {
        // Counts 0..selectedIndex and subtracts one, which returns selectedIndex for any value of
        // -1 or more; for example, 3 gives 4 counts, so 3. Anything below -1 also gives -1.
        var selectedCount = 0
        for (i in 0..selectedIndex) {
            selectedCount++
        }
        return selectedCount - 1
    }
}
