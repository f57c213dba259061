/*
 * Shows one online support case and lets the user comment on it, attach files, request closure,
 * answer an auto follow-up prompt or reopen it. onCreate reads the case ID from the intent, builds
 * a CaseDetailsViewModel for it and starts three fetches. The results come back through separate
 * LiveData streams for the details, the comments and the files. User actions are passed to the
 * view model, which reports back through its state stream: loading, error, file ready, reload,
 * finish or reopened. A reload finishes the activity and restarts it with the same intent, so
 * intent extras are what carry the closure request across reloads, while closureRequestPending
 * lets a failure undo it.
 */
package com.se.module.sesupport.activities.onlinecase

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.se.module.sesupport.R
import com.se.module.sesupport.activities.BaseSESupportActivity
import com.se.module.sesupport.activities.onlinecase.adapters.CommentAdapter
import com.se.module.sesupport.activities.onlinecase.adapters.FileDetailsAdapter
import com.se.module.sesupport.databinding.SesupportActivitySeCaseDetailsBinding
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.helpers.CIAMHelper
import com.se.module.sesupport.helpers.DateHelper
import com.se.module.sesupport.helpers.FileHelper
import com.se.module.sesupport.helpers.SESupportAnalytics
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.helpers.UIHelper
import com.se.module.sesupport.helpers.onlinecase.CaseStatusHelper
import com.se.module.sesupport.viewmodels.onlinecase.CaseDetailsViewModel
import okio.Source

/**
 * Case details screen
 *
 * Open with [SECaseDetailsActivity.createIntent]
 */
class SECaseDetailsActivity : BaseSESupportActivity() {

    // CIAM account ID taken from CIAMHelper
    private lateinit var ciamAccountId: String

    /**
     * Assigned in onCreate only after a non-empty case ID is found, and before any button or
     * observer that uses it is set up.
     */
    internal lateinit var viewModel: CaseDetailsViewModel

    /**
     * Registered as a field initializer because a result launcher has to be registered before the
     * activity reaches STARTED. The callback ignores cancelled or failed picks.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val attachedFile: Uri? = result.data?.data
            // checkPickedFile returns null when the pick cannot be used, and then nothing is
            // uploaded.
            val upload = FileHelper.checkPickedFile(this@SECaseDetailsActivity, attachedFile)
            if (upload != null) {
                // The view model uploads the file and then emits Reload, so the attachment list is
                // refreshed by restarting the screen.
                viewModel.postCaseFileAndReload(upload)
            }
        }
    }

    private lateinit var binding: SesupportActivitySeCaseDetailsBinding

    // True while a closure request made on this screen has not yet failed or reloaded
    private var closureRequestPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SesupportActivitySeCaseDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.sesupport_case_case_details)

        // Get the caseId from the intent
        val caseId = intent.getStringExtra("onlineCaseId")
        // Covers both a missing extra and an empty string. The screen then stays with an empty
        // layout: no view model, no buttons bound and no fetch.
        if (caseId.isNullOrEmpty()) {
            // No case ID to show
            UIHelper.showTechnicalErrorPopup(this@SECaseDetailsActivity, SESupportModuleException("Case ID not found"))
            return
        }

        // Instantiate the model with the specific caseId
        viewModel =
            ViewModelProvider(
                this,
                CaseDetailsViewModel.CaseDetailsViewModelFactory(caseId),
            ).get(CaseDetailsViewModel::class.java)

        // Setup buttons in advance
        ciamAccountId = CIAMHelper.getCiamAccountId()
        // This extra is set by the closure button on this screen. It survives reloadActivity
        // because the same intent is restarted, so the button stays hidden after a successful
        // request.
        if (intent.getBooleanExtra("onlineCaseRequestedClosure", false)) {
            binding.caseDetailsRequestClosureLayout.visibility = View.GONE
        }
        bindAddCommentButton()
        bindAddAttachmentButton()
        bindRequestClosureButton()
        bindAutoFollowUpButtons()

        // Observe the CaseDetailsState of the view model
        viewModel.state.observe(this) {
            // Set whether loading or not
            when (it) {
                is CaseDetailsViewModel.CaseDetailsState.Loading -> setLoadingState(it.isLoading)
                // Handle all error states
                is CaseDetailsViewModel.CaseDetailsState.Error -> handleRequestError(it.error)
                // Download and open file if that is ready
                is CaseDetailsViewModel.CaseDetailsState.DownloadFile -> downloadFile(it.filename, it.source)
                // Reload the activity when requested
                is CaseDetailsViewModel.CaseDetailsState.Reload -> reloadActivity()
                // Finish the activity when requested
                is CaseDetailsViewModel.CaseDetailsState.Finish -> finish()
                // Reload the activity if successfully reopened
                is CaseDetailsViewModel.CaseDetailsState.ReopenCaseSuccess -> reloadActivity()
            }
        }

        // Enable the UI once the case is received
        viewModel.caseDetails.observe(this) {
            setupUIForCase()
        }
        // Update the UI once the comments are received
        viewModel.caseComments.observe(this) {
            // A null list becomes an empty adapter, and the card is hidden for both null and
            // empty.
            binding.caseDetailsLayoutComments.adapter = CommentAdapter(it.orEmpty())
            binding.caseDetailsCardComments.visibility =
                if (it.isNullOrEmpty()) {
                    View.GONE // No comments
                } else {
                    View.VISIBLE
                }
        }
        // Update the UI once the files are received
        viewModel.caseFiles.observe(this) {
            // A null result leaves the previous adapter and card visibility unchanged.
            if (it == null) return@observe
            binding.caseDetailsLayoutAttachments.adapter =
                FileDetailsAdapter(it) { fileDetails ->
                    viewModel.downloadFile(fileDetails)
                }
            binding.caseDetailsCardAttachments.visibility =
                if (it.records.isEmpty()) {
                    View.GONE // No files
                } else {
                    View.VISIBLE
                }
        }

        // Fetch the case data
        viewModel.getCurrentCaseDetails()
        viewModel.getComments()
        viewModel.getFiles()

        SESupportAnalytics.screenView(this, SESupportAnalytics.ScreenName.OnlineCaseDetails)
    }

    private fun bindAddCommentButton() {
        with(binding.caseDetailsAddCommentsInclude.caseAddComments) {
            setOnClickListener {
                // The popup's text is passed on with toString(), and the view model posts it and
                // then reloads.
                UIHelper.showPostCommentPopup(this@SECaseDetailsActivity, callback = {
                    viewModel.postCommentAndReload(it.toString())
                })
            }
        }
    }

    private fun bindAddAttachmentButton() {
        with(binding.caseDetailsLabelAddAttachmentInclude.caseLabelAddAttachment) {
            setOnClickListener {
                FileHelper.startFileChooser(this@SECaseDetailsActivity, filePickerLauncher)
            }
        }
    }

    private fun bindRequestClosureButton() {
        with(binding.caseDetailsRequestClosure) {
            setOnClickListener {
                // Remember the request so the closure button stays hidden after a reload
                intent.putExtra("onlineCaseRequestedClosure", true)
                closureRequestPending = true
                viewModel.postRequestClosureComment(this@SECaseDetailsActivity)
                SESupportAnalytics.onlineCaseClosureRequested()
            }
        }
    }

    private fun bindAutoFollowUpButtons() {
        with(binding.caseDetailsAutoFollowUpNo) {
            setOnClickListener {
                // Answering "no" asks for free text with a different hint, and that text goes with
                // the patch. Answering "yes" patches straight away.
                UIHelper.showPostCommentPopup(this@SECaseDetailsActivity, callback = {
                    viewModel.patchAutoFollowUpStageNo(it.toString())
                }, inputHintRes = R.string.sesupport_provide_additional_info)
            }
        }

        with(binding.caseDetailsAutoFollowUpYes) {
            setOnClickListener {
                viewModel.patchAutoFollowUpStageYes()
            }
        }
    }

    /**
     * Runs on every caseDetails emission and reads the current value, not the observer argument.
     * Optional fields such as closed date, sales order and product are only ever made visible
     * here, never hidden again.
     */
    private fun setupUIForCase() {
        // Do nothing if we don't have the data
        val case = viewModel.caseDetails.value ?: return

        // Create the View with the latest data
        binding.createCaseStatusInclude.casesStatusText.text =
            CaseStatusHelper.getTranslationForCaseStatus(this, case.customerStatus, case.caseNumber)
        binding.createCaseStatusInclude.casesStatusBullet.background =
            CaseStatusHelper.getBulletDrawableForCaseStatus(this, case.customerStatus, case.caseNumber)
        binding.caseDetailsValueCaseNumber.text = case.caseNumber
        binding.caseDetailsValueCreated.text = DateHelper.formatDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", case.createdDate)
        if (case.closedDate.isNotEmpty()) {
            binding.caseDetailsValueClosed.text = DateHelper.formatDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", case.closedDate)
            binding.caseDetailsLabelClosed.visibility = View.VISIBLE
            binding.caseDetailsValueClosed.visibility = View.VISIBLE
        }
        binding.caseDetailsValueAccount.text = case.accountName
        binding.caseDetailsValueContact.text = case.contactName
        if (case.caseResolvingAgentName.isNotEmpty()) {
            binding.caseDetailsValueResolvingAgent.text = case.caseResolvingAgentName
        }
        binding.caseDetailsValueSubject.text = case.subject
        binding.caseDetailsValueRequest.text =
            UIHelper.fromHtmlStringWithBase64Images(
                case.customerRequest,
                binding.caseDetailsValueRequest.width,
            )
        // A null or empty answer hides both the label and the value.
        if (case.answerProvidedToCustomer?.isNotEmpty() == true) {
            binding.caseDetailsValueAnswer.text =
                UIHelper.fromHtmlStringWithBase64Images(
                    case.answerProvidedToCustomer,
                    binding.caseDetailsValueAnswer.width,
                )
        } else {
            binding.caseDetailsLabelAnswer.visibility = View.GONE
            binding.caseDetailsValueAnswer.visibility = View.GONE
        }
        if (case.salesOrderNumber?.isNotEmpty() == true) {
            binding.caseDetailsValueSalesOrderNumber.text = case.salesOrderNumber
            binding.caseDetailsLabelSalesOrderNumber.visibility = View.VISIBLE
            binding.caseDetailsValueSalesOrderNumber.visibility = View.VISIBLE
        }
        if (case.commercialReference.isNotEmpty()) {
            binding.caseDetailsValueProduct.text = case.commercialReference
            binding.caseDetailsLabelProduct.visibility = View.VISIBLE
            binding.caseDetailsValueProduct.visibility = View.VISIBLE
        }

        // Whether the comment and closure controls are allowed is decided by the case itself from
        // the signed-in account ID.
        if (!case.canAddCommentsAndRequestClosure(ciamAccountId)) {
            // Hide the comment and closure buttons when not allowed
            binding.caseDetailsAddCommentsInclude.caseAddComments.visibility = View.GONE
            binding.caseDetailsRequestClosureLayout.visibility = View.GONE
        }

        if (!case.canAddAttachments(ciamAccountId)) {
            binding.caseDetailsLabelAddAttachmentInclude.caseAttachmentLayout.visibility = View.GONE
        }

        // An active auto follow-up hides the closure layout even when the check above allowed it,
        // and shows the yes/no prompt instead.
        if (case.isAutoFollowUp(ciamAccountId)) {
            // Don't show any closing buttons for cases where AutoFollowUp is active
            binding.caseDetailsRequestClosureLayout.visibility = View.GONE
            binding.caseDetailsAutoFollowUpLayout.visibility = View.VISIBLE
        } else {
            // Hide auto follow up prompt if not applicable
            binding.caseDetailsAutoFollowUpLayout.visibility = View.GONE
        }

        // Only show Quantity field if present
        if (case.quantity.isNullOrEmpty()) {
            binding.caseDetailsLabelQuantity.visibility = View.GONE
            binding.caseDetailsValueQuantity.visibility = View.GONE
        } else {
            binding.caseDetailsValueQuantity.text = case.quantity
            binding.caseDetailsLabelQuantity.visibility = View.VISIBLE
            binding.caseDetailsValueQuantity.visibility = View.VISIBLE
        }

        // Handle the reopen button
        binding.caseDetailsReopenButton.setOnClickListener {
            viewModel.reopenCase(case.caseId)
        }
        binding.caseDetailsReopenButton.visibility =
            if (viewModel.shouldShowReopenButton(case)) View.VISIBLE else View.GONE

        // Disable showing the loading state
        setLoadingState(false)
    }

    /**
     * Finishing and then restarting with the same intent makes onCreate fetch everything again.
     * Passing zero animations to overridePendingTransition makes the restart look like an in-place
     * refresh.
     */
    private fun reloadActivity() {
        // Reload the activity to fetch the latest data
        setLoadingState(false)
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    /**
     * Writes the view model's source into the app's file directory under the given name, then asks
     * FileHelper to open that file.
     */
    private fun downloadFile(
        filename: String,
        source: Source,
    ) {
        // Write the file to local storage and then open it
        val targetFile = FileHelper.writeSourceToFileDir(this, filename, source)
        FileHelper.viewFile(this, targetFile)
    }

    private fun handleRequestError(error: SESupportModuleException) {
        SESupportLog.error("$error")

        // A failed closure request must not keep the closure button hidden after a reload
        if (closureRequestPending) {
            intent.removeExtra("onlineCaseRequestedClosure")
            closureRequestPending = false
        }

        // Disable the loading state
        setLoadingState(false)

        UIHelper.showTechnicalErrorPopup(this, error)
    }

    /**
     * Disables the five action buttons while a request runs so the same action cannot be sent
     * twice. The reopen button is not included.
     */
    private fun setLoadingState(isLoading: Boolean) {
        // Disable the buttons and show the progress bar while loading
        binding.caseDetailsAddCommentsInclude.caseAddComments.isEnabled = !isLoading
        binding.caseDetailsLabelAddAttachmentInclude.caseLabelAddAttachment.isEnabled = !isLoading
        binding.caseDetailsRequestClosure.isEnabled = !isLoading
        binding.caseDetailsAutoFollowUpNo.isEnabled = !isLoading
        binding.caseDetailsAutoFollowUpYes.isEnabled = !isLoading
        binding.progressBarInclude.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Puts in only the case ID. The closure flag is never set by callers of this method, only
         * by this screen.
         */
        fun createIntent(
            context: Context,
            caseId: String,
        ): Intent =
            Intent(context, SECaseDetailsActivity::class.java).apply {
                putExtra("onlineCaseId", caseId)
            }
    }
}
