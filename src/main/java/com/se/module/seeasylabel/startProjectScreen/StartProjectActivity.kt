/*
 * Runs the first step of creating a label project. The user picks a panel type and then, depending
 * on the country, an installation type, a number of modules per row and/or a number of rows, and
 * Next is enabled only after that. Adapter callbacks write each choice into
 * NewGridActivityViewModel. Each panel handler resets the visibility flags and
 * allSelectionsComplete, and manageNextBtn turns that flag into the button state. On Next the view
 * model saves the project, analytics events are sent and the next screen starts for a result; a
 * result with isProjectSaved true finishes this screen.
 */
package com.se.module.seeasylabel.startProjectScreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.databinding.SeeasylabelNewGridScreenBinding
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.labelsScreen.LabelsScreenQODActivity
import com.se.module.seeasylabel.models.EasyLabelCallback
import com.se.module.seeasylabel.models.InstallationTypes
import com.se.module.seeasylabel.models.MountTypes
import com.se.module.seeasylabel.models.NumberOfModulesTypes
import com.se.module.seeasylabel.models.NumberOfModulesTypes.ModulesCount4
import com.se.module.seeasylabel.models.NumberOfModulesTypes.ModulesCount6
import com.se.module.seeasylabel.models.NumberOfModulesTypes.ModulesCount8
import com.se.module.seeasylabel.models.NumberOfModulesTypes.ModulesCountMXQOD1
import com.se.module.seeasylabel.models.NumberOfModulesTypes.ModulesCountMXQOD2
import com.se.module.seeasylabel.models.NumberOfModulesTypes.ModulesCountMXQOD3
import com.se.module.seeasylabel.models.NumberOfModulesTypes.ModulesCountMXQOD4
import com.se.module.seeasylabel.models.NumberOfModulesTypes.ModulesCountMXQOD6
import com.se.module.seeasylabel.models.NumberOfModulesTypes.ModulesCountMXQOD8
import com.se.module.seeasylabel.models.NumberOfRows
import com.se.module.seeasylabel.models.PanelDescription
import com.se.module.seeasylabel.models.PanelTypes
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry
import com.se.module.seeasylabel.models.offer.OfferRepository
import com.se.module.seeasylabel.models.offer.getProductsByCountry
import com.se.module.seeasylabel.projectbrick.SaveProjectCancelException
import com.se.module.seeasylabel.takePhoto.TakePhotoActivity
import java.security.SecureRandom
import kotlin.math.abs

/**
 * Implements the saved-labels guide listener so that LoggedInUserDialogFragment, which receives
 * this activity in newInstance, can call back into onHelpIconClick.
 */
class StartProjectActivity : BaseActivity(), LoggedInUserDialogFragment.SavedLabelsGuideListener {
    private lateinit var binding: SeeasylabelNewGridScreenBinding
    lateinit var viewModel: NewGridActivityViewModel

    /**
     * Both dialog fields are assigned only when their popup is shown, which happens only on a
     * fresh creation; after recreation they stay uninitialized and reading them would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var guestUserDialogFragment: GuestUserDialogFragment
    private lateinit var loggedInUserDialogFragment: LoggedInUserDialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SeeasylabelNewGridScreenBinding.inflate(layoutInflater)
        binding.countryObj = OfferRepository.currentCountry // used by the layout
        setContentView(binding.root)
        // The view model is retained across configuration changes, so projectName and the chosen
        // panel, module and row values survive rotation, while the views and adapters built below
        // do not.
        viewModel = ViewModelProvider(this, NewGridActivityViewModelFactory())[NewGridActivityViewModel::class.java]
        binding.viewModel = viewModel
        // The name from the intent extra always wins; a null or empty extra falls through to the
        // generated name.
        val projectName = intent?.extras?.getString("projectName")
        if (TextUtils.isEmpty(projectName)) {
            // A name is generated on a fresh start, or after recreation if the retained view model
            // still has no name, so rotation keeps the same generated name.
            if (savedInstanceState == null || TextUtils.isEmpty(viewModel.projectName)) {
                val numberGenerator = SecureRandom()
                // Removes the sign from the random int, e.g. nextInt() of -4217 gives
                // "Project_1_4217".
                val projectNumber = abs(numberGenerator.nextInt())
                viewModel.projectName = "Project_1_$projectNumber"
            }
        } else {
            viewModel.projectName = projectName ?: ""
        }

        // The step indicator starts at step 1, and Next starts disabled until a full set of
        // choices has been made.
        binding.createLabelSteps.setCurrentStep(1)
        deactivateNextBtn()
        displayListOfPanelType(this)
        val title = getString(R.string.seeasylabel_welcome_createLabel)
        Tools.displayBackArrow(this, title)
        onBackPressedSystemButton()
        // Logged-in users and guests get different popups
        if (savedInstanceState == null) {
            // A null preferences object gives a null token, which isNullOrEmpty treats as empty,
            // so the guest popup is shown.
            if(!SEEasyLabelModule.easyLabelPreferences?.accessToken.isNullOrEmpty()){
                showLoggedInUserPopup()
            }
            else{
                showGuestUserPopup()
            }
        }
    }

    private fun showGuestUserPopup() {
        guestUserDialogFragment = GuestUserDialogFragment.newInstance(viewModel.projectName)
        guestUserDialogFragment.show(supportFragmentManager, "GuestUserDialogFragment")
    }

    private fun showLoggedInUserPopup() {
        loggedInUserDialogFragment = LoggedInUserDialogFragment.newInstance(this, viewModel.projectName)
        loggedInUserDialogFragment.show(supportFragmentManager, "LoggedInUserDialogFragment")
    }

    /**
     * The branch reads the panel type from BackupManager.project rather than the view model; if
     * that project is null, the photo screen is opened.
     */
    private fun startNextActivity() {
        if (BackupManager.project?.panelType == PanelTypes.QOD) {
            val intent = Intent(this@StartProjectActivity, LabelsScreenQODActivity::class.java)
            getNextActivityResult.launch(intent)
        } else {
            val intent = Intent(this@StartProjectActivity, TakePhotoActivity::class.java)
            // Passes the caller's session start time on, or the current time when the intent has
            // no such extra.
            intent.putExtra("sessionStartedTime", getIntent().getLongExtra("sessionStartedTime", System.currentTimeMillis()))
            getNextActivityResult.launch(intent)

        }
    }

    /**
     * QO in Mexico skips the modules step: the module type is fixed to ModulesCountMX2 and the
     * rows list is built from it at once. The caller has already set chosenPanelType, which the !!
     * below relies on.
     */
    private fun handlePanelSelectionQO(activity: Activity, elem: PanelTypes) {
        viewModel.isModuleTypeVisible.set(false)
        binding.tvChooseNbrOfRows.text = getText(R.string.seeasylabel_createLabeling_spaceNumber)
        val moduleType = NumberOfModulesTypes.ModulesCountMX2
        viewModel.chosenNumberOfModulesType = moduleType
        initListOfNumberRows()
        buildListOfNumberRows(activity, viewModel.chosenPanelType!!.getNumberOfRowsTypes(moduleType), elem)
        viewModel.isRowsVisible.set(true)
        viewModel.allSelectionsComplete = false
        Tools.hideKeyboard(activity)

        //on mx country and qo panel there is no module step. No track event
    }

    /**
     * QOD and QOX show the modules list and hide both the rows list and the installation type; in
     * Mexico the module choice alone completes the selection (see buildListOfNbrOfModulePerRows).
     */
    private fun handlePanelSelectionQodQox(activity: Activity, elem: PanelTypes) {
        viewModel.isRowsVisible.set(false)
        binding.chooseNbrOfModuleIcon.text = getText(R.string.seeasylabel_grid)
        binding.tvChooseNbrOfModule.text = getText(R.string.seeasylabel_createLabeling_spaceNumber)
        buildListOfNbrOfModulePerRows(activity, elem.numberOfModulesTypes, elem)
        binding.installationTypeLayout.visibility = View.GONE
        viewModel.isModuleTypeVisible.set(true)
        viewModel.chosenPanelType = elem
        viewModel.isRowsVisible.set(false)
        viewModel.allSelectionsComplete = false
        Tools.hideKeyboard(activity)
    }

    /**
     * US and Canada skip the modules step: the module type is fixed to ModulesCountCA2, or
     * ModulesCountUS2 when the country is US, and the user picks only the number of rows.
     */
    private fun handlePanelSectionUsCanada(activity: Activity, elem: PanelTypes) {
        deactivateNextBtn()
        viewModel.chosenPanelType = elem
        var moduleType: NumberOfModulesTypes = NumberOfModulesTypes.ModulesCountCA2
        if (OfferRepository.currentCountry == BaseCountry.US) {
            moduleType = NumberOfModulesTypes.ModulesCountUS2
        }
        viewModel.chosenNumberOfModulesType = moduleType
        initListOfNumberRows()
        buildListOfNumberRows(activity, viewModel.chosenPanelType!!.getNumberOfRowsTypes(moduleType), elem)
        viewModel.isRowsVisible.set(true)
        viewModel.allSelectionsComplete = false
        Tools.hideKeyboard(activity)
    }

    /**
     * European flow. Installation and mount types are reset to NotApplicable, so a later panel
     * choice never keeps an installation type picked for an earlier one.
     */
    private fun handlePanelSelectionEuropean(activity: Activity, elem: PanelTypes) {
        deactivateNextBtn()
        viewModel.installationType = InstallationTypes.NotApplicable
        viewModel.mountType = MountTypes.NotApplicable
        // In Belgium and Spain the installation type comes first, and the modules list appears
        // only after one of the two radio buttons is checked.
        if (OfferRepository.currentCountry == BaseCountry.BE || OfferRepository.currentCountry == BaseCountry.ES) {
            viewModel.isInstallationTypeVisible.set(true)
            // Clears any earlier radio choice so the user must pick again for the newly chosen
            // panel.
            binding.selectInstallationType.clearCheck()
            viewModel.isModuleTypeVisible.set(false)

            // The listener captures elem, so it builds the modules list for this panel even though
            // chosenPanelType is assigned only after the listener is set.
            binding.selectInstallationType.setOnCheckedChangeListener { _, _ ->
                if (OfferRepository.currentCountry == BaseCountry.BE || OfferRepository.currentCountry == BaseCountry.ES) {
                    if (binding.type1.isChecked) {
                        viewModel.installationType = InstallationTypes.MonoPhase
                    } else if (binding.type2.isChecked) {
                        viewModel.installationType = InstallationTypes.TriPhase
                    }
                }
                buildListOfNbrOfModulePerRows(activity, elem.numberOfModulesTypes, elem)
                viewModel.isModuleTypeVisible.set(true)
                viewModel.isRowsVisible.set(false)
            }
        } else {
            buildListOfNbrOfModulePerRows(activity, elem.numberOfModulesTypes, elem)
            viewModel.isInstallationTypeVisible.set(false)
            viewModel.isModuleTypeVisible.set(true)
            viewModel.isRowsVisible.set(false)
        }
        // chosenPanelType must be set before any module is tapped, because the module callback
        // calls getNumberOfRowsTypes on it with !!.
        viewModel.chosenPanelType = elem
        // The rows RecyclerView gets its layout manager here, ahead of buildListOfNumberRows,
        // which sets only the adapter.
        initListOfNumberRows()
        viewModel.isRowsVisible.set(false)
        viewModel.allSelectionsComplete = false
        Tools.hideKeyboard(activity)
    }

    private fun initListOfPanelTypes() {
        binding.recyclerviewElectricPanType.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerviewElectricPanType.setHasFixedSize(true)
    }

    /**
     * The panel list and the handler wired to its clicks depend on the current country; a country
     * not listed gets no adapter, so no panel can be chosen and Next stays disabled.
     */
    private fun displayListOfPanelType(activity: Activity) {
        initListOfPanelTypes()

        when (OfferRepository.currentCountry) {
            BaseCountry.US, BaseCountry.CA -> {
                binding.tvChooseNbrOfRows.text = getText(R.string.seeasylabel_createLabeling_spaceNumber)
                binding.tvChoosePan.text = getText(R.string.seeasylabel_createLabeling_Select_range)
                binding.recyclerviewElectricPanType.adapter = PanelTypeAdapter(getProductsByCountry(OfferRepository.currentCountry).toTypedArray(), object : EasyLabelCallback<PanelTypes> {
                    override fun perform(elem: PanelTypes) {
                        handlePanelSectionUsCanada(activity, elem)
                    }
                })
            }

            // In Mexico the panel is stored first. A panel that is neither QO, QOD nor QOX only
            // disables Next and shows no further step.
            BaseCountry.MX -> binding.recyclerviewElectricPanType.adapter = PanelTypeAdapter(getProductsByCountry(OfferRepository.currentCountry).toTypedArray(), object : EasyLabelCallback<PanelTypes> {
                override fun perform(elem: PanelTypes) {
                    deactivateNextBtn()
                    viewModel.chosenPanelType = elem
                    if (elem == PanelTypes.QO) {
                        handlePanelSelectionQO(activity, elem)
                    } else if (elem == PanelTypes.QOD || elem == PanelTypes.QOX) {
                        handlePanelSelectionQodQox(activity, elem)
                    }
                }
            })

            BaseCountry.DE, BaseCountry.FR, BaseCountry.RU, BaseCountry.BE, BaseCountry.ES, BaseCountry.SE, BaseCountry.UA, BaseCountry.GR, BaseCountry.DEFAULT -> binding.recyclerviewElectricPanType.adapter = PanelTypeAdapter(getProductsByCountry(OfferRepository.currentCountry).toTypedArray(), object : EasyLabelCallback<PanelTypes> {
                override fun perform(elem: PanelTypes) {
                    handlePanelSelectionEuropean(activity, elem)
                }
            })

            else -> {}
        }
    }

    /**
     * Shows the module choices in a 4-column grid. Outside Mexico a tap disables Next and opens
     * the rows step; in Mexico the rows step is hidden and the first row option for the chosen
     * module type is taken automatically.
     */
    fun buildListOfNbrOfModulePerRows(activity: Activity, numberOfModulesTypes: Array<NumberOfModulesTypes>, panelType: PanelTypes) {
        binding.recyclerviewNbrModule.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerviewNbrModule.setHasFixedSize(true)
        binding.recyclerviewNbrModule.adapter = PanelTypeCharacteristicsAdapter(numberOfModulesTypes, object : EasyLabelCallback<PanelDescription> {
            override fun perform(elem: PanelDescription) {
                if (OfferRepository.currentCountry != BaseCountry.MX) {
                    deactivateNextBtn()
                } else {
                    binding.tvChooseNbrOfRows.visibility = View.GONE
                    binding.chooseNbrOfRowsIcon.visibility = View.GONE
                }

                // The cast assumes the adapter reports the NumberOfModulesTypes items it was
                // given.
                viewModel.chosenNumberOfModulesType = elem as NumberOfModulesTypes
                if (OfferRepository.currentCountry != BaseCountry.MX) {
                    buildListOfNumberRows(activity, viewModel.chosenPanelType!!.getNumberOfRowsTypes(elem), panelType)
                    viewModel.isRowsVisible.set(true)
                } else {
                    // Each listed module type is passed on unchanged; any other type only logs an
                    // error and leaves chosenNumberOfRows as it was, yet the selection is still
                    // marked complete below.
                    when (elem) {
                        ModulesCountMXQOD1 ->
                            viewModel.chosenNumberOfRows = initializeChosenRowsQOD(ModulesCountMXQOD1)
                        ModulesCountMXQOD2 ->
                            viewModel.chosenNumberOfRows = initializeChosenRowsQOD(ModulesCountMXQOD2)
                        ModulesCountMXQOD3 ->
                            viewModel.chosenNumberOfRows = initializeChosenRowsQOD(ModulesCountMXQOD3)
                        ModulesCountMXQOD4 ->
                            viewModel.chosenNumberOfRows = initializeChosenRowsQOD(ModulesCountMXQOD4)
                        ModulesCountMXQOD6 ->
                            viewModel.chosenNumberOfRows = initializeChosenRowsQOD(ModulesCountMXQOD6)
                        ModulesCountMXQOD8 ->
                            viewModel.chosenNumberOfRows = initializeChosenRowsQOD(ModulesCountMXQOD8)
                        ModulesCount4 ->
                            viewModel.chosenNumberOfRows = initializeChosenRowsQOD(ModulesCount4)
                        ModulesCount6 ->
                            viewModel.chosenNumberOfRows = initializeChosenRowsQOD(ModulesCount6)
                        ModulesCount8 ->
                            viewModel.chosenNumberOfRows = initializeChosenRowsQOD(ModulesCount8)
                        else -> {
                            Log.e("NewGridActivity", "Selected panel type not available.")
                        }
                    }
                    viewModel.allSelectionsComplete = true
                    manageNextBtn()
                }
                Tools.hideKeyboard(activity)
            }
        }, baseContext, panelType)

        // Forces a full redraw of the rows even when an adapter with the same items replaces the
        // old one.
        binding.recyclerviewNbrModule.adapter!!.notifyDataSetChanged()
        // Posting defers the scroll until after the next layout pass, so the newly shown list is
        // already measured.
        binding.recyclerviewNbrModule.post { scrollToBottom() }
    }

    /**
     * Takes the first row option for the module type, or NumberOfRows(0) when no panel is chosen
     * or the panel has no row options.
     */
    private fun initializeChosenRowsQOD(numberOfModulesTypes: NumberOfModulesTypes): NumberOfRows {
        val moduleBuilder = viewModel.chosenPanelType?.getNumberOfRowsTypes(numberOfModulesTypes)
        return if (moduleBuilder != null && moduleBuilder.isNotEmpty()) {
            moduleBuilder[0]
        } else {
            NumberOfRows(0)
        }
    }

    private fun initListOfNumberRows() {
        binding.recyclerviewNbrRows.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerviewNbrRows.setHasFixedSize(true)
    }

    /**
     * Choosing a row count is the final step in every flow that shows rows, so a tap marks the
     * selection complete and enables Next.
     */
    fun buildListOfNumberRows(activity: Activity, numberOfRows: Array<NumberOfRows>, panelType: PanelTypes) {
        binding.recyclerviewNbrRows.adapter = PanelTypeCharacteristicsAdapter(numberOfRows, object : EasyLabelCallback<PanelDescription> {
            override fun perform(elem: PanelDescription) {
                Tools.hideKeyboard(activity)
                // The cast assumes the adapter reports the NumberOfRows items it was given.
                viewModel.chosenNumberOfRows = elem as NumberOfRows
                viewModel.allSelectionsComplete = true
                manageNextBtn()
            }
        }, baseContext, panelType)

        binding.recyclerviewNbrRows.adapter!!.notifyDataSetChanged()
        binding.recyclerviewNbrRows.post { scrollToBottom() }
    }

    private fun scrollToBottom() {
        // Scrolls to the scroll view's own left and bottom coordinates within its parent, which
        // pushes the view well down so the newly shown list becomes visible.
        binding.createProjectScrollview.scrollTo(binding.createProjectScrollview.left, binding.createProjectScrollview.bottom)
    }

    /**
     * A failed save is logged and toasted, and the analytics and the move to the next screen below
     * are skipped.
     */
    private val nextButtonClickLister: (View) -> Unit = listener@{
        // Trailing spaces are trimmed before saving, so "Kitchen  " is stored and logged as
        // "Kitchen".
        viewModel.projectName = viewModel.projectName.trimEnd()
        Tools.hideKeyboard(this)
        try {
            viewModel.saveProject(this)
        } catch (e: Exception) {
            Log.e("StartProject", "Cannot create a project: $e")
            Toast.makeText(this, "", Toast.LENGTH_LONG).show()
            return@listener
        }

        // The label is a JSON string built by concatenation, e.g. name "P", panel QO, 2 modules
        // and 3 rows give {"prj_id":"P", "panelType":"QO", "numOfModules":"2", "numOfRows":"3"}.
        // The project name is inserted without escaping.
        val logDataEventCategoryValue = "EZL-Panel"
        val logDataEventActionValue = "Select"
        var logDataEventLabelValue: String
        // The US label leaves out numOfRows. Every other country reads chosenNumberOfRows with !!,
        // so a row count must have been chosen or set automatically.
        when (OfferRepository.currentCountry) {
            BaseCountry.US -> {
                val panelType = viewModel.chosenPanelType!!.name
                val numberOfModulesPerRow = viewModel.chosenNumberOfModulesType!!.numberOfModulesPerRowInt
                logDataEventLabelValue = "{\"prj_id\":\"" + viewModel.projectName + "\", \"panelType\":\"" + panelType +
                        "\", \"numOfModules\":\"" + numberOfModulesPerRow + "\"}"
            }

            else -> {
                val panelType = viewModel.chosenPanelType!!.name
                val numberOfModulesPerRow = viewModel.chosenNumberOfModulesType!!.numberOfModulesPerRowInt
                val numberOfRows = viewModel.chosenNumberOfRows!!.int
                logDataEventLabelValue = "{\"prj_id\":\"" + viewModel.projectName + "\", \"panelType\":\"" + panelType +
                        "\", \"numOfModules\":\"" + numberOfModulesPerRow + "\", \"numOfRows\":\"" + numberOfRows + "\"}"
            }
        }
        SEEasyLabelModule.analyticsListener?.trackEvent(logDataEventCategoryValue, logDataEventActionValue, logDataEventLabelValue)

        //Log 'EZL Panel Select'
        val params = Bundle()
        params.putString("labelling_project_name", viewModel.projectName)
        params.putString("labelling_project_id", BackupManager.project?.projectId)
        params.putString("panel_type", viewModel.chosenPanelType?.name)
        // For the Americas, rows_number is fixed at "1" and modules_count is the total module
        // count.
        if (OfferRepository.currentCountry == BaseCountry.US || OfferRepository.currentCountry == BaseCountry.CA || OfferRepository.currentCountry == BaseCountry.MX) {
            // rows_number is always "1" for these countries
            if (BackupManager.project?.panelType == PanelTypes.QOD || BackupManager.project?.panelType == PanelTypes.QOX) {
                // For QOD and QOX the total is rowCount × modules per row, e.g. 2 × 4 gives "8".
                // If rowCount is null the product is null, and toString on it yields the text
                // "null".
                params.putString("modules_count", BackupManager
                    .project?.rowCount?.times(BackupManager.project?.numbersOfModulesType?.numberOfModulesPerRowInt!!).toString())
            } else {
                // For other panels in these countries the chosen row count is sent as the module
                // count.
                params.putString("modules_count", viewModel.chosenNumberOfRows?.int?.toString())
            }
            params.putString("rows_number", "1")
        } else {
            // Elsewhere modules per row and the row count are sent separately, and a missing value
            // gives a null extra.
            params.putString("modules_count", viewModel.chosenNumberOfModulesType?.numberOfModulesPerRowInt?.toString())
            params.putString("rows_number", viewModel.chosenNumberOfRows?.int?.toString())
        }

        AppUtils.logAnalyticsEvent(AppUtils.Event.EzlPanelSelect.eventName, params)
        // The next screen starts only after the save and both analytics calls have finished.
        startNextActivity()
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, as the Activity Result API requires. A missing result or a missing extra leaves
     * this screen open.
     */
    private val getNextActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { richResult ->
        richResult.data?.extras?.getBoolean("isProjectSaved", false)?.let { isProjectSaved ->
            if (isProjectSaved) {
                finish()
            }
        }
    }

    /**
     * Internal, so code elsewhere in the module can refresh the button after changing
     * allSelectionsComplete.
     */
    internal fun manageNextBtn() {
        if (viewModel.allSelectionsComplete) {
            activateNextBtn()
        } else {
            deactivateNextBtn()
        }
    }
    private fun activateNextBtn() {
        binding.btnNext.isEnabled = true
        binding.btnNext.alpha = 1.0f
        // The click listener is attached only when the button is activated; deactivating leaves it
        // attached but unreachable, because a disabled button ignores clicks.
        binding.btnNext.setOnClickListener(nextButtonClickLister)
    }

    private fun deactivateNextBtn() {
        binding.btnNext.isEnabled = false
        binding.btnNext.alpha = 0.4f
        // Resets the background drawable each time the button is disabled, together with the 0.4
        // alpha.
        binding.btnNext.background = AppCompatResources.getDrawable(this, R.drawable.seeasylabel_button_background)
    }

    /**
     * Leaving by the up arrow records a back event, reports a cancellation through an anonymous
     * SaveProjectCancelException and closes the screen; returning true marks navigation as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        SEEasyLabelModule.analyticsListener?.trackEvent("EZL-General", "Back", "")
        SEEasyLabelModule.resultListener?.onFailed(object : SaveProjectCancelException() {})
        finish()
        return true
    }
    private fun onBackPressedSystemButton() {
        // The system back button is routed to the same path as the up arrow, so both report the
        // cancellation to the result listener.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
    }

    override fun onResume() {
        // The screen name is reported on every resume, including after returning from a launched
        // screen that did not finish this one.
        SEEasyLabelModule.analyticsListener?.setScreen("EZL Project Description")
        AppUtils.logScreenChangeEvent(this, "EZL Project Description")
        super.onResume()
    }

    override fun onHelpIconClick() {
        // Shows the saved-labels guide as a bottom sheet; it reuses the tag
        // "LoggedInUserDialogFragment" that the logged-in popup also uses.
        SavedLabelsGuideBottomSheet.newInstance().show(supportFragmentManager, "LoggedInUserDialogFragment")
    }
}
