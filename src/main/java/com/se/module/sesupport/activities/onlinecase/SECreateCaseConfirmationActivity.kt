/*
 * Shows a read-only summary of a case request passed in the launching Intent, lets enrolled users
 * attach more files, and submits the case through CreateCaseConfirmationViewModel. onCreate first
 * copies the Intent extras into the view model, then wires the listeners, fills the views and
 * subscribes to the view model's LiveData. Picked, preloaded and removed files all go through the
 * view model, and the attachment list is redrawn from the list it publishes. The state LiveData
 * drives the loading indicator, the error popup and the success dialog, and confirming that dialog
 * finishes the activity with RESULT_OK.
 */
package com.se.module.sesupport.activities.onlinecase

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.se.module.sesupport.R
import com.se.module.sesupport.SEOnlineCaseSupport
import com.se.module.sesupport.activities.BaseSESupportActivity
import com.se.module.sesupport.activities.onlinecase.adapters.FileCreateAdapter
import com.se.module.sesupport.databinding.SesupportActivitySeCreateCaseConfirmationBinding
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.helpers.FileHelper
import com.se.module.sesupport.helpers.NetworkHelper
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.helpers.UIHelper
import com.se.module.sesupport.model.onlinecase.CaseFileToUpload
import com.se.module.sesupport.model.onlinecase.CreateCaseRequest
import com.se.module.sesupport.model.onlinecase.CreateCaseResponse
import com.se.module.sesupport.viewmodels.onlinecase.CreateCaseConfirmationViewModel
import com.se.module.sesupport.viewmodels.onlinecase.CreateCaseConfirmationViewModel.CasesConfirmationState

/**
 * Activity enabling users to confirm and submit case creation.
 *
 * This activity is an extension of [BaseSESupportActivity], providing UI elements and functionality for case confirmation and submission.
 */
class SECreateCaseConfirmationActivity : BaseSESupportActivity() {

    /**
     * View binding object for this activity.
     */
    private lateinit var binding: SesupportActivitySeCreateCaseConfirmationBinding

    /**
     * RecyclerView adapter listing the files attached to the case.
     */
    private lateinit var fileAdapter: FileCreateAdapter

    /**
     * Main viewModel for this Activity.
     */
    private lateinit var viewModel: CreateCaseConfirmationViewModel

    /**
     * ActivityLauncher handling user interactions with file picker for case attachments.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                val uri = data?.data
                // The Uri is passed on even when the result carries no data, and only a non-null
                // file is queued, so a null result adds nothing.
                val file = FileHelper.checkPickedFile(this, uri)

                if (file != null) {
                    // The adapter is not touched here; the caseFilesToUpload observer set in
                    // onCreate refreshes the list.
                    viewModel.addFileToUpload(file)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SesupportActivitySeCreateCaseConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        supportActionBar?.title = getString(R.string.sesupport_case_create_new)

        viewModel = ViewModelProvider(
            this,
            CreateCaseConfirmationViewModel.factory
        )[CreateCaseConfirmationViewModel::class.java]

        // The summary is required. Without it onCreate returns before any listener, observer or
        // field is set up, so the layout stays on screen inert and the activity is not finished.
        intent.getParcelableExtra<CreateCaseRequest>(EXTRA_CASE_SUMMARY)?.let {
            viewModel.caseSummary = it
        } ?: run {
            SESupportLog.error("Case extra not found")
            return
        }

        // Category labels are optional, and an absent extra leaves the view model's own value
        // untouched.
        intent.getStringExtra(EXTRA_CASE_CATEGORY_LABEL)?.let {
            viewModel.caseCategoryLabel = it
        }
        intent.getStringExtra(EXTRA_CASE_CATEGORY_LEVEL_1_LABEL)?.let {
            viewModel.caseCategoryLevel1Label = it
        }
        intent.getStringExtra(EXTRA_CASE_CATEGORY_LEVEL_2_LABEL)?.let {
            viewModel.caseCategoryLevel2Label = it
        }
        // Each forwarded Uri is turned into an upload entry, and a missing list adds nothing.
        intent.getParcelableArrayListExtra<Uri>(EXTRA_CASE_FILES)?.forEach {
            viewModel.addFileToUpload(FileHelper.createFileToUploadFromUri(it, this))
        }

        // Both setup steps read caseSummary and isEnrolled, so they must run after the extras are
        // copied into the view model.
        setupBindingsListeners()
        setupUIForCase()

        // The adapter starts from the names already queued, and a tapped remove passes the row
        // position back to the view model rather than editing the adapter directly.
        fileAdapter = FileCreateAdapter(viewModel.getCaseFilenames()) { position ->
            viewModel.removeFileToUpload(position)
        }
        binding.createCaseAttachmentsRecyclerView.adapter = fileAdapter

        // Each emission replaces the whole adapter list and hides the attachments card when the
        // list is empty.
        viewModel.caseFilesToUpload.observe(this) {
            fileAdapter.setFiles(it.map { it.fileName })
            binding.createCaseCardAttachments.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }

        viewModel.state.observe(this) { state ->
            when (state) {
                is CasesConfirmationState.Loading -> {
                    setLoadingState(state.isLoading)
                }
                is CasesConfirmationState.Error -> {
                    handleCaseCreationError(state.error)
                }
                is CasesConfirmationState.Success -> {
                    handleCaseCreationSuccess(state.caseResponse, state.failedFilesUpload)
                }
            }
        }
    }

    /**
     * The add-attachment tap only opens the file chooser for enrolled users, while submit checks
     * connectivity first and otherwise shows the no-network dialog without posting.
     */
    private fun setupBindingsListeners() {
        if (viewModel.isEnrolled) {
            binding.createCaseLabelAddAttachmentInclude.caseLabelAddAttachment.setOnClickListener {
                FileHelper.startFileChooser(this@SECreateCaseConfirmationActivity, filePickerLauncher)
            }
        }

        binding.createCaseSubmit.setOnClickListener {
            if (NetworkHelper.isNetworkAvailable(this)) {
                viewModel.postCase()
            } else {
                NetworkHelper.openNoNetworkDialog(this)
            }
        }
    }

    /**
     * Sales order number and product are made visible only when present and non-empty, otherwise
     * keeping the layout's default visibility, while quantity is hidden explicitly when null or
     * empty.
     */
    private fun setupUIForCase() {
        binding.createCaseValueRequestType.text = concatenateCategoriesLabels()

        val caseSummary = viewModel.caseSummary
        binding.createCaseValueSubject.text = caseSummary.subject
        binding.createCaseValueRequest.text = UIHelper.fromHtmlString(caseSummary.customerRequest)

        caseSummary.salesOrderNumber?.let {
            if (it.isNotEmpty()) {
                binding.createCaseValueSalesOrderNumber.text = caseSummary.salesOrderNumber
                binding.createCaseLabelSalesOrderNumber.visibility = View.VISIBLE
                binding.createCaseValueSalesOrderNumber.visibility = View.VISIBLE
            }
        }

        caseSummary.commercialReference?.let {
            if (it.isNotEmpty()) {
                binding.createCaseValueProduct.text = caseSummary.commercialReference
                binding.createCaseLabelProduct.visibility = View.VISIBLE
                binding.createCaseValueProduct.visibility = View.VISIBLE
            }
        }

        caseSummary.quantity?.let {
            if (it.isNotEmpty()) {
                binding.createCaseValueQuantity.text = caseSummary.quantity
                binding.createCaseLabelQuantity.visibility = View.VISIBLE
                binding.createCaseValueQuantity.visibility = View.VISIBLE
            } else {
                binding.createCaseLabelQuantity.visibility = View.GONE
                binding.createCaseValueQuantity.visibility = View.GONE
            }
        } ?: run {
            binding.createCaseLabelQuantity.visibility = View.GONE
            binding.createCaseValueQuantity.visibility = View.GONE
        }

        // Non-enrolled users get the whole attachments section hidden, matching the disabled
        // add-attachment listener.
        if (!viewModel.isEnrolled) {
            binding.createCaseLabelAttachments.visibility = View.GONE
            binding.createCaseCardAttachments.visibility = View.GONE
            binding.createCaseLabelAddAttachmentInclude.caseAttachmentLayout.visibility = View.GONE
        }
    }

    /**
     * Joins the category labels with newlines, skipping null levels; for example "Hardware",
     * "Battery" and a null level 2 give "Hardware\nBattery".
     */
    private fun concatenateCategoriesLabels(): String {
        var label = viewModel.caseCategoryLabel
        viewModel.caseCategoryLevel1Label?.let {
            label += "\n" + it
        }
        viewModel.caseCategoryLevel2Label?.let {
            label += "\n" + it
        }

        return label
    }

    /**
     * A null response shows nothing and does not finish, and the loading state is not reset here.
     */
    private fun handleCaseCreationSuccess(caseResponse: CreateCaseResponse?, failedFilesUpload: List<CaseFileToUpload> = listOf()) {
        SESupportLog.debug("Created case success $caseResponse")

        caseResponse?.let { response ->
            val referenceLabel = getString(R.string.sesupport_case_reference)
            // Builds the first title line, the second title line ending in a period, a blank line,
            // then the reference label followed by "#" and the case number.
            val referenceMessage = String.format("%s\n%s.\n\n%s #%s", getString(R.string.sesupport_case_created_title1), getString(R.string.sesupport_case_created_title2), getString(R.string.sesupport_case_reference), response.caseNumber)
            val infoDialog: AlertDialog

            // When some attachments failed, one generic error line per failed file name is
            // appended and a popup with an extra retry button is used instead.
            if (failedFilesUpload.isNotEmpty()){

                var failedFilesMessage = "$referenceMessage\n"

                failedFilesUpload.forEach { file ->
                    val fileInvalidMessage = String.format(getString(R.string.sesupport_case_invalid_file_generic_error), file.fileName)
                    failedFilesMessage += "\n$fileInvalidMessage"
                }

                infoDialog = UIHelper.showRetryAndOkPopup(this, referenceLabel, failedFilesMessage)
                // The negative button acts as retry: it dismisses the dialog and re-uploads only
                // the failed files against the same response, and whatever state the view model
                // then publishes reaches the same observer.
                infoDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener{
                    infoDialog.dismiss()
                    viewModel.uploadAllFiles(response, failedFilesUpload)
                }
            } else {
                infoDialog = UIHelper.showOkPopup(this, referenceLabel, referenceMessage)
            }

            // Not cancelable, so the user must press a button; the message is made selectable so
            // the case number can be copied.
            infoDialog.setCancelable(false)
            infoDialog.findViewById<TextView>(android.R.id.message)?.let {
                it.setTextIsSelectable(true)
            }

            // This listener replaces the button's default, so the dialog is dismissed here by
            // hand; enrolled users have the case details opened before this activity finishes.
            infoDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                infoDialog.dismiss()
                if (viewModel.isEnrolled) {
                    SEOnlineCaseSupport.showCaseDetails(this@SECreateCaseConfirmationActivity, response.caseId)
                }
                setActivityResultAndFinish()
            }
        }
    }

    /**
     * Logs the error, re-enables the controls and shows a popup, leaving the activity open so the
     * user can submit again.
     */
    private fun handleCaseCreationError(e: SESupportModuleException) {
        SESupportLog.error(e.toString())
        setLoadingState(false)
        UIHelper.showTechnicalErrorPopup(this, e)
    }
    /**
     * RESULT_OK tells the launching screen that a case was created.
     */
    private fun setActivityResultAndFinish() {
        setResult(Activity.RESULT_OK)
        finish()
    }
    /**
     * While loading, submit and add-attachment are disabled so a second post or pick cannot start,
     * and the progress bar is shown.
     */
    private fun setLoadingState(isLoading: Boolean) {
        binding.createCaseLabelAddAttachmentInclude.caseLabelAddAttachment.isEnabled = !isLoading
        binding.createCaseSubmit.isEnabled = !isLoading

        binding.progressBarInclude.progressBar.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
    /**
     * These extra keys are shared by createCaseConfirmationIntent and onCreate, so a key changed
     * in one place must match the other.
     */
    companion object {
        private const val EXTRA_CASE_SUMMARY = "onlineCaseSummary"
        private const val EXTRA_CASE_CATEGORY_LABEL = "onlineCaseCategoryLabel"
        private const val EXTRA_CASE_CATEGORY_LEVEL_1_LABEL = "onlineCaseCategoryLevel1Label"
        private const val EXTRA_CASE_CATEGORY_LEVEL_2_LABEL = "onlineCaseCategoryLevel2Label"
        private const val EXTRA_CASE_FILES = "onlineCaseFiles"

        /**
         * Creates an Intent for launching the case confirmation activity with the provided case summary.
         *
         * @param context The calling context.
         * @param data The summary of the case to be confirmed.
         * @return An Intent for starting the case confirmation activity.
         */
        fun createCaseConfirmationIntent(
            context: Context,
            data: CreateCaseRequest,
            categoryLabel: String,
            categoryLevel1Label: String?,
            categoryLevel2Label: String?,
            caseFilesUri: List<Uri>
        ): Intent {
            // Null level labels are stored as null extras, and getStringExtra then returns null,
            // so onCreate skips them; the Uris are copied into an ArrayList because
            // putParcelableArrayListExtra requires one.
            return Intent(context, SECreateCaseConfirmationActivity::class.java).apply {
                putExtra(EXTRA_CASE_SUMMARY, data)
                putExtra(EXTRA_CASE_CATEGORY_LABEL, categoryLabel)
                putExtra(EXTRA_CASE_CATEGORY_LEVEL_1_LABEL, categoryLevel1Label)
                putExtra(EXTRA_CASE_CATEGORY_LEVEL_2_LABEL, categoryLevel2Label)
                putParcelableArrayListExtra(EXTRA_CASE_FILES, ArrayList<Uri>(caseFilesUri))
            }
        }
    }
}
