/*
 * Runs the form for creating a support case: the user picks a category and up to two sub-levels,
 * then fills in a subject, request, product reference, sales order number, quantity and
 * attachments. Each field passes every edit to CreateCaseViewModel through a TextWatcher.
 * Observers on the view model's LiveData then drive field visibility, dropdown contents, error
 * messages and the loading spinner. The Next button asks the view model to validate, and a
 * ProceedToConfirmation state opens the confirmation screen; an OK result from that screen closes
 * this one. Camera permission gates the QR scanner, whose parsed reference reaches the product
 * field through the view model.
 */
package com.se.module.sesupport.activities.onlinecase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.se.module.sesupport.R
import com.se.module.sesupport.activities.BaseSESupportActivity
import com.se.module.sesupport.activities.onlinecase.adapters.FileCreateAdapter
import com.se.module.sesupport.databinding.SesupportActivitySeCreateCaseBinding
import com.se.module.sesupport.helpers.FileHelper
import com.se.module.sesupport.helpers.PermissionHelper
import com.se.module.sesupport.helpers.ProductHelper
import com.se.module.sesupport.helpers.SESupportAnalytics
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.helpers.UIHelper
import com.se.module.sesupport.model.onlinecase.CaseCategory
import com.se.module.sesupport.model.onlinecase.Menu
import com.se.module.sesupport.viewmodels.onlinecase.CreateCaseViewModel

/**
 * Holds the views, the launchers and the permission flow, while the form values live in the view
 * model obtained through ViewModelProvider, so they outlive configuration changes of this
 * activity.
 */
class SECreateCaseActivity : BaseSESupportActivity() {

    /**
     * The binding, view model and adapter are all assigned in onCreate, so touching any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SesupportActivitySeCreateCaseBinding
    private lateinit var viewModel: CreateCaseViewModel
    private lateinit var fileAdapter: FileCreateAdapter

    /**
     * Built as a property initializer with this activity passed in; the callback maps the three
     * permission outcomes to scanning, the rationale dialog or the settings dialog.
     */
    private val cameraPermissionHelper = PermissionHelper(
        this,
        PermissionHelper.Permission.CAMERA
    ) { result ->
        when (result) {
            is PermissionHelper.PermissionResult.Granted -> {
                startQrScanner()
            }
            is PermissionHelper.PermissionResult.Denied -> {
                // User denied but can try again - show rationale
                showRationaleDialog()
            }
            is PermissionHelper.PermissionResult.PermanentlyDenied -> {
                // User permanently denied - guide to settings
                showSettingsDialog()
            }
        }
    }

    /**
     * Choosing Continue calls request() again, so the answer comes back through the same callback
     * in cameraPermissionHelper; no listener is given for the neutral Cancel button.
     */
    private fun showRationaleDialog() {
        UIHelper.showPermissionAlertDialog(
            context = this,
            message = resources.getString(R.string.sesupport_camera_permission_rationale_dialog_text),
            positiveButtonText = resources.getString(R.string.sesupport_continue),
            positiveListener = { cameraPermissionHelper.request() },
            neutralButtonText = resources.getString(R.string.sesupport_cancel)
        )
    }

    /**
     * Nothing here resumes scanning after a return from settings; the user taps the scan button
     * again, and handleQrScanClick then finds isGranted() true.
     */
    private fun showSettingsDialog() {
        UIHelper.showPermissionAlertDialog(
            context = this,
            message = resources.getString(R.string.sesupport_camera_permission_open_settings_dialog_text),
            positiveButtonText = resources.getString(R.string.sesupport_open_settings),
            positiveListener = { cameraPermissionHelper.openAppSettings() },
            neutralButtonText = resources.getString(R.string.sesupport_cancel)
        )
    }


    /**
     * On success only the first element of the parsed pair is used as the commercial reference,
     * and a null parse result is dropped without feedback. Setting it in the view model updates
     * the product field through the commercialRef observer in onCreate.
     */
    private fun startQrScanner() {
        ProductHelper.initiateScan(activity = this) { result ->
            result.onSuccess { scanResult ->
                ProductHelper.parseProductScanResult(
                    activity = this@SECreateCaseActivity,
                    scanResult = scanResult
                )?.first?.let { commercialRef ->
                    viewModel.setCommercialRef(commercialRef)
                }
            }.onFailure {
                // Only the cause's message is logged, and an empty string is logged when the
                // failure has no cause.
                SESupportLog.error(it.cause?.message ?: "")
            }
        }
    }


    companion object {
        /**
         * The intent carries no extras, because the screen loads its categories itself in
         * onCreate.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SECreateCaseActivity::class.java)
        }
    }


    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity is started. Only the single Uri in the returned Intent's data is read, and a
     * cancelled pick or a missing Uri adds nothing.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                viewModel.addFileUri(uri)
            }
        }
    }

    /**
     * Any result other than RESULT_OK, such as backing out, returns the user to this form with the
     * view model's values still in place.
     */
    private val caseConfirmationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Confirmation succeeded, close this screen
            finish()
        }
    }

    /**
     * The order matters here: views and the view model are set up, observers are attached, text
     * listeners are wired, and only then are categories requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize ViewBinding
        binding = SesupportActivitySeCreateCaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar becomes the action bar with the up arrow enabled and the new-case title.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.sesupport_case_create_new)

        // Initialize ViewModel with factory
        viewModel = ViewModelProvider(this, CreateCaseViewModel.factory).get(CreateCaseViewModel::class.java)

        // Setup attachments recycler view
        fileAdapter = FileCreateAdapter(arrayListOf()) { index ->
            viewModel.removeFileUriAt(index)
        }
        // The adapter starts empty and reports removals by index. The view model then emits a new
        // list that rebuilds the names in the same order, so adapter positions keep matching the
        // view model's list.
        binding.createCaseAttachmentsRecyclerView.adapter = fileAdapter

        // Observe the case files URI (list of Uri)
        viewModel.caseFilesUri.observe(this) { caseFilesUri ->
            // Convert Uri to file names for display
            val fileNames = caseFilesUri.map { uri ->
                FileHelper.getFilenameFromUri(this, uri)
            }
            // File names are rebuilt from the Uris on every emission. The attachments card is
            // hidden when the list is empty, for example after the last file is removed.
            fileAdapter.setFiles(fileNames)
            // Show/hide attachments container based on whether there are files
            binding.createCaseCardAttachments.visibility = if (caseFilesUri.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // Observe the case categories list to init the first category items
        viewModel.caseCategories.observe(this) {
            // The emitted list is ignored. The labels are read from viewModel.getCategoriesLabels()
            // instead.
            initAllCategories()
        }

        // Observe the selectedCategory ViewModel LiveData
        viewModel.selectedCategory.observe(this) { selection ->
            updateUIForCategory(selection)
        }
        // Observe the selectedCategoryLevel1 ViewModel LiveData
        viewModel.selectedCategoryLevel1.observe(this) { selection ->
            if (selection == null) {
                // Clearing the text fires the level-1 TextWatcher, which passes an empty label to
                // setSelectedCategoryLevel1.
                binding.createCaseCategoriesLevel1.text.clear()
            }
            // Level 2 is rebuilt from the new level-1 menu, and a null selection or an empty menu
            // hides it.
            setupLevel2Categories(selection?.menu)
        }
        // Observe the selectedCategoryLevel2 ViewModel LiveData
        viewModel.selectedCategoryLevel2.observe(this) { selection ->
            if (selection == null) {
                // Only a null selection touches the field, and any non-null value leaves the
                // user's text as it is.
                binding.createCaseCategoriesLevel2.text.clear()
            }
        }

        // Observe the sales order number ViewModel LiveData
        viewModel.salesOrderNumber.observe(this) { salesOrderNumber ->
            if (salesOrderNumber.isNullOrEmpty()) {
                // The field writes into the view model and not the reverse; this observer only
                // empties the field when the stored number becomes null or empty.
                binding.createCaseSalesOrderNumber.text?.clear()
            }
        }

        // Observe commercial ref changes
        viewModel.commercialRef.observe(this) { commercialRef ->
            if(binding.createCaseProductInclude.createCaseProductRef.text.toString() != commercialRef) {
                // The comparison stops a feedback loop. setText fires the product TextWatcher,
                // which calls setCommercialRef, which notifies this observer again. Without the
                // check, every keystroke would also reset the text and its cursor.
                binding.createCaseProductInclude.createCaseProductRef.setText(commercialRef)
            }
        }

        // Observe the entire state
        viewModel.state.observe(this) { state ->
            when (state) {
                is CreateCaseViewModel.CreateCaseState.Loading -> {
                    // The form and the spinner are swapped, so exactly one of the two is visible
                    // while loading or after it.
                    binding.createCaseScrollView.visibility = if (state.isLoading) View.GONE else View.VISIBLE
                    binding.progressBarInclude.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                }
                is CreateCaseViewModel.CreateCaseState.RequestError -> {
                     // A request failure only shows a popup and leaves the form as it was.
                     UIHelper.showTechnicalErrorPopup(this, state.error)
                }

                is CreateCaseViewModel.CreateCaseState.UserError -> {
                    // Each listed error sets the message on its own layout, so for example
                    // SUBJECT_REQUIRED_MAX_CHARS plus QUANTITY_REQUIRED marks two fields. Errors
                    // set here are not cleared in this block; the shown code clears only the
                    // product reference and sales order errors.
                    state.userErrors.forEach { userError ->
                        when (userError) {
                            CreateCaseViewModel.UserErrors.CATEGORY_REQUIRED -> binding.createCaseCategoriesLayout.error = CreateCaseViewModel.UserErrors.getErrorString(this, userError)
                            CreateCaseViewModel.UserErrors.CATEGORY_LEVEL1_REQUIRED -> binding.createCaseCategoriesLevel1Layout.error = CreateCaseViewModel.UserErrors.getErrorString(this, userError)
                            CreateCaseViewModel.UserErrors.CATEGORY_LEVEL2_REQUIRED -> binding.createCaseCategoriesLevel2Layout.error = CreateCaseViewModel.UserErrors.getErrorString(this, userError)
                            CreateCaseViewModel.UserErrors.SUBJECT_REQUIRED_MAX_CHARS -> binding.createCaseSubjectLayout.error = CreateCaseViewModel.UserErrors.getErrorString(this, userError)
                            CreateCaseViewModel.UserErrors.REQUEST_REQUIRED_MAX_CHARS -> binding.createCaseRequestLayout.error = CreateCaseViewModel.UserErrors.getErrorString(this, userError)
                            CreateCaseViewModel.UserErrors.PRODUCT_REFERENCE_REQUIRED -> binding.createCaseProductInclude.createCaseProductRefLayout.error = CreateCaseViewModel.UserErrors.getErrorString(this, userError)
                            CreateCaseViewModel.UserErrors.SALES_ORDER_NUMBER_REQUIRED -> binding.createCaseSalesOrderNumberLayout.error = CreateCaseViewModel.UserErrors.getErrorString(this, userError)
                            CreateCaseViewModel.UserErrors.QUANTITY_REQUIRED -> binding.createCaseQuantityLayout.error = CreateCaseViewModel.UserErrors.getErrorString(this, userError)
                            else -> {
                                // Do nothing
                            }
                        }
                    }
                }

                is CreateCaseViewModel.CreateCaseState.ProceedToConfirmation -> {
                    // The confirmation screen receives the case data, the three category labels
                    // for display and the attachment Uris.
                    val intent = SECreateCaseConfirmationActivity.createCaseConfirmationIntent(
                        context = this,
                        data = state.data,
                        categoryLabel = state.categoryLabel,
                        categoryLevel1Label = state.categoryLevel1Label,
                        categoryLevel2Label = state.categoryLevel2Label,
                        caseFilesUri = state.caseFilesUri,
                    )
                    // The screen's result is handled by caseConfirmationLauncher, which finishes
                    // this activity on RESULT_OK.
                    caseConfirmationLauncher.launch(intent)
                }
            }
        }

        // Wiring the listeners after the observers means edits that trigger observer-side updates
        // find the observers already attached.
        setupBindingsListeners()

        // Load the categories
        viewModel.getCategories()

        // This sets the starting visibility, with the form shown and the spinner hidden; later
        // Loading states switch the two.
        binding.createCaseScrollView.visibility = View.VISIBLE
        binding.progressBarInclude.progressBar.visibility = View.GONE

        // A screen-view analytics event is sent once for each onCreate, including one after
        // recreation.
        SESupportAnalytics.screenView(this, SESupportAnalytics.ScreenName.OnlineCaseNewCase)
    }


    /**
     * The emitted list is not used; the labels are read again from the view model, and each call
     * replaces the top-level dropdown adapter.
     */
    private fun initAllCategories() {
        val categoriesLabels = viewModel.getCategoriesLabels()
        setupCategoryAdapter(categoriesLabels, binding.createCaseCategories)
    }

    /**
     * Every watcher forwards the whole current text from onTextChanged, so the view model receives
     * a full value on each keystroke rather than a delta.
     */
    private fun setupBindingsListeners() {
        // Setup categories listener
       binding.createCaseCategories.addTextChangedListener(object : TextWatcher {
           override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
           // Picking an item from the dropdown writes its label into the field, so dropdown picks
           // and typed text both reach setSelectedCategory as a label string.
           override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               val selectedCategoryLabel = s.toString()
               viewModel.setSelectedCategory(selectedCategoryLabel)
           }
           override fun afterTextChanged(s: Editable?) {}
       })

        // Setup categories level1 listener
        binding.createCaseCategoriesLevel1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val selectedCategoryLabel = s.toString()
                viewModel.setSelectedCategoryLevel1(selectedCategoryLabel)
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Setup categories level2 listener
        binding.createCaseCategoriesLevel2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val selectedCategoryLabel = s.toString()
                viewModel.setSelectedCategoryLevel2(selectedCategoryLabel)
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Setup subject listener
        binding.createCaseSubject.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val subject = s.toString()
                viewModel.setSubject(subject)
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Setup request listener
        binding.createCaseRequest.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The request is passed through UIHelper.fromHtmlString and only its toString() is
                // stored, so the view model gets the converted text rather than the raw field
                // contents.
                val request = UIHelper.fromHtmlString(s.toString()).toString()
                viewModel.setRequest(request)
            }
            override fun afterTextChanged(s: Editable?) {}
        })


        // Setup SON listener
        binding.createCaseSalesOrderNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The raw text is stored, and an empty string makes the salesOrderNumber observer
                // clear a field that is already empty.
                val salesOrderNumber = s.toString()
                viewModel.setSalesOrderNumber(salesOrderNumber)
            }
            override fun afterTextChanged(s: Editable?) {}
        })


        // Setup quantity listener
        binding.createCaseQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Quantity is forwarded as a string, and any parsing or checking is left to the
                // view model.
                val quantity = s.toString()
                viewModel.setQuantity(quantity)
            }
            override fun afterTextChanged(s: Editable?) {}
        })


        // QR code scan button listener
        binding.createCaseProductInclude.caseScanQrCode.setOnClickListener { view ->
            handleQrScanClick(view)
        }


        // Setup commercial ref listener
        binding.createCaseProductInclude.createCaseProductRef.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val commercialRefString = s.toString()
                // Only this field clears its own error while typing; the other watchers leave
                // their layout errors in place.
                viewModel.setCommercialRef(commercialRefString)
                // Clear any existing error when user starts typing
                binding.createCaseProductInclude.createCaseProductRefLayout.error = null
            }
            override fun afterTextChanged(s: Editable?) {}
        })


        // Case create click button listener
        binding.caseCreateNext.setOnClickListener { view ->
            handleNextClick(view)
        }

        // Attachements
         if(viewModel.isEnrolled) {
             // The add-attachment button is wired only for enrolled users. Otherwise the
             // attachment label, card and add control are hidden, so no files can be picked from
             // this screen.
             binding.createCaseLabelAddAttachmentInclude.caseLabelAddAttachment.setOnClickListener { view ->
                 handleAttachmentClick(view)
             }
         }
        else {
             binding.createCaseLabelAttachments.visibility = View.GONE
             binding.createCaseCardAttachments.visibility = View.GONE
             binding.createCaseLabelAddAttachmentInclude.caseAttachmentLayout.visibility = View.GONE
         }

    }

    /**
     * The three cases are tried in order: an existing grant scans at once, a prior denial shows
     * the rationale first, and any other state requests the permission so that the helper's
     * callback chooses what follows.
     */
    private fun handleQrScanClick(view: View) {
        when {
            cameraPermissionHelper.isGranted() -> {
                // Permission already granted, start QR scanner directly
                startQrScanner()
            }
            cameraPermissionHelper.shouldShowRationale() -> {
                // User has denied before, show rationale
                showRationaleDialog()
            }
            else -> {
                // First time or permanently denied, request permission
                cameraPermissionHelper.request()
            }
        }
    }

    /**
     * Validation runs in the view model, and its outcome arrives through the state observer set up
     * in onCreate.
     */
    private fun handleNextClick(view: View) {
        SESupportLog.debug("Next button clicked")
        viewModel.validateFormAndProceedToConfirmation()
    }

    /**
     * The picked file comes back through filePickerLauncher, which adds its Uri to the view model.
     */
    private fun handleAttachmentClick(v: View) {
        // Start file chooser
        FileHelper.startFileChooser(this, filePickerLauncher)
    }

    /**
     * Runs on every category change. The category decides product and sales-order visibility and
     * whether they are required, and clears their errors. Quantity shows when quantityMandatory or
     * displayQuantity is true; a null value counts as false. The sub-levels are rebuilt last.
     */
    private fun updateUIForCategory(category: CaseCategory) {
        val shouldShowProductField = category.shouldShowProductField()
        binding.createCaseProductInclude.createCaseProductLayout.visibility = if (shouldShowProductField) View.VISIBLE else View.GONE
        binding.createCaseSalesOrderNumberLayout.visibility = if (category.shouldShowSalesOrderNumberField()) View.VISIBLE else View.GONE

        // Set required state based on category
        binding.createCaseProductInclude.createCaseProductRefLayout.setRequired(category.isProductMandatory())
        binding.createCaseSalesOrderNumberLayout.setRequired(category.isSalesOrderNumberMandatory())

        // Clear any existing errors when category changes
        binding.createCaseProductInclude.createCaseProductRefLayout.error = null
        binding.createCaseSalesOrderNumberLayout.error = null

        // Quantity shown only when it is mandatory or meant to be displayed
        binding.createCaseQuantityLayout.visibility = if (category.quantityMandatory == true || category.displayQuantity == true) View.VISIBLE else View.GONE

        // Level 1 is refreshed after the field flags so its dropdown matches the newly selected
        // category.
        setupLevel1Categories(category)
    }

    /**
     * Level 1 needs both shouldShowCustomTree() and a non-empty menu. For example, a category
     * whose custom-tree flag is on but whose menu is empty keeps level 1 hidden.
     */
    private fun setupLevel1Categories(
        category: CaseCategory
    ){
        val categoriesLevel1 = category.menu
        val shouldShowCustomTree = category.shouldShowCustomTree()
        // Only show level1 field if 'shouldShowCustomTree' says so AND menu is available and not empty
        if (shouldShowCustomTree  && !categoriesLevel1.isNullOrEmpty()) {
            val categoriesLevel1Labels = viewModel.getMenuLabels(categoriesLevel1)
            setupCategoryAdapter(categoriesLevel1Labels, binding.createCaseCategoriesLevel1)
            binding.createCaseCategoriesLevel1Layout.visibility = View.VISIBLE
        }
        else {
            binding.createCaseCategoriesLevel1Layout.visibility = View.GONE
        }
        // Level 2 follows the level-1 selection currently held by the view model, and a null
        // selection or one without a menu hides it.
        val selectedCategoryLevel1 = viewModel.selectedCategoryLevel1.value
        setupLevel2Categories(selectedCategoryLevel1?.menu)
    }

    /**
     * This is shared by the level-1 observer and setupLevel1Categories, so both paths apply the
     * same rule: labels come from getMenuLabels, and a null or empty list hides level 2.
     */
    private fun setupLevel2Categories(
        categoryMenusLevel2: List<Menu>?
    ) {
        // Only show level2 field if there are level 2 menus
        if (!categoryMenusLevel2.isNullOrEmpty()) {
            val categoriesLevel2Labels = viewModel.getMenuLabels(categoryMenusLevel2)
            setupCategoryAdapter(categoriesLevel2Labels, binding.createCaseCategoriesLevel2)
            binding.createCaseCategoriesLevel2Layout.visibility = View.VISIBLE
        }
        else {
            binding.createCaseCategoriesLevel2Layout.visibility = View.GONE
        }
    }

    /**
     * Each call builds a fresh ArrayAdapter over the given labels and replaces the dropdown's
     * adapter, while any text already in the field is left as it is.
     */
    private fun setupCategoryAdapter(
        labels: List<String>,
        dropDrown: MaterialAutoCompleteTextView
    ) {
        val categoriesAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, labels)
        categoriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        dropDrown.setAdapter(categoriesAdapter)
    }

}
