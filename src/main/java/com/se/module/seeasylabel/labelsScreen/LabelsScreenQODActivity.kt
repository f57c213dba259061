/*
 * Shows the label sheet for the project held in BackupManager, overlaying one or two horizontal
 * rows of numbered label cells on the panel picture, and lets the user edit rows, export a PDF or
 * finish the project. onCreate builds two parallel per-row arrays from the project rows (running
 * label numbers and cell content) and hands them to setAdapter, which waits for the first layout
 * to size the text from the measured row width. The edit button opens the row editor through
 * getNextActivityResult, and its return makes updateUsage copy the edited values back into the two
 * adapters. Export goes through the contact-details dialog, optionally the printing-instructions
 * dialog, then a create-document picker whose result is written by PDFGeneratorMXQOD using
 * electricianInfo, which only the dialog callbacks assign.
 */
package com.se.module.seeasylabel.labelsScreen

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.components.CreateGridStepsQOD
import com.se.module.seeasylabel.components.CustomStaggeredLayoutManager
import com.se.module.seeasylabel.dependencies.ApplicationPreferences
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.PDFGeneratorMXQOD
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.gridSetupScreen.GridRow
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.labelsRowScreen.EquipmentCellAdapterMX
import com.se.module.seeasylabel.labelsRowScreen.LabelsRowScreenQOD
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.ElectricianInfo
import com.se.module.seeasylabel.models.NumberOfModulesTypes
import com.se.module.seeasylabel.models.UsageCA
import com.se.module.seeasylabel.startProjectScreen.SavedLabelsGuideBottomSheet
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Acts as the dismiss listener of PrintingInstructionsDialogFragment, so closing that dialog with
 * OK continues the export through onOkDialogDismissed.
 */
class LabelsScreenQODActivity : BaseActivity(), PrintingInstructionsDialogFragment.DialogDismissListener {

    /**
     * Root view of the contact-details dialog, stored when the user taps attach so that
     * setDataToDetailView can show the picked logo in it; it stays null until then.
     */
    private var dialogView: View? = null
    /** The current Easy Label project */
    lateinit var project: EasyLabelProject
    /**
     * One slot per project row, created with null entries in onCreate; after the PDF picker
     * returns, update is called on each entry that is not null.
     */
    private lateinit var rowsList: Array<GridRow?>
    /**
     * Pixel height of both recycler views and of their cells; onCreate sets it before setAdapter's
     * layout callback reads it.
     */
    private var elementHeight: Int = 0
    /**
     * Grows by the "editClickCounter" extra of the create-document result once per row slot, so 2
     * rows and an extra of 3 add 6.
     */
    private var editClickCounter = 0

    /**
     * Contact details printed on the PDF; it is lateinit and assigned only by the skip or confirm
     * callbacks of the details dialog.
     */
    private lateinit var electricianInfo: ElectricianInfo
    /**
     * Analytics category for the finish-project events; onCreate replaces it with the edition
     * value when the "isEdition" extra is true.
     */
    private var category: String = "EZL-Project-Creation"
    /**
     * Assigned inside setAdapter's global layout callback, so it is not initialized until the
     * first layout pass has run.
     */
    lateinit var firstRowAdapter: EquipmentCellAdapterMX
    /**
     * Assigned only when the project has more than one row; updateUsage reads it under the same
     * row-count condition.
     */
    lateinit var secondRowAdapter: EquipmentCellAdapterMX

    /**
     * Image picker for the company logo; a cancelled pick gives a null uri, and a uri that
     * AppUtils cannot turn into a file is ignored.
     */
    val getContent = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            AppUtils.getFileFromUri(it, this)?.let { file ->
                setDataToDetailView(file)
            }
        }
    }
    /**
     * The result code is not checked: every return from the row editor refreshes both adapters
     * from BackupManager.project.
     */
    private val getNextActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        updateUsage()
    }

    // Writes the PDF into the document chosen by the user, then opens it
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The uri is the document the user created through ACTION_CREATE_DOCUMENT; the PDF
                // is written into it and then opened for viewing.
                result.data?.data?.let { uri ->
                    val typeface: Typeface = ResourcesCompat.getFont(this, R.font.nunito_regular)!!
                    // getFont with !! throws if the font cannot be loaded; electricianInfo must
                    // already be set by a details-dialog callback.
                    PDFGeneratorMXQOD(this, project, typeface).generatePDFFromProject(uri, electricianInfo)
                    BackupManager.openPdf(this, uri)
                }
                // Runs on every OK result, including one without a uri, once per row slot.
                for (row in rowsList) {
                    editClickCounter += result.data?.getIntExtra("editClickCounter", 0) ?: 0
                    row?.update()
                }
            }
        }

    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the printing-tutorials item to the toolbar; its selection is handled in
        // onOptionsItemSelected.
        menuInflater.inflate(R.menu.seeasylabel_printing_tutorials_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the printingTutorial item is handled here; any other item goes to the superclass.
        return when (item.itemId) {
            R.id.printingTutorial -> {
                // Project name, id and panel type are read from BackupManager.project with safe
                // calls, so a null project logs null values instead of throwing.
                AppUtils.logAnalyticsEvent(
                    AppUtils.Event.EZLMenu.eventName, Bundle().apply {
                        putString("labelling_project_name", BackupManager.project?.name)
                        putString("labelling_project_id", BackupManager.project?.projectId)
                        putString("panel_type", BackupManager.project?.panelType?.name)
                    }
                )
                // Find the view to anchor the menu
                val anchorView = findViewById<View>(item.itemId) ?: item.actionView

                // The anchor is the toolbar item's own view when it can be found by id, otherwise
                // the action view; if both are null only an error is logged, and the item still
                // counts as handled.
                anchorView?.let { anchor ->
                    // Create a PopupMenu and anchor it to the correct view
                    PopupMenu(this, anchor, Gravity.END).apply {
                        // Inflate the new menu layout
                        inflate(R.menu.seeasylabel_printing_tutorials_list_menu)
                        // This item shadows the toolbar item; the listener returns true for every
                        // entry, so the popup always treats a click as consumed.
                        setOnMenuItemClickListener { item ->
                            when (item?.itemId) {
                                // Shows the instructions dialog in menu mode (second argument
                                // true), unlike the export path, which passes false.
                                R.id.printingInstructions -> {
                                    AppUtils.logAnalyticsEvent(
                                        AppUtils.Event.EZLMenuPrintingInstructions.eventName, Bundle().apply {
                                            putString("labelling_project_name", BackupManager.project?.name)
                                            putString("labelling_project_id", BackupManager.project?.projectId)
                                            putString("panel_type", BackupManager.project?.panelType?.name)
                                        }
                                    )
                                    // Show the printing instructions dialog
                                    PrintingInstructionsDialogFragment.newInstance(this@LabelsScreenQODActivity, true).show(
                                        supportFragmentManager,
                                        "PrintingInstructionsDialogFragment"
                                    )
                                    true
                                }
                                // Opens the bottom sheet guide to saved labels after logging the
                                // menu event.
                                R.id.viewMyLabels -> {
                                    AppUtils.logAnalyticsEvent(
                                        AppUtils.Event.EZLMenuViewMyLabels.eventName, Bundle().apply {
                                            putString("labelling_project_name", BackupManager.project?.name)
                                            putString("labelling_project_id", BackupManager.project?.projectId)
                                            putString("panel_type", BackupManager.project?.panelType?.name)
                                        }
                                    )

                                    SavedLabelsGuideBottomSheet.newInstance().show(
                                        supportFragmentManager,
                                        "SavedLabelsGuideBottomSheet"
                                    )
                                    true
                                }
                                else -> true
                            }
                        }

                        // Restores the anchor's background tint to the popup background color each
                        // time the popup closes.
                        setOnDismissListener {
                            anchor.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.seeasylabel_popup_background, null))
                        }

                        show()
                    }
                } ?: run {
                    Log.e("MenuAnchor", "Error: Could not find anchor view for popup menu.")
                }
                // Consumes the toolbar click whether or not an anchor was found.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("SetTextI18n")
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Everything below depends on the project loaded next.
        super.onCreate(savedInstanceState)

        // With no project in BackupManager the activity finishes and returns before
        // setContentView, so the lateinit project is never read uninitialized.
        project = BackupManager.project ?: run {
            finish()
            return
        }

        setContentView(R.layout.seeasylabel_label_screen_qod)

        val createGridStepsQOD = findViewById<CreateGridStepsQOD>(R.id.create_grid_steps)
        // Marks the second step as current in the step indicator.
        createGridStepsQOD.setCurrentStep(2)

        Tools.displayBackArrow(this, getString(R.string.seeasylabel_welcome_createButton))

        // The same extra is read again in the analytics methods to tell a new project from an
        // edited one.
        val isEdition: Boolean = intent.getBooleanExtra("isEdition", false)

        category = if (isEdition) {
            "EZL-Project-Edition"
        } else {
            "EZL-Project-Creation"
        }

        // One nullable slot per project row.
        rowsList = arrayOfNulls(project.rows.size)

        /*
        We reset the project image with each activity
        */
        BackupManager.projectImage = null
        // setAdapter and setEditLabel later read BackupManager.projectImage with !! for the
        // single-module layout, so it must be non-null by then.
        val img: Bitmap? = BackupManager.loadImage(project.panelPicture)
        val imgView = findViewById<ImageView>(R.id.panelPicture)
        if (img != null) {
            imgView.setImageBitmap(img)
        } else {
            // A missing picture is only printed; the rest of the screen is still built.
            println(">>>> ERROR : given image doesn't exist")
        }

        // Must be set before setAdapter, whose layout callback reads it for the row heights.
        elementHeight = 41
        buildBtnGeneratePdf()
        // The finish button is wired regardless of the access token, unlike the PDF button.
        buildBtnFinishProject()

        //Formatting of label fields
        var i = 0
        // Label numbers run on across rows: rows of 2 and 3 modules give labels 1, 2 and then 3,
        // 4, 5.
        val labelsArray = ArrayList<Array<UsageCA>>()
        for (indexRow in BackupManager.project!!.rows) {
            // One placeholder UsageCA per module, with empty text fields; only the label number is
            // filled in below.
            val equipmentArray = Array(indexRow.modules.size) { UsageCA("", "", "", 0) }
            for (index in equipmentArray.indices) {
                // Pre-increment makes numbering start at 1, not 0.
                equipmentArray[index].label = ++i
            }
            labelsArray.add(equipmentArray)
        }

        //Formatting of ca fields
        val contentArray = ArrayList<Array<UsageCA>>()
        // Builds the content array in the same row and module order as the labels, so index n of
        // each array describes the same cell.
        for (indexRow in BackupManager.project!!.rows) {
            val usageCAArray = ArrayList<UsageCA>()
            for (indexCA in indexRow.modules) {
                // A null logo, equipment or room becomes an empty string, and label is -1 because
                // these entries carry content, not numbers.
                usageCAArray.add(
                    UsageCA(
                        indexCA.equipmentLogo?.toString() ?: "",
                        indexCA.equipment?.toString() ?: "",
                        indexCA.room?.toString() ?: "",
                        -1
                    )
                )
            }
            contentArray.add(usageCAArray.toTypedArray())
        }

        // The edit strip is set up before the adapters, and both use the same half-image width for
        // the single-module panel.
        setEditLabel()
        setAdapter(labelsArray, contentArray)

        // Export the PDF once the printer info dialog returns its result
        supportFragmentManager.setFragmentResultListener("PrinterInfoDialog", this) { _, _ ->
            sendExportPdfAnalytics()
            // Reached when the printer-info dialog posts its result; the export analytics are sent
            // first, then the save picker opens.
            createFile()
        }
    }

    /**
     * Both lists need at least one row; index 1 is read only when the project has more than one
     * row.
     */
    private fun setAdapter(
        labelArrayList: ArrayList<Array<UsageCA>>,
        contentArrayList: ArrayList<Array<UsageCA>>
    ) {
        val rv1 = findViewById<RecyclerView>(R.id.recyclerOverlay1)
        val rv2 = findViewById<RecyclerView>(R.id.recyclerOverlay2)


        // For the single-module panel the first row is half as wide as the panel image.
        if (project.numbersOfModulesType==NumberOfModulesTypes.ModulesCountMXQOD1){
            rv1.layoutParams.width= BackupManager.projectImage!!.width/2
        }
        val vto = rv1.viewTreeObserver
        // The row width is known only after layout, so the adapters are built in this callback; it
        // removes itself so it runs just once.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            @Suppress("DEPRECATION")
            override fun onGlobalLayout() {
                val maxWidth = rv1.width
                rv1.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val textSizeLabel: Int
                val textSize: Int
                // Label and content text sizes are fixed fractions of the measured width: a 400 px
                // row on a 2-module panel gives 24 px labels and 180 px content.
                when (BackupManager.project?.numbersOfModulesType) {
                    NumberOfModulesTypes.ModulesCountMXQOD1 -> {
                        textSizeLabel = (maxWidth * 0.1f).toInt()
                        textSize = (maxWidth * 0.95f).toInt()
                    }

                    NumberOfModulesTypes.ModulesCountMXQOD2, NumberOfModulesTypes.ModulesCountMXQOD4 -> {
                        textSizeLabel = (maxWidth * 0.06f).toInt()
                        textSize = (maxWidth * 0.45f).toInt()
                    }

                    NumberOfModulesTypes.ModulesCountMXQOD3, NumberOfModulesTypes.ModulesCountMXQOD6 -> {
                        textSizeLabel = (maxWidth * 0.05f).toInt()
                        textSize = (maxWidth * 0.29f).toInt()
                    }

                    NumberOfModulesTypes.ModulesCountMXQOD8 -> {
                        textSizeLabel = (maxWidth * 0.03f).toInt()
                        textSize = (maxWidth * 0.225f).toInt()
                    }

                    else -> {
                        // An unknown module type is logged and gets text size 0 for both fields.
                        Log.e("LabelsScreenQODActivity", "Invalid panel selection")
                        textSizeLabel = 0
                        textSize = 0
                    }
                }

                //Create the 1st recyclerView layout manager
                var mLayoutManager: RecyclerView.LayoutManager = CustomStaggeredLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
                rv1.layoutManager = mLayoutManager
                // Fixed row height from elementHeight, independent of the measured width.
                rv1.layoutParams.height = elementHeight
                rv1.setHasFixedSize(true)

                //Set the 1st recycler view
                firstRowAdapter = EquipmentCellAdapterMX(
                    56,
                    textSizeLabel,
                    textSize,
                    labelArrayList[0],
                    contentArrayList[0],
                    elementHeight
                )
                rv1.adapter = firstRowAdapter
                // Only the first two rows get a recycler view; with one row the second view is
                // hidden.
                if (project.rows.size > 1) {
                    rv2.visibility = View.VISIBLE
                    mLayoutManager = CustomStaggeredLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)

                    rv2.layoutManager = mLayoutManager
                    rv2.layoutParams.height = elementHeight
                    rv2.setHasFixedSize(true)
                    // Built with the same text sizes as the first row so both rows match.
                    secondRowAdapter = EquipmentCellAdapterMX(
                        56,
                        textSizeLabel,
                        textSize,
                        labelArrayList[1],
                        contentArrayList[1],
                        elementHeight
                    )
                    rv2.adapter = secondRowAdapter
                } else {
                    rv2.visibility = View.GONE
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setEditLabel() {
        // The edit strip sits over the label rows and opens the row editor when tapped.
        val editLabel = findViewById<ConstraintLayout>(R.id.editLabelCl)

        // Same half-image width as the first recycler view for the single-module panel, so the
        // strip lines up with it.
        if (project.numbersOfModulesType==NumberOfModulesTypes.ModulesCountMXQOD1){
            editLabel.layoutParams.width= BackupManager.projectImage!!.width/2
        }

        val editLabelTV = editLabel.findViewById<TextView>(R.id.textEdit)
        // Text and pen icon share one fixed pixel size, independent of screen density.
        editLabelTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20.7375f)

        val editLabelPen = editLabel.findViewById<TextView>(R.id.editIcon)
        editLabelPen.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20.7375f)

        editLabel.setPadding(10, 0, 10, 0)
        val typeface = ResourcesCompat.getFont(this, R.font.nunito_light) //font light
        editLabelTV.typeface = typeface

        // Each tap sends the edit event to both analytics channels, then opens the row editor.
        editLabel.setOnClickListener {
            SEEasyLabelModule.analyticsListener?.trackEvent(
                "EZL-Project",
                "Edit",
                "{\"prj_id\":\"" + BackupManager.generateProjectName(BackupManager.project!!) + "\"}"
            )
            AppUtils.logAnalyticsEvent(
                AppUtils.Event.EzlEditRow.eventName, Bundle().apply {
                    putString("labelling_project_name", BackupManager.project?.name)
                    putString("labelling_project_id", BackupManager.project?.projectId)
                    putString("panel_type", BackupManager.project?.panelType?.name)
                }
            )
            val intent = Intent(this, LabelsRowScreenQOD::class.java)
            // Launched through getNextActivityResult so that the return triggers updateUsage.
            getNextActivityResult.launch(intent)
        }
    }

    /**
     * Updated the view with the new data from the project
     */
    private fun updateUsage() {
        //Update the 1st row adapter
        val row0 = BackupManager.project!!.rows[0]
        // Writes into the adapter's content array by module index, relying on it having been built
        // from these same modules in onCreate.
        for (index in row0.modules.indices) {
            // A null equipment or room clears the cell text instead of keeping the old value.
            row0.modules[index].equipment?.let {
                firstRowAdapter.contentArray[index].applicationName = it
            } ?: run {
                firstRowAdapter.contentArray[index].applicationName = ""
            }
            row0.modules[index].room?.let {
                firstRowAdapter.contentArray[index].room = it
            } ?: run {
                firstRowAdapter.contentArray[index].room = ""
            }

            firstRowAdapter.contentArray[index].logo =
                row0.modules[index].equipmentLogo?.toString() ?: ""
        }
        // Redraws every cell, because any module in the row may have changed.
        firstRowAdapter.notifyDataSetChanged()

        //Update the 2nd row adapter
        if (BackupManager.project!!.rows.size > 1) {
            // Same copy for the second row, only when the project has one.
            val row1 = BackupManager.project!!.rows[1]
            for (index in row1.modules.indices) {
                row1.modules[index].equipment?.let {
                    secondRowAdapter.contentArray[index].applicationName = it
                } ?: kotlin.run {
                    secondRowAdapter.contentArray[index].applicationName = ""
                }
                row1.modules[index].room?.let {
                    secondRowAdapter.contentArray[index].room = it
                } ?: run {
                    secondRowAdapter.contentArray[index].room = ""
                }
                secondRowAdapter.contentArray[index].logo =
                    row1.modules[index].equipmentLogo?.toString() ?: ""
            }
            secondRowAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Creates the button that generates PDF from the input provided by the project
     */
    private fun buildBtnGeneratePdf() {
        val sendPDF = findViewById<TextView>(R.id.btn_generate_pdf)
        // The token is read from the module's preferences; without one the export button is hidden
        // and gets no listener.
        val token = SEEasyLabelModule.easyLabelPreferences?.accessToken
        if (token.isNullOrEmpty() || TextUtils.isEmpty(token)) {
            sendPDF.visibility = View.GONE
            return
        }
        sendPDF.setOnClickListener {
            // Export analytics are sent on the button tap, before the details dialog opens.
            sendExportPdfAnalytics()

            // The dialog is prefilled with the saved name, number, company and image name; attach,
            // skip and confirm each continue the flow differently.
            AppUtils.alertDialogAddDetails(
                this,
                false,
                ApplicationPreferences.getDetailName(this),
                ApplicationPreferences.getDetailNumber(this),
                ApplicationPreferences.getDetailCompanyName(this),
                ApplicationPreferences.getDetailImageName(this),
                blockAttach = {
                    dialogView = it
                    getContent.launch("image/*")
                },
                blockSkip = {
                    electricianInfo = ElectricianInfo("", "", "", "") //skip add details
                    try {

                        // Analytics failures in the skip path are caught and logged, so the export
                        // still goes on.
                        SEEasyLabelModule.analyticsListener?.trackEvent(
                            "EZL-Project",
                            "ContactDetails",
                            "{\"prj_id\":\"" + BackupManager.generateProjectName(BackupManager.project!!) + "\"}"
                        )

                        AppUtils.logAnalyticsEvent(
                            AppUtils.Event.EzlLabelContactDetails.eventName, Bundle().apply {
                                putString("labelling_project_name", BackupManager.project?.name)
                                putString("labelling_project_id", BackupManager.project?.projectId)
                                putString("panel_type", BackupManager.project?.panelType?.name)
                                // Marks the details event as skipped; the confirm path sends
                                // "confirm" with extra fields.
                                putString("type", "skip")
                            }
                        )
                    } catch (e: Exception) {
                        Log.e("LabelsScreenQODActivity", "${e.printStackTrace()}")
                    }
                    if (!ApplicationPreferences.getPrinterPreferenceFlag(this)) {
                        // While the printer preference flag is false the instructions dialog is
                        // shown first and its OK calls onOkDialogDismissed; once the flag is true
                        // the save picker opens directly.
                        PrintingInstructionsDialogFragment.newInstance(this, false).show(
                            supportFragmentManager,
                            "PrintingInstructionsDialogFragment"
                        )
                    } else {
                        createFile()
                    }
                },
                blockConfirm = { name, phone, company, imagePath, isSaved ->

                    electricianInfo =
                        ElectricianInfo(name, phone, company, imagePath)

                    SEEasyLabelModule.analyticsListener?.trackEvent(
                        "EZL-Project",
                        "ContactDetails",
                        "{\"prj_id\":\"" + BackupManager.generateProjectName(BackupManager.project!!) + "\"}"
                    )

                    AppUtils.logAnalyticsEvent(
                        AppUtils.Event.EzlLabelContactDetails.eventName, Bundle().apply {
                            putString("labelling_project_name", BackupManager.project?.name)
                            putString("labelling_project_id", BackupManager.project?.projectId)
                            putString("panel_type", BackupManager.project?.panelType?.name)
                            putString("type", "confirm")
                            // The company name itself is sent, while the fields below only report
                            // whether name, phone and logo were filled and whether details were
                            // saved.
                            putString("company_name", company)
                            putBoolean("name_added", name.isNotEmpty())
                            putBoolean("phone_added", phone.isNotEmpty())
                            putBoolean("company_logo_added", imagePath.isNotEmpty())
                            putBoolean("details_saved", isSaved)
                        }
                    )

                    if (!ApplicationPreferences.getPrinterPreferenceFlag(this)) {
                        // Same branch as the skip path: the instructions dialog first, or the save
                        // picker directly once the printer flag is set.
                        PrintingInstructionsDialogFragment.newInstance(this, false).show(
                            supportFragmentManager,
                            "PrintingInstructionsDialogFragment"
                        )
                    } else {
                        createFile()
                    }
                }
            )
        }
    }

    private fun setDataToDetailView(file: File) {
        // Does nothing unless the attach button has stored the dialog view.
        dialogView?.let { dialogView ->
            try {
                // Files above 4 × 1024 × 1024 = 4,194,304 bytes are rejected with a toast, and the
                // dialog is left unchanged.
                if (file.length() > 4 * 1024 * 1024) { // 4 MB in bytes
                    Toast.makeText(
                        this,
                        getString(R.string.seeasylabel_image_too_large),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                val imgProfile = dialogView.findViewById<ImageView>(R.id.img)
                val plusLogo = dialogView.findViewById<ImageView>(R.id.seeasylabelImageview)
                val addBrandLogoTxt = dialogView.findViewById<TextView>(R.id.seeasylabelTextview13)
                val imgCl = dialogView.findViewById<ConstraintLayout>(R.id.contraint_image)

                // Hides the add-logo prompt and shows the image area with its remove link.
                addBrandLogoTxt.visibility = View.GONE
                plusLogo.visibility = View.GONE
                imgCl.visibility = View.VISIBLE

                imgProfile.setImageURI(Uri.fromFile(file))
                // The tag carries the picked file's name next to the displayed image.
                imgProfile.tag = file.name

                val removeImg = dialogView.findViewById<TextView>(R.id.txt_remove)
                // Remove restores the add-logo prompt and clears both the image and the tag.
                removeImg.setOnClickListener {
                    plusLogo.visibility = View.VISIBLE
                    addBrandLogoTxt.visibility = View.VISIBLE
                    imgCl.visibility = View.GONE
                    imgProfile.setImageURI(null)
                    imgProfile.tag = ""
                }
            } catch (e: Exception) {
                Log.e("LabelsScreenQODActivity", "${e.printStackTrace()}")
            }
        }
    }

    private fun sendExportPdfAnalytics() {
        // Runs outside the try, so a failure here reaches the caller, while later analytics
        // failures are only logged.
        val prjName = BackupManager.generateProjectName(BackupManager.project!!)
        try {
            // Counts modules that are not empty; the same count is reported as numOfLabelsFilled
            // and filled_labels.
            val nbrFilledCells = nbrFilledCells(project)
            SEEasyLabelModule.analyticsListener?.trackEvent(
                "EZL-Export",
                "Export",
                "{\"prj_id\":\"" + prjName + "\", \"numOfLabelsFilled\":" + nbrFilledCells + "}"
            )

            // With no start-time extra the default is now, so the reported duration is about 0.
            val sessionStartedTime = intent.getLongExtra(
                "sessionStartedTime",
                System.currentTimeMillis()
            )
            val isEdition: Boolean = intent.getBooleanExtra("isEdition", false)
            val saveType = if (isEdition) {
                "edit"
            } else {
                "new"
            }
            // rows_number is reported as 1 whatever the project holds.
            val nbrRows = 1
            AppUtils.logAnalyticsEvent(
                AppUtils.Event.EzlExport.eventName, Bundle().apply {
                    putString("labelling_project_name", BackupManager.project?.name)
                    putString("labelling_project_id", BackupManager.project?.projectId)
                    putString("panel_type", BackupManager.project?.panelType?.name)
                    // Module count is rowCount times modules per row, so 2 rows of 4 report "8";
                    // the !! throws if the project has no module type, and the catch below logs
                    // it.
                    putString("modules_count", BackupManager.project?.let { it.rowCount * BackupManager.project?.numbersOfModulesType?.numberOfModulesPerRowInt!! }.toString())
                    putString("rows_number", nbrRows.toString())
                    putString("filled_labels", nbrFilledCells.toString())
                    putString("export_type", saveType)
                    // Milliseconds since the session started, narrowed to Int.
                    putInt("creation_duration", (System.currentTimeMillis() - sessionStartedTime).toInt())

                }
            )
        } catch (e: Exception) {
            Log.e("LabelsScreenQODActivity", "${e.printStackTrace()}")
        }
    }

    fun createFile() {
        // Entry point used by the dialog callbacks and listeners; it builds the suggested file
        // name and opens the save picker.
        val fileName = getFileName()
        createFile(fileName)
    }

    private fun getFileName(): String {
        // Month-day-year in an English locale, so the digits do not depend on the device language.
        val dateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
        // The project name goes in as is, giving names in the form "EasyLabel_Output_<name>
        // (MM-dd-yyyy).pdf".
        return "EasyLabel_Output_" + project.name + " (" + dateFormat.format(Calendar.getInstance().time) + ").pdf"
    }

    private fun createFile(fileName: String) {
        // The system picker lets the user choose where to save; the resulting uri goes to
        // resultLauncher, which writes the PDF.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "application/pdf"
        // Only a suggested title; the user can rename the file in the picker.
        intent.putExtra(Intent.EXTRA_TITLE, fileName)
        resultLauncher.launch(intent)
    }

    /**
     * Creates the button that saves the project and returns it to the caller
     */
    private fun buildBtnFinishProject() {
        val finishProject = findViewById<View>(R.id.btn_finish_project)
        // The save analytics sit in a try, so any failure there is only logged and the project is
        // still returned.
        finishProject.setOnClickListener {
            try {
                val prjName = BackupManager.generateProjectName(BackupManager.project!!)
                // The filled-cell count is reported as numberOfEditedLabels.
                val nbrFilledCells = nbrFilledCells(project)

                val sessionStartedTime = intent.getLongExtra(
                    "sessionStartedTime",
                    System.currentTimeMillis()
                )

                // Uses the creation or edition category chosen in onCreate.
                SEEasyLabelModule.analyticsListener?.trackEvent(
                    category,
                    "Save",
                    "{\"prj_id\":\"" + BackupManager.generateProjectName(BackupManager.project!!) + "\"}"
                )
                SEEasyLabelModule.analyticsListener?.trackEvent(
                    category,
                    "EditLabels",
                    "{\"event_label\":\"ezl_label_number_edited\", \"prj_id\":\"" + prjName +
                        "\", \"numberOfEditedLabels\":" + nbrFilledCells + "}"
                )
                // The duration is in milliseconds since the session start extra, or 0 when the
                // extra is absent.
                SEEasyLabelModule.analyticsListener?.trackEvent(
                    category,
                    "CreateProjectDuration",
                    "{\"event_label\":\"ezl_project_creation_duration\", \"prj_id\":\"" + prjName +
                        "\", \"duration\":" + (System.currentTimeMillis() - sessionStartedTime) + "}"
                )

                val isEdition: Boolean = intent.getBooleanExtra("isEdition", false)
                val saveType = if (isEdition) {
                    "edit"
                } else {
                    "new"
                }
                // As in the export analytics, rows_number is reported as 1.
                val nbrRows = 1
                AppUtils.logAnalyticsEvent(
                    AppUtils.Event.EzlSave.eventName, Bundle().apply {
                        putString("labelling_project_name", BackupManager.project?.name)
                        putString("labelling_project_id", BackupManager.project?.projectId)
                        putString("panel_type", BackupManager.project?.panelType?.name)
                        putString("modules_count", BackupManager.project?.let { it.rowCount * BackupManager.project?.numbersOfModulesType?.numberOfModulesPerRowInt!! }.toString())
                        putString("rows_number", nbrRows.toString())
                        putString("filled_labels", nbrFilledCells.toString())
                        putString("save_type", saveType)
                        putInt("creation_duration", (System.currentTimeMillis() - sessionStartedTime).toInt())

                    }
                )
            } catch (e: Exception) {
                Log.e("LabelsScreenQODActivity", "${e.printStackTrace()}")
            }

            // Hands the project to the module's result listener, if one is set, before returning
            // to the caller.
            SEEasyLabelModule.resultListener?.onSuccess(BackupManager.project!!)
            //Send the result back to the caller activity
            val returnIntent = Intent()
            // The caller receives RESULT_OK with isProjectSaved set to true.
            returnIntent.putExtra("isProjectSaved", true)
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Tells how many cells on the label sheet have been filled
     *
     * @return The total number of modules which field is not empty
     */
    private fun nbrFilledCells(project: EasyLabelProject): Int {
        // Counts modules whose isEmpty is false across all rows; a project with no modules gives
        // 0.
        var total = 0
        for (row in project.rows) {
            for (module in row.modules) {
                if (!module.isEmpty()) {
                    total++
                }
            }
        }
        return total
    }

    override fun onResume() {
        // Reports the screen name to both analytics channels on every resume, not just the first.
        super.onResume()

        // tracking
        SEEasyLabelModule.analyticsListener?.setScreen("EZL Project Overview")

        //firebase
        AppUtils.logScreenChangeEvent(this, "EZL Project Overview")


    }

    override fun onSupportNavigateUp(): Boolean {
        // Logs the back event with the generated project name; the !! throws if BackupManager has
        // no project.
        SEEasyLabelModule.analyticsListener?.trackEvent(
            "EZL-General",
            "Back",
            "{\"prj_id\":\"" + BackupManager.generateProjectName(BackupManager.project!!) + "\"}"
        )
        // Finishes without setResult, so the caller gets the default RESULT_CANCELED.
        finish()
        return true
    }

    override fun onOkDialogDismissed() {
        // Closing the printing instructions dialog with OK continues the export by opening the
        // save picker.
        createFile()
    }
}
