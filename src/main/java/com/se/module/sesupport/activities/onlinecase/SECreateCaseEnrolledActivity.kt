/*
 * Drives the form an enrolled user fills in to create an online support case, holding all form
 * state in CreateCaseEnrolledViewModel and only rendering it here. Each text field pushes its
 * content into the view model on every change, and LiveData observers redraw the three cascading
 * category dropdowns and react to the view model's state: loading, per-field validation errors,
 * request failures, or moving on to confirmation. Results from other screens come back through
 * onActivityResult: a product scan result, a picked attachment, or confirmation success, which
 * closes this screen. Attachments are kept as URIs in the view model and as names in the adapter,
 * and the two lists are edited together.
 */
package com.se.module.sesupport.activities.onlinecase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.se.module.sesupport.R
import com.se.module.sesupport.activities.BaseSESupportActivity
import com.se.module.sesupport.activities.onlinecase.adapters.FileCreateAdapter
import com.se.module.sesupport.databinding.SesupportActivitySeCreateCaseEnrolledBinding
import com.se.module.sesupport.helpers.FileHelper
import com.se.module.sesupport.helpers.ProductHelper
import com.se.module.sesupport.helpers.SESupportAnalytics
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.helpers.UIHelper
import com.se.module.sesupport.model.onlinecase.CaseCategory
import com.se.module.sesupport.model.onlinecase.Menu
import com.se.module.sesupport.viewmodels.onlinecase.CreateCaseEnrolledViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Uses two request codes: CASE_CONFIRMATION_RC for the confirmation screen, and the literal 8501,
 * which onActivityResult handles as a file chooser result.
 */
class SECreateCaseEnrolledActivity: BaseSESupportActivity() {

    private lateinit var viewModel: CreateCaseEnrolledViewModel

    private lateinit var binding: SesupportActivitySeCreateCaseEnrolledBinding

    private lateinit var fileAdapter: FileCreateAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SesupportActivitySeCreateCaseEnrolledBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.sesupport_case_create_new)

        // The factory supplies the view model, which keeps the form state across configuration
        // changes.
        viewModel = ViewModelProvider(this, CreateCaseEnrolledViewModel.factory)[CreateCaseEnrolledViewModel::class.java]

        // Removing attachment it deletes that index from both the view model's URI list and the
        // adapter, so both lists must keep the same order for an index to mean the same file in
        // each.
        fileAdapter = FileCreateAdapter(ArrayList()) {
            viewModel.removeFileUriAt(it)
            fileAdapter.removeFile(it)
        }

        binding.createCaseAttachmentsRecyclerView.adapter = fileAdapter

        // Fires once getCategories at the end of onCreate delivers data, and again whenever the
        // list changes.
        viewModel.caseCategories.observe(this, { categories ->
            initAllCategories(categories)
        })

        // Each new main category rebuilds the optional fields and the level 1 dropdown.
        viewModel.selectedCategory.observe(this, { caseCategory ->
            updateUIForCategory(caseCategory)
        })

        // Only the level 2 dropdown depends on the level 1 choice, so only it is rebuilt here.
        viewModel.selectedCategoryLevel1.observe(this, { categoryLevel1 ->
            setupLevel2Categories(categoryLevel1?.menu)
        })

        viewModel.state.observe(this, { state ->
            when (state) {

                is CreateCaseEnrolledViewModel.CreateCaseEnrolledState.Loading -> {
                    // The form and the spinner are always opposite: isLoading true hides the
                    // scroll view and shows the progress bar.
                    binding.createCaseScrollView.visibility = if (!state.isLoading) View.VISIBLE else View.GONE
                    binding.progressBarInclude.progressBar.visibility = if (!state.isLoading) View.GONE else View.VISIBLE
                }

                is CreateCaseEnrolledViewModel.CreateCaseEnrolledState.UserError -> {
                    // Each listed error puts a message on its own field; fields not in the list
                    // are not touched here, so this block does not clear their earlier messages.
                    state.userErrors.forEach { userError ->
                        when (userError) {
                            CreateCaseEnrolledViewModel.UserErrors.CATEGORY_REQUIRED -> {
                                binding.createCaseCategoriesLayout.error = CreateCaseEnrolledViewModel.UserErrors.getErrorString(this@SECreateCaseEnrolledActivity, userError)
                            }
                            CreateCaseEnrolledViewModel.UserErrors.CATEGORY_LEVEL1_REQUIRED -> {
                                binding.createCaseCategoriesLevel1Layout.error = CreateCaseEnrolledViewModel.UserErrors.getErrorString(this@SECreateCaseEnrolledActivity, userError)
                            }
                            CreateCaseEnrolledViewModel.UserErrors.CATEGORY_LEVEL2_REQUIRED -> {
                                binding.createCaseCategoriesLevel2Layout.error = CreateCaseEnrolledViewModel.UserErrors.getErrorString(this@SECreateCaseEnrolledActivity, userError)
                            }
                            CreateCaseEnrolledViewModel.UserErrors.SUBJECT_MAX_CHARS -> {
                                binding.createCaseSubjectLayout.error = CreateCaseEnrolledViewModel.UserErrors.getErrorString(this@SECreateCaseEnrolledActivity, userError)
                            }
                            CreateCaseEnrolledViewModel.UserErrors.REQUEST_REQUIRED -> {
                                binding.createCaseRequestLayout.error = CreateCaseEnrolledViewModel.UserErrors.getErrorString(this@SECreateCaseEnrolledActivity, userError)
                            }
                            CreateCaseEnrolledViewModel.UserErrors.PRODUCT_REFERENCE_REQUIRED -> {
                                binding.createCaseProductInclude.createCaseProductRefLayout.error = CreateCaseEnrolledViewModel.UserErrors.getErrorString(this@SECreateCaseEnrolledActivity, userError)
                            }
                            CreateCaseEnrolledViewModel.UserErrors.SALES_ORDER_NUMBER_REQUIRED -> {
                                binding.createCaseSalesOrderNumberLayout.error = CreateCaseEnrolledViewModel.UserErrors.getErrorString(this@SECreateCaseEnrolledActivity, userError)
                            }
                            else -> { }
                        }
                    }
                }

                is CreateCaseEnrolledViewModel.CreateCaseEnrolledState.RequestError -> {
                    // The whole state object is interpolated into the log through its toString.
                    SESupportLog.error("Error during enrolled case: $state")

                    UIHelper.showTechnicalErrorPopup(this, state.error)
                }

                is CreateCaseEnrolledViewModel.CreateCaseEnrolledState.ProceedToConfirmation -> {
                    // The confirmation screen gets the built data, the three category labels and
                    // the attachment URIs, so it can show and send the case without this activity.
                    val intent = SECreateCaseConfirmationActivity.createEnrolledUserIntent(
                        this,
                        state.data,
                        state.categoryLabel,
                        state.categoryLevel1Label,
                        state.categoryLevel2Label,
                        state.caseFilesUri
                    )
                    // When the confirmation screen returns RESULT_OK, onActivityResult finishes
                    // this activity as well.
                    startActivityForResult(intent, CASE_CONFIRMATION_RC)
                }

                else -> {
                    // Do Nothing
                }
            }
        });

        // Listeners are attached before the categories are requested, so text set on the dropdowns
        // reaches the view model from the first change.
        setupBindingsListeners()

        viewModel.getCategories() // Request the case categories

        // The form is shown at once; a later Loading state from the view model can still hide it.
        binding.createCaseScrollView.visibility = View.VISIBLE
        binding.progressBarInclude.progressBar.visibility = View.GONE

        SESupportAnalytics.screenView(this, SESupportAnalytics.ScreenName.OnlineCaseNewCase)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The scan result is checked before the resultCode test below, so ProductHelper decides
        // for itself which request and result codes belong to a scan; only a non-null first value
        // is used.
        ProductHelper.parseProductScanResult(this, requestCode, resultCode, data)?.first?.let {
            // The view model is updated directly as well as the visible text.
            viewModel.setCommercialRef(it)
            // setText also fires the product reference TextWatcher, so the view model receives the
            // same reference a second time.
            binding.createCaseProductInclude.createCaseProductRef.setText(it)
        }

        if (resultCode == RESULT_OK) {
            when (requestCode) {

                // The case was confirmed on the next screen, so the form is closed rather than
                // left open for a duplicate submission.
                CASE_CONFIRMATION_RC -> {
                    finish()
                }

                // File picked from the file chooser
                8501 -> {
                    // A null from checkPickedFile stops here, so nothing is added to either list.
                    val caseFile = FileHelper.checkPickedFile(this, data?.data) ?: return
                    // The URI is appended to the view model in the same call as the name is
                    // appended to the adapter, keeping the indexes used by the remove callback
                    // aligned.
                    viewModel.addFileUri(data?.data!!)
                    fileAdapter.addFile(caseFile.fileName)
                    // The attachments card is shown after the first successful pick.
                    binding.createCaseCardAttachments.visibility = View.VISIBLE
                }

            }
        }
    }

    // Categories

    private fun initAllCategories(caseCategories: List<CaseCategory>) {
        // With an empty list no adapter is set, so the main dropdown offers no choices.
        if (caseCategories.isEmpty()) {
            SESupportLog.error("No categories found")
            return
        }

        // Addition to initialize the Categories in CreateCase
        val categoriesLabels = viewModel.getCategoriesLabels()
        val categoryDropdown = binding.createCaseCategories
        setupCategoryAdapter(categoriesLabels, categoryDropdown)
    }

    // Bindings listeners

    private fun setupBindingsListeners() {
        // onTextChanged runs on every keystroke and when a dropdown item is chosen, and each time
        // sends the whole current text; the view model resolves a label to a category from that
        // text.
        binding.createCaseCategories.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setSelectedCategory(s.toString())
            }
        })
        binding.createCaseCategoriesLevel1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setSelectedCategoryLevel1(s.toString())
            }
        })
        binding.createCaseCategoriesLevel2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setSelectedCategoryLevel2(s.toString())
            }
        })
        binding.createCaseSubject.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setSubject(s.toString())
            }
        })
        binding.createCaseRequest.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The request text is passed through UIHelper.fromHtmlString and its string form
                // is stored, so the view model receives the helper's output rather than the raw
                // input.
                val request = UIHelper.fromHtmlString(s.toString()).toString()
                viewModel.setRequest(request)
            }
        })
        binding.createCaseSalesOrderNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setSalesOrderNumber(s.toString())
            }
        })
        binding.createCaseProductInclude.createCaseProductRef.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setCommercialRef(s.toString())
            }
        })

        // Product
        binding.createCaseProductInclude.caseScanQrCode.setOnClickListener {
            // The scan result comes back through onActivityResult and
            // ProductHelper.parseProductScanResult.
            ProductHelper.initiateScan(this@SECreateCaseEnrolledActivity)
        }

        // Build request
        binding.caseCreateNext.setOnClickListener {
            // The view model checks the fields and answers through the state observer with either
            // UserError or ProceedToConfirmation.
            viewModel.validateFormAndProceedToConfirmation()
        }

        // Attachment
        binding.createCaseLabelAddAttachmentInclude.caseLabelAddAttachment.setOnClickListener {
            // The picked file returns through onActivityResult.
            FileHelper.startFileChooser(this)
        }
    }

    /**
     * The product and sales order fields depend on the category: each is shown or hidden and
     * marked required or not, and their old errors are cleared because a rule from the previous
     * category may no longer hold.
     */
    private fun updateUIForCategory(caseCategory: CaseCategory) {
        binding.createCaseProductInclude.createCaseProductLayout.visibility = if (caseCategory.shouldShowProductField()) View.VISIBLE else View.GONE
        binding.createCaseSalesOrderNumberLayout.visibility = if (caseCategory.shouldShowSalesOrderNumberField()) View.VISIBLE else View.GONE

        binding.createCaseProductInclude.createCaseProductRefLayout.setRequired(caseCategory.isProductMandatory())
        binding.createCaseSalesOrderNumberLayout.setRequired(caseCategory.isSalesOrderNumberMandatory())

        binding.createCaseProductInclude.createCaseProductRefLayout.error = null
        binding.createCaseSalesOrderNumberLayout.error = null

        setupLevel1Categories(caseCategory)
    }

    // Level 1 Categories

    /**
     * Set up the sub-categories of the current category
     */
    private fun setupLevel1Categories(caseCategory: CaseCategory) {
        // Level 1 is shown only when the category asks for a custom tree and has a non-empty menu.
        // After that, level 2 is rebuilt from the menu of the level 1 item currently held by the
        // view model, or hidden when there is none.
        val categoryMenusLevel1 = caseCategory.menu
        if (caseCategory.shouldShowCustomTree() && !categoryMenusLevel1.isNullOrEmpty()) {
            // Setup view
            val subCategoryLabels = viewModel.getMenuLabels(categoryMenusLevel1)
            val subCategoryDropdown = binding.createCaseCategoriesLevel1
            setupCategoryAdapter(subCategoryLabels, subCategoryDropdown)
            binding.createCaseCategoriesLevel1Layout.visibility = View.VISIBLE
        } else {
            // No categories at level 1
            binding.createCaseCategoriesLevel1Layout.visibility = View.GONE
        }

        // Setup view for subCategory2
        setupLevel2Categories(viewModel.selectedCategoryLevel1.value?.menu)
    }

    // Level 2 categories (sub-sub-category)

    private fun setupLevel2Categories(categoryMenusLevel2: List<Menu>?){
        // A null or empty menu hides level 2; for example, a level 1 item without sub-menus leaves
        // only two dropdowns visible.
        if (categoryMenusLevel2 != null && categoryMenusLevel2.isNotEmpty()) {
            val subCategoryLabels = viewModel.getMenuLabels(categoryMenusLevel2)
            val dropDown = binding.createCaseCategoriesLevel2
            setupCategoryAdapter(subCategoryLabels, dropDown)
            binding.createCaseCategoriesLevel2Layout.visibility = View.VISIBLE
        } else {
            // No categories at level 2
            binding.createCaseCategoriesLevel2Layout.visibility = View.GONE
        }
    }


    /**
     * To create an adapter from a list of strings.
     * It can be used to create an adapter for:
     * - [binding.createCaseCategories], for the main categories
     * - [binding.createCaseCategoriesLevel1], when a category is selected
     * - [binding.createCaseCategoriesLevel2], when a category + sub category are selected
     */
    private fun setupCategoryAdapter(labels: List<String>, dropDrown: MaterialAutoCompleteTextView) {

        // Each call replaces the dropdown's adapter, so the labels shown are always the latest
        // list passed in.
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, labels)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        dropDrown.setAdapter(adapter)
    }

    companion object {
        private const val TAG = "SECreateCaseEnrolledAct"

        /**
         * Starts this screen with no extras; all form state begins empty in the view model.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SECreateCaseEnrolledActivity::class.java)
        }

        /**
         * Request code for the confirmation screen, checked in onActivityResult to finish this
         * activity on success.
         */
        private const val CASE_CONFIRMATION_RC = 8500
    }
}
