/*
 * Shows one saved labelling project, read from the shared BackupManager.project, and offers
 * actions to view its panel photo, edit its labels and export it as a PDF. onCreate stops with an
 * error dialog when no project is loaded. Otherwise it inflates one of two summary layouts, chosen
 * by OfferRepository.currentCountry, and then wires the buttons. Export opens the system document
 * picker through resultLauncher. Its callback picks a PDF generator by the project's own country,
 * writes into the chosen Uri and opens the file. Editing launches a grid setup screen; when that
 * screen reports a saved project, this activity passes the result on and finishes.
 */
package com.se.module.seeasylabel.savedGrid

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.dependencies.ApplicationPreferences
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.PDFGenerator
import com.se.module.seeasylabel.dependencies.PDFGeneratorCA
import com.se.module.seeasylabel.dependencies.PDFGeneratorUS
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.gridSetupScreen.GridSetupActivity
import com.se.module.seeasylabel.gridSetupScreenUS.GridSetupCAActivity
import com.se.module.seeasylabel.gridSetupScreenUS.GridSetupUSActivity
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.ElectricianInfo
import com.se.module.seeasylabel.models.InstallationTypes
import com.se.module.seeasylabel.models.MountTypes
import com.se.module.seeasylabel.models.PanelTypes
import com.se.module.seeasylabel.models.offer.BaseOffer
import com.se.module.seeasylabel.models.offer.OfferRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SavedGridActivity: BaseActivity() {

    /**
     * Holds the error dialog shown when no project could be loaded; callers outside can read it
     * but only this class sets it.
     */
    var dialog: AlertDialog? = null
        private set

    // on below lines we are creating variables.
    private var project: EasyLabelProject? = null
    /**
     * Set from the current country once a project exists; it picks the summary layout and, later,
     * which grid setup screen the edit button opens.
     */
    private lateinit var offer: BaseOffer.BaseCountry
    private lateinit var modules: TextView
    private lateinit var range: TextView
    /**
     * Shared by both layouts: the default layout shows the row count, the US/CA/MX layout shows a
     * circuit count.
     */
    private lateinit var rows: TextView
    private lateinit var viewStubFr: ViewStub
    private lateinit var viewStubUs: ViewStub
    private lateinit var btnAccessEditLabel: TextView

    /**
     * Assigned in the init block below, which runs while the activity is constructed, so
     * registration happens before the activity is started, as registerForActivityResult requires.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.seeasylabel_saved_grid_screen)
        this.project = BackupManager.project
        onBackPressedSystemButton()
        if (project == null) {
            // The dialog cannot be dismissed by tapping outside; its positive button closes this
            // screen.
            dialog = Tools.displayDialog(
                activity = this,
                context = this,
                message = "Sorry, we did not succeed in loading the desired project",
                cancelable = false,
                onPositiveButtonClick = {finish()},
                onNegativeButtonClick = {},
                title = "Error")
            // Returning here leaves the lateinit views and offer unassigned, so none of the button
            // setup below runs.
            return
        }
        // The click handlers read the project back through BackupManager.project!!, so it has
        // to hold this project.
        BackupManager.project = this.project
        viewStubFr = findViewById(R.id.setting_layout_viewstub)
        viewStubUs = findViewById(R.id.setting_layout_viewstub_us)

        offer = OfferRepository.currentCountry

        // Here we are setting views for the default layout or the US/CA/MX layout
        if (offer != BaseOffer.BaseCountry.US &&
            BaseOffer.BaseCountry.CA != offer &&
            BaseOffer.BaseCountry.MX != offer) {
            viewStubFr.inflate().also {
                val electric = it.findViewById<TextView>(R.id.electric_tab)
                electric.text = this.project?.panelType?.name
                modules = it.findViewById(R.id.nbr_module)
                rows = it.findViewById(R.id.nbr_row)
                // If any link in the chain is null, the text falls back to an empty string instead
                // of "null".
                modules.text = String.format("%s", this.project?.numbersOfModulesType?.numberOfModulesPerRowInt?.toString() ?: "")
                rows.text = String.format("%s", this.project?.rowCount.toString())
            }
        } else {
            viewStubUs.inflate().also {
                range = it.findViewById(R.id.range)
                rows = it.findViewById(R.id.nbr_row)
                btnAccessEditLabel = it.findViewById(R.id.txt_access_labels)


                val backHomeBtn = it.findViewById<View>(R.id.home_return_container)
                backHomeBtn.setOnClickListener {
                    SEEasyLabelModule.analyticsListener?.trackEvent("EZL-Project", "Back", "{\"prj_id\":\"${BackupManager.generateProjectName(BackupManager.project!!)}\"}")
                    finish() }
                range.text = this.project?.panelType?.name

                // QOD and QOX panels count their actual modules, so 3 rows holding 4, 4 and 2
                // modules give 10; every other panel type assumes two per row, so 6 rows give 12.
                val count = if (this.project?.panelType == PanelTypes.QOD ||
                        this.project?.panelType == PanelTypes.QOX)
                    this.project?.rows!!.sumBy { row -> row.modules!!.count() }
                else
                    (this.project?.rowCount ?: 0) * 2

                this.rows.text = String.format("%s", count.toString())
                // Filled cells come from nbrFilledCells, and the total is two labels per row, so a
                // 6-row project with 5 non-empty modules passes 5 and 12.
                btnAccessEditLabel.text = getString(R.string.seeasylabel_labelling_access_edit_labels, nbrFilledCells(project!!).toString(),
                    totalLabelsCount().toString())

            }
        }

        // on below line we are calling methods for building buttons
        buildBtnImage()
        buildBtnSeeStickers()
        buildBtnPrintToPDF()
        buildBtnDeleteProject()
        handleInstallationView()
        handleMountTypeView()

        Tools.displayBackArrow(this, this.project!!.name)

        // A fragment that posts a result under "PrinterInfoDialog" also starts the export, through
        // the same createFile path as the export button.
        supportFragmentManager.setFragmentResultListener("PrinterInfoDialog", this) { _, _ ->
            createFile()
        }
    }

    /**
     * Project types that are not applicable or not selected leave the row hidden.
     */
    private fun handleInstallationView() {
        if (project?.installationType == InstallationTypes.NotApplicable ||
            project?.installationType == InstallationTypes.NotSelected)
            return

        val container = findViewById<View>(R.id.installationTypeLayout)
        val installationTypeTxt = findViewById<TextView>(R.id.installationTypeTxt)
        // findViewById returns null when the inflated layout lacks these views, so the row is only
        // filled where it exists.
        if (container != null && installationTypeTxt != null) {
            container.visibility = View.VISIBLE
            installationTypeTxt.text = project?.installationType?.getString(this)
        }
    }

    /**
     * Writes into the same container and text view as handleInstallationView and runs after it, so
     * when both types are set, the mount type text replaces the installation type.
     */
    private fun handleMountTypeView() {
        if (project?.mountType == MountTypes.NotApplicable ||
                project?.mountType == MountTypes.NotSelected)
            return

        val container = findViewById<View>(R.id.installationTypeLayout)
        val installationTypeTxt = findViewById<TextView>(R.id.installationTypeTxt)
        if (container != null && installationTypeTxt != null) {
            container.visibility = View.VISIBLE
            installationTypeTxt.text = project?.mountType?.getString(this)
        }
    }

    /**
     * Counts two labels for each row in the rows list, rather than using rowCount.
     */
    private fun totalLabelsCount(): Int {
        val rows = project!!.rows.size
        return rows * 2
    }

    /**
     * Counts the modules that are not empty across all rows, for example 2 + 0 + 3 = 5 for three
     * rows.
     */
    private fun nbrFilledCells(project: EasyLabelProject): Int {
        return project.rows.sumBy { row ->
            row.modules.count { module -> !module.isEmpty() }
        }
    }

    /**
     * The thumbnail comes from BackupManager.projectImage; the project's panelPicture only decides
     * whether the photo row is shown.
     */
    private fun buildBtnImage() {
        val photoButton = findViewById<View>(R.id.photo_used_container)
        val photoImage = findViewById<ImageView>(R.id.photo_used)

        // on below lines we checking if project picture is null
        if (project!!.panelPicture != null) {
            // on below line we are setting image to our image view.
            photoImage.setImageBitmap(BackupManager.projectImage)
            photoButton.setOnClickListener {
                SEEasyLabelModule.analyticsListener?.trackEvent("EZL-Project", "View", "{\"photoID\":\"${BackupManager.project?.panelPicture?.name}\"}")
                AppUtils.logAnalyticsEvent("ezl_saved_image_click", bundleOf(
                    "labelling_project_name" to BackupManager.project?.name,
                    "labelling_project_id" to BackupManager.project?.projectId,
                    "panel_type" to BackupManager.project?.panelType?.name
                ))
                startActivity(Intent(this, ViewImageActivity::class.java))
            }
        } else {
            // on below line we are hiding our image view button.
            photoButton.visibility = View.GONE
            val photoArrow = findViewById<TextView>(R.id.photo_arrow)
            // INVISIBLE keeps the arrow's space in the layout, while GONE on the button removes
            // that space.
            photoArrow.visibility = View.INVISIBLE
        }
    }

    private fun buildBtnSeeStickers() {
        val accessLabelButton = findViewById<View>(R.id.access_label_container)
        accessLabelButton.setOnClickListener {
            SEEasyLabelModule.analyticsListener?.trackEvent("EZL-Project", "Edit", "{\"prj_id\":\"${BackupManager.generateProjectName(BackupManager.project!!)}\"}")
            // US and CA open their own setup screens; MX and every other country open the default
            // screen flagged as an edit of an existing project.
            val intent = when (offer) {
                BaseOffer.BaseCountry.US -> Intent(this, GridSetupUSActivity::class.java)
                BaseOffer.BaseCountry.CA -> Intent(this, GridSetupCAActivity::class.java)
                else -> Intent(this, GridSetupActivity::class.java).apply {
                    putExtra("isEdition", true)
                }
            }
            // The new intent carries no sessionStartedTime yet, so this stores the current time as
            // the session start.
            intent.putExtra("sessionStartedTime", intent.getLongExtra("sessionStartedTime", System.currentTimeMillis()))
            getNextActivityResult.launch(intent)
        }
    }

    private fun buildBtnPrintToPDF() {
        val printToPdfButton = findViewById<View>(R.id.export_label_container)
        printToPdfButton.setOnClickListener {
            val checkboxValue = ApplicationPreferences.getPrinterPreferenceFlag(it.context)
            if (!checkboxValue) {
                createFile()
            } else {
                if (checkboxValue) {
                    createFile()
                }
            }
        }
    }

    private fun getFileName(): String {
        // France gets a fixed title with a day-month-year date; other countries use the project
        // name plus a month-day-year date, for example "Kitchen (MM-dd-yyyy).pdf". Locale.ENGLISH
        // keeps the digits in ASCII.
        return if (OfferRepository.currentCountry == BaseOffer.BaseCountry.FR) {
            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            val date = dateFormat.format(Calendar.getInstance().time)
            "Etiquetage - $date.pdf"
        } else {
            val dateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
            val date = dateFormat.format(Calendar.getInstance().time)
            "${this.project!!.name} ($date).pdf"
        }
    }

    private fun createFile() {
        // Logs the export with the generated project name before asking the user where to save.
        SEEasyLabelModule.analyticsListener?.trackEvent("EZL-Project", "Export", "{\"prj_id\":\"${BackupManager.generateProjectName(BackupManager.project!!)}\"}")
        createFile(getFileName())
    }

    private fun createFile(fileName: String) {
        // Opens the system picker for a new, openable PDF document with the suggested title; the
        // chosen Uri arrives in resultLauncher's callback.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_TITLE, fileName)
        resultLauncher.launch(intent)
    }

    // on below line we are registering the launcher that writes the PDF into the chosen document and opens it.
    init {
        // Runs only on RESULT_OK with a Uri; a cancelled picker or missing data leaves the screen
        // unchanged.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val outputUri = data?.data ?: return@registerForActivityResult
                // The font depends on the project's stored country, not on the current offer:
                // Russian projects use monospace, all others Nunito.
                val country = if (project?.getProjectCountry() == BaseOffer.BaseCountry.RU) {
                    Typeface.MONOSPACE
                } else {
                    ResourcesCompat.getFont(this, R.font.nunito_regular)!!
                }
                // US output uses PDFGeneratorUS with that font. CA uses PDFGeneratorCA with an
                // ElectricianInfo of four empty strings. All other countries use PDFGenerator with
                // the icon font instead of the chosen text font.
                if (project?.getProjectCountry() == BaseOffer.BaseCountry.US) {
                    val generator = PDFGeneratorUS(this, project!!, country, true)
                    generator.generatePDFFromProject(outputUri)
                } else if (project?.getProjectCountry() == BaseOffer.BaseCountry.CA) {
                    val generator = PDFGeneratorCA(this, project!!, country)
                    generator.generatePDFFromProject(outputUri, ElectricianInfo("", "", "", ""))
                } else {
                    val generator = PDFGenerator(
                        activity = this,
                        project = project!!,
                        iconTypeface = ResourcesCompat.getFont(this, R.font.se_icon)!!,
                        openPDF = true
                    )
                    generator.generatePDFFromProject(outputUri)
                }
                // After the generator has written to the Uri, the saved document is opened for
                // viewing.
                BackupManager.openPdf(this, outputUri)
            }
        }
    }

    private fun buildBtnDeleteProject() {
        val deleteLabel = findViewById<View>(R.id.delete_project_container)
        // The delete action is always hidden on this screen.
        deleteLabel.visibility = View.GONE
    }

    override fun onSupportNavigateUp(): Boolean {
        // Logs a back event, closes the screen and returns true to mark the up navigation as
        // handled.
        SEEasyLabelModule.analyticsListener?.trackEvent("EZL-General", "Back", "{\"prj_id\":\"${BackupManager.generateProjectName(BackupManager.project!!)}\"}")
        finish()
        return true
    }

    /**
     * Also registered during construction as a property initializer. When the setup screen returns
     * isProjectSaved true, the flag is passed up with RESULT_OK and this screen closes; any other
     * result keeps it open.
     */
    private val getNextActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            val isProjectSaved = result.data?.extras?.getBoolean("isProjectSaved", false)
            if (isProjectSaved == true) {
                val resultIntent = Intent()
                resultIntent.putExtra("isProjectSaved", true)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }

    private fun onBackPressedSystemButton() {
        // The callback is enabled and tied to this activity's lifecycle, so system back gives the
        // same analytics event and finish as the toolbar up arrow.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name on every resume, not only on first creation, so returning from
        // the photo or edit screens is tracked again.
        SEEasyLabelModule.analyticsListener?.setScreen("EZL Project Details")
        AppUtils.logScreenChangeEvent(this, "EZL Project Details")
    }
}
