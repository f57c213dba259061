/*
 * Edits the labels of one row of the current project's panel by building that row's module tiles
 * over the panel picture. The user selects a tile and sets its equipment, location, icon colour
 * and icon/name display, then leaves with a result for the caller. The project comes from
 * BackupManager and the row index from the "index" extra, and each edit is written straight into
 * the ELModule objects of project.rows. Choosing equipment or a location launches another
 * activity; its result, sometimes after a length-warning dialog, is stored on the selected module
 * and redrawn through updateVisualData and selectModule. selectedModule and selectedModuleLayout
 * are the shared state that the colour, clear, option and navigation handlers act on, and they are
 * first set inside the block that buildGrid posts to the panel grid, which runs after onCreate
 * returns.
 */
package com.se.module.seeasylabel.labelsRowScreen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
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
import com.se.module.seeasylabel.labelsEquipmentScreenNew.EquipmentActivity
import com.se.module.seeasylabel.labelsRoomScreenNew.RoomActivity
import com.se.module.seeasylabel.models.ApplicationVisualState
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.EasyLabelCallback
import com.se.module.seeasylabel.models.EasyLabelOnModuleMoved
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry
import com.se.module.seeasylabel.models.offer.OfferRepository
import com.se.module.semodulemanager.storage.SEPersistentData
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Implements both dialog listener interfaces so ClearRowDialogFragment can call
 * onOkDialogDismissed and LabelWarningDialogFragment can call onAgreeDialogDismissed on this
 * activity.
 */
class LabelRowActivity : BaseActivity(), ClearRowDialogFragment.ClearRowDialogDismissListener,
    LabelWarningDialogFragment.WarningLabelDialogDismissListener {

    /**
     * The ELModule whose tile is highlighted. It is taken from project.rows, so assigning its
     * fields changes the project directly. It is uninitialized until the first selectModule call
     * in the posted grid block, which is why the result handlers check isInitialized.
     */
    lateinit var selectedModule: ELModule
    /**
     * Tile view of selectedModule. It is null until the first selection, and the handlers use
     * ?.let so a refresh is skipped while it is null.
     */
    private var selectedModuleLayout: ConstraintLayout? = null
    /**
     * Reassigned for each module in buildGrid's loop, so once the grid is built it holds the
     * editing label of the row's last tile. updateVisualData shows or hides this view.
     */
    private lateinit var editingTv: TextView
    private lateinit var project: EasyLabelProject
    /**
     * Built inside the block buildGrid posts, so code that can run earlier (such as onResume) must
     * check ::row.isInitialized before using it.
     */
    lateinit var row: GridRow
        private set
    /**
     * Zero-based row index read from the "index" extra; it selects project.rows[indexRow]
     * everywhere in this class.
     */
    private var indexRow = 0
    private lateinit var nonSwedenColorCl: ConstraintLayout
    private lateinit var swedenColorCl: ConstraintLayout
    private lateinit var iconColorBlue: ImageView
    private lateinit var iconColorBlack: ImageView
    private lateinit var iconColorGreen: ImageView
    private lateinit var iconColorOrange: ImageView
    private lateinit var iconColorPurple: ImageView
    private lateinit var iconColorRed: ImageView
    private lateinit var iconColorGrey: ImageView
    private lateinit var iconColorYellow: ImageView
    private lateinit var clearRowTv: TextView
    /**
     * Hex colour string of the highlighted colour icon. It is set from the first module's
     * equipmentLogoColor, reset to the green value when an empty tile is clicked, and replaced by
     * every colour click. setIconColor uses it when the flag passed from the equipment result is
     * true.
     */
    private lateinit var currentSelectedColor: String
    private lateinit var parentLayout: ConstraintLayout
    /**
     * Incremented each time a name or location is stored on a module by a result handler or by the
     * warning dialog.
     */
    private var nbrFilledCells = 0L
    /**
     * Counts clicks on a tile other than the one already selected, and is returned to the caller
     * under "editClickCounter" when the row is saved.
     */
    private var editClickCounter = 0
    /**
     * Set in onCreate so that the save handler can report how many milliseconds the user spent on
     * this screen.
     */
    private var sessionStartedTime = 0L
    private lateinit var applicationLayout: View
    private lateinit var locationLayout: View
    /**
     * Full-screen view added on top of the root layout. It consumes all touches while the
     * icon/name option panel is open, so only that panel's own controls, drawn above it, react
     * until the choice is confirmed.
     */
    private lateinit var blockingOverlay: View
    private lateinit var emptyApplication: View
    private lateinit var emptyLocation: View
    private lateinit var customizedApplicationCl: ConstraintLayout
    private lateinit var tipIv: ImageView
    private lateinit var appUsageCancelView: View
    private lateinit var locationUsageCancelView: View

    /**
     * Handles EquipmentActivity's result. Any result that carries data is processed, whatever its
     * result code. The data must hold an Equipment parcelable under "equipment", because the
     * non-null cast fails otherwise.
     */
    private val getEquipmentActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let { data ->
                val equipment = data.getParcelableExtra<Parcelable>("equipment") as Equipment
                // A result can arrive before any tile has been selected, and touching the lateinit
                // field then would throw.
                if (::selectedModule.isInitialized) {
                    // The logo is stored before the length check, so on the warning path the
                    // module keeps the new logo while its name waits for the dialog.
                    selectedModule.equipmentLogo = equipment.logo
                    // Custom equipment entries for the current country and language; only these
                    // entries can trigger the length warning below.
                    val listOfCustomizedEquipments = ELModule.fetchListOfCustomizedEquipments(
                        this,
                        OfferRepository.currentCountry,
                        OfferRepository.currentLanguage
                    )
                    val isCustomizedApplicationOption = listOfCustomizedEquipments.contains(equipment)

                    // The width is a Float and toInt truncates it, so widths from 18.0 to just
                    // under 19 match. For example, a 25-character custom name on such a module
                    // opens the warning dialog, while a 25-character stock name, or any name of 18
                    // characters or fewer, is stored at once.
                    if (selectedModule.width.toInt() == 18 && equipment.name.length > 18 && isCustomizedApplicationOption) {
                        // The dialog gets at most the first 27 characters: a 30-character name
                        // arrives as 27 characters, and a 20-character name is passed whole.
                        val equipmentName = equipment.name.subSequence(
                            0,
                            if (equipment.name.length > 27) 27 else equipment.name.length
                        ).toString()
                        // If the user agrees, the dialog calls onAgreeDialogDismissed with the cut
                        // name and true, and that method stores the name instead of this branch.
                        val dialog = LabelWarningDialogFragment.newInstance(this, equipmentName, true)
                        dialog.show(supportFragmentManager, dialog.tag)
                    } else {
                        // The full name is stored without any length limit here.
                        selectedModule.equipment = equipment.name
                        nbrFilledCells++

                        SEEasyLabelModule.analyticsListener?.trackEvent(
                            "EZL-Project",
                            "EditEquipment",
                            "{\"prj_id\":\"${BackupManager.generateProjectName(project)}\", \"usage\":\"${equipment.name}\"}"
                        )

                        selectedModuleLayout?.let { layout ->
                            updateVisualData(selectedModule, layout)
                            // Passing true makes selectModule colour the icons with
                            // currentSelectedColor rather than with the module's stored colour.
                            selectModule(selectedModule, layout, true)
                        }
                    }
                }
            }
        }

    /**
     * Handles RoomActivity's result. It follows the equipment handler, but reads a plain String
     * under "room", stores no logo, and ignores results without that extra.
     */
    private val getRoomActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let { data ->
                val roomName: String? = data.getStringExtra("room")
                roomName?.let { roomNameCopy ->
                    if (::selectedModule.isInitialized) {
                        val listOfCustomizedRooms = ELModule.fetchListOfCustomizedRooms(
                            this,
                            OfferRepository.currentCountry,
                            OfferRepository.currentLanguage
                        )
                        // Only custom locations for the current country and language can trigger
                        // the length warning.
                        val isCustomizedLocationOption = listOfCustomizedRooms.contains(roomNameCopy)

                        // Same width and length rule as for equipment: on a module of width 18 a
                        // custom location of 22 characters opens the dialog with all 22
                        // characters, while one of 35 characters is cut to 27.
                        if (selectedModule.width.toInt() == 18 && roomNameCopy.length > 18 && isCustomizedLocationOption) {
                            val roomName = roomNameCopy.subSequence(
                                0,
                                if (roomNameCopy.length > 27) 27 else roomNameCopy.length
                            ).toString()
                            // The false flag tells onAgreeDialogDismissed to store the name as the
                            // room.
                            val dialog = LabelWarningDialogFragment.newInstance(this, roomName, false)
                            dialog.show(supportFragmentManager, dialog.tag)
                        } else {
                            // A location that is not custom, or that is short enough, is stored
                            // here at its full length.
                            selectedModule.room = roomNameCopy
                            nbrFilledCells++

                            SEEasyLabelModule.analyticsListener?.trackEvent(
                                "EZL-Project",
                                "EditRoom",
                                "{\"prj_id\":\"${BackupManager.generateProjectName(project)}\", \"usage\":\"${selectedModule.room}\"}"
                            )

                            selectedModuleLayout?.let { layout ->
                                updateVisualData(selectedModule, layout)
                                // Called without the flag, so the icons keep the module's own
                                // stored colour.
                                selectModule(selectedModule, layout)
                            }
                        }
                    }
                }
            }
        }


    /**
     * Handles NewLabelActivity's result, which may carry equipment, a room, or both in the same
     * extras. Each key that is present is stored and counted separately, and the tile is refreshed
     * once at the end even when neither key is present.
     */
    private val getNewLabelActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.extras?.let { extras ->
                if (extras.containsKey("equipment")) {
                    with(extras.getParcelable<Parcelable>("equipment") as Equipment) {
                        // Equipment names are cut to 36 characters here with no warning dialog: a
                        // 40-character name keeps its first 36.
                        val appName = if (name.length > 36) name.subSequence(0, 36).toString() else name
                        selectedModule.equipment = appName
                        selectedModule.equipmentLogo = logo
                        nbrFilledCells++

                        SEEasyLabelModule.analyticsListener?.trackEvent(
                            "EZL-Project",
                            "EditEquipment",
                            "{\"prj_id\":\"${BackupManager.generateProjectName(project)}\", \"usage\":\"$appName\"}"
                        )
                    }
                }

                if (extras.containsKey("room")) {
                    // The "" default means a present key with a null value becomes an empty room.
                    val roomName = extras.getString("room", "")
                    // Rooms are cut to 18 characters: "Basement storage room" (21 characters) is
                    // stored as "Basement storage r".
                    val appLocation = if (roomName.length > 18) roomName.subSequence(0, 18).toString() else roomName
                    selectedModule.room = appLocation
                    nbrFilledCells++

                    SEEasyLabelModule.analyticsListener?.trackEvent(
                        "EZL-Project",
                        "EditRoom",
                        "{\"prj_id\":\"${BackupManager.generateProjectName(project)}\", \"usage\":\"${selectedModule.room}\"}"
                    )
                }
                // Refreshes the tile and reselects it so that the bottom panel and the option icon
                // reflect both new values.
                selectedModuleLayout?.let { layout ->
                    updateVisualData(selectedModule, layout)
                    selectModule(selectedModule, layout)
                }
            }
        }


    /**
     * Builds the screen, wires all listeners and starts the grid build. Most handlers use project,
     * row or selectedModule, which are assigned later in this method or in the posted grid block;
     * they only run after the user interacts, once these fields are set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a current project nothing can be shown, so the module's result listener gets a
        // failure and the activity closes before any view is inflated.
        if (BackupManager.project == null) {
            SEEasyLabelModule.resultListener?.onFailed(Exception("Project is null. Please select a project to continue again"))
            finish()
            return
        }
        // Start time for the labeling_duration value logged by the save handler.
        sessionStartedTime = System.currentTimeMillis()
        setContentView(R.layout.seeasylabel_label_row_screen)

        parentLayout = findViewById(R.id.parentCl)
        // The overlay is built in code and starts hidden; handleNameIconOptionSelection shows it
        // when the option panel opens and hides it on confirm.
        blockingOverlay = View(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            background = ColorDrawable(Color.parseColor("#80000000"))
            setOnTouchListener { _, _ -> true } // Intercepts all touches
            visibility = View.GONE
        }
        // Added as the last child of the root, so it is drawn above the views inflated from the
        // layout.
        parentLayout.addView(blockingOverlay)

        applicationLayout = findViewById(R.id.applicationLayout)
        locationLayout = findViewById(R.id.roomLayout)
        emptyApplication = findViewById<View>(R.id.emptyApplication)
        emptyLocation = findViewById<View>(R.id.emptyLocation)
        customizedApplicationCl = findViewById<ConstraintLayout>(R.id.customizedApplicationCl)
        tipIv = findViewById<ImageView>(R.id.tipIv)

        appUsageCancelView = findViewById<View>(R.id.appUsageCancelView).apply {
            setOnClickListener {
                clearAppUsage()
            }
        }

        locationUsageCancelView = findViewById<View>(R.id.locationUsageCancelView).apply {
            setOnClickListener {
                clearLocation()
            }
        }

        // These set-up calls only attach listeners or set visibility; the listeners read project
        // and selectedModule when clicked, not now.
        handleIconsColorFeature()
        handleClearRow()
        buildBtnEquipment()
        buildBtnRoom()

        // Non-null at this point because of the check at the top of onCreate.
        project = BackupManager.project!!
        // Defaults to the first row when the caller passed no index; the title shows the index
        // plus one, so index 0 appears as row 1.
        indexRow = intent.getIntExtra("index", 0)
        Tools.displayBackArrow(this, getString(R.string.seeasylabel_editLabeling_title, indexRow + 1))
        val panel = project.panelPicture
        // A missing picture only prints an error; the grid is still built over an empty image
        // view.
        val picture = BackupManager.loadImage(panel)
        if (picture != null) {
            findViewById<ImageView>(R.id.panelPicture).setImageBitmap(picture)
        } else {
            println(">>>> ERROR : given image doesn't exist")
        }

        // buildGrid posts its work, so the grid, row and first selection exist only after onCreate
        // returns. By then handleIconColorSelection below has assigned the colour icons that the
        // posted block uses.
        buildGrid(indexRow)
        // Must run before the posted grid block, which reads the iconColor fields through
        // setDefaultColor and the empty-tile click handler.
        handleIconColorSelection()
        setupNextClickModuleBT()
        setupPreviousClickModuleBT()
        handleSaveRowClick()

        // Routes the system back button to the same cancel path as the toolbar arrow.
        onBackPressedSystemButton()
    }

    /**
     * Shows the icon colour picker only for the listed countries and hides it for every other
     * country; the colour listeners are still attached either way.
     */
    private fun handleIconsColorFeature() {
        val colorCl = findViewById<ConstraintLayout>(R.id.colorsCl)
        when (OfferRepository.currentCountry) {
            BaseCountry.UA,
            BaseCountry.SE,
            BaseCountry.ES,
            BaseCountry.DE,
            BaseCountry.BE,
            BaseCountry.RU,
            BaseCountry.FR,
            BaseCountry.GR -> colorCl.visibility = View.VISIBLE

            else -> colorCl.visibility = View.GONE
        }
    }

    /**
     * Opens the clear-row confirmation dialog with this activity as its listener; confirming it
     * calls onOkDialogDismissed, which blanks every module in the row.
     */
    private fun handleClearRow() {
        clearRowTv = findViewById(R.id.clearRowTv)
        clearRowTv.setOnClickListener {
            val dialog = ClearRowDialogFragment.newInstance()
            dialog.dismissListener = this
            dialog.show(supportFragmentManager, dialog.tag)
        }
    }

    /**
     * Saving logs an analytics event describing the row and returns RESULT_OK. The module changes
     * are already in the project objects, so only the click counter travels in the result intent.
     */
    private fun handleSaveRowClick() {
        findViewById<Button>(R.id.save_row).setOnClickListener {
            AppUtils.logAnalyticsEvent(AppUtils.Event.EzlRowSave.eventName, Bundle().apply {
                putString("labelling_project_name", BackupManager.project?.name)
                putString("labelling_project_id", BackupManager.project?.projectId)
                putString("panel_type", BackupManager.project?.panelType?.name)
                putString(
                    "modules_count",
                    Utility.getFinalModulesCountPerRow(indexRow).toString()
                )
                putString("rows_number", BackupManager.project?.rowCount?.toString())
                // Counted from BackupManager.project at the moment of saving, so it reflects every
                // edit made on this screen.
                putString("filled_labels", getFilledLabelsCount(indexRow).toString())
                // Elapsed milliseconds since onCreate, converted to Int for the bundle.
                putInt("labeling_duration", (System.currentTimeMillis() - sessionStartedTime).toInt())
            })
            val intent = Intent()
            // Number of times the user switched to a different tile, as counted in
            // editClickCounter.
            intent.putExtra("editClickCounter", editClickCounter)
            setResult(RESULT_OK, intent)
            finish()
        }
    }



    /**
     * Marks the colour icon whose hex value equals currentSelectedColor as selected and enlarges
     * it by 1.4. It does not clear the other icons, so callers first run handleIconColorScaling
     * and handleIconColorSelectedState; a value matching no case changes nothing.
     */
    private fun setDefaultColor() {
        when (currentSelectedColor) {
            "#008A16" -> { // Green
                iconColorGreen.isSelected = true
                iconColorGreen.scaleX = 1.4f
                iconColorGreen.scaleY = 1.4f
            }
            "#DC0A0A" -> { // Red
                iconColorRed.isSelected = true
                iconColorRed.scaleX = 1.4f
                iconColorRed.scaleY = 1.4f
            }
            "#AD61EB" -> { // Purple
                iconColorPurple.isSelected = true
                iconColorPurple.scaleX = 1.4f
                iconColorPurple.scaleY = 1.4f
            }
            "#219BFD" -> { // Blue
                iconColorBlue.isSelected = true
                iconColorBlue.scaleX = 1.4f
                iconColorBlue.scaleY = 1.4f
            }
            "#E47F00" -> { // Orange
                iconColorOrange.isSelected = true
                iconColorOrange.scaleX = 1.4f
                iconColorOrange.scaleY = 1.4f
            }
            "#333333" -> { // Black
                iconColorBlack.isSelected = true
                iconColorBlack.scaleX = 1.4f
                iconColorBlack.scaleY = 1.4f
            }
            "#626469" -> { // Gray
                iconColorGrey.isSelected = true
                iconColorGrey.scaleX = 1.4f
                iconColorGrey.scaleY = 1.4f
            }
            "#E2BA00" -> { // Yellow
                iconColorYellow.isSelected = true
                iconColorYellow.scaleX = 1.4f
                iconColorYellow.scaleY = 1.4f
            }
        }
    }


    /**
     * Puts all eight colour icons back to normal size and then enlarges only the given one, so
     * exactly one icon looks highlighted afterwards.
     */
    private fun handleIconColorScaling(selectedColorIcon: ImageView) {
        iconColorGreen.scaleX = 1f
        iconColorGreen.scaleY = 1f
        iconColorBlack.scaleX = 1f
        iconColorBlack.scaleY = 1f
        iconColorBlue.scaleX = 1f
        iconColorBlue.scaleY = 1f
        iconColorPurple.scaleX = 1f
        iconColorPurple.scaleY = 1f
        iconColorOrange.scaleX = 1f
        iconColorOrange.scaleY = 1f
        iconColorGrey.scaleX = 1f
        iconColorGrey.scaleY = 1f
        iconColorYellow.scaleX = 1f
        iconColorYellow.scaleY = 1f
        iconColorRed.scaleX = 1f
        iconColorRed.scaleY = 1f

        selectedColorIcon.scaleX = 1.4f
        selectedColorIcon.scaleY = 1.4f
    }

    /**
     * Clears the selected state on all eight icons and sets it on the given one, which keeps a
     * single selected icon in the picker.
     */
    private fun handleIconColorSelectedState(selectedColorIcon: ImageView) {
        iconColorGreen.isSelected = false
        iconColorBlack.isSelected = false
        iconColorBlue.isSelected = false
        iconColorPurple.isSelected = false
        iconColorOrange.isSelected = false
        iconColorRed.isSelected = false
        iconColorGrey.isSelected = false
        iconColorYellow.isSelected = false

        selectedColorIcon.isSelected = true
    }

    /**
     * Chooses which picker layout is visible by country and binds the eight iconColor fields to
     * its views, then gives each icon a click handler. Every handler logs its colour name,
     * highlights the icon, stores the hex value in currentSelectedColor and on selectedModule, and
     * redraws the selected tile.
     */
    private fun handleIconColorSelection() {
        nonSwedenColorCl = findViewById(R.id.nonSwedenColorCl)
        swedenColorCl = findViewById(R.id.swedenColorCl)

        // Sweden uses its own picker layout; every other country uses the default one, even where
        // handleIconsColorFeature keeps the whole colour section hidden.
        when (OfferRepository.currentCountry) {
            BaseCountry.SE -> {
                swedenColorCl.visibility = View.VISIBLE
                nonSwedenColorCl.visibility = View.GONE

                iconColorGreen = findViewById(R.id.greenColorIv1)
                iconColorBlack = findViewById(R.id.blackColorIv1)
                iconColorBlue = findViewById(R.id.blueColorIv1)
                iconColorGrey = findViewById(R.id.greyColorIv1)
                iconColorYellow = findViewById(R.id.yellowColorIv1)
                iconColorRed = findViewById(R.id.redColorIv1)
                iconColorPurple = findViewById(R.id.purpleColorIv)
                iconColorOrange = findViewById(R.id.orangeColorIv)
            }

            else -> {
                swedenColorCl.visibility = View.GONE
                nonSwedenColorCl.visibility = View.VISIBLE

                iconColorGreen = findViewById(R.id.greenColorIv)
                iconColorBlack = findViewById(R.id.blackColorIv)
                iconColorBlue = findViewById(R.id.blueColorIv)
                iconColorPurple = findViewById(R.id.purpleColorIv)
                iconColorOrange = findViewById(R.id.orangeColorIv)
                iconColorRed = findViewById(R.id.redColorIv)

                // In this branch grey and yellow are bound to the same ...Iv1 views as in the
                // Sweden branch, and purple and orange use the same views in both branches.
                iconColorGrey = findViewById(R.id.greyColorIv1)
                iconColorYellow = findViewById(R.id.yellowColorIv1)
            }
        }


        // selectedModule must already be set, which the posted grid block does by selecting the
        // first tile before the user can tap a colour.
        iconColorGreen.setOnClickListener {
            AppUtils.logAnalyticsEvent(AppUtils.Event.EzlEquipmentIconColor.eventName, Bundle().apply {
                putString("labelling_project_name", BackupManager.project?.name)
                putString("labelling_project_id", BackupManager.project?.projectId)
                putString("panel_type", BackupManager.project?.panelType?.name)
                putString("rows_number", BackupManager.project?.rowCount?.toString())
                putString("color_name", "Green")
            })
            handleIconColorScaling(iconColorGreen)
            handleIconColorSelectedState(iconColorGreen)

            currentSelectedColor = "#008A16"
            // The colour is stored on the module as the hex string, and updateVisualData parses it
            // with Color.parseColor when drawing the icons.
            selectedModule.equipmentLogoColor = currentSelectedColor

            // Without a selected tile the colour is still stored on the module, but nothing is
            // redrawn.
            selectedModuleLayout?.let { layout ->
                updateVisualData(selectedModule, layout)
            }
        }

        iconColorBlack.setOnClickListener {
            AppUtils.logAnalyticsEvent(AppUtils.Event.EzlEquipmentIconColor.eventName, Bundle().apply {
                putString("labelling_project_name", BackupManager.project?.name)
                putString("labelling_project_id", BackupManager.project?.projectId)
                putString("panel_type", BackupManager.project?.panelType?.name)
                putString("rows_number", BackupManager.project?.rowCount?.toString())
                putString("color_name", "Black")
            })
            handleIconColorScaling(iconColorBlack)
            handleIconColorSelectedState(iconColorBlack)

            currentSelectedColor = "#333333"
            selectedModule.equipmentLogoColor = currentSelectedColor

            selectedModuleLayout?.let { layout ->
                updateVisualData(selectedModule, layout)
            }
        }

        iconColorBlue.setOnClickListener {
            AppUtils.logAnalyticsEvent(AppUtils.Event.EzlEquipmentIconColor.eventName, Bundle().apply {
                putString("labelling_project_name", BackupManager.project?.name)
                putString("labelling_project_id", BackupManager.project?.projectId)
                putString("panel_type", BackupManager.project?.panelType?.name)
                putString("rows_number", BackupManager.project?.rowCount?.toString())
                putString("color_name", "Blue")
            })
            handleIconColorScaling(iconColorBlue)
            handleIconColorSelectedState(iconColorBlue)

            currentSelectedColor = "#219BFD"
            selectedModule.equipmentLogoColor = currentSelectedColor

            selectedModuleLayout?.let { layout ->
                updateVisualData(selectedModule, layout)
            }
        }

        iconColorPurple.setOnClickListener {
            AppUtils.logAnalyticsEvent(AppUtils.Event.EzlEquipmentIconColor.eventName, Bundle().apply {
                putString("labelling_project_name", BackupManager.project?.name)
                putString("labelling_project_id", BackupManager.project?.projectId)
                putString("panel_type", BackupManager.project?.panelType?.name)
                putString("rows_number", BackupManager.project?.rowCount?.toString())
                putString("color_name", "Purple")
            })
            handleIconColorScaling(iconColorPurple)
            handleIconColorSelectedState(iconColorPurple)

            currentSelectedColor = "#AD61EB"
            selectedModule.equipmentLogoColor = currentSelectedColor

            selectedModuleLayout?.let { layout ->
                updateVisualData(selectedModule, layout)
            }
        }

        iconColorOrange.setOnClickListener {
            AppUtils.logAnalyticsEvent(AppUtils.Event.EzlEquipmentIconColor.eventName, Bundle().apply {
                putString("labelling_project_name", BackupManager.project?.name)
                putString("labelling_project_id", BackupManager.project?.projectId)
                putString("panel_type", BackupManager.project?.panelType?.name)
                putString("rows_number", BackupManager.project?.rowCount?.toString())
                putString("color_name", "Orange")
            })
            handleIconColorScaling(iconColorOrange)
            handleIconColorSelectedState(iconColorOrange)

            currentSelectedColor = "#E47F00"
            selectedModule.equipmentLogoColor = currentSelectedColor

            selectedModuleLayout?.let { layout ->
                updateVisualData(selectedModule, layout)
            }
        }

        iconColorRed.setOnClickListener {
            AppUtils.logAnalyticsEvent(AppUtils.Event.EzlEquipmentIconColor.eventName, Bundle().apply {
                putString("labelling_project_name", BackupManager.project?.name)
                putString("labelling_project_id", BackupManager.project?.projectId)
                putString("panel_type", BackupManager.project?.panelType?.name)
                putString("rows_number", BackupManager.project?.rowCount?.toString())
                putString("color_name", "Red")
            })
            handleIconColorScaling(iconColorRed)
            handleIconColorSelectedState(iconColorRed)

            currentSelectedColor = "#DC0A0A"
            selectedModule.equipmentLogoColor = currentSelectedColor

            selectedModuleLayout?.let { layout ->
                updateVisualData(selectedModule, layout)
            }
        }

        iconColorGrey.setOnClickListener {
            AppUtils.logAnalyticsEvent(AppUtils.Event.EzlEquipmentIconColor.eventName, Bundle().apply {
                putString("labelling_project_name", BackupManager.project?.name)
                putString("labelling_project_id", BackupManager.project?.projectId)
                putString("panel_type", BackupManager.project?.panelType?.name)
                putString("rows_number", BackupManager.project?.rowCount?.toString())
                putString("color_name", "Grey")
            })
            handleIconColorScaling(iconColorGrey)
            handleIconColorSelectedState(iconColorGrey)

            currentSelectedColor = "#626469"
            selectedModule.equipmentLogoColor = currentSelectedColor

            selectedModuleLayout?.let { layout ->
                updateVisualData(selectedModule, layout)
            }
        }

        iconColorYellow.setOnClickListener {
            AppUtils.logAnalyticsEvent(AppUtils.Event.EzlEquipmentIconColor.eventName, Bundle().apply {
                putString("labelling_project_name", BackupManager.project?.name)
                putString("labelling_project_id", BackupManager.project?.projectId)
                putString("panel_type", BackupManager.project?.panelType?.name)
                putString("rows_number", BackupManager.project?.rowCount?.toString())
                putString("color_name", "Yellow")
            })
            handleIconColorScaling(iconColorYellow)
            handleIconColorSelectedState(iconColorYellow)

            currentSelectedColor = "#E2BA00"
            selectedModule.equipmentLogoColor = currentSelectedColor

            selectedModuleLayout?.let { layout ->
                updateVisualData(selectedModule, layout)
            }
        }
    }


    /**
     * Counts the modules that are not empty in the row at rowIndex. It returns 0 when there is no
     * project or no row with that index, because the index test never matches.
     */
    private fun getFilledLabelsCount(rowIndex: Int): Int {
        var fillLabelCount = 0
        BackupManager.project?.rows?.forEachIndexed { index, elRow ->
            if (index == rowIndex) {
                elRow.modules.forEach { module ->
                    if (!module.isEmpty()) {
                        fillLabelCount++
                    }
                }
            }
        }
        return fillLabelCount
    }

    /**
     * Blanks the equipment name and logo of the selected module and redraws its tile; the logo
     * colour and the icon/name display choice are kept.
     */
    private fun clearAppUsage() {
        selectedModule.equipment = ""
        selectedModule.equipmentLogo = ""
        selectedModuleLayout?.let { layout ->
            updateVisualData(selectedModule, layout)
        }
    }

    /**
     * Blanks only the room of the selected module and redraws its tile; the equipment is kept.
     */
    private fun clearLocation() {
        selectedModule.room = ""
        selectedModuleLayout?.let { layout ->
            updateVisualData(selectedModule, layout)
        }
    }

    /**
     * Moves the selection to the tile after the selected one and pans the zoom view so that tile
     * is centred. The loop adds up child widths up to and including the selected tile, which gives
     * the distance from the row start to the end of that tile.
     */
    private fun setupNextClickModuleBT() {
        findViewById<View>(R.id.nextModuleBt).setOnClickListener {
            val moduleList = project.rows[indexRow].modules
            val rowList = row.layout
            val panelGrid: ConstraintLayout = findViewById(R.id.panel_grid)

            // Example: 12 modules per row give modulesWidth = 12 * 18 = 216 in the panel's own
            // units; midWidth is half the remaining panel width converted to the grid's measured
            // pixels, so it is the left offset of the row.
            val modulesWidth = project.numbersOfModulesType.numberOfModulesPerRowInt * 18f
            val pannelWidth = project.panelType.getWidth(project.numbersOfModulesType)
            val midWidth = panelGrid.measuredWidth / pannelWidth * ((pannelWidth - modulesWidth) / 2)

            var width = 0
            // Tiles are matched to modules by position, so child i of row.layout belongs to
            // moduleList[i].
            for ((rowIndex, _) in moduleList.withIndex()) {
                val child: ConstraintLayout = rowList.getChildAt(rowIndex) as ConstraintLayout
                width += child.width

                // Tiles are compared by identity with the stored selected tile; if nothing
                // matches, the loop ends without moving.
                if (selectedModuleLayout == child) {
                    val nextRowIndex = rowIndex + 1
                    // checkNextButtonState disables Next on the last tile, so while the button is
                    // enabled there is a next child at this position.
                    val nextChild: ConstraintLayout = rowList.getChildAt(nextRowIndex) as ConstraintLayout
                    selectModule(moduleList[nextRowIndex], nextChild)
                    val zoomLayout = findViewById<ZoomLayout>(R.id.zoom_layout)
                    val panningFactor = if (project.isDinRailUp) 5 else 40
                    // The X target is the row offset minus the distance to the centre of the next
                    // tile: with midWidth 68, tiles 72 px wide and the first tile selected, width
                    // is 72 and the target is 68 - (72 + 36) = -40. Y keeps the row's top margin
                    // in view, shifted by 5 or 40 depending on the rail orientation.
                    zoomLayout.panTo(
                        (midWidth - (width + nextChild.width / 2)).toFloat(),
                        (-(rowList.layoutParams as ConstraintLayout.LayoutParams).topMargin).toFloat() + panningFactor,
                        true
                    )
                    // Both buttons are re-evaluated for the new position, because moving can
                    // enable Previous and disable Next.
                    checkNextButtonState(nextRowIndex)
                    checkPreviousButtonState(nextRowIndex)
                    break
                }
            }
        }
    }

    /**
     * Next is disabled at the last module of the row, or when a following grid slot exists and is
     * marked out of bounds. A null slot leaves it enabled.
     */
    private fun checkNextButtonState(index: Int) {
        val nextModuleBt = findViewById<View>(R.id.nextModuleBt)
        // Example: with 10 modules, index 9 gives 10 >= 10, so Next is disabled; index 3 disables
        // it only when gridLayouts[4] exists and is outOfBounds.
        if (index + 1 >= project.rows[indexRow].modules.size
            || row.gridLayouts.size > index + 1
            && row.gridLayouts[index + 1]?.outOfBounds == true) {
            nextModuleBt.let {
                it.isEnabled = false
                it.alpha = 0.2f
            }
        } else {
            nextModuleBt.let {
                it.isEnabled = true
                it.alpha = 1f
            }
        }
    }

    /**
     * Previous is enabled for every index from 1 upwards and disabled at index 0, the first tile.
     */
    private fun checkPreviousButtonState(index: Int) {
        val previousModuleBt = findViewById<View>(R.id.previousModuleBt)
        if (index - 1 >= 0) {
            previousModuleBt.let {
                it.isEnabled = true
                it.alpha = 1f
            }
        } else {
            previousModuleBt.let {
                it.isEnabled = false
                it.alpha = 0.2f
            }
        }
    }


    /**
     * Moves the selection to the tile before the selected one and pans so it is centred. Unlike
     * the Next handler, width is increased only after the selection test, so when the match is
     * found width is the start of the selected tile.
     */
    private fun setupPreviousClickModuleBT() {
        findViewById<View>(R.id.previousModuleBt).setOnClickListener {
            val moduleList = project.rows[indexRow].modules
            val rowList = row.layout
            val panelGrid: ConstraintLayout = findViewById(R.id.panel_grid)

            val modulesWidth = project.numbersOfModulesType.numberOfModulesPerRowInt * 18f
            val pannelWidth = project.panelType.getWidth(project.numbersOfModulesType)
            val midWidth = panelGrid.measuredWidth / pannelWidth * ((pannelWidth - modulesWidth) / 2)

            var width = 0
            // Children that are not ConstraintLayout are skipped and add nothing to width.
            for ((moduleIndex, _) in moduleList.withIndex()) {
                val child: View = rowList.getChildAt(moduleIndex)

                // Ensure the child is a ConstraintLayout
                if (child is ConstraintLayout) {
                    if (selectedModuleLayout == child) {
                        // An index of -1 (the first tile) is rejected by the range check, and the
                        // loop still stops at the break below.
                        val newIndex = moduleIndex - 1

                        if (newIndex >= 0 && newIndex < rowList.childCount) {
                            val previousChild: View = rowList.getChildAt(newIndex)

                            if (previousChild is ConstraintLayout) {
                                selectModule(moduleList[newIndex], previousChild)
                                val zoomLayout = findViewById<ZoomLayout>(R.id.zoom_layout)
                                val panningFactor = if (project.isDinRailUp) 5 else 40
                                // The start of the selected tile minus half of the previous tile's
                                // width gives the previous tile's centre: with midWidth 68, 72 px
                                // tiles and the third tile selected, width is 144 and the target
                                // is 68 - (144 - 36) = -40.
                                zoomLayout.panTo(
                                    (midWidth
                                            - (width - previousChild.width / 2)).toFloat(),
                                    (-(rowList.layoutParams as ConstraintLayout.LayoutParams).topMargin).toFloat() + panningFactor,
                                    true
                                )
                                checkNextButtonState(newIndex)
                                checkPreviousButtonState(newIndex)
                            } else {
                                Log.e(
                                    "LabelRowActivity",
                                    "Child at newIndex ($newIndex) is not a ConstraintLayout or is null"
                                )
                            }
                        }
                        // Stops after the selected tile whether or not a move happened, so at most
                        // one tile is processed per click.
                        break
                    }
                    // Counts only the tiles before the selected one, which is what the pan formula
                    // above needs.
                    width += child.width
                }
            }
        }
    }


    /**
     * Prepares a colour flash on the equipment and location buttons, then posts the real grid
     * build to the panel grid so that its measured width is known. The posted block builds the
     * GridRow, wires one click handler per tile, selects the first tile, sets the zoom and pan,
     * and may run the one-time help animation.
     */
    private fun buildGrid(indexRow: Int) {
        val panelGrid: ConstraintLayout = findViewById(R.id.panel_grid)
        val inflater = LayoutInflater.from(this)
        // ArgbEvaluator blends the two colours channel by channel, so both buttons fade from the
        // hint colour to white over 1.5 seconds.
        val colorAnimation = ValueAnimator.ofInt(
            ContextCompat.getColor(this, R.color.seeasylabel_hint_yellow),
            ContextCompat.getColor(this, R.color.seeasylabel_white)
        ).apply {
            duration = 1500L
            setEvaluator(ArgbEvaluator())
        }
        val btnEquipmentButton = findViewById<View>(R.id.btn_equipement)
        val btnRoomButton = findViewById<View>(R.id.btn_piece)
        colorAnimation.addUpdateListener { animation ->
            btnEquipmentButton.setBackgroundColor(animation.animatedValue as Int)
            btnRoomButton.setBackgroundColor(animation.animatedValue as Int)
        }

        // Inside post the grid has been measured, so measuredWidth gives the on-screen width used
        // to scale panel units to pixels.
        panelGrid.post {
            colorAnimation.start()
            val modulesWidth = project.numbersOfModulesType.numberOfModulesPerRowInt * 18f
            val pannelWidth = project.panelType.getWidth(project.numbersOfModulesType)

            //Calculate scale in order to convert dimensions to screen dimensions
            val scale = panelGrid.measuredWidth.toFloat() / pannelWidth

            // screen dimensions to bind for grid element
            val cellWidthValue = 18f * scale
            // Example: with scale 4, 18 * 4 = 72 px per cell; with scale 0.1 the value 1.8 rounds
            // to 2, which is raised to the minimum of 3 px.
            val cellWidth: Int = if (cellWidthValue.roundToInt() > 2) cellWidthValue.roundToInt() else 3
            // Cells are 92 panel units high, so scale 4 gives 368 px before rounding in the build
            // call.
            val cellHeight = 92 * scale
            // The row's left offset in pixels: a panel 250 units wide holding 216 units of modules
            // leaves 17 units on each side, which is 68 px at scale 4.
            val midWidth = (pannelWidth - modulesWidth) / 2 * scale

            //RowList init

            val userRow = project.rows[indexRow]
            val moduleList = userRow.modules
            // Despite its name this is the pixel width of a full row: 12 modules of 72 px give
            // 864.
            val numberOfModulesPerRow = project.numbersOfModulesType.numberOfModulesPerRowInt * cellWidth
            val moduleMovedListList: EasyLabelOnModuleMoved = LabelRowModuleMovedCallback()
            val goodBorderFilles: EasyLabelCallback<Boolean> = LabelRowBooleanCallback()

            // The row holds the project's own module list, so changes made through its tiles land
            // in the project.
            row = GridRow(moduleList, numberOfModulesPerRow, moduleMovedListList, goodBorderFilles)

            //Build Grid Row : calculate the dimensions of new element in grid and apply
            var rowY = (project.panelType.getFirstRowPosition(project.numbersOfModulesType, project.rowCount) * scale).roundToInt()
            if (indexRow != 0) {
                rowY += (project.panelType.getDistanceBetweenRows(project.numbersOfModulesType) * scale).toInt() * indexRow
            }
            row.build(this, panelGrid, inflater, cellWidth, cellHeight.roundToInt(), midWidth.roundToInt(), rowY, 3)

            //Layout Init
            val layout = row.layout
            // Position counter that pairs each module with the child at the same index in the row
            // layout.
            var clickCounter = 0
            moduleList.forEach { module ->
                val child: ConstraintLayout = layout.getChildAt(clickCounter) as ConstraintLayout
                editingTv = child.findViewById(R.id.editingTv)
                // A copy of the counter captured by the click handler, because clickCounter itself
                // keeps changing after the handler is created.
                val index = clickCounter

                child.setOnClickListener {
                    // Counts only moves to a different tile; tapping the selected tile again is
                    // not counted.
                    if (selectedModuleLayout != child) editClickCounter++

                    // Reset main logo color to green when selecting an empty module
                    if (module.equipment.isNullOrEmpty() && module.room.isNullOrEmpty()) {
                        currentSelectedColor = "#008A16"
                        handleIconColorScaling(iconColorGreen)
                        handleIconColorSelectedState(iconColorGreen)

                        // Highlights the picker icon that matches the green value just set.
                        setDefaultColor()
                    }

                    // After selecting, the Next and Previous buttons are set for this tile's
                    // index, so tapping any tile keeps navigation consistent.
                    selectModule(module, child)
                    checkNextButtonState(index)
                    checkPreviousButtonState(index)
                }

                // Select first module and update its data
                if (clickCounter == 0) {
                    // The first tile is selected with its own stored colour as the picker's
                    // highlight, and passing true colours its icons with that same value.
                    currentSelectedColor = module.equipmentLogoColor
                    setDefaultColor()
                    selectModule(module, child, true)
                    updateVisualData(module, child)
                } else {
                    // Other tiles are drawn unselected, so the bottom panel shows only the first
                    // module's data.
                    updateVisualData(module, child, false)
                }
                ++clickCounter
            }

            // The built row layout is attached to the panel grid after all its tiles have been
            // wired.
            panelGrid.addView(layout)
            // The zoom level depends on the panel type, the modules per row and the row count; it
            // is applied without animation and zooming is then locked.
            val defaultZoom = project.panelType.getDefaultZoom(
                project.numbersOfModulesType,
                project.rowCount
            )
            val zoomLayout = findViewById<ZoomLayout>(R.id.zoom_layout)
            val panningFactor = if (project.isDinRailUp) 5 else 40
            zoomLayout.moveTo(
                defaultZoom,
                0f,
                (-(layout.layoutParams as ConstraintLayout.LayoutParams).topMargin).toFloat() + panningFactor,
                false
            )
            zoomLayout.setZoomEnabled(false)
            // Pans left by 90% of the row offset: with midWidth 68 the content moves by 61.2 px,
            // which leaves a little margin before the first tile.
            val panTo = abs(midWidth) - abs(midWidth) * 0.1f
            zoomLayout.panBy((-panTo).toFloat(), 0f, false)
            // The first tile is selected, so Previous starts disabled and Next depends on the row
            // length.
            checkNextButtonState(0)
            checkPreviousButtonState(0)

            // Receives the same offset, so the help animation swings around the position set here.
            showHelpAnimation(panTo.toDouble())
        }
    }

    /**
     * Reads a per-country flag in its own preference file and sets it when it is still false; it
     * only records the flag and shows nothing.
     */
    private fun showModuleTraversingAnimation() {
        val isModuleTraversingShownKey = "isModuleTraversingShown${OfferRepository.currentCountry}"
        val isHelpShown = SEPersistentData.getBoolean(this, EASY_LABEL_MODULE_TRAVERSING, isModuleTraversingShownKey, false)
        if (isHelpShown) return
        SEPersistentData.putBoolean(this, EASY_LABEL_MODULE_TRAVERSING, isModuleTraversingShownKey, true)
    }

    /**
     * Runs once per country: a hand icon and text over a darkened background show the row
     * scrolling to the left and back. The caller's offset keeps the pan relative to the starting
     * position.
     */
    private fun showHelpAnimation(panTo: Double) {
        val rows = project.rows[indexRow]
        // Rows of fewer than 8 modules skip the help without storing the flag, so it can still
        // appear later on a longer row.
        if (rows.modules.size < 8) return
        val isHelpShownKey = "isHelpShown${OfferRepository.currentCountry}"
        val isHelpShown = SEPersistentData.getBoolean(this, EASY_LABEL_HELP_PREFERENCE, isHelpShownKey, false)
        if (isHelpShown) return

        // The flag is stored before the animation starts, so the help is not shown again even if
        // the screen closes during it.
        SEPersistentData.putBoolean(this, EASY_LABEL_HELP_PREFERENCE, isHelpShownKey, true)
        val rowList = row.layout
        val zoomLayout = findViewById<ZoomLayout>(R.id.zoom_layout)
        val hand = findViewById<View>(R.id.handIconView)
        val scrollText = findViewById<View>(R.id.scrollHelpText)
        val blackBackgroundView = findViewById<View>(R.id.blackBackgroundView)
        val panningFactor = if (project.isDinRailUp) 5 else 40

        // The hand starts at 80% of the zoom view's width: a 1000 px view gives maxMargin 800.
        val maxMargin: Int = (zoomLayout.width * 0.8f).toInt()
        // The help text sits in the top quarter or at three quarters of the height, depending on
        // the rail orientation.
        val scrollTextTopMargin = if (project.isDinRailUp) {
            zoomLayout.height * 0.25f
        } else {
            zoomLayout.height * 0.75f
        }
        val paramsTextTopMargin = scrollText.layoutParams as FrameLayout.LayoutParams
        paramsTextTopMargin.topMargin = scrollTextTopMargin.toInt()
        scrollText.layoutParams = paramsTextTopMargin

        val params = hand.layoutParams as FrameLayout.LayoutParams
        params.marginStart = maxMargin
        hand.layoutParams = params
        // The value goes from 0 to -maxMargin and back to 0 over 3.5 seconds, driving the pan and
        // the hand together.
        ValueAnimator.ofInt(0, -maxMargin, 0)
            .apply {
                duration = 3500L
                addUpdateListener {
                    val value = it.animatedValue as Int
                    // The value is divided by the current zoom so the content moves by the same
                    // screen distance as the hand, and the row offset from buildGrid is subtracted
                    // to keep the start position.
                    zoomLayout.panTo(
                        (value / zoomLayout.zoom - panTo).toFloat(),
                        (-(rowList.layoutParams as ConstraintLayout.LayoutParams).topMargin).toFloat() + panningFactor,
                        false,
                    )
                    // With maxMargin 800 the hand moves from 800 px to 0 at the midpoint and back
                    // to 800.
                    params.marginStart = maxMargin + value
                    hand.layoutParams = params
                }
                addListener(
                    object : AnimatorListenerAdapter() {
                        // The dim background fades in to 0.8 alpha over 500 ms while the hand and
                        // text appear.
                        override fun onAnimationStart(animationListener: Animator) {
                            blackBackgroundView.alpha = 0f
                            blackBackgroundView.visibility = View.VISIBLE
                            blackBackgroundView.animate().alpha(0.8f).duration = 500L
                            scrollText.visibility = View.VISIBLE
                            hand.visibility = View.VISIBLE
                        }

                        // At the end the background fades out over 500 ms and the three views are
                        // hidden only when that fade finishes.
                        override fun onAnimationEnd(animationListener: Animator) {
                            blackBackgroundView.animate()
                                .alpha(0f)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        super.onAnimationEnd(animation)
                                        blackBackgroundView.visibility = View.GONE
                                        scrollText.visibility = View.GONE
                                        hand.visibility = View.GONE
                                    }
                                }).duration = 500L
                        }

                        // If the animator is cancelled, the views are hidden at once with no fade.
                        override fun onAnimationCancel(animationListener: Animator) {
                            blackBackgroundView.visibility = View.GONE
                            scrollText.visibility = View.GONE
                            hand.visibility = View.GONE
                        }
                    },
                )
                // The animation starts 400 ms after start() is called.
                startDelay = 400L
            }
            .start()
    }

    /**
     * Moves the highlight to moduleCl and makes elModule the selected module. The resets below
     * read the old selectedModule and selectedModuleLayout, so the two fields must be assigned
     * only after them. With the flag true, the icons use currentSelectedColor instead of the
     * module's stored colour.
     */
    private fun selectModule(elModule: ELModule, moduleCl: ConstraintLayout, isFromEquipmentActivityResult: Boolean = false) {
        // Reset previously selected module
        selectedModuleLayout?.let { moduleLayout ->
            if (moduleLayout != moduleCl && TextUtils.isEmpty(selectedModule.equipment)) {
                // The previous tile gets its edit button back only when its module has no
                // equipment; the test reads selectedModule, which still holds the previous module
                // at this point.
                moduleLayout.findViewById<View>(R.id.edit_button)?.visibility = View.VISIBLE
                moduleLayout.findViewById<TextView>(R.id.editingTv)?.visibility = View.GONE
            }
        }

        // Highlight the newly selected module
        moduleCl.findViewById<View>(R.id.edit_button).visibility = View.GONE
        moduleCl.findViewById<TextView>(R.id.editingTv).visibility = View.VISIBLE

        // updateVisualData runs after the edit label is shown, so for a module with a room or
        // equipment it hides that label again.
        updateVisualData(elModule, moduleCl)

        // Of these three values, the first two colour the selected tile's cells and the white
        // value fills its text cell; the gray value dims the bottom panel when there is no
        // equipment.
        val green = ContextCompat.getColor(this, R.color.seeasylabel_selected_module)
        val gray = ContextCompat.getColor(this, R.color.seeasylabel_dark_gray)
        val grey = ContextCompat.getColor(this, R.color.seeasylabel_white)
        moduleCl.findViewById<FrameLayout>(R.id.seeasylabel_white_cell).setBackgroundColor(grey)
        moduleCl.findViewById<ConstraintLayout>(R.id.seeasylabel_green_cell).setBackgroundColor(green)

        val equipmentIcon = moduleCl.findViewById<TextView>(R.id.module_icon)

        // Colours the tile's own icon; the bottom panel's logo gets the same colour below only
        // when the module has equipment.
        setIconColor(isFromEquipmentActivityResult, equipmentIcon, elModule)

        val equipmentName = findViewById<TextView>(R.id.equipment_name)
        // With no equipment, the bottom panel logo and name are greyed rather than coloured.
        if (!elModule.equipment.isNullOrEmpty()) {
            val appIcon = findViewById<TextView>(R.id.equipment_logo)

            setIconColor(isFromEquipmentActivityResult, appIcon, elModule)
        } else {
            findViewById<TextView>(R.id.equipment_logo).setTextColor(gray)
            equipmentName.setTextColor(gray)
        }

        // Reset previously selected moduleCl colors
        selectedModuleLayout?.let {
            // Only a different tile gets the unselected cell colours, so reselecting the same tile
            // keeps its highlight.
            if (it != moduleCl) {
                val lightGreen = ContextCompat.getColor(this, R.color.seeasylabel_primary_color_dark)
                val grey = ContextCompat.getColor(this, R.color.seeasylabel_light_gray)
                it.findViewById<ConstraintLayout>(R.id.seeasylabel_green_cell)?.setBackgroundColor(lightGreen)
                it.findViewById<FrameLayout>(R.id.seeasylabel_white_cell).setBackgroundColor(grey)
            }
        }

        // From here on every handler acts on this module and tile.
        this.selectedModule = elModule
        this.selectedModuleLayout = moduleCl

        moduleCl.findViewById<ConstraintLayout>(R.id.seeasylabel_green_cell).invalidate()
        moduleCl.findViewById<FrameLayout>(R.id.seeasylabel_white_cell).invalidate()

        // Passes the new tile so the option panel's confirm button redraws it.
        handleNameIconOptionSelection(elModule, selectedModuleLayout)
    }

    /**
     * Rebinds the icon/name option panel to elModule on each selection, so the panel always edits
     * the module selected most recently. It also decides whether the option icon and the one-time
     * tip are shown.
     */
    private fun handleNameIconOptionSelection(elModule: ELModule, selectedModuleCl: ConstraintLayout?) {
        val nameIconOptionIv = findViewById<ImageView>(R.id.nameIconOptionSelectionIv)
        val nameIconOptionCl = findViewById<ConstraintLayout>(R.id.iconNameOptionCl)
        val moduleIconTv = findViewById<TextView>(R.id.moduleIconTv)
        val moduleNameTv = findViewById<TextView>(R.id.moduleNameTv)
        val radioBtnShowIconAndName = findViewById<RadioButton>(R.id.showIconNameRb)
        val radioBtnShowIcon = findViewById<RadioButton>(R.id.showIconRb)
        val radioBtnShowName = findViewById<RadioButton>(R.id.showNameRb)
        val confirmMsgTv = findViewById<TextView>(R.id.confirmMsgTv)

        // Any panel left open for the previous module is closed when the selection changes.
        if (nameIconOptionCl.isVisible) nameIconOptionCl.visibility = View.GONE

        // Opening the panel fills its preview with the module's icon, colour and name, checks the
        // radio button for the current display state, and shows the touch-blocking overlay.
        nameIconOptionIv.setOnClickListener {

            // Set values
            if (elModule.equipmentLogo == "three_position_switch") {
                val typeface: Typeface? = ResourcesCompat.getFont(this, R.font.seeasylabel_three_position_switch)
                moduleIconTv.gravity = Gravity.CENTER
                moduleIconTv.typeface = typeface
                moduleIconTv.text = "\ue900"
            } else {
                moduleIconTv.typeface = ResourcesCompat.getFont(this, R.font.se_icon)
                moduleIconTv.text = elModule.equipmentLogo
            }
            // The module's colour is parsed here, so equipmentLogoColor must be a colour string
            // that Color.parseColor accepts.
            moduleIconTv.setTextColor(Color.parseColor(elModule.equipmentLogoColor))

            moduleNameTv.text = elModule.equipment

            // Each of the three display states checks its own radio button.
            when (elModule.equipmentVisualState) {
                ApplicationVisualState.ICON_NAME_BOTH -> radioBtnShowIconAndName.isChecked = true
                ApplicationVisualState.ICON_ONLY -> radioBtnShowIcon.isChecked = true
                ApplicationVisualState.NAME_ONLY -> radioBtnShowName.isChecked = true
            }
            nameIconOptionCl.visibility = View.VISIBLE

            // Logging analytics event
            AppUtils.logAnalyticsEvent(AppUtils.Event.EzlEquipmentFilter.eventName, Bundle().apply {
                putString("labelling_project_name", BackupManager.project?.name)
                putString("labelling_project_id", BackupManager.project?.projectId)
                putString("panel_type", BackupManager.project?.panelType?.name)
                putString("rows_number", BackupManager.project?.rowCount?.toString())
            })
            // Stays visible until confirmMsgTv is clicked.
            blockingOverlay.visibility = View.VISIBLE
        }

        // The option icon, tip and guide are hidden unless the module has both an equipment name
        // and a logo.
        if (elModule.equipment.isNullOrEmpty() || elModule.equipmentLogo.isNullOrEmpty()) {
            nameIconOptionIv.visibility = View.GONE
            customizedApplicationCl.visibility = View.GONE
            tipIv.visibility = View.GONE
        }else {
            nameIconOptionIv.visibility = View.VISIBLE
            // The guide is shown once per project: the flag is set on the project right away, and
            // both views hide themselves after 6 seconds.
            if (!project.isEquipmentVisualStateGuideShown){
                customizedApplicationCl.visibility = View.VISIBLE
                tipIv.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    customizedApplicationCl.visibility = View.GONE
                    tipIv.visibility = View.GONE
                }, 6_000)
                project.isEquipmentVisualStateGuideShown = true
            }
        }

        radioBtnShowIconAndName.setOnCheckedChangeListener { _, _ ->
        }
        radioBtnShowIcon.setOnCheckedChangeListener { _, _ ->
        }
        radioBtnShowName.setOnCheckedChangeListener { _, _ ->
        }

        confirmMsgTv.setOnClickListener {
            // Set selected option value to module
            elModule.equipmentVisualState = when {
                // When neither of the first two buttons is checked, the result is NAME_ONLY.
                radioBtnShowIconAndName.isChecked -> ApplicationVisualState.ICON_NAME_BOTH
                radioBtnShowIcon.isChecked -> ApplicationVisualState.ICON_ONLY
                else -> ApplicationVisualState.NAME_ONLY
            }
            nameIconOptionCl.visibility = View.GONE
            // Redraws the tile with isFilterApplied so that its new layout weights are invalidated
            // and drawn.
            selectedModuleCl?.let {
                updateVisualData(elModule, it, isFilterApplied = true)
            }

            // Logging analytics event
            AppUtils.logAnalyticsEvent(AppUtils.Event.EzlEquipmentFilterConfirm.eventName, Bundle().apply {
                putString("labelling_project_name", BackupManager.project?.name)
                putString("labelling_project_id", BackupManager.project?.projectId)
                putString("panel_type", BackupManager.project?.panelType?.name)
                putString("rows_number", BackupManager.project?.rowCount?.toString())
                putString("option_name", elModule.equipmentVisualState.name)
            })
            // Releases the overlay that opening the panel showed.
            blockingOverlay.visibility = View.GONE
        }
    }

    /**
     * Colours the given text view with currentSelectedColor when the flag is true, or with the
     * module's stored colour otherwise; both strings are parsed by Color.parseColor.
     */
    private fun setIconColor(isFromEquipmentActivityResult: Boolean, iconColor: TextView, elModule: ELModule) {
        if (isFromEquipmentActivityResult) iconColor.setTextColor(Color.parseColor(currentSelectedColor))
        else iconColor.setTextColor(Color.parseColor(elModule.equipmentLogoColor))
    }

    /**
     * Redraws one tile from its module. When isSelected is true, it also fills the bottom panel
     * with the module's logo, equipment and room. Other tiles are drawn with isSelected false,
     * which hides the editingTv field's view instead.
     */
    private fun updateVisualData(
        elModule: ELModule,
        moduleCl: ConstraintLayout,
        isSelected: Boolean = true,
        isFilterApplied: Boolean = false
    ) {

        // The edit button and editing label are hidden when the module has a room, or when it has
        // equipment; a module with neither keeps them as they are.
        if (elModule.room.isNullOrEmpty()) {
            if (!elModule.equipment.isNullOrEmpty()) {
                moduleCl.findViewById<View>(R.id.edit_button).visibility = View.GONE
                moduleCl.findViewById<TextView>(R.id.editingTv).visibility = View.GONE
            }
        } else {
            moduleCl.findViewById<View>(R.id.edit_button).visibility = View.GONE
            moduleCl.findViewById<TextView>(R.id.editingTv).visibility = View.GONE
        }

        val moduleIcon = moduleCl.findViewById<TextView>(R.id.module_icon)
        // This logo value uses its own font and a fixed glyph centred in the view; any other value
        // is drawn as text in the icon font.
        if (elModule.equipmentLogo == "three_position_switch") {
            val typeface: Typeface? = ResourcesCompat.getFont(this, R.font.seeasylabel_three_position_switch)
            moduleIcon.gravity = Gravity.CENTER
            moduleIcon.typeface = typeface
            moduleIcon.text = "\ue900"
        } else {
            moduleIcon.typeface = ResourcesCompat.getFont(this, R.font.se_icon)
            moduleIcon.text = elModule.equipmentLogo
        }
        // The icon colour is parsed from the module, so an empty or malformed value makes
        // Color.parseColor throw.
        moduleIcon.setTextColor(Color.parseColor(elModule.equipmentLogoColor))

        val moduleName = moduleCl.findViewById<TextView>(R.id.module_name)
        moduleName.text = elModule.equipment
        moduleCl.findViewById<TextView>(R.id.module_room).text = elModule.room

        // The display state sets the icon and name weights in their LinearLayout: 0.4 and 0.6 with
        // two name lines for both, 1 and 0 for icon only, and 0 and 1 with three lines for name
        // only.
        when (elModule.equipmentVisualState) {
            ApplicationVisualState.ICON_NAME_BOTH -> {
                moduleName.maxLines = 2
                updateModuleIconNameLayoutWeight(moduleIcon, moduleName, 0.4f, 0.6f, elModule)
            }
            ApplicationVisualState.ICON_ONLY -> {
                updateModuleIconNameLayoutWeight(moduleIcon, moduleName, 1f, 0f, elModule)
            }
            ApplicationVisualState.NAME_ONLY -> {
                moduleName.maxLines = 3
                updateModuleIconNameLayoutWeight(moduleIcon, moduleName, 0f, 1f, elModule)
            }
        }

        // Only the option panel's confirm passes true, forcing the tile to redraw with its new
        // weights.
        if (isFilterApplied) moduleCl.invalidate()

        if (isSelected) {
            if (elModule.equipment.isNullOrEmpty() && elModule.room.isNullOrEmpty()) {
                // The editingTv field is shown only for a module with neither equipment nor room.
                editingTv.visibility = View.VISIBLE
            }

            // The bottom panel logo repeats the tile's icon rules, including the special glyph for
            // the three-position switch.
            val equipmentLogoTv = findViewById<TextView>(R.id.equipment_logo)
            if (elModule.equipmentLogo == "three_position_switch") {
                val typeface: Typeface? = ResourcesCompat.getFont(this, R.font.seeasylabel_three_position_switch)
                equipmentLogoTv.gravity = Gravity.CENTER
                equipmentLogoTv.typeface = typeface
                equipmentLogoTv.text = "\ue900"
            } else {
                equipmentLogoTv.typeface = ResourcesCompat.getFont(this, R.font.se_icon)
                equipmentLogoTv.text = elModule.equipmentLogo
            }
            equipmentLogoTv.setTextColor(Color.parseColor(elModule.equipmentLogoColor))

            val equipmentLogo = findViewById<ConstraintLayout>(R.id.applicationLayout)
            val roomLogo = findViewById<ConstraintLayout>(R.id.roomLayout)
            val equipmentNameTv = findViewById<TextView>(R.id.equipment_name)
            val equipmentRoomName = findViewById<TextView>(R.id.room_name)

            // With equipment, the panel shows the application block and its name; without it, the
            // empty placeholder shows and the name is blanked.
            if (!elModule.equipment.isNullOrEmpty()) {
                equipmentLogo.visibility = View.VISIBLE
                emptyApplication.visibility = View.GONE
                equipmentNameTv.text = elModule.equipment
            } else {
                emptyApplication.visibility = View.VISIBLE
                equipmentLogo.visibility = View.GONE
                equipmentNameTv.text = ""
            }

            // Rooms are handled the same way with the location block and its placeholder.
            if (!elModule.room.isNullOrEmpty()) {
                roomLogo.visibility = View.VISIBLE
                emptyLocation.visibility = View.GONE
                equipmentRoomName.text = elModule.room
            } else {
                roomLogo.visibility = View.GONE
                emptyLocation.visibility = View.VISIBLE
                equipmentRoomName.text = ""
            }
        } else {
            editingTv.visibility = View.GONE
        }
    }

    /**
     * Applies the given weights to the icon and name views, which must sit in a LinearLayout for
     * the casts to hold.
     */
    private fun updateModuleIconNameLayoutWeight(
        moduleIcon: TextView,
        moduleName: TextView,
        iconWeight: Float,
        nameWeight: Float,
        elModule: ELModule
    ) {
        val iconLayoutParams = moduleIcon.layoutParams as LinearLayout.LayoutParams
        iconLayoutParams.weight = iconWeight

        // The margin rule reads the module count of the project's first row, not the row being
        // edited. For icon-only modules on rows of 18 or fewer modules the icon gets 7 px left and
        // right and 10 px top and bottom margins; when there is no project or rows, the margins
        // are left unchanged.
        BackupManager.project?.rows?.get(0)?.modules?.size?.let { rowSize ->
            if (elModule.equipmentVisualState == ApplicationVisualState.ICON_ONLY && rowSize <= 18) {
                iconLayoutParams.setMargins(7, 10, 7, 10)
            } else {
                iconLayoutParams.setMargins(0, 0, 0, 0)
            }
        }
        moduleIcon.layoutParams = iconLayoutParams

        val nameLayoutParams = moduleName.layoutParams as LinearLayout.LayoutParams
        nameLayoutParams.weight = nameWeight
        moduleName.layoutParams = nameLayoutParams
    }

    /**
     * Opens EquipmentActivity with the selected module's current name, logo (empty when null) and
     * width; the width lets that screen apply its own limits, and the choice comes back through
     * getEquipmentActivityResult.
     */
    private fun buildBtnEquipment() {
        val button = findViewById<View>(R.id.btn_equipement)
        button.setOnClickListener {
            val bundle = Bundle().apply {
                val module = selectedModule
                putString(CURRENT_EQUIPMENT_NAME, module.equipment)
                putString(CURRENT_EQUIPMENT_LOGO, module.equipmentLogo.orEmpty())
                putFloat(SELECTED_MODULE_SIZE, module.width)
            }
            getEquipmentActivityResult.launch(Intent(this, EquipmentActivity::class.java).apply {
                putExtras(bundle)
            })
        }
    }

    /**
     * Opens RoomActivity in "locations" mode with the selected module's room and width; the choice
     * comes back through getRoomActivityResult.
     */
    private fun buildBtnRoom() {
        val button = findViewById<View>(R.id.btn_piece)
        button.setOnClickListener {

            val bundle = Bundle().apply {
                val module = selectedModule
                putString("usageType", "locations")
                putString("current_room", module.room)
                putFloat(SELECTED_MODULE_SIZE, module.width)
            }
            getRoomActivityResult.launch(
                Intent(this, RoomActivity::class.java).apply {
                    putExtras(bundle)
                }
            )
        }
    }

    /**
     * Alternative equipment button handler that opens NewLabelActivity with the module's name,
     * logo and room, and receives both fields through getNewLabelActivityResult.
     */
    private fun buildBtnEquipmentNew() {
        val button = findViewById<View>(R.id.btn_equipement)
        button.setOnClickListener {
            val bundle = Bundle().apply {
                val module = selectedModule
                putString(CURRENT_EQUIPMENT_NAME, module.equipment)
                putString(CURRENT_EQUIPMENT_LOGO, module.equipmentLogo.orEmpty())
                putString("current_room", module.room)
            }
            getNewLabelActivityResult.launch(
                Intent(this, NewLabelActivity::class.java)
                    .apply {
                        putExtras(bundle)
                    }
            )
        }
    }

    /**
     * Same as buildBtnEquipmentNew but it adds is_from_room, so NewLabelActivity is opened for the
     * location.
     */
    private fun buildBtnRoomNew() {
        val button = findViewById<View>(R.id.btn_piece)
        button.setOnClickListener {
            val bundle = Bundle().apply {
                val module = selectedModule
                putString(CURRENT_EQUIPMENT_NAME, module.equipment)
                putString(CURRENT_EQUIPMENT_LOGO, module.equipmentLogo.orEmpty())
                putString("current_room", module.room)
                putBoolean("is_from_room", true)
            }
            getNewLabelActivityResult.launch(
                Intent(this, NewLabelActivity::class.java)
                    .apply {
                        putExtras(bundle)
                    }
            )
        }
    }

    /**
     * Leaves with RESULT_CANCELED. Edits already written to the project's modules are not undone
     * by this activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        setResult(RESULT_CANCELED, Intent())
        finish()
        return true
    }

    /**
     * Redraws every tile when another screen has set the delete-label flag, then clears the flag
     * so the redraw happens once.
     */
    override fun onResume() {
        super.onResume()
        SEEasyLabelModule.analyticsListener?.setScreen("EZL Grid Labelling")
        AppUtils.logScreenChangeEvent(this, "EZL Grid Labelling")
        if (ApplicationPreferences.getDeleteLabelPreferenceFlag(this)) {
            ApplicationPreferences.saveDeleteLabelPreferenceFlag(this, false)
            // The first onResume can run before the posted grid block has created row, and then
            // there is nothing to redraw.
            if (::row.isInitialized) {
                val moduleList = project.rows[indexRow].modules
                var clickCounter = 0
                val layout: ConstraintLayout = row.layout
                moduleList.forEach { module ->
                    val child: ConstraintLayout = layout.getChildAt(clickCounter) as ConstraintLayout
                    // Only the selected tile also refreshes the bottom panel.
                    updateVisualData(module, child, child == selectedModuleLayout)
                    ++clickCounter
                }
            }
        }
    }

    /**
     * Registered with this activity as owner, so the callback is removed when the activity is
     * destroyed.
     */
    private fun onBackPressedSystemButton() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
    }

    /**
     * Called when the clear-row dialog is confirmed: blanks equipment, logo, room and room logo on
     * every module of the row, then rewires the tiles and reselects the first one. Logo colours
     * and display states are kept.
     */
    override fun onOkDialogDismissed() {
        for (module in project.rows[indexRow].modules) {
            module.equipment = ""
            module.equipmentLogo = ""
            module.room = ""
            module.roomLogo = ""
        }

        // Repeats buildGrid's wiring, but without the reset of the colour picker when an empty
        // tile is clicked.
        val moduleList = project.rows[indexRow].modules
        var clickCounter = 0
        val layout: ConstraintLayout = row.layout
        moduleList.forEach { module ->
            val child: ConstraintLayout = layout.getChildAt(clickCounter) as ConstraintLayout
            val index = clickCounter
            // The captured index keeps Next and Previous in step with the clicked tile.
            child.setOnClickListener {
                if (selectedModuleLayout != child) editClickCounter++

                selectModule(module, child)
                checkNextButtonState(index)
                checkPreviousButtonState(index)
            }

            // Select first module and update its data
            if (clickCounter == 0) {
                // Selects the first tile so the bottom panel shows the now empty module.
                selectModule(module, child)
                updateVisualData(module, child)
            } else {
                updateVisualData(module, child, false)
            }
            ++clickCounter
        }
    }

    /**
     * Called when the length-warning dialog is accepted. name is the text the dialog was given (at
     * most 27 characters), and it is stored as equipment or room just as the result handlers'
     * direct branches do.
     */
    override fun onAgreeDialogDismissed(name: String, isFromEquipment: Boolean) {
        if (isFromEquipment) {
            // The logo was already stored by the equipment result handler before the dialog
            // opened.
            selectedModule.equipment = name
            nbrFilledCells++
            SEEasyLabelModule.analyticsListener?.trackEvent(
                "EZL-Project",
                "EditEquipment",
                "{\"prj_id\":\"${BackupManager.generateProjectName(project)}\", \"usage\":\"$name\"}"
            )

            selectedModuleLayout?.let { layout ->
                updateVisualData(selectedModule, layout)
                selectModule(selectedModule, layout, true)
            }
        } else {
            // Reselected without the flag, so the icon keeps the module's own colour.
            selectedModule.room = name
            nbrFilledCells++
            SEEasyLabelModule.analyticsListener?.trackEvent(
                "EZL-Project",
                "EditRoom",
                "{\"prj_id\":\"${BackupManager.generateProjectName(project)}\", \"usage\":\"${selectedModule.room}\"}"
            )
            selectedModuleLayout?.let { layout ->
                updateVisualData(selectedModule, layout)
                selectModule(selectedModule, layout)
            }
        }
    }

    /**
     * Preference file names for the one-time flags and the extra keys sent to the equipment and
     * label screens.
     */
    companion object {
        const val EASY_LABEL_MODULE_TRAVERSING = "seeasylabel_module_travering"
        const val EASY_LABEL_HELP_PREFERENCE = "seeasylabel_help"
        const val CURRENT_EQUIPMENT_NAME = "current_equipment_name"
        const val CURRENT_EQUIPMENT_LOGO = "current_equipment_logo"
        const val SELECTED_MODULE_SIZE = "selected_module_size"
    }
}
