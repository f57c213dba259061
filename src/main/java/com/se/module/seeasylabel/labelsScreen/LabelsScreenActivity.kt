/*
 * Shows the final step of a label project: the panel picture from BackupManager, with either drawn
 * rows that each have an edit button or a card counting filled labels, plus a PDF export button
 * and a finish button. onCreate picks the layout from OfferRepository.currentCountry and the panel
 * type. A single result launcher serves the row editor screens and the system create-document
 * picker. A returned document URI is rendered by a country-specific PDF generator and then opened.
 * Editor results refresh the counter card or the drawn rows. The project is re-read from
 * BackupManager.project, the shared state that the editor screens also change.
 */
package com.se.module.seeasylabel.labelsScreen

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.otaliastudios.zoom.ZoomLayout
import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.components.CreateGridSteps
import com.se.module.seeasylabel.dependencies.ApplicationPreferences
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.PDFGenerator
import com.se.module.seeasylabel.dependencies.PDFGeneratorCA
import com.se.module.seeasylabel.dependencies.PDFGeneratorMXQOX
import com.se.module.seeasylabel.dependencies.PDFGeneratorUS
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.gridSetupScreen.GridRow
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.helpers.Utility
import com.se.module.seeasylabel.labelsRowScreen.LabelRowBooleanCallback
import com.se.module.seeasylabel.labelsRowScreen.LabelRowModuleMovedCallback
import com.se.module.seeasylabel.labelsRowScreen.LabelRowActivity
import com.se.module.seeasylabel.labelsRowScreen.LabelRowQOXActivity
import com.se.module.seeasylabel.labelsRowScreen.LabelsRowScreenCA
import com.se.module.seeasylabel.labelsRowScreen.LabelsRowScreenUS
import com.se.module.seeasylabel.models.EasyLabelCallback
import com.se.module.seeasylabel.models.EasyLabelOnModuleMoved
import com.se.module.seeasylabel.models.ElectricianInfo
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.PanelTypes
import com.se.module.seeasylabel.models.offer.BaseOffer
import com.se.module.seeasylabel.models.offer.OfferRepository
import com.se.module.seeasylabel.startProjectScreen.SavedLabelsGuideBottomSheet
import com.se.module.seeasylabel.view.GenericItemOverView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Passes itself to PrintingInstructionsDialogFragment.newInstance as that dialog's
 * DialogDismissListener; onOkDialogDismissed then starts the same save flow as the PDF button.
 */
class LabelsScreenActivity : BaseActivity(), PrintingInstructionsDialogFragment.DialogDismissListener {
    /**
     * Working copy of BackupManager.project, set in onCreate and re-read from it whenever an
     * editor returns RESULT_OK with data, so edits saved by the row screens show up here.
     */
    private lateinit var project: EasyLabelProject
    /**
     * One GridRow per project row, indexed like project.rows. Slots stay null until the posted
     * grid build runs. They stay null for good on the counter-card layouts and for null rows in
     * buildGrid. Result handling calls update() through ?., so null slots are skipped.
     */
    lateinit var rowsList: Array<GridRow?>
    /**
     * Assigned only by the save callback of the details dialog in buildBtnGeneratePdf; the CA and
     * MX PDF generators read it when the document picker returns. Being lateinit, reading it
     * before that callback has run throws.
     */
    lateinit var electricianInfo: ElectricianInfo
    /**
     * Root view of the details dialog, kept by its image-pick callback so setDataToDetailView can
     * update that dialog once the picker returns; null until the first pick.
     */
    var dialogView: View? = null
    /**
     * Analytics category for the finish-button events; onCreate switches it to the edition value
     * when the launch intent has isEdition set.
     */
    private var category = "EZL-Project-Creation"

    /**
     * Counter card view; assigned only on the US/CA and MX-QO paths of onCreate, and the result
     * handler touches it only under the same country and panel checks.
     */
    private lateinit var projectOverview : GenericItemOverView

    /**
     * Launchers are created as field initializers because activity result launchers must be
     * registered before the activity reaches STARTED. A cancelled pick gives a null uri and does
     * nothing.
     */
    val getContent =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                // If the content cannot be turned into a File, the pick is dropped without any
                // message.
                AppUtils.getFileFromUri(it, this)?.let {
                    setDataToDetailView(it)
                }
            }
        }

    /**
     * Summed from editClickCounter extras in the result handler. The extra is added once per drawn
     * row, so 3 rows and a value of 2 add 6.
     */
    private var editClickCounter: Int = 0
    /**
     * Count of non-empty modules, computed in onCreate and again after each OK result on the
     * counter-card layouts.
     */
    private var filledCellsCount: Int = 0

    /**
     * Shared by the row editors and the create-document picker, so one callback handles both. The
     * PDF step runs only when the returned intent carries a data URI, which ACTION_CREATE_DOCUMENT
     * supplies. The refresh in the when block runs for every result.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // RU projects render with the monospace system font and all others with Nunito
                // Regular. The chosen typeface is handed to whichever generator the country
                // selects, except the last fallback.
                result.data?.data?.let { uri ->
                    (if (project.getProjectCountry() == BaseOffer.BaseCountry.RU) Typeface.MONOSPACE else ResourcesCompat.getFont(this, R.font.nunito_regular)!!).let {
                        // Branch order matters: the MX check with a QO panel must come before the
                        // plain MX check, which then takes the remaining MX panels to the QOX
                        // generator. MX QO reuses the CA generator. The country comes from
                        // project, while the QO test reads BackupManager.project.
                        if (project.getProjectCountry() == BaseOffer.BaseCountry.US) {
                            PDFGeneratorUS(this, project, it, true).generatePDFFromProject(uri)
                        } else if (project.getProjectCountry() == BaseOffer.BaseCountry.CA) {
                            // Canada
                            PDFGeneratorCA(
                                this,
                                project,
                                it
                            ).generatePDFFromProject(uri, electricianInfo)

                        } else if (project.getProjectCountry() == BaseOffer.BaseCountry.MX && BackupManager.project?.panelType == PanelTypes.QO) {
                            // QO ----- Mexico
                            PDFGeneratorCA(
                                this,
                                project,
                                it
                            ).generatePDFFromProject(uri, electricianInfo)

                        } else if (project.getProjectCountry() == BaseOffer.BaseCountry.MX) {
                            // QOX ----- Mexico
                            PDFGeneratorMXQOX(
                                this,
                                project,
                                it
                            ).generatePDFFromProject(uri, electricianInfo)

                        } else {
                            // Countries not matched above use the base generator. It gets the icon
                            // font instead of the typeface chosen above and receives no
                            // electrician details.
                            PDFGenerator(
                                this,
                                project,
                                ResourcesCompat.getFont(this, R.font.se_icon)!!,
                                true
                            ).generatePDFFromProject(uri)
                        }
                    }
                    // Opens the document right after the generator call returns, using the same
                    // URI the picker gave.
                    BackupManager.openPdf(this, uri)
                }
            }
            // This switches on the current offer country, not on project.getProjectCountry() as the PDF
            // branch above does.
            when (OfferRepository.currentCountry) {
                    // US and CA only refresh the counter card; these layouts draw no rows, so
                    // there is nothing to update in rowsList.
                    BaseOffer.BaseCountry.US, BaseOffer.BaseCountry.CA-> {
                    if (result.resultCode == RESULT_OK) {
                        try {
                            if (result.data != null) {
                                // Re-reads the shared project so counts reflect what the row
                                // editor saved. If BackupManager.project is null, the !! throws
                                // and the catch logs it, leaving the previous project in place.
                                project = BackupManager.project!!
                            }
                        } catch (e: Exception) {
                            Log.e("LabelsScreenActivity", e.toString())
                        }
                        // Recounts and rebuilds the highlighted text after the reload; e.g. 5
                        // filled out of a total of 12 highlights "5/12".
                        filledCellsCount = nbrFilledCells(project)
                        val overviewTitle = getString(
                            R.string.seeasylabel_editLabel_overViewDescription,
                            "$filledCellsCount/${totalLabelsCount()}"
                        )
                        // Create a SpannableString from the overview title
                        val spannable = SpannableString(overviewTitle)

                        // Find the start index of the substring "$filledCellsCount/${totalLabelsCount()}"
                        val startIndex = overviewTitle.indexOf("$filledCellsCount/${totalLabelsCount()}")

                        // Set the foreground color span for the substring
                        spannable.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    this,
                                    R.color.seeasylabel_schneider
                                )
                            ),
                            startIndex,
                            startIndex + "$filledCellsCount/${totalLabelsCount()}".length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        projectOverview.setDescription(spannable)
                        // The button reads continue once any label is filled and start when none
                        // is.
                        projectOverview.setButtonTitle(
                            getString(
                                if (filledCellsCount > 0) R.string.seeasylabel_editLabel_continueEdition else R.string.seeasylabel_editLabel_startEdition
                            )
                        )
                    }
                }

                // MX splits on panel type: QO projects refresh the counter card like US/CA, and
                // other panels redraw their rows.
                BaseOffer.BaseCountry.MX -> {
                    if (result.resultCode == RESULT_OK) {
                        try {
                            if (result.data != null) {
                                project = BackupManager.project!!
                            }
                        } catch (e: Exception) {
                            Log.e("LabelsScreenActivity", e.toString())
                        }
                        // Tests BackupManager.project, which was just copied into project above
                        // when the result had data.
                        if(BackupManager.project?.panelType == PanelTypes.QO){
                            filledCellsCount = nbrFilledCells(project)
                            val overviewTitle = getString(
                                R.string.seeasylabel_editLabel_overViewDescription,
                                "$filledCellsCount/${totalLabelsCount()}"
                            )
                            // Create a SpannableString from the overview title
                            val spannable = SpannableString(overviewTitle)

                            // Find the start index of the substring "$filledCellsCount/${totalLabelsCount()}"
                            val startIndex = overviewTitle.indexOf("$filledCellsCount/${totalLabelsCount()}")

                            // Set the foreground color span for the substring
                            spannable.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.seeasylabel_schneider
                                    )
                                ),
                                startIndex,
                                startIndex + "$filledCellsCount/${totalLabelsCount()}".length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            projectOverview.setDescription(spannable)
                            projectOverview.setButtonTitle(
                                getString(
                                    if (filledCellsCount > 0) R.string.seeasylabel_editLabel_continueEdition else R.string.seeasylabel_editLabel_startEdition
                                )
                            )
                        }else{
                            // Each row redraws through update(). The counter comes from this
                            // activity's own launch intent rather than from the result, and it is
                            // added only when the result carries data.
                            rowsList.forEach {
                                result.data?.let {
                                    editClickCounter += this.intent.getIntExtra("editClickCounter", 0)
                                }
                                it?.update()
                            }
                        }
                    }
                }
                else -> {
                    // Runs for every result code, including a cancelled picker. Each row redraws,
                    // and the result's editClickCounter (0 when absent) is added once per row.
                    rowsList.forEach {
                        editClickCounter += result.data?.getIntExtra("editClickCounter", 0) ?: 0
                        it?.update()
                    }
                }
            }
        }


    /**
     * This function is used to fetch the total labels count
     *
     * @return Int
     */
    private fun totalLabelsCount(): Int {
        // US totals come from Utility.getFinalModulesCount; every other country counts 4 labels
        // per row, so 3 rows give 12.
        if (OfferRepository.currentCountry == BaseOffer.BaseCountry.US) {
            return Utility.getFinalModulesCount(OfferRepository.currentCountry)
        } else {
            return project.rows.size * 4
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a shared project there is nothing to show, so the screen closes before any
        // layout is set and before the lateinit project is assigned.
        BackupManager.project ?: run {
            finish()
            return
        }

        project = BackupManager.project!!

        setContentView(R.layout.seeasylabel_label_screen)
        // Marks this screen as step 4 in the creation step indicator.
        findViewById<CreateGridSteps>(R.id.create_grid_steps).setCurrentStep(4)

        Tools.displayBackArrow(
            this,
            getString(R.string.seeasylabel_welcome_createButton)
        )

        category =
            if (this.intent.getBooleanExtra("isEdition", false)) "EZL-Project-Edition"
            else "EZL-Project-Creation"

        // Sized up front so the posted grid builders can fill slots by row index.
        rowsList = Array<GridRow?>(project.rows.size) { null }

        // A missing picture only prints an error; the rest of the screen still builds.
        BackupManager.loadImage(project.panelPicture)?.let {
            findViewById<ImageView>(R.id.panelPicture).setImageBitmap(it)
        } ?: run {
            println(">>>> ERROR : given image doesn't exist")
        }

        // Both buttons are wired before the country branch, so they work on every layout.
        buildBtnGeneratePdf()
        buildBtnFinishProject()
        filledCellsCount = nbrFilledCells(project)
        // US, CA and MX with a QO panel show the counter card. MX with any other panel draws the
        // QOX grid. All other countries draw the generic grid.
        when (OfferRepository.currentCountry) {
            BaseOffer.BaseCountry.US, BaseOffer.BaseCountry.CA -> {
                projectOverview = findViewById<GenericItemOverView>(R.id.overview);
                projectOverview.setTitle(
                    getString(R.string.seeasylabel_editLabel_overViewTitle)
                )

                // Here the count is colored with the primary dark color; the refresh after editing
                // uses a different color resource.
                val overviewTitle = getString(
                    R.string.seeasylabel_editLabel_overViewDescription,
                    "$filledCellsCount/${totalLabelsCount()}"
                )
                // Create a SpannableString from the overview title
                val spannable = SpannableString(overviewTitle)

                // Find the start index of the substring "$filledCellsCount/${totalLabelsCount()}"
                val startIndex = overviewTitle.indexOf("$filledCellsCount/${totalLabelsCount()}")

                // Set the foreground color span for the substring
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.seeasylabel_primary_color_dark
                        )
                    ),
                    startIndex,
                    startIndex + "$filledCellsCount/${totalLabelsCount()}".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                projectOverview.setDescription(spannable)
                // The card button opens the US or CA row screen with index 2 through
                // resultLauncher, so returning refreshes this card.
                projectOverview.setButton(
                    getString(
                        if (filledCellsCount > 0) R.string.seeasylabel_editLabel_continueEdition else R.string.seeasylabel_editLabel_startEdition
                    ), "action_editor"
                ) {
                    // The edit is logged on both channels: the module listener gets a JSON payload
                    // keyed by the generated project name, and AppUtils logs project name, id and
                    // panel type.
                    SEEasyLabelModule.analyticsListener?.trackEvent(
                        "EZL-Project",
                        "Edit",
                        "{\"prj_id\":\"${BackupManager.generateProjectName(BackupManager.project!!)}\"}"
                    )
                    AppUtils.logAnalyticsEvent(
                        AppUtils.Event.EzlEditRow.eventName,
                        Bundle().apply {
                            putString("labelling_project_name", BackupManager.project?.name)
                            putString("labelling_project_id", BackupManager.project?.projectId)
                            putString("panel_type", BackupManager.project?.panelType?.name)
                        }
                    )
                    val intent = if(OfferRepository.currentCountry == BaseOffer.BaseCountry.US) {
                        Intent(applicationContext, LabelsRowScreenUS::class.java)
                    }else{
                        Intent(applicationContext, LabelsRowScreenCA::class.java)
                    }
                    intent.putExtra("index", 2)
                    resultLauncher.launch(intent)
                }
                projectOverview.visibility = View.VISIBLE
            }

            BaseOffer.BaseCountry.MX -> {
                // QO panels on MX get the same counter card as CA and always open the CA row
                // screen.
                if(project.panelType == PanelTypes.QO){
                    projectOverview = findViewById<GenericItemOverView>(R.id.overview);
                    projectOverview.setTitle(
                        getString(R.string.seeasylabel_editLabel_overViewTitle)
                    )

                    val overviewTitle = getString(
                        R.string.seeasylabel_editLabel_overViewDescription,
                        "$filledCellsCount/${totalLabelsCount()}"
                    )
                    // Create a SpannableString from the overview title
                    val spannable = SpannableString(overviewTitle)

                    // Find the start index of the substring "$filledCellsCount/${totalLabelsCount()}"
                    val startIndex = overviewTitle.indexOf("$filledCellsCount/${totalLabelsCount()}")

                    // Set the foreground color span for the substring
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                this,
                                R.color.seeasylabel_schneider
                            )
                        ),
                        startIndex,
                        startIndex + "$filledCellsCount/${totalLabelsCount()}".length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    projectOverview.setDescription(spannable)
                    projectOverview.setButton(
                        getString(
                            if (filledCellsCount > 0) R.string.seeasylabel_editLabel_continueEdition else R.string.seeasylabel_editLabel_startEdition
                        ), "action_editor"
                    ) {
                        SEEasyLabelModule.analyticsListener?.trackEvent(
                            "EZL-Project",
                            "Edit",
                            "{\"prj_id\":\"${BackupManager.generateProjectName(BackupManager.project!!)}\"}"
                        )
                        AppUtils.logAnalyticsEvent(
                            AppUtils.Event.EzlEditRow.eventName,
                            Bundle().apply {
                                putString("labelling_project_name", BackupManager.project?.name)
                                putString("labelling_project_id", BackupManager.project?.projectId)
                                putString("panel_type", BackupManager.project?.panelType?.name)
                            }
                        )
                        val intent = Intent(applicationContext, LabelsRowScreenCA::class.java)
                        intent.putExtra("index", 2)
                        resultLauncher.launch(intent)
                    }
                    projectOverview.visibility = View.VISIBLE
                }else{
                    // Every other MX panel type draws the QOX grid with one edit button per row.
                    buildGridQOX()
                }

            }
            else -> buildGrid()
        }


        // The printer info dialog reports back through a fragment result under this key, and the
        // activity answers with export analytics and the file picker. With this activity as
        // lifecycle owner, results are delivered only while it is at least STARTED.
        supportFragmentManager.setFragmentResultListener(
            "PrinterInfoDialog",
            this
        ) { _, _ ->
            sendExportPdfAnalytics()
            createFile()
        }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.seeasylabel_printing_tutorials_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only the printing tutorial item is handled here. It opens a popup anchored to the item's
     * view offering printing instructions or the saved-labels guide, each logged before it is
     * shown. Other items fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.printingTutorial) {
            AppUtils.logAnalyticsEvent(
                AppUtils.Event.EZLMenu.eventName,
                Bundle().apply {
                    putString("labelling_project_name", BackupManager.project?.name)
                    putString("labelling_project_id", BackupManager.project?.projectId)
                    putString("panel_type", BackupManager.project?.panelType?.name)
                }
            )

            // Find the anchor view for the popup menu
            val anchorView = findViewById<View?>(item.itemId) ?: item.actionView

            anchorView?.let { view ->
                val popup = PopupMenu(this, view, Gravity.END)
                popup.inflate(R.menu.seeasylabel_printing_tutorials_list_menu)

                popup.setOnMenuItemClickListener { menuItem: MenuItem? ->
                    when (menuItem?.itemId) {
                        R.id.printingInstructions -> {
                            AppUtils.logAnalyticsEvent(
                                AppUtils.Event.EZLMenuPrintingInstructions.eventName,
                                Bundle().apply {
                                    putString("labelling_project_name", BackupManager.project?.name)
                                    putString("labelling_project_id", BackupManager.project?.projectId)
                                    putString("panel_type", BackupManager.project?.panelType?.name)
                                }
                            )
                            val printingInstructionsDialogFragment =
                                PrintingInstructionsDialogFragment.newInstance(this, true)
                            printingInstructionsDialogFragment.show(
                                supportFragmentManager,
                                "PrintingInstructionsDialogFragment"
                            )
                        }

                        R.id.viewMyLabels -> {
                            AppUtils.logAnalyticsEvent(
                                AppUtils.Event.EZLMenuViewMyLabels.eventName,
                                Bundle().apply {
                                    putString("labelling_project_name", BackupManager.project?.name)
                                    putString("labelling_project_id", BackupManager.project?.projectId)
                                    putString("panel_type", BackupManager.project?.panelType?.name)
                                }
                            )
                            val savedLabelsGuideBottomSheet = SavedLabelsGuideBottomSheet.newInstance()
                            savedLabelsGuideBottomSheet.show(
                                supportFragmentManager,
                                "SavedLabelsGuideBottomSheet"
                            )
                        }
                    }
                    // Returning true marks every popup click as handled, including ids not matched
                    // above.
                    true
                }

                // Set the background color when the popup menu is dismissed
                popup.setOnDismissListener {
                    view.setBackgroundTintList(
                        ColorStateList.valueOf(
                            resources.getColor(R.color.seeasylabel_popup_background, null)
                        )
                    )
                }

                popup.show()
            } ?: run {
                Log.e("MenuAnchor", "Error: Could not find anchor view for popup menu.")
            }

            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * This function is used to build generate PDF button
     *
     */
    private fun buildBtnGeneratePdf() {
        // CA and MX ask for electrician details before saving because their generators take them.
        // Other countries save at once if the printer preference flag is set; otherwise they show
        // the printing instructions first.
        val btnGeneratePdf = findViewById<View>(R.id.btn_generate_pdf) as TextView
        //hide this button if not logged in
        if (SEEasyLabelModule.easyLabelPreferences?.accessToken.isNullOrEmpty() || TextUtils.isEmpty(SEEasyLabelModule.easyLabelPreferences?.accessToken)) {
            btnGeneratePdf.visibility = View.GONE
            return
        }
        if (OfferRepository.currentCountry == BaseOffer.BaseCountry.CA || OfferRepository.currentCountry == BaseOffer.BaseCountry.MX) {
            btnGeneratePdf.setOnClickListener {
                // Export analytics fire on the click, before the dialog, so they are sent even if
                // the dialog is then cancelled.
                sendExportPdfAnalytics()

                // Prefills the dialog with the details saved last time. The three lambdas handle
                // picking an image, removing it, and saving.
                AppUtils.alertDialogAddDetails(
                    this,
                    false,
                    ApplicationPreferences.getDetailName(this),
                    ApplicationPreferences.getDetailNumber(this),
                    ApplicationPreferences.getDetailCompanyName(this),
                    ApplicationPreferences.getDetailImageName(this),
                    { view ->
                        // keep the dialog view so the picked image can be shown in it
                        dialogView = view
                        getContent.launch("image/*")
                    },
                    {
                        // Removing the image clears the stored image name immediately, before any
                        // save.
                        ApplicationPreferences.setDetailImageName("", this)
                    },
                    { name, number, company, imagePathName, _ ->
                        // save detail name and image to shared preferences
                        ApplicationPreferences.setDetailName(name, this)
                        ApplicationPreferences.setDetailNumber(number, this)
                        ApplicationPreferences.setDetailCompanyName(company, this)
                        ApplicationPreferences.setDetailImageName(imagePathName, this)
                        // Assigned before createFile so the CA/MX generators find it when the
                        // picker returns.
                        electricianInfo = ElectricianInfo(
                            name, number, company, imagePathName
                        )
                        createFile()
                    }
                )

            }
        } else {
            btnGeneratePdf.setOnClickListener {
                sendExportPdfAnalytics()

                // A set printer preference skips the instructions dialog. Otherwise only the
                // dialog is shown, and no file is created from this click.
                if (ApplicationPreferences.getPrinterPreferenceFlag(this)) {
                    createFile()
                } else {
                    val printingInstructionsDialogFragment =
                        PrintingInstructionsDialogFragment.newInstance(this, false)
                    printingInstructionsDialogFragment.show(
                        supportFragmentManager,
                        "PrintingInstructionsDialogFragment"
                    )
                }

            }
        }

    }

    /**
     * Shows a picked image in the details dialog held by dialogView; nothing happens if no dialog
     * view has been kept.
     */
    private fun setDataToDetailView(file: File) {
        dialogView?.let { view ->
            try {
                // 4 * 1024 * 1024 is 4,194,304 bytes. A larger file shows a toast and leaves the
                // dialog unchanged, since this check comes before any view is touched.
                if (file.length() > 4 * 1024 * 1024) { // 4MB
                    Toast.makeText(
                        this,
                        getString(R.string.seeasylabel_image_too_large),
                        Toast.LENGTH_SHORT
                    ).show()
                    return

                }
                val imageView = view.findViewById<ImageView>(R.id.img)
                val placeholderImage = view.findViewById<ImageView>(R.id.seeasylabelImageview)
                val placeholderText = view.findViewById<TextView>(R.id.seeasylabelTextview13)
                val contraint_image = view.findViewById<ConstraintLayout>(R.id.contraint_image)
                placeholderImage.visibility = View.GONE
                placeholderText.visibility = View.GONE
                contraint_image.visibility = View.VISIBLE

                val previewFile = file
                imageView.setImageURI(Uri.fromFile(previewFile))
                // The tag carries the file name alongside the preview; removing the image resets
                // it to an empty string.
                imageView.tag = previewFile.name

                // Remove restores the placeholder and clears both the image and its tag.
                view.findViewById<TextView>(R.id.txt_remove).setOnClickListener {
                    placeholderImage.visibility = View.VISIBLE
                    placeholderText.visibility = View.VISIBLE
                    contraint_image.visibility = View.GONE
                    imageView.setImageURI(null)
                    imageView.tag = ""


                }

            } catch (e: Exception) {
                // Failures while filling the preview are only printed and logged; the dialog stays
                // open.
                e.printStackTrace()
                Log.e("LabelsScreenActivity", Unit.toString())
            }
        }
    }

    /**
     * This function is used to send PDF export analytics
     *
     */
    private fun sendExportPdfAnalytics() {
        // Sends export analytics to both channels. One is a JSON event with the project name and
        // filled count. The other is a bundle with module count, rows, filled labels, new-or-edit
        // type and session duration.
        val projectNameEZlAnalytics = BackupManager.generateProjectName(BackupManager.project!!)
        try {
            val filledCells = nbrFilledCells(this.project)
            SEEasyLabelModule.analyticsListener?.trackEvent("EZL-Export", "Export", "{\"prj_id\":\"${projectNameEZlAnalytics}\", \"numOfLabelsFilled\":$filledCells}")
            // A missing sessionStartedTime extra defaults to now, so the duration comes out near
            // zero.
            val sessionStartedTime = intent.getLongExtra("sessionStartedTime", System.currentTimeMillis())
            val exportType = if (intent.getBooleanExtra("isEdition", false)) "edit" else "new"
            AppUtils.logAnalyticsEvent(
                AppUtils.Event.EzlExport.eventName,
                Bundle().apply {
                    putString("labelling_project_name", BackupManager.project?.name)
                    putString("labelling_project_id", BackupManager.project?.projectId)
                    putString("panel_type", BackupManager.project?.panelType?.name)
                    // Without braces, the inner if/else forms one expression, so the outer else
                    // pairs with the country check. CA or MX uses the final modules count for QOX
                    // panels and rowCount times 2 otherwise, so 6 rows give "12". Every other
                    // country uses the final modules count.
                    if (OfferRepository.currentCountry == BaseOffer.BaseCountry.CA || OfferRepository.currentCountry == BaseOffer.BaseCountry.MX)
                        if(BackupManager.project?.panelType == PanelTypes.QOX){
                            putString(
                                "modules_count",
                                Utility.getFinalModulesCount(OfferRepository.currentCountry).toString()
                            )
                        }else {
                            putString(
                                "modules_count",
                                BackupManager.project?.rowCount?.times(2)?.toString()
                            )
                        }
                    else {
                        putString(
                            "modules_count",
                            Utility.getFinalModulesCount(OfferRepository.currentCountry).toString()
                        )
                    }
                    // US, CA and MX always report one row; other countries report rowCount.
                    if (OfferRepository.currentCountry == BaseOffer.BaseCountry.US || OfferRepository.currentCountry == BaseOffer.BaseCountry.CA || OfferRepository.currentCountry == BaseOffer.BaseCountry.MX)
                        putString(
                            "rows_number",
                            "1"
                        )
                    else
                        putString("rows_number", BackupManager.project?.rowCount?.toString())
                    putString("filled_labels", filledCells.toString())
                    putString("export_type", exportType)
                    // The millisecond duration is narrowed with toInt, which wraps past
                    // Int.MAX_VALUE, about 24.8 days.
                    putInt("creation_duration", (System.currentTimeMillis() - sessionStartedTime).toInt())
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("LabelsScreenActivity", Unit.toString())
        }

    }

    /**
     * Builds the suggested file name and opens the save picker. FR uses a day-month-year date, and
     * others use the project name with a month-day-year date. Both are formatted with
     * Locale.ENGLISH so the digits stay ASCII whatever the device locale.
     */
    fun createFile() {

        val date = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
        val now = Calendar.getInstance().time

        val filename = if(OfferRepository.currentCountry == BaseOffer.BaseCountry.FR)
            "Etiquetage - " + SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(
                Calendar.getInstance().time
            ) + ".pdf"
        else {
            "EasyLabel_Output_${project.name} (" + date.format(now) + ").pdf"
        }

        createFile(filename)

    }

    /**
     * Asks the system to create a PDF document, with filename as the suggested title. The chosen
     * URI arrives in resultLauncher, which writes the PDF there. Cancelling returns no URI, so
     * nothing is written.
     */
    private fun createFile(filename: String) {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
            putExtra(Intent.EXTRA_TITLE, filename)
        }

        resultLauncher.launch(intent)
    }

    /**
     * Draws QOX rows to scale over the panel area, posted so panelGrid has been measured first.
     * The scale maps panel units to pixels: a 1080 px grid over a panel width of 540 gives scale
     * 2, modules of round(19.05 * 2) = 38 px and column spacing of 152 px.
     */
    private fun buildGridQOX() {
        val panelGrid = findViewById<ConstraintLayout>(R.id.panel_grid)
        val infLater = LayoutInflater.from(this)

        findViewById<ZoomLayout>(R.id.zoom_layout)
            .setTransformation(1, Gravity.START)

        panelGrid.post {
            val panelTypeSize =
                project.numbersOfModulesType.numberOfModulesPerRowInt * 19.05f
            val panelWidth = project.panelType.getWidth(project.numbersOfModulesType)
            val scale = panelGrid.measuredWidth / panelWidth.toDouble()
            // Modules never drop below 3 px: any rounded size of 2 or less becomes 3.
            val moduleSize = (19.05f * scale).roundToInt().let { if (it > 2) it else 3 }
            val spaceBetweenColumns = 76 * scale
            // Centers the rows using half of the panel width left over after the modules, scaled.
            // For example, 12 modules take 228.6 units, so a 540-unit panel at scale 2 leaves (540
            // - 228.6) / 2 * 2 = 311.4, rounded to 311 px.
            val horizontalMarginOnSide = (panelWidth - panelTypeSize) / 2 * scale
            var previousGridRow: GridRow? = null
            project.rows.forEachIndexed { i, moduleRow ->
                val mGrid = GridRow(
                    moduleRow.modules,
                    project.numbersOfModulesType.numberOfModulesPerRowInt * moduleSize,
                    LabelRowModuleMovedCallback(),
                    LabelRowBooleanCallback()
                )

                // Row 0 sits at the scaled first-row position, and later rows add i times the row
                // distance. With a first position of 100, distance 50 and scale 2, row 0 lands at
                // 200 and row 2 at 200 + 100 * 2 = 400. The scaled distance is truncated with
                // toInt before multiplying.
                var positionOnY =
                    (project.panelType.getFirstRowPosition(project.numbersOfModulesType, project.rowCount) * scale).roundToInt()
                previousGridRow?.let {
                    positionOnY =
                        (project.panelType.getFirstRowPosition(project.numbersOfModulesType, project.rowCount) * scale).roundToInt() + (project.panelType.getDistanceBetweenRows(
                            project.numbersOfModulesType
                        ) * scale).toInt() * i
                }


                mGrid.build(
                    this@LabelsScreenActivity,
                    panelGrid,
                    infLater,
                    moduleSize,
                    spaceBetweenColumns.roundToInt(),
                    horizontalMarginOnSide.roundToInt(),
                    positionOnY,
                    2
                )

                // The edit button spans the row width and is anchored above the row layout by
                // buildEditRowButton.
                val editButton = buildEditRowButton(
                    i,
                    project.numbersOfModulesType.numberOfModulesPerRowInt * moduleSize,
                    mGrid.layout,
                    infLater
                )
                // Both views go into panelGrid, and the row is stored at index i so result
                // handling can call update() on it.
                panelGrid.addView(editButton)
                panelGrid.addView(mGrid.layout)
                rowsList[i] = mGrid

                previousGridRow = mGrid

            }
        }
    }

    /**
     * Same drawing as buildGridQOX for the generic panels, with 18-unit modules and 92-unit column
     * spacing, so scale 2 gives 36 px modules and 184 px spacing. Null rows are skipped and leave
     * their rowsList slot null.
     */
    private fun buildGrid() {
        val panelGrid = findViewById<ConstraintLayout>(R.id.panel_grid)
        val infLater = LayoutInflater.from(this)

        val currentProject = project ?: run {
            Log.e("LabelsScreenActivity", "Project data is null, cannot build grid.")
            return
        }

        panelGrid.post {
            val panelTypeSize =
                currentProject.numbersOfModulesType.numberOfModulesPerRowInt * 18f
            val panelWidth = currentProject.panelType.getWidth(currentProject.numbersOfModulesType)
            val scale = panelGrid.measuredWidth / panelWidth.toDouble()
            val moduleSize = (18f * scale).roundToInt().let { if (it > 2) it else 3 }
            val spaceBetweenColumns = 92 * scale
            val horizontalMarginOnSide = (panelWidth - panelTypeSize) / 2 * scale

            var previousGridRow: GridRow? = null
            currentProject.rows.forEachIndexed { i, moduleRow ->
                moduleRow?.let { row ->
                    val mGrid = GridRow(
                        row.modules,
                        currentProject.numbersOfModulesType.numberOfModulesPerRowInt * moduleSize,
                        LabelRowModuleMovedCallback(),
                        LabelRowBooleanCallback()
                    )

                    // Row placement matches buildGridQOX: the first-row position plus i times the
                    // truncated scaled row distance.
                    var positionOnY = (currentProject.panelType.getFirstRowPosition(
                        currentProject.numbersOfModulesType,
                        currentProject.rowCount
                    ) * scale).roundToInt()
                    previousGridRow?.let {
                        positionOnY = (currentProject.panelType.getFirstRowPosition(
                            currentProject.numbersOfModulesType,
                            currentProject.rowCount
                        ) * scale).roundToInt() + (currentProject.panelType.getDistanceBetweenRows(
                            currentProject.numbersOfModulesType
                        ) * scale).toInt() * i
                    }
                    mGrid.build(
                        this,
                        panelGrid,
                        infLater,
                        moduleSize,
                        spaceBetweenColumns.roundToInt(),
                        horizontalMarginOnSide.roundToInt(),
                        positionOnY,
                        2
                    )

                    val editButton = buildEditRowButton(
                        i,
                        currentProject.numbersOfModulesType.numberOfModulesPerRowInt * moduleSize,
                        mGrid.layout,
                        infLater
                    )
                    panelGrid.addView(editButton)
                    panelGrid.addView(mGrid.layout)
                    rowsList[i] = mGrid

                    previousGridRow = mGrid
                }
            }
        }
    }

    /**
     * This function is used to get number of filled cells
     *
     * @param project
     * @return Int
     */
    private fun nbrFilledCells(project: EasyLabelProject): Int {
        // Counts every module whose isEmpty() is false across all rows, so two rows with 3 and 1
        // labelled modules give 4.
        var filledCells = 0
        if (OfferRepository.currentCountry == BaseOffer.BaseCountry.CA) {
            project.rows.forEach { labelsRow ->
                labelsRow.modules.forEach {
                    if (!it.isEmpty()) filledCells++
                }
            }
        } else {
            project.rows.forEach { labelsRow ->
                labelsRow.modules.forEach {
                    if (!it.isEmpty()) filledCells++
                }
            }
        }
        return filledCells
    }

    /**
     * Builds the Edit button placed above one drawn row, sized against the project image width
     * over 960. A 1920 px image gives ratio 2, 72 px text, a 112 px icon and 40/24/6/24 px
     * padding. BackupManager.projectImage must be non-null.
     */
    private fun buildEditRowButton(
        index: Int,
        width: Int,
        layout: ConstraintLayout,
        infLater: LayoutInflater
    ): ConstraintLayout {
        val nunitoLight = ResourcesCompat.getFont(this, R.font.nunito_light)
        val button = infLater.inflate(R.layout.seeasylabel_edit_row_button, null)
            as ConstraintLayout

        val ratio: Float = BackupManager.projectImage!!.width / 960f
        val textEdit = button.findViewById<TextView>(R.id.textEdit)
        textEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f * ratio)
        button.findViewById<TextView>(R.id.editIcon)
            .setTextSize(TypedValue.COMPLEX_UNIT_PX, 56f * ratio)
        button.setPadding(
            (20f * ratio).toInt(),
            (12f * ratio).toInt(),
            (3f * ratio).toInt(),
            (12f * ratio).toInt()
        )
        // QOX panels show a plain edit title; other panels number rows from 1, so index 0 reads as
        // row 1.
        textEdit.text =
            if (BackupManager.project?.panelType == PanelTypes.QOX) resources.getString(R.string.seeasylabel_editLabel_title)
            else resources.getString(R.string.seeasylabel_createLabeling_editRow, index + 1)
        textEdit.typeface = nunitoLight
        // The width matches the row. Bottom-to-top plus start and end constraints on the row's id
        // keep the button centred just above it, with a gap of at least 1 px.
        val params = ConstraintLayout.LayoutParams(width, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        params.bottomMargin = Math.max((5f * ratio).toInt(), 1)
        params.bottomToTop = layout.id
        params.startToStart = layout.id
        params.endToEnd = layout.id
        button.layoutParams = params

        // Opens the QOX or generic row editor for this index through resultLauncher, so returning
        // redraws the rows.
        button.setOnClickListener {
            SEEasyLabelModule.analyticsListener?.trackEvent(
                "EZL-Project",
                "Edit",
                "{\"prj_id\":\"${BackupManager.generateProjectName(BackupManager.project!!)}\"}"
            )
            AppUtils.logAnalyticsEvent(
                AppUtils.Event.EzlEditRow.eventName,
                Bundle().apply {
                    putString("labelling_project_name", BackupManager.project?.name)
                    putString("labelling_project_id", BackupManager.project?.projectId)
                    putString("panel_type", BackupManager.project?.panelType?.name)
                }
            )
            if(BackupManager.project?.panelType == PanelTypes.QOX){
                val intent = Intent(this, LabelRowQOXActivity::class.java)
                intent.putExtra("index", index)
                resultLauncher.launch(intent)
            }else {
                val intent = Intent(this, LabelRowActivity::class.java)
                intent.putExtra("index", index)
                resultLauncher.launch(intent)
            }
        }

        return button
    }

    /**
     * Finishing sends analytics, reports the project to the module's result listener, and returns
     * RESULT_OK with isProjectSaved to the caller.
     */
    private fun buildBtnFinishProject() {
        val btnFinishProject = findViewById<View>(R.id.btn_finish_project)
        btnFinishProject.setOnClickListener {

            // Analytics sit inside a try, so a failure there still lets the save below complete.
            try {
                val projectNameEZLAnalytics =
                    BackupManager.generateProjectName(BackupManager.project!!)
                val filledCellCount = nbrFilledCells(this.project)

                val sessionStartedTime =
                    intent.getLongExtra("sessionStartedTime", System.currentTimeMillis())

                SEEasyLabelModule.analyticsListener?.trackEvent(
                    category,
                    "Save",
                    "{\"prj_id\":\"${BackupManager.generateProjectName(BackupManager.project!!)}\"}"
                )

                SEEasyLabelModule.analyticsListener?.trackEvent(
                    category,
                    "EditLabels",
                    "{\"event_label\":\"ezl_label_number_edited\", \"prj_id\":\"${projectNameEZLAnalytics}\", \"numberOfEditedLabels\":${filledCellCount}}",
                )

                SEEasyLabelModule.analyticsListener?.trackEvent(
                    category,
                    "CreateProjectDuration",
                    "{\"event_label\":\"ezl_project_creation_duration\", \"prj_id\":\"${projectNameEZLAnalytics}\", \"duration\":${(System.currentTimeMillis() - sessionStartedTime)}}",
                )

                val saveType =
                    if (intent.getBooleanExtra("isEdition", false)) "edit" else "new"
                AppUtils.logAnalyticsEvent(
                    AppUtils.Event.EzlSave.eventName,
                    Bundle().apply {
                        putString("labelling_project_name", BackupManager.project?.name)
                        putString("labelling_project_id", BackupManager.project?.projectId)
                        putString("panel_type", BackupManager.project?.panelType?.name)
                        // Unlike the export event, only CA reports rowCount times 2 here; MX uses
                        // the final modules count.
                        if (OfferRepository.currentCountry == BaseOffer.BaseCountry.CA)
                            putString(
                                "modules_count",
                                BackupManager.project?.rowCount?.times(2)?.toString()
                            )
                        else {
                            putString(
                                "modules_count",
                                Utility.getFinalModulesCount(OfferRepository.currentCountry).toString()
                            )
                        }
                        if (OfferRepository.currentCountry == BaseOffer.BaseCountry.US || OfferRepository.currentCountry == BaseOffer.BaseCountry.CA || OfferRepository.currentCountry == BaseOffer.BaseCountry.MX)
                            putString(
                                "rows_number",
                                "1"
                            )
                        else
                            putString("rows_number", BackupManager.project?.rowCount?.toString())
                        putString("filled_labels", filledCellCount.toString())
                        putString("save_type", saveType)
                        putInt(
                            "creation_duration",
                            (System.currentTimeMillis() - sessionStartedTime).toInt()
                        )
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("LabelsScreenActivity", Unit.toString())
            }

            // The !! requires the shared project to still exist when the user finishes.
            SEEasyLabelModule.resultListener?.onSuccess(BackupManager.project!!)

            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("isProjectSaved", true)
                }
            )

            finish()

        }

    }

    /**
     * Reports the overview screen to both analytics channels on every resume, including returns
     * from the editors and pickers.
     */
    override fun onResume() {
        super.onResume()
        SEEasyLabelModule.analyticsListener?.setScreen("EZL Project Overview")
        AppUtils.logScreenChangeEvent(this, "EZL Project Overview")
    }

    /**
     * This function is used to handle back button
     *
     */
    override fun onSupportNavigateUp(): Boolean {
        // Logs a back event before closing; up-navigation finishes without setting a result.
        SEEasyLabelModule.analyticsListener?.trackEvent(
            "EZL-General",
            "Back",
            "{\"prj_id\":\"${BackupManager.generateProjectName(BackupManager.project!!)}\"}"
        )
        finish()
        return true
    }

    /**
     * Reached as the DialogDismissListener given to the printing instructions dialog; starts the
     * same file save flow as the PDF button.
     */
    override fun onOkDialogDismissed() {
        createFile()
    }

}
