/*
 * Lists the user's key document files and lets each one be opened, downloaded, shared or deleted.
 * The view model starts loading in onCreate, and the observer set up in onViewCreated switches
 * between progress, list and retry views and flattens documents into rows. A row click goes
 * through onDocumentFileClicked to the inherited downloadFileManager. That manager's status
 * callbacks refresh the whole adapter and open the file last started from a click once it exists
 * locally. Because bind reads each row's status from the manager, the adapter has to be notified
 * after any file change.
 */
package com.welvibex.torvaTro.keyDocuments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.DocumentFile
import com.welvibex.torvaTro.download.DownloadFileFragment
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.Popups
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentKeyDocumentsBinding
import com.welvibex.qrcode.tocase.databinding.ItemKeyDocumentBinding
import com.brinorio.qrcode.tocase.base.adapters.BaseRecyclerViewAdapter
import com.brinorio.qrcode.tocase.base.utils.observeWith
import java.util.Locale

class KeyDocumentsFragment :
    DownloadFileFragment<DownloadableFile, FragmentKeyDocumentsBinding>(
        FragmentKeyDocumentsBinding::inflate
    ) {

    override fun getViewId(): Int = R.layout.fragment_key_documents

    companion object {
        fun newInstance(): KeyDocumentsFragment {
            val fragment =
                KeyDocumentsFragment()
            return fragment
        }
    }

    /**
     * Built on first access; the !! means a null component or factory throws a
     * NullPointerException instead of giving a null model.
     */
    private val model: KeyDocumentsViewModel by lazyViewModel {
        appComponent()?.keyDocumentsViewModel()?.create()!!
    }
    private lateinit var fragmentBinding: FragmentKeyDocumentsBinding
    private lateinit var documentsAdapter: DocumentFileAdapter
    /**
     * Holds only the most recent file started by a click, so only that file opens automatically
     * when its download finishes, and a newer click replaces it.
     */
    private var lastDownloadingFile: DocumentFile? = null
    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_KEY_DOCUMENTS

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than with the view, so the adapter and its rows outlive view
        // recreation, and documents are requested once per fragment instance, not per view.
        documentsAdapter = DocumentFileAdapter()
        model.loadDocuments(user)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding = FragmentKeyDocumentsBinding.bind(view)
        fragmentBinding.recyclerView.adapter = documentsAdapter

        fragmentBinding.apply {
            toolbar.setNavigationIcon(R.drawable.icon_back)
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            toolbar.title = getSydalioString(R.string.key_documents_title)
        }

        model.documents.observeWith(this) {
            fragmentBinding.apply {
                progressbar.setVisible(it.isLoading)
                // An empty but non-null list still counts as data, so it shows an empty list and
                // not the retry view.
                val displayData = !it.isLoading && it.data != null
                recyclerView.setVisible(displayData)
                if (displayData) {
                    // A document with one file gives one row titled with the document title, one
                    // with three files gives three rows titled by filename, and one with no files
                    // maps to an empty list and adds no rows.
                    documentsAdapter.data = (
                        it.data?.flatMap { document ->
                            // A single file takes the document title, several files keep their own names
                            if (document.files.size == 1) {
                                listOf(
                                    TitledDocumentFile(
                                        title = document.title,
                                        file = document.files[0]
                                    )
                                )
                            } else {
                                document.files.map { file ->
                                    TitledDocumentFile(
                                        title = file.filename,
                                        file = file
                                    )
                                }
                            }
                        } ?: emptyList()
                    )
                }

                // Null data after loading is treated as the error state; the retry action reloads,
                // and the same observer then updates the views again.
                val displayError = !it.isLoading && it.data == null
                retry.setVisible(displayError)
                if (displayError) {
                    retry.setError(null) {
                        model.loadDocuments(user)
                    }
                }
            }
        }
    }

    /**
     * A file already on disk is opened at once. Otherwise a download starts only if none is
     * running for that file, so repeated taps during a download do nothing and do not reset
     * lastDownloadingFile.
     */
    fun onDocumentFileClicked(file: DocumentFile) {
        downloadFileManager.let {
            if (it.exists(file)) {
                it.openFile(file)
            } else if (!it.isDownloading(file)) {
                it.downloadFile(file)
                lastDownloadingFile = file
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Files may have been downloaded or deleted while the fragment was stopped, and rows only
        // pick up status changes when they are rebound.
        documentsAdapter.notifyDataSetChanged()
    }

    override val category: AnalyticConstants.Category
        get() = AnalyticConstants.Category.KEY_DOCUMENTS

    override fun onFileStatusChanged(documentFile: DownloadableFile) {
        documentsAdapter.notifyDataSetChanged()

        // The remembered file is cleared before opening, so later status events for the same file
        // do not open it a second time.
        if (documentFile == lastDownloadingFile && downloadFileManager.exists(documentFile)) {
            lastDownloadingFile = null
            downloadFileManager.openFile(documentFile)
        }
    }

    override fun currentDownloadingFilesChanged() {
        documentsAdapter.notifyDataSetChanged()
    }

    override fun keyBucket(): String? = null

    private inner class DocumentFileAdapter :
        BaseRecyclerViewAdapter<TitledDocumentFile, DocumentFileViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DocumentFileViewHolder {

            val binding = ItemKeyDocumentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return DocumentFileViewHolder(binding)
        }
    }

    /**
     * Data class, so equality covers both the display title and the file.
     */
    data class TitledDocumentFile(
        val title: String,
        val file: DocumentFile
    )

    private inner class DocumentFileViewHolder(val viewHolderBinding: ItemKeyDocumentBinding) :
        BaseRecyclerViewAdapter.BaseViewHolder<TitledDocumentFile>(viewHolderBinding) {

        init {
            viewHolderBinding.apply {
                root.setOnClickListener {
                    // Assumes the holder has been bound; itemData!! throws if a click arrives
                    // before bind.
                    this@KeyDocumentsFragment.onDocumentFileClicked(this@DocumentFileViewHolder.itemData!!.file)
                }
                itemKeyDocumentMenu.setOnClickListener {
                    if (itemData != null) {
                        // Existence is read when the menu opens, so Delete is offered only for
                        // files present at that moment, while Share is always listed.
                        val exists = downloadFileManager.exists(
                            itemData!!.file
                        )

                        Popups.showPopUpMenu(
                            it, R.menu.popup_key_document_item, Gravity.END,
                            config = { popup ->
                                popup.menu.findItem(R.id.delete).isVisible = exists
                            }
                        ) { item ->
                            when (item.itemId) {
                                R.id.delete -> {
                                    downloadFileManager.deleteFile(itemData!!.file)
                                }
                                R.id.share -> {
                                    downloadFileManager.shareFile(itemData!!.file)
                                }
                            }
                            // Returned for every item id, including ids that match neither branch.
                            true
                        }
                    }
                }
            }
        }

        override fun bind(item: TitledDocumentFile) {
            super.bind(item)
            viewHolderBinding.itemKeyDocumentIcon.setImageResource(item.file.getDrawableByExtension())
            // Checked in priority order: a file that exists shows as downloaded even if the
            // manager also reports it as downloading.
            viewHolderBinding.itemKeyDocumentStatusIcon.setImageResource(
                if (downloadFileManager.exists(item.file)) {
                    R.drawable.ic_document_status_downloaded
                } else if (downloadFileManager.isDownloading(item.file)) {
                    R.drawable.ic_document_status_downloading
                } else {
                    R.drawable.ic_document_status_ready_to_download
                }
            )
            viewHolderBinding.itemKeyDocumentTitle.text = item.title
            // Display DocumentType, and item size
            val extension = item.file.getExtensionWithoutDot().uppercase(Locale.getDefault())
            // Size is left out when it is not positive.
            val sizeStr =
                if (item.file.fileSize > 0) {
                    // Size text comes from the file's own formatter and is skipped when fileSize
                    // is zero or negative.
                    item.file.getStringFileSize()
                } else {
                    ""
                }
            // Blank parts are dropped before joining with two spaces, so extension pdf with size
            // text S gives "PDF  S", a non-positive size gives just "PDF", and a missing extension
            // leaves only S.
            viewHolderBinding.itemKeyDocumentSubtitle.text = listOf(
                extension,
                sizeStr
            )
                .filter { it.isNotBlank() }
                .joinToString("  ")
        }

    }
}
