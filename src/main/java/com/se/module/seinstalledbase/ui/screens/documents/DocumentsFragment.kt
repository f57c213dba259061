/*
 * Shows a paged list of documents for one asset, with text search, swipe refresh, upload, delete,
 * and view or share through a download. User actions call getDocuments or searchDocuments, which
 * ask DocumentViewModel for a page. Results come back as LiveData values to onChanged, which sorts
 * them by runtime type into list updates, delete handling or download starts. A document with a
 * URL is handed to FileDownloadViewModel, and the response's download id is kept in downloads. A
 * local completion broadcast, received only between onStart and onStop, matches that id, updates
 * the row icon and opens the viewer or share sheet. seInstalledBaseModuleStandardMode() chooses
 * real or mock repositories, uploader and downloader.
 */
package com.se.module.seinstalledbase.ui.screens.documents

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseDialogCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseDocMenuOptionsCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseFileDownloadCallback
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant
import com.se.module.seinstalledbase.databinding.SeinstalledbaseFragmentDocumentsBinding
import com.se.module.seinstalledbase.helpers.NetworkHelper
import com.se.module.seinstalledbase.helpers.SEInstalledBaseLog
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.Document
import com.se.module.seinstalledbase.models.DocumentAction
import com.se.module.seinstalledbase.models.DocumentActionResponse
import com.se.module.seinstalledbase.models.DocumentSearchResponse
import com.se.module.seinstalledbase.models.DownloadableFileStatus
import com.se.module.seinstalledbase.models.UIDialog
import com.se.module.seinstalledbase.models.base.SEInstalledBaseApiPageResponse
import com.se.module.seinstalledbase.networks.repositories.DocumentRepository
import com.se.module.seinstalledbase.networks.repositories.FileDownloadRepository
import com.se.module.seinstalledbase.networks.repositories.IDocumentRepository
import com.se.module.seinstalledbase.networks.repositories.IFileDownloadRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockDocumentRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockFileDownloadRepository
import com.se.module.seinstalledbase.services.download.ISEInstalledBaseFileDownloader
import com.se.module.seinstalledbase.services.download.MockSEInstalledBaseFileDownloader
import com.se.module.seinstalledbase.services.download.SEInstalledBaseFileDownloader
import com.se.module.seinstalledbase.services.upload.ISEInstalledBaseFileUploader
import com.se.module.seinstalledbase.services.upload.MockSEInstalledBaseFileUploader
import com.se.module.seinstalledbase.services.upload.SEInstalledBaseFileUploader
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseFragment
import com.se.module.seinstalledbase.ui.components.SEInstalledBaseDialog
import com.se.module.seinstalledbase.ui.components.UIErrorCode
import com.se.module.seinstalledbase.ui.components.UIErrorMessage
import com.se.module.seinstalledbase.ui.utils.EndlessRecyclerViewScrollListener
import com.se.module.seinstalledbase.utils.getContentType
import com.se.module.seinstalledbase.utils.getFile
import com.se.module.seinstalledbase.utils.hideKeyboard
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.utils.showSnackBar
import com.se.module.seinstalledbase.viewmodels.DocumentViewModel
import com.se.module.seinstalledbase.viewmodels.FileDownloadViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers

class DocumentsFragment : BaseSEInstalledBaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    SEInstalledBaseDocMenuOptionsCallback, Observer<Any?>, TextView.OnEditorActionListener,
    View.OnClickListener, SEInstalledBaseDialogCallback, FragmentManager.OnBackStackChangedListener,
    SEInstalledBaseFileDownloadCallback<Document> {

    /**
     * Read from the arguments; MANUFACTURED hides the bottom action area and selects the alternate
     * empty-list message.
     */
    private var swbStatus: AssetStatus? = null
    lateinit var binding: SeinstalledbaseFragmentDocumentsBinding
    /**
     * Empty when the argument is missing; passed to every list, search and upload request.
     */
    private var swbId: String = ""
    /**
     * The adapter's data list is the only copy of the shown rows, and isSearchResultType records
     * which listing it holds, which paging and refresh read back.
     */
    lateinit var documentAdapter: DocumentAdapter
    private lateinit var documentViewModel: DocumentViewModel
    /**
     * Reset in clearData so that paging starts over after the list is emptied.
     */
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private lateinit var downloadManager: DownloadManager
    private lateinit var fileDownloadCompleteReceiver: BroadcastReceiver
    /**
     * Maps a DownloadManager id to the response that started it; filled in
     * handleDocumentDownloadStart and emptied by the completion receiver, so broadcasts for ids
     * not in here are ignored.
     */
    private val downloads = mutableMapOf<Long, DocumentActionResponse>()
    private lateinit var fileDownloader: ISEInstalledBaseFileDownloader
    private lateinit var downloadViewModel: FileDownloadViewModel
    /**
     * Set to this fragment in onStart; as a lateinit it must be assigned before
     * handleDocumentDownloadStart or the receiver use it.
     */
    private lateinit var fileDownloadCallback: SEInstalledBaseFileDownloadCallback<Document>

    /**
     * The argument keys must match the ones written in newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        swbId = arguments?.getString("swbId") ?: ""
        swbStatus = arguments?.let { bundle ->
            BundleCompat.getParcelable(bundle, "swbStatus", AssetStatus::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with the container's context, so the fragment has to be added into a container
        // view.
        binding = SeinstalledbaseFragmentDocumentsBinding.inflate(
            LayoutInflater.from(container!!.context), container, false
        )
        // Paired with the removal in onDestroyView.
        parentFragmentManager.addOnBackStackChangedListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The area shows for any status other than MANUFACTURED, including a null status.
        binding.layoutBottomActionBtn.setVisible(swbStatus != AssetStatus.MANUFACTURED, true)

        // download manager
        downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Created here but registered only in onStart and unregistered in onStop.
        fileDownloadCompleteReceiver = DownloadCompleteReceiver()

        // list setup
        documentAdapter = DocumentAdapter(false, navCallback, this, this)
        binding.recyclerDocumentsListing.adapter = documentAdapter
        // Page numbers come from the endless listener, which clearData resets.
        scrollListener = object : EndlessRecyclerViewScrollListener(
            binding.recyclerDocumentsListing.layoutManager as LinearLayoutManager
        ) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // load the next page of whichever listing is shown
                val query = binding.txtDocumentSearchValue.text.trim().toString()
                // Example: with "pump" in the box and search results showing, the next page of
                // that search loads; if the trimmed text has fewer than 3 characters, the next
                // page of the plain listing loads instead.
                if (documentAdapter.isSearchResultType && query.length >= 3) {
                    searchDocuments(query, page)
                } else {
                    getDocuments(page)
                }
            }
        }
        binding.recyclerDocumentsListing.addOnScrollListener(scrollListener)

        // search setup
        binding.txtDocumentSearchValue.setOnEditorActionListener(this)

        binding.btnUploadDocument.setOnClickListener(this)
        binding.imgDocumentSearchClear.setOnClickListener(this)
        binding.refreshLayoutDocumentsListing.setOnRefreshListener(this)
        // Every edit goes to handleDocumentSearch, so typing alone starts and stops searches; the
        // other two callbacks are empty.
        binding.txtDocumentSearchValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                handleDocumentSearch(s)
            }

        })

        // All four mode checks in this method ask the same question, so real and mock parts are
        // never mixed.
        val uploader: ISEInstalledBaseFileUploader = if (seInstalledBaseModuleStandardMode()) {
            SEInstalledBaseFileUploader()
        } else {
            MockSEInstalledBaseFileUploader()
        }
        val repo: IDocumentRepository =
            if (seInstalledBaseModuleStandardMode()) DocumentRepository(seInstalledBaseApiClient()) else MockDocumentRepository()
        // Scoped to this fragment; the factory's repository and uploader are used only when the
        // view model is first created.
        documentViewModel = ViewModelProvider(
            this, DocumentViewModel.DocumentViewModelFactory(
                repo, uploader
            )
        )[DocumentViewModel::class.java]

        fileDownloader = if (seInstalledBaseModuleStandardMode()) {
            SEInstalledBaseFileDownloader(requireContext())
        } else {
            MockSEInstalledBaseFileDownloader(requireContext())
        }

        // The mock repository gets the same LocalBroadcastManager that the completion receiver is
        // registered on.
        val downloadRepo: IFileDownloadRepository =
            if (seInstalledBaseModuleStandardMode()) FileDownloadRepository(fileDownloader) else MockFileDownloadRepository(
                Dispatchers.IO,
                fileDownloader,
                LocalBroadcastManager.getInstance(requireContext())
            )

        downloadViewModel = ViewModelProvider(
            this, FileDownloadViewModel.FileDownloadViewModelFactory(downloadRepo)
        )[FileDownloadViewModel::class.java]

        // Observers are attached before the first request, which asks for page 1 with the default
        // size of 7.
        initObservers()
        getDocuments()
    }

    /**
     * Most streams go to onChanged, which decides by value type; only the single-document stream
     * has its own handler.
     */
    private fun initObservers() {
        documentViewModel.documents.observe(viewLifecycleOwner, this)
        documentViewModel.searchDocuments.observe(viewLifecycleOwner, this)
        // Only the map's first entry is read. With both a key and a URL, the file is handed to
        // downloadViewModel and the loader stays on until the completion broadcast. A value
        // without a URL only turns the loader off, and a null value or null map shows a server
        // error dialog that cannot be cancelled.
        documentViewModel.document.observe(viewLifecycleOwner) { documentMap ->
            val entry = documentMap?.entries?.iterator()?.next()
            val key = entry?.key
            val value = entry?.value
            if (value?.url != null && key != null) {
                downloadViewModel.downloadFile(key, value.id, value.url!!)
            } else if (value != null) {
                actionCallback?.onDataLoaderUpdate(false)
            }
            if (value == null) {
                actionCallback?.onDataLoaderUpdate(false)
                val dialogData = UIDialog(
                    resources.getString(R.string.seinstalledbase_header_error_server),
                    resources.getString(R.string.seinstalledbase_msg_error_server),
                    resources.getString(R.string.seinstalledbase_negative_btn_close),
                    null,
                    null,
                    Gravity.CENTER,
                    Gravity.CENTER
                )
                val dialog = SEInstalledBaseDialog.newInstance(dialogData, "GetDocument-Error")
                dialog.show(requireActivity().supportFragmentManager, "GetDocument-Error")
                dialog.isCancelable = false
                dialog.setOnDialogCallback(this)
            }
        }
        // Delete results and download start responses both arrive as DocumentActionResponse and
        // are told apart in onChanged.
        documentViewModel.deleteDocuments.observe(viewLifecycleOwner, this)
        downloadViewModel.documentActionResponse.observe(viewLifecycleOwner, this)

        // The error streams emit strings that onChanged passes to errorHandling.
        documentViewModel.errorDocuments.observe(viewLifecycleOwner, this)
        documentViewModel.errorSearchDocuments.observe(viewLifecycleOwner, this)
        documentViewModel.errorDeleteDocuments.observe(viewLifecycleOwner, this)
    }

    /**
     * An empty trimmed text hides the clear icon and, only when search results are showing,
     * reloads the plain list from page 1. Three or more characters restart the search at page 1.
     * Example: "ab" does neither, so the current list stays as it is.
     */
    private fun handleDocumentSearch(text: CharSequence?) {
        if (text?.trim()?.isEmpty() == true) {
            binding.imgDocumentSearchClear.setVisible(false)
            if (documentAdapter.isSearchResultType) {
                clearData()
                getDocuments()
            }
        }
        if (text != null && text.trim().length >= 3) {
            binding.imgDocumentSearchClear.setVisible(true)
            clearData()
            searchDocuments(text.trim().toString())
        }
    }

    /**
     * Offline, the retry view shows the NO_CONNECTION message, and its retry action reloads from
     * page 1, not the page that failed. Online, the full-screen loader shows only when the list is
     * empty and no refresh is running, and the footer spinner shows only for page 2 or later.
     * Example: page 3 with 14 rows already shown gets no full loader but does get the footer.
     */
    internal fun getDocuments(page: Int = 1, size: Int = 7) {
        val isNetworkAvailable = NetworkHelper.isNetworkAvailable(context)
        if (!isNetworkAvailable) {
            SEInstalledBaseConstant.ERROR_MESSAGES.firstOrNull { it.code == UIErrorCode.NO_CONNECTION }
                ?.let { errorMessage ->
                    binding.retryDocumentsListing.setVisible(true)
                    binding.retryDocumentsListing.showRetryView(errorMessage) {
                        clearData()
                        getDocuments()
                    }
                }
            updateLoaderState()
            return
        }
        binding.retryDocumentsListing.setVisible(false)
        val isSwipeDown =
            binding.refreshLayoutDocumentsListing.isRefreshing || documentAdapter.itemCount > 0
        actionCallback?.onDataLoaderUpdate(!isSwipeDown)
        binding.loadMoreDocumentsListing.visibility = if (page > 1) View.VISIBLE else View.GONE
        // Cleared before the request so that load-more and refresh keep using the plain listing.
        documentAdapter.isSearchResultType = false
        documentViewModel.getDocuments(swbId, page, size)
    }

    /**
     * Mirrors getDocuments for search, but here the offline retry repeats the same text, page and
     * size, and the search flag is set instead of cleared.
     */
    internal fun searchDocuments(
        searchText: String, page: Int = 1, size: Int = 7
    ) {
        val isNetworkAvailable = NetworkHelper.isNetworkAvailable(context)
        if (!isNetworkAvailable) {
            SEInstalledBaseConstant.ERROR_MESSAGES.firstOrNull { it.code == UIErrorCode.NO_CONNECTION }
                ?.let { errorMessage ->
                    binding.retryDocumentsListing.setVisible(true)
                    binding.retryDocumentsListing.showRetryView(errorMessage) {
                        clearData()
                        searchDocuments(searchText, page, size)
                    }
                }
            updateLoaderState()
            return
        }

        binding.retryDocumentsListing.setVisible(false)
        val isSwipeDown =
            binding.refreshLayoutDocumentsListing.isRefreshing || documentAdapter.itemCount > 0
        actionCallback?.onDataLoaderUpdate(!isSwipeDown)
        binding.loadMoreDocumentsListing.visibility = if (page > 1) View.VISIBLE else View.GONE
        documentAdapter.isSearchResultType = true
        documentViewModel.searchDocuments(swbId, searchText, page, size)
    }

    /**
     * The count is read before clearing because the removal notice needs the old size; resetting
     * the scroll listener makes the next load-more start over.
     */
    private fun clearData() {
        val itemCount = documentAdapter.itemCount
        scrollListener.resetState()
        documentAdapter.data.clear()
        documentAdapter.notifyItemRangeRemoved(0, itemCount)
        binding.refreshLayoutDocumentsListing.isRefreshing = false
    }

    /**
     * clearData turns the refresh spinner off, so the spinner state from before the clear is put
     * back. Page 1 of the active listing is then reloaded, and search is used only if search
     * results were showing and the box still holds 3 or more characters.
     */
    override fun onRefresh() {
        val isRefreshing = binding.refreshLayoutDocumentsListing.isRefreshing
        clearData()
        binding.refreshLayoutDocumentsListing.isRefreshing = isRefreshing
        val query = binding.txtDocumentSearchValue.text.trim().toString()
        if (documentAdapter.isSearchResultType && query.isNotEmpty() && query.trim().length >= 3) {
            searchDocuments(query)
        } else {
            getDocuments()
        }
    }

    /**
     * Upload opens the bottom sheet for this asset. Clear empties the text, and the text watcher
     * then sees empty text, which brings back the plain list if search results were showing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnUploadDocument -> {
                bottomSheetCallback?.openUploadDocOptionsBottomSheet(
                    "uploadDocument",
                    swbId
                )
            }

            R.id.imgDocumentSearchClear -> {
                binding.txtDocumentSearchValue.setText("")
                binding.imgDocumentSearchClear.setVisible(false)
            }
        }
    }

    /**
     * Acts only on the delete confirmation, whose bundle carries docId. Offline, a no-connection
     * dialog is shown and nothing is deleted; otherwise the loader shows and the result comes back
     * through deleteDocuments to onChanged.
     */
    override fun onPositiveBtnClick(dialogSimpleClassName: String?, additionalData: Bundle?) {
        if (dialogSimpleClassName == "${SEInstalledBaseConstant.SEInstalledBaseDialogClassName}::DocumentDeleteConfirmation") {
            val docId = additionalData?.getString("docId") ?: return
            if (!NetworkHelper.isNetworkAvailable(context)) {
                SEInstalledBaseConstant.ERROR_MESSAGES.firstOrNull { it.code == UIErrorCode.NO_CONNECTION }
                    ?.let { errorMessage ->
                        val dialogData = UIDialog(
                            resources.getString(errorMessage.title!!),
                            resources.getString(errorMessage.message!!),
                            resources.getString(R.string.seinstalledbase_negative_btn_cancel),
                            null,
                            errorMessage.image,
                            Gravity.CENTER,
                            Gravity.CENTER
                        )
                        val dialog = SEInstalledBaseDialog.newInstance(
                            dialogData, "DeleteDocument-NoNetworkError"
                        )
                        dialog.show(requireActivity().supportFragmentManager, "DeleteDocument-NoNetworkError")
                        dialog.isCancelable = false
                        dialog.setOnDialogCallback(this)
                    }
                return
            }
            actionCallback?.onDataLoaderUpdate(true)
            documentViewModel.deleteDocuments(docId)
        }
    }

    override fun onNegativeBtnClick(dialogSimpleClassName: String?, additionalData: Bundle?) {
    }

    /**
     * Handles the keyboard search key only when the trimmed query has at least 3 characters;
     * returning false otherwise leaves the action to the default handling.
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val query = binding.txtDocumentSearchValue.text.trim()
            if (query.isNotEmpty() && query.trim().length >= 3) {
                searchDocuments(query.toString())
                requireActivity().hideKeyboard(binding.txtDocumentSearchValue)
                return true
            }
        }
        return false
    }

    /**
     * The row is looked up before onRefresh clears the adapter. Any cached local copy of the file
     * is removed, then the loaders are hidden, a message is shown and page 1 is reloaded.
     */
    private fun handleDocumentDelete(docId: String? = null) {
        val document = documentAdapter.data.firstOrNull { it.id == docId }
        if (document != null) {
            val file = requireContext().getFile(document)
            if (file.exists()) {
                val deleted = file.delete()
                SEInstalledBaseLog.debug("Document", "File: ${document.fileName} deleted $deleted")
            }
        }
        updateLoaderState(false)
        requireActivity().showSnackBar(resources.getString(R.string.seinstalledbase_document_delete_success_msg))
        onRefresh()
    }

    /**
     * Responses with no download id, or for a document no longer in the list, are dropped;
     * otherwise the row is marked as downloading and the id is recorded for the receiver.
     */
    private fun handleDocumentDownloadStart(value: DocumentActionResponse) {
        val docId: String? = value.docId
        val downloadId = value.downloadId
        val document = documentAdapter.data.firstOrNull { it.id == docId }
        if (downloadId != null && document != null) {
            fileDownloadCallback.onFileDownloadStarted(document)
            downloads[downloadId] = value
        }
    }

    /**
     * Paged responses are split by their payload: a List is the plain listing and a
     * DocumentSearchResponse is search results. Action responses are either a finished delete or a
     * download start. Strings are error codes from the error streams.
     */
    override fun onChanged(value: Any?) {
        when (value) {
            is SEInstalledBaseApiPageResponse<*> -> {
                when (value.response) {
                    is List<*> -> {
                        documentsOnChange(value.page, value.response)
                        updateLoaderState()
                        return
                    }

                    is DocumentSearchResponse -> {
                        handleSearchDocumentChange(value.page, value.response)
                        updateLoaderState()
                        return
                    }
                }
            }

            is DocumentActionResponse -> {
                // A delete is recognised only by this exact status text; any other action response
                // is treated as a download start.
                if (value.assetStatusResponse?.status == "Document deleted successfully.") {
                    handleDocumentDelete(value.docId)
                    return
                }
                handleDocumentDownloadStart(value)
                return
            }

            is String -> {
                errorHandling(value)
                updateLoaderState()
            }

            is Nullable -> SEInstalledBaseLog.debug("Document", "Failed to start downloading: Invalid Url")
        }
    }

    /**
     * The FileProvider authority is the app package name plus ".provider", which has to match a
     * provider declared by the app. Without a file, the intent carries no data or type. The read
     * grant lets the receiving app open the content URI.
     */
    private fun viewDocument(documentFile: File? = null) {
        val viewDocumentIntent = Intent(Intent.ACTION_VIEW)

        if (documentFile != null) {
            val apkUri = FileProvider.getUriForFile(
                requireContext(), requireContext().applicationContext.packageName + ".provider",
                documentFile
            )

            viewDocumentIntent.setDataAndType(apkUri, apkUri.getContentType(requireContext()))
        }
        viewDocumentIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        requireContext().startActivity(viewDocumentIntent)
    }

    /**
     * Sends the file as EXTRA_STREAM with its content type through a chooser that has no title;
     * without a file, the send intent carries no stream.
     */
    @Suppress("DEPRECATION")
    private fun shareDocument(documentFile: File? = null) {
        val shareDocumentIntent = Intent()

        if (documentFile != null) {
            val apkUri = FileProvider.getUriForFile(
                requireContext(), requireContext().applicationContext.packageName + ".provider",
                documentFile
            )

            shareDocumentIntent.putExtra(Intent.EXTRA_STREAM, apkUri)
            shareDocumentIntent.setType(apkUri.getContentType(requireContext()))
        }
        shareDocumentIntent.action = Intent.ACTION_SEND

        startActivity(Intent.createChooser(shareDocumentIntent, null));
    }

    /**
     * A cached file opens straight away. Otherwise the loader shows and a download is requested
     * with VIEW_DOCUMENT, and the receiver calls this method again once the file exists.
     */
    override fun onDocViewOptionClick(document: Document) {
        val file = requireContext().getFile(document)
        if (file.exists()) {
            viewDocument(file)
        } else {
            actionCallback?.onDataLoaderUpdate(true)
            onDocDownloadOptionClick(DocumentAction.VIEW_DOCUMENT, document)
        }
    }

    /**
     * Same flow as viewing, but ends in shareDocument and requests the download with
     * SHARE_DOCUMENT.
     */
    override fun onDocShareOptionClick(document: Document) {
        val file = requireContext().getFile(document)
        if (file.exists()) {
            shareDocument(file)
        } else {
            actionCallback?.onDataLoaderUpdate(true)
            onDocDownloadOptionClick(DocumentAction.SHARE_DOCUMENT, document)
        }
    }

    /**
     * A document without an id is ignored. The action is sent along so the download response can
     * carry it back to the receiver.
     */
    override fun onDocDownloadOptionClick(
        actionCalled: DocumentAction,
        document: Document
    ) {
        val docId = document.id
        if (docId != null) {
            actionCallback?.onDataLoaderUpdate(true)
            documentViewModel.getDocument(actionCalled, docId)
        }
    }

    /**
     * The confirmation's bundle holds docId, which onPositiveBtnClick reads back. Button clicks go
     * to the callback passed in, not necessarily to this fragment.
     */
    override fun onDocDeleteOptionClick(
        document: Document,
        dialogCallback: SEInstalledBaseDialogCallback
    ) {
        val dialog = UIDialog(
            resources.getString(R.string.seinstalledbase_document_delete_alert_header),
            resources.getString(R.string.seinstalledbase_document_delete_alert_message),
            resources.getString(R.string.seinstalledbase_negative_btn_cancel),
            resources.getString(R.string.seinstalledbase_device_menu_delete),
            R.drawable.ic_warning,
            Gravity.CENTER,
            Gravity.CENTER
        )

        val data = Bundle().apply {
            putString("docId", document.id)
        }

        val deleteConfirmationDialog =
            SEInstalledBaseDialog.newInstance(dialog, "DocumentDeleteConfirmation", data)
        deleteConfirmationDialog.show(
            requireActivity().supportFragmentManager,
            "DocumentDeleteConfirmation"
        )
        deleteConfirmationDialog.isCancelable = false
        deleteConfirmationDialog.setOnDialogCallback(dialogCallback)
    }

    /**
     * A later page that arrives after the list was cleared is dropped, and page 1 replaces the
     * whole list. Example: a page 2 response after a refresh finds 0 rows and is ignored. If the
     * list is still empty after adding, the empty-data view is shown with no retry action.
     */
    private fun documentsOnChange(page: Int, documents: Any?) {
        if (page > 1 && documentAdapter.itemCount == 0) {
            return
        }

        if (page == 1) {
            clearData()
        }
        binding.retryDocumentsListing.setVisible(false)
        val prevSize = documentAdapter.itemCount
        documentAdapter.data.addAll(documents as List<Document>)
        documentAdapter.notifyItemRangeInserted(prevSize, documents.size)

        if (documentAdapter.itemCount == 0) {
            val noDataErrorMessage = UIErrorMessage(
                UIErrorCode.NO_DATA,
                R.drawable.ic_error_empty_data,
                R.string.seinstalledbase_document_noData_heading,
                if (swbStatus != AssetStatus.MANUFACTURED) R.string.seinstalledbase_document_noData_msg else R.string.seinstalledbase_document_noData_msg_manufactured
            )
            if (binding.txtDocumentSearchValue.text.trim().isEmpty()) {
                binding.imgDocumentSearchClear.setVisible(false)
            }
            binding.retryDocumentsListing.setVisible(true)
            binding.retryDocumentsListing.showRetryView(noDataErrorMessage, null)
        }
    }

    /**
     * Same rules as documentsOnChange, applied to the search payload's results and using the
     * search empty-state icon and heading.
     */
    private fun handleSearchDocumentChange(page: Int, documents: DocumentSearchResponse) {
        if (page > 1 && documentAdapter.itemCount == 0) {
            return
        }
        if (page == 1) {
            clearData()
        }
        binding.retryDocumentsListing.setVisible(false)
        val prevSize = documentAdapter.itemCount
        documentAdapter.data.addAll(documents.results)
        documentAdapter.notifyItemRangeInserted(prevSize, documents.results.size)

        if (documentAdapter.itemCount == 0) {
            val noDataErrorMessage = UIErrorMessage(
                UIErrorCode.NO_DATA,
                R.drawable.ic_error_search,
                R.string.seinstalledbase_header_error_empty_search,
                if (swbStatus != AssetStatus.MANUFACTURED) R.string.seinstalledbase_document_noData_msg else R.string.seinstalledbase_document_noData_msg_manufactured
            )
            if (binding.txtDocumentSearchValue.text.trim().isEmpty()) {
                binding.imgDocumentSearchClear.setVisible(false)
            }
            binding.retryDocumentsListing.setVisible(true)
            binding.retryDocumentsListing.showRetryView(noDataErrorMessage, null)
        }
    }

    /**
     * An empty string is ignored. A code with no matching entry in ERROR_MESSAGES shows nothing,
     * and a match shows a retry view that refreshes the active listing.
     */
    private fun errorHandling(value: String) {
        if (value != "") {
            val errorCode = UIErrorCode.get(value)
            SEInstalledBaseConstant.ERROR_MESSAGES.firstOrNull { it.code == errorCode }
                ?.let { errorMessage ->
                    binding.retryDocumentsListing.setVisible(true)
                    binding.retryDocumentsListing.showRetryView(errorMessage) {
                        onRefresh()
                    }
                }
        }
    }

    /**
     * The default false hides the full loader, the footer spinner and the refresh indicator
     * together, which is how each response ends loading.
     */
    fun updateLoaderState(show: Boolean = false) {
        actionCallback?.onDataLoaderUpdate(show)
        binding.loadMoreDocumentsListing.setVisible(show)
        binding.refreshLayoutDocumentsListing.isRefreshing = show
    }

    /**
     * Finds the row by id and marks it as downloading; the next two methods do the same with the
     * downloaded and not-downloaded icons.
     */
    override fun onFileDownloadStarted(downloadableFile: Document) {
        val document = documentAdapter.data.firstOrNull { it.id == downloadableFile.id }
        val position = documentAdapter.data.indexOfFirst { it.id == downloadableFile.id }
        document?.setFileDownloadStatusIcon(R.drawable.ic_document_status_downloading)
        documentAdapter.notifyItemChanged(position)
    }

    override fun onFileDownloadInProgress(downloadableFile: Document) {
    }

    override fun onFileDownloadCompleted(downloadableFile: Document) {
        val document = documentAdapter.data.firstOrNull { it.id == downloadableFile.id }
        val position = documentAdapter.data.indexOfFirst { it.id == downloadableFile.id }
        document?.setFileDownloadStatusIcon(R.drawable.ic_document_status_downloaded)
        documentAdapter.notifyItemChanged(position)
    }

    override fun onFileDownloadFailed(
        downloadableFile: Document,
        downloadableFileStatus: DownloadableFileStatus?
    ) {
        val document = documentAdapter.data.firstOrNull { it.id == downloadableFile.id }
        val position = documentAdapter.data.indexOfFirst { it.id == downloadableFile.id }
        document?.setFileDownloadStatusIcon(R.drawable.ic_document_status_not_downloaded)
        documentAdapter.notifyItemChanged(position)
    }

    /**
     * Handles only the completion action. A missing status counts as failed and a missing id
     * becomes -1. The entry is removed on the first broadcast, so a repeat for the same id is
     * ignored.
     */
    private inner class DownloadCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            if ("com.se.module.seinstalledbase.download.ACTION_DOWNLOAD_FILE_COMPLETED".contentEquals(action)) {
                val downloadManagerStatus = intent.getIntExtra(
                    "EXTRA_DOWNLOAD_MANAGER_STATUS", DownloadManager.STATUS_FAILED
                )
                val downloadId = intent.getLongExtra("EXTRA_DOWNLOAD_ID", -1)
                // Read before the ownership check and used only for the failure callback.
                val fileDownloadStatus = fileDownloader.getFileDownloadStatus(
                    downloadManager, downloadId
                )

                if (!downloads.containsKey(downloadId)) return

                val downloadActionResponse = downloads.remove(downloadId)
                val downloadedDocument =
                    documentAdapter.data.firstOrNull { it.id == downloadActionResponse?.docId }
                val downloadAction = downloadActionResponse?.action


                // On success the row is marked downloaded, then the original action runs again. In
                // standard mode it goes through the option click, which now finds the cached file;
                // in mock mode the viewer or share sheet opens with no file.
                if (downloadManagerStatus == DownloadManager.STATUS_SUCCESSFUL && downloadedDocument != null) {
                    requireActivity().showSnackBar(resources.getString(R.string.seinstalledbase_document_download_success_message))
                    fileDownloadCallback.onFileDownloadCompleted(downloadedDocument)

                    when (downloadAction) {
                        DocumentAction.VIEW_DOCUMENT -> {
                            if (seInstalledBaseModuleStandardMode()) {
                                onDocViewOptionClick(downloadedDocument)
                            } else {
                                viewDocument()
                            }
                        }

                        DocumentAction.SHARE_DOCUMENT -> {
                            if (seInstalledBaseModuleStandardMode()) {
                                onDocShareOptionClick(downloadedDocument)
                            } else {
                                shareDocument()
                            }
                        }

                        DocumentAction.DOWNLOAD_DOCUMENT, DocumentAction.DELETE_DOCUMENT, DocumentAction.NONE -> {
                            SEInstalledBaseLog.debug("Document", "Download success unhandled case")
                        }

                        else -> {
                            SEInstalledBaseLog.debug("Document", "Download success else case")
                        }
                    }
                } else {
                    if (downloadedDocument != null) {
                        fileDownloadCallback.onFileDownloadFailed(
                            downloadedDocument,
                            fileDownloadStatus
                        )
                    }
                }
                // Runs after success or failure alike, ending the loader that was shown when the
                // download was requested.
                actionCallback?.onDataLoaderUpdate(false)
            }
        }
    }

    /**
     * Sets the download callback and starts listening; broadcasts sent while the fragment is
     * stopped are missed, and their entries stay in downloads.
     */
    override fun onStart() {
        fileDownloadCallback = this
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            fileDownloadCompleteReceiver,
            IntentFilter("com.se.module.seinstalledbase.download.ACTION_DOWNLOAD_FILE_COMPLETED")
        );
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume so the title is right again after returning to this screen.
        actionCallback?.onToolbarTitleUpdate("Documents")
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(fileDownloadCompleteReceiver)
        super.onStop()
    }

    /**
     * Clears the loader and removes the back stack listener added in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        actionCallback?.onDataLoaderUpdate(false)
        parentFragmentManager.removeOnBackStackChangedListener(this)
    }

    override fun onBackStackChanged() {}

    interface IOn

    companion object {
        /**
         * Creates a new instance of this fragment for the given asset id and status.
         */
        @JvmStatic
        fun newInstance(
            swbId: String,
            swbStatus: AssetStatus? = null
        ): DocumentsFragment {
            // The keys must match those read in onCreate; a null status reads back as null, which
            // counts as not MANUFACTURED.
            return DocumentsFragment().apply {
                arguments = Bundle().apply {
                    putString("swbId", swbId)
                    putParcelable("swbStatus", swbStatus)
                }
            }
        }
    }
}
