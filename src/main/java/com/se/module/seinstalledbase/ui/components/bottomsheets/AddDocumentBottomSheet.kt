/*
 * Collects a document type and an access level for a file URI, then creates a document record and
 * uploads the file against it. The user picks a type and an access level in child bottom sheets,
 * which report back through the two selection callbacks and enable the add button. Tapping add
 * validates the file's name, content type, size and network, then asks the view model to create
 * the document. The created Document arrives in onChanged, which starts the file upload. Upload
 * success notifies the host and closes the sheet; each failure opens a dialog whose button
 * callbacks come back to this sheet.
 */
package com.se.module.seinstalledbase.ui.components.bottomsheets

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseDialogCallback
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant
import com.se.module.seinstalledbase.databinding.SeinstalledbaseBottomsheetAddDocumentBinding
import com.se.module.seinstalledbase.helpers.NetworkHelper
import com.se.module.seinstalledbase.models.Document
import com.se.module.seinstalledbase.models.DocumentAccessType
import com.se.module.seinstalledbase.models.DocumentType
import com.se.module.seinstalledbase.models.Metadata
import com.se.module.seinstalledbase.models.UIDialog
import com.se.module.seinstalledbase.networks.repositories.DocumentRepository
import com.se.module.seinstalledbase.networks.repositories.IDocumentRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockDocumentRepository
import com.se.module.seinstalledbase.services.upload.ISEInstalledBaseFileUploader
import com.se.module.seinstalledbase.services.upload.MockSEInstalledBaseFileUploader
import com.se.module.seinstalledbase.services.upload.SEInstalledBaseFileUploader
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseBottomSheet
import com.se.module.seinstalledbase.ui.components.SEInstalledBaseDialog
import com.se.module.seinstalledbase.ui.components.UIErrorCode
import com.se.module.seinstalledbase.ui.components.bottomsheets.doctype.DocumentAccessTypeBottomSheet
import com.se.module.seinstalledbase.ui.components.bottomsheets.doctype.DocumentTypeBottomSheet
import com.se.module.seinstalledbase.utils.byteToStringFormatFileSize
import com.se.module.seinstalledbase.utils.getContentType
import com.se.module.seinstalledbase.utils.getFileName
import com.se.module.seinstalledbase.utils.getFileSize
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.utils.showSnackBar
import com.se.module.seinstalledbase.viewmodels.DocumentViewModel
import java.io.File

/**
 * Input comes only through the constructor, not an arguments bundle. The defaults are an empty
 * swbId and Uri.EMPTY.
 */
class AddDocumentBottomSheet(
    val swbId: String = "",
    val uri: Uri = Uri.EMPTY,
    private val iOnDocumentUploadComplete: IOnDocumentUploadComplete? = null
) : BaseSEInstalledBaseBottomSheet(),
    Observer<Any?>,
    SEInstalledBaseDialogCallback,
    View.OnClickListener,
    DocumentTypeBottomSheet.IOnDocumentTypeSelectedListener,
    DocumentAccessTypeBottomSheet.IOnDocumentAccessTypeSelectedListener {

    /**
     * Inflated from the fragment's layoutInflater on first access and kept for the fragment's
     * lifetime. NONE mode skips locking, so it must only be touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SeinstalledbaseBottomsheetAddDocumentBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onViewCreated; any use before that throws.
     */
    private lateinit var documentViewModel: DocumentViewModel

    /**
     * Set only by onDocumentTypeSelected. addDocument reads it without an isInitialized check, so
     * it may run only after a type has been picked.
     */
    private lateinit var documentTypeSelected: DocumentType
    /**
     * Default access level: the first entry whose slugName equals "Only Colleagues" ignoring case,
     * or null if none matches. When it is null the label stays unset and addDocument falls back to
     * the literal "Only Colleagues".
     */
    private var documentAccessTypeSelected: DocumentAccessType? =
        SEInstalledBaseConstant.documentAccessTypes.find {
            it.slugName.lowercase() == "Only Colleagues".lowercase()
        }
    private var seInstalledBaseDialogCallback: SEInstalledBaseDialogCallback? = null

    fun setOnDialogCallback(dialogCallback: SEInstalledBaseDialogCallback) {
        seInstalledBaseDialogCallback = dialogCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.seinstalledbaseBottomSheetDialogStyle
        )
        // Back presses and outside taps do not close the sheet. Leaving goes through imgBack,
        // btnBackAddDocument or a finished upload.
        isCancelable = false
        // Recreated by the system (rotation, process restore): the constructor values are gone, so close.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The superclass view is ignored; the binding root is the sheet's content.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The same mode check picks both the uploader and the repository, so the real pair and the
        // mock pair are never mixed.
        val fileUploader: ISEInstalledBaseFileUploader = if (seInstalledBaseModuleStandardMode())
            SEInstalledBaseFileUploader()
        else
            MockSEInstalledBaseFileUploader()

        val repository: IDocumentRepository = if (seInstalledBaseModuleStandardMode())
            DocumentRepository(seInstalledBaseApiClient())
        else
            MockDocumentRepository()

        val factory = DocumentViewModel.DocumentViewModelFactory(
            repository,
            fileUploader
        )
        // Scoped to this fragment. The factory is used only when no DocumentViewModel exists yet
        // for this owner.
        documentViewModel = ViewModelProvider(this, factory)[DocumentViewModel::class.java]

        // addDocument and errorDocuments both go through onChanged, which dispatches on the
        // value's type. The other streams use inline lambdas. All observers stop with the view
        // lifecycle.
        documentViewModel.addDocument.observe(viewLifecycleOwner, this)
        documentViewModel.addDocumentError.observe(viewLifecycleOwner) { handleError() }
        // The snackbar is shown on the activity, so it stays visible after dismiss removes this
        // sheet.
        documentViewModel.uploadDocument.observe(viewLifecycleOwner) {
            requireActivity().showSnackBar(resources.getString(R.string.seinstalledbase_document_uploaded_message))
            iOnDocumentUploadComplete?.onDocumentUploadSuccess()
            dismiss()
        }
        // The host is told about the failure first. handleError then shows the dialog and hides
        // the loader.
        documentViewModel.uploadDocumentError.observe(viewLifecycleOwner) {
            iOnDocumentUploadComplete?.onDocumentUploadFailure()
            handleError()
        }
        documentViewModel.errorDocuments.observe(viewLifecycleOwner, this)


        // Shows the default access level, if one was found, before the user picks anything.
        documentAccessTypeSelected?.let {
            binding.txtDocAccessTypeValue.text = requireContext().resources.getString(it.displayNameResId)
        }
        // The name comes from the URI through the context's resolver helper, and the same helper
        // is called again in addDocument.
        binding.txtDocNameValue.text = uri.getFileName(requireContext())
        binding.txtDocTypeValue.setOnClickListener(this)
        binding.txtDocAccessTypeValue.setOnClickListener(this)
        binding.btnAddDocument.setOnClickListener(this)
        binding.btnBackAddDocument.setOnClickListener(this)

        binding.imgBack.setOnClickListener(this)
    }

    /**
     * Picking a type always enables the add button, because the access level already has a
     * default.
     */
    override fun onDocumentTypeSelected(documentType: DocumentType) {
        binding.btnAddDocument.isEnabled = true
        binding.txtDocTypeValue.text = documentType.displayName
        this.documentTypeSelected = documentType
    }

    override fun onDocumentAccessTypeSelected(documentAccessType: DocumentAccessType) {
        // If the access level is chosen first, the button stays disabled until a type is picked.
        binding.btnAddDocument.isEnabled = ::documentTypeSelected.isInitialized
        binding.txtDocAccessTypeValue.text =
            requireContext().resources.getString(documentAccessType.displayNameResId)
        this.documentAccessTypeSelected = documentAccessType
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                // The tag "AddDocument-DiscardChanges" is what onPositiveBtnClick matches to close
                // the sheet. The negative button does nothing.
                showErrorDialog(
                    UIDialog(
                        title = resources.getString(R.string.seinstalledbase_device_scanning_discard_title),
                        message = resources.getString(R.string.seinstalledbase_add_document_discard_msg),
                        positiveBtnText = resources.getString(R.string.seinstalledbase_negative_btn_close),
                        negativeBtnText = resources.getString(R.string.seinstalledbase_btn_text_exit),
                        contentAlignment = Gravity.START,
                        actionBtnAlignment = Gravity.END
                    ), "AddDocument-DiscardChanges"
                )
            }

            // Closes at once, without the discard confirmation that imgBack shows.
            R.id.btnBackAddDocument -> dismiss()
            // Passes the current type, or null if none has been chosen yet, with this sheet as the
            // listener.
            R.id.txtDocTypeValue -> DocumentTypeBottomSheet(
                uri,
                if (::documentTypeSelected.isInitialized) documentTypeSelected else null,
                this
            ).show(
                requireActivity().supportFragmentManager,
                "docType"
            )

            R.id.txtDocAccessTypeValue -> {
                DocumentAccessTypeBottomSheet(
                    uri,
                    documentAccessTypeSelected,
                    this
                ).show(requireActivity().supportFragmentManager, "docAccessType")
            }

            R.id.btnAddDocument -> addDocument()
        }
    }

    /**
     * Generic server-error dialog. Hiding the loader also re-enables the add button, so the user
     * can try again.
     */
    private fun handleError() {
        showErrorDialog(
            UIDialog(
                title = resources.getString(R.string.seinstalledbase_header_error_server),
                message = resources.getString(R.string.seinstalledbase_msg_error_server),
                positiveBtnText = resources.getString(R.string.seinstalledbase_negative_btn_close),
                iconRes = R.drawable.ic_warning_red,
                contentAlignment = Gravity.CENTER,
                actionBtnAlignment = Gravity.CENTER
            ), "AddDocument-Error"
        )
        updateLoaderState(false)
    }

    private fun addDocument() {
        val documentName = uri.getFileName(requireContext())
        val documentContentType = uri.getContentType(requireContext())
        // Size falls back from the resolver's size to the length of the file at the URI path, and
        // then to 0. For example, a URI with no reported size whose path is not a readable file
        // gives 0, which passes the limit check.
        val size = uri.getFileSize(requireContext()) ?: uri.path?.let { File(it).length() } ?: 0L
        // Human-readable size sent as metadata, formatted with the "0.00" pattern. The raw byte
        // count is only used for the limit check.
        val documentSize = size.byteToStringFormatFileSize("0.00")
        val documentTypeSlugName = documentTypeSelected.slugName
        val documentAccessTypeSlugName = documentAccessTypeSelected?.slugName
        // A missing or blank name or content type skips all further checks and shows the metadata
        // error dialog.
        if (!documentName.isNullOrBlank() && !documentContentType.isNullOrBlank()) {
            // Images are limited to 5 MB, other documents to 10 MB
            val maxUploadFileSize =
                if (documentTypeSlugName == "asset-image") {
                    // 5242880 is 5 × 1024 × 1024 bytes, and 10485760 is 10 × 1024 × 1024 bytes.
                    5242880L
                } else {
                    10485760L
                }

            var errorMsg =
                if (documentTypeSlugName == "asset-image") {
                    resources.getString(R.string.seinstalledbase_add_document_file_size_error_title2)
                } else {
                    resources.getString(R.string.seinstalledbase_add_document_file_size_error_title)
                }
            // Fills the chosen message template with the limit in readable form.
            errorMsg = String.format(
                errorMsg,
                maxUploadFileSize.byteToStringFormatFileSize()
            )
            // The comparison is strict, so an image of exactly 5242880 bytes is accepted and one
            // of 5242881 bytes is rejected.
            if (size > maxUploadFileSize) {
                showErrorDialog(
                    UIDialog(
                        title = resources.getString(R.string.seinstalledbase_add_document_error_title),
                        message = errorMsg,
                        iconRes = R.drawable.ic_warning_red,
                        positiveBtnText = resources.getString(R.string.seinstalledbase_negative_btn_close),
                        contentAlignment = Gravity.CENTER,
                        actionBtnAlignment = Gravity.CENTER
                    ), "AddDocument-FileSizeExceedError"
                )
            } else {
                // With no network, a dialog is shown only if ERROR_MESSAGES has a NO_CONNECTION
                // entry. Without that entry the code falls through and sends the request anyway.
                if (!NetworkHelper.isNetworkAvailable(context)) {
                    //No Internet Available, Show Alert Error Dialog
                    val error = SEInstalledBaseConstant.ERROR_MESSAGES.find {
                        it.code == UIErrorCode.NO_CONNECTION
                    }
                    error?.let {
                        val dialog = SEInstalledBaseDialog.newInstance(
                            UIDialog(
                                title = resources.getString(it.title!!),
                                message = resources.getString(error.message!!),
                                positiveBtnText = resources.getString(R.string.seinstalledbase_negative_btn_cancel),
                                iconRes = error.image,
                                contentAlignment = Gravity.CENTER,
                                actionBtnAlignment = Gravity.CENTER
                            ), "AddDocument-NoNetworkError"
                        )
                        dialog.show(
                            requireActivity().supportFragmentManager,
                            "AddDocument-NoNetworkError"
                        )
                        dialog.isCancelable = false
                        dialog.setOnDialogCallback(this)
                        // Returns before any request is sent, so the loader stays hidden and the
                        // add button keeps its state.
                        return
                    }
                }
                // The content type is only checked, never sent. The file itself is uploaded later
                // from onChanged, once this record has been created.
                val document = Document(
                    assetId = this.swbId,
                    metadata = Metadata(
                        name = documentName,
                        type = documentTypeSlugName,
                        size = documentSize
                    ),
                    accessLevel = documentAccessTypeSlugName ?: "Only Colleagues"
                )
                documentViewModel.addDocument(document)
                // While the loader shows, the add button is disabled, so another tap cannot start
                // a second request during this one.
                updateLoaderState(true)
            }

        } else {
            showErrorDialog(
                UIDialog(
                    title = resources.getString(R.string.seinstalledbase_add_document_error_title),
                    message = resources.getString(R.string.seinstalledbase_add_document_file_metadata_error_title),
                    positiveBtnText = resources.getString(R.string.seinstalledbase_negative_btn_close),
                    iconRes = R.drawable.ic_warning_red,
                    contentAlignment = Gravity.CENTER,
                    actionBtnAlignment = Gravity.CENTER
                ), "AddDocument-FileMetadataError"
            )
        }

    }

    /**
     * Every dialog here, including the discard confirmation, goes through this method. className
     * is both the fragment tag and the identifier later handed back to the button callbacks, with
     * this sheet as their receiver.
     */
    private fun showErrorDialog(uiDialog: UIDialog, className: String) {
        val dialog = SEInstalledBaseDialog.newInstance(
            uiDialog,
            className
        )
        dialog.show(requireActivity().supportFragmentManager, className)
        dialog.isCancelable = false
        dialog.setOnDialogCallback(this)
    }

    /**
     * A Document from the create step starts the upload of uri for that record. A String from
     * errorDocuments is treated as an error code. Other values are ignored.
     */
    override fun onChanged(value: Any?) {
        when (value) {
            is Document -> {
                documentViewModel.uploadDocument(requireContext(), value, uri)
            }
            is String -> {
                errorHandling(value)
                updateLoaderState(false)
            }
            else -> {}
        }
    }

    /**
     * The negative button does nothing, for every dialog this sheet opens.
     */
    override fun onNegativeBtnClick(dialogSimpleClassName: String?, additionalData: Bundle?) {
    }

    override fun onPositiveBtnClick(dialogSimpleClassName: String?, additionalData: Bundle?) {
        // Only the discard dialog's positive button closes the sheet. After an error dialog the
        // sheet stays open with its selections intact.
        if (dialogSimpleClassName == "${SEInstalledBaseConstant.SEInstalledBaseDialogClassName}::AddDocument-DiscardChanges") {
            dismiss()
        }
    }

    /**
     * An empty string shows nothing. A code with no ERROR_MESSAGES entry also shows nothing,
     * though the caller still hides the loader.
     */
    private fun errorHandling(error: String) {
        if (error != "") {
            val uiErrorCode = UIErrorCode.get(error)
            val errorMessage = SEInstalledBaseConstant.ERROR_MESSAGES.find {
                it.code == uiErrorCode
            }
            errorMessage?.let {
                showErrorDialog(
                    UIDialog(
                        title = resources.getString(it.title!!),
                        message = resources.getString(it.message!!),
                        positiveBtnText = resources.getString(R.string.seinstalledbase_negative_btn_close),
                        contentAlignment = Gravity.START,
                        actionBtnAlignment = Gravity.END
                    ), "AddDocument-Error"
                )
            }
        }
    }

    /**
     * The loader and the add button are always set to opposite states.
     */
    private fun updateLoaderState(isLoaderVisible: Boolean = false) {
        binding.loaderView.loader.setVisible(isLoaderVisible)
        binding.btnAddDocument.isEnabled = !isLoaderVisible
    }

    /**
     * Implemented by the host to learn the upload's outcome. Exactly one method is called per
     * upload result.
     */
    interface IOnDocumentUploadComplete {
        fun onDocumentUploadSuccess()
        fun onDocumentUploadFailure()
    }
}
