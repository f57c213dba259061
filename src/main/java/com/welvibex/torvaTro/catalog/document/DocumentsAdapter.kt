/*
 * Feeds a RecyclerView from one flat list in which each row pairs a view type with a payload. Rows
 * are section headers, document rows, one row per file of each document, single datasheet rows and
 * a temporary loading row. Opening a section closes any other open one, inserts a loading row
 * under its header and calls sectionClick; the caller answers with addDocuments for that same
 * filter, which swaps the loading row for the results. The open section is tracked by its filter
 * plus start and end indexes into the list, and every insert and removal must keep them in step.
 * File rows carry a download state that is refreshed from downloadFileManager on bind, on state
 * callbacks and by refreshDocumentsState, and a tapped file whose download starts here is opened
 * when that download completes.
 */
package com.welvibex.torvaTro.catalog.document

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.DocumentFile
import com.welvibex.torvaTro.base.model.DocumentFiltersData
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.notifyItemsRemoved
import com.welvibex.qrcode.tocase.databinding.ItemCartDetailDocumentBinding
import com.welvibex.qrcode.tocase.databinding.ItemDocumentLayoutBinding
import com.welvibex.qrcode.tocase.databinding.ItemDocumentTypeLayoutBinding
import com.welvibex.qrcode.tocase.databinding.ItemDocumentsLoadingLayoutBinding
import java.util.Locale

class DocumentsAdapter(private val downloadFileManager: DownloadFileManager<DownloadableFile>) :
    RecyclerView.Adapter<AbstractDocumentsViewHolder>() {

    /**
     * Every row of the adapter in display order. The Int is one of the TYPE_ constants, and the
     * payload is a DocumentFiltersData, a Document, a DocumentFileWrapper, a plain marker object
     * for loading, or null for a datasheet without files.
     */
    private val flatItemList = mutableListOf<Pair<Int, Any?>>()
    /**
     * File whose download was started by a tap in clickDocument; completeLoading opens a file only
     * if it matches this one, and setDocuments clears it.
     */
    private var documentToOpen: DownloadableFile? = null
    /**
     * Set while a section waits for its documents; refreshDocumentsState does nothing while it is
     * true.
     */
    var isLoading: Boolean = false
    var currentOpenSection: DocumentFiltersData? = null
    /**
     * Index of the last row belonging to the open section (its header when the section is empty),
     * or -1 when none is open. Each insert pre-increments it, so new rows land directly after the
     * previous ones.
     */
    var currentOpenSectionEndIndex = -1
    /**
     * Index of the open section's header row; onBindViewHolder compares against it to tell the
     * header whether it is expanded.
     */
    private var currentOpenSectionStartIndex = -1
    var documentClick: ((analyticsIds: Int, document: Document, documentTypeDescription: String?) -> Unit)? =
        null
    var fileClick: ((file: DocumentFileWrapper) -> Unit)? = null
    var sectionClick: ((data: DocumentFiltersData) -> Unit)? = null
    var documentFavoriteClick: ((Document, isFavorite: Boolean) -> Boolean)? = null
    /**
     * Header row to bind with animation once; it is reset after that bind.
     */
    private var positionToAnimate = RecyclerView.NO_POSITION

    companion object {
        private const val TYPE_LOADING = 1
        private const val TYPE_DOCUMENT = 2
        private const val TYPE_DOCUMENT_FILE = 3
        private const val TYPE_SECTION = 4
        private const val TYPE_DATASHEET = 5
        /**
         * States stored in DocumentFileWrapper.documentState.
         */
        const val STATE_DEFAULT = 0
        const val STATE_LOADING = 1
        const val STATE_COMPLETE = 2
    }

    /**
     * Wraps a file with its document's modification date. documentState is mutable, so a row's
     * download state can be updated in place without rebuilding the list.
     */
    data class DocumentFileWrapper(
        val document: DocumentFile,
        val documentModificationDate: String?,
        var documentState: Int
    ) {
        val formattedDate: String
            get() = DateTimeUtils.formatDocumentsDate(documentModificationDate)
    }

    /**
     * Replaces the whole list with one header row per filter and forgets any open section, so no
     * document rows remain.
     */
    fun addCategories(itemList: List<DocumentFiltersData>) {
        flatItemList.clear()
        changeSectionState()
        itemList.forEach { data -> flatItemList.add(Pair(TYPE_SECTION, data)) }
        notifyDataSetChanged()
    }

    /**
     * Starts over with an empty list and no open section; with the end index at -1, the documents
     * are inserted from index 0.
     */
    fun setDocuments(itemList: List<Document>) {
        flatItemList.clear()
        changeSectionState()
        documentToOpen = null
        addDocuments(itemList)
    }

    /**
     * Only adds rows when no section is open, since it forwards a null filter.
     */
    fun addDocuments(itemList: List<Document>) {
        removeLoadingSection(currentOpenSectionEndIndex)
        addDocuments(itemList, null)
    }

    /**
     * Results for a filter other than the open one, such as a late answer after another section
     * was opened, are dropped.
     */
    fun addDocuments(itemList: List<Document>, filter: DocumentFiltersData?) {
        if (filter != currentOpenSection) return

        // Drops the loading row that openDocumentType placed at the end index, which also steps
        // the end index back onto the header. Example: with the header at 2 and loading at 3, end
        // is 3. After removal end is 2, and a document with two files fills rows 3, 4 and 5,
        // leaving end at 5.
        removeLoadingSection(currentOpenSectionEndIndex)
        itemList.forEach { document ->
            if (document.title.isNotBlank()) {
                flatItemList.add(++currentOpenSectionEndIndex, Pair(TYPE_DOCUMENT, document))
                document.files.forEach { file ->
                    file.analyticsIds =
                        if (file.extension?.lowercase(Locale.getDefault()) == ".cad") file.uri.toString() else document.docId
                    // The initial state only checks for an existing file; a running download is
                    // picked up later by getFreshState on bind.
                    val fileState =
                        if (downloadFileManager.exists(file)) STATE_COMPLETE else STATE_DEFAULT
                    flatItemList.add(
                        ++currentOpenSectionEndIndex,
                        Pair(
                            TYPE_DOCUMENT_FILE,
                            DocumentFileWrapper(file, document.lastModificationDate, fileState)
                        )
                    )
                }
            } else {
                // The payload is null when the document has no files; that datasheet row then
                // binds nothing, because onBindViewHolder returns on the failed cast.
                val file = document.files.getOrNull(0).apply {
                    this?.analyticsIds =
                        if (this?.extension?.lowercase(Locale.getDefault()) == ".cad") this.uri.toString() else document.docId
                }
                val documentState =
                    if (file?.let { downloadFileManager.exists(file) } == true) STATE_COMPLETE else STATE_DEFAULT
                flatItemList.add(
                    ++currentOpenSectionEndIndex,
                    Pair(
                        TYPE_DATASHEET,
                        file?.let {
                            DocumentFileWrapper(file, document.lastModificationDate, documentState)
                        }
                    )
                )
            }
        }
        isLoading = false
        notifyDataSetChanged()
    }

    /**
     * Finds the document's row and removes it plus one row per file, matching the layout
     * addDocuments builds for titled documents. The end index moves back by the same count when it
     * is at or past the removed row. Returns whether the list is now empty, also when nothing was
     * found.
     */
    fun removeDocument(document: Document): Boolean {
        val index = flatItemList.indexOfFirst { it.second == document }
        if (index != -1) {
            repeat(document.files.size + 1) {
                flatItemList.removeAt(index)
            }
            if (currentOpenSectionEndIndex >= index) currentOpenSectionEndIndex -= document.files.size + 1
            notifyDataSetChanged()
        }
        return flatItemList.isEmpty()
    }

    /**
     * True only when exactly one row remains.
     */
    fun isEmpty(): Boolean {
        return flatItemList.size - 1 == 0
    }

    fun startLoading(file: DownloadableFile) {
        changeDocumentState(file, STATE_LOADING)
    }

    fun stopLoading(file: DownloadableFile) {
        changeDocumentState(file, STATE_DEFAULT)
    }

    fun fileDeleted(file: DownloadableFile) {
        changeDocumentState(file, STATE_DEFAULT)
    }

    /**
     * Afterwards opens the file, but only if it is the one a tap started downloading.
     */
    fun completeLoading(file: DownloadableFile) {
        changeDocumentState(file, STATE_COMPLETE) {
            if (file == documentToOpen) {
                downloadFileManager.openFile(file)
            }
        }
    }

    /**
     * Counts documents and datasheets; the file rows under a document are not counted.
     */
    fun getDocumentsCount(): Int =
        flatItemList.count { listOf(TYPE_DOCUMENT, TYPE_DATASHEET).contains(it.first) }

    /**
     * An out-of-range position falls back to the last row, and the check looks at that row. The
     * loading row itself is inserted right after the open section's end index, which then advances
     * onto it. Expects at least one row, since an empty list clamps the index to -1.
     */
    fun addLoadingSection(position: Int) {
        val sectionIndexToAdd =
            if (position < flatItemList.size && position >= 0) position else flatItemList.size - 1
        if (flatItemList[sectionIndexToAdd].first != TYPE_LOADING) {
            flatItemList.add(
                ++currentOpenSectionEndIndex,
                Pair(TYPE_LOADING, Any())
            )
            notifyItemInserted(currentOpenSectionEndIndex)
        }
    }

    private fun removeLoadingSection(position: Int) {
        // position is usually lastSectionIndex
        if (position < 0 || position >= flatItemList.size) return
        // Only a loading row is removed; the end index is decremented so it stays on the section's
        // last row.
        if (flatItemList[position].first == TYPE_LOADING) {
            flatItemList.removeAt(position)
            notifyItemsRemoved(position)
            currentOpenSectionEndIndex--
        }
    }

    override fun getItemViewType(position: Int) = flatItemList[position].first

    override fun getItemCount() = flatItemList.size

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): AbstractDocumentsViewHolder {
        // File rows and datasheet rows share DocumentFilesViewHolder. Headers receive the open and
        // close handlers, so taps on them drive the section state here.
        return when (viewType) {
            TYPE_DOCUMENT -> DocumentsViewHolder(
                ItemDocumentLayoutBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )

            TYPE_DOCUMENT_FILE, TYPE_DATASHEET -> DocumentFilesViewHolder(
                ItemCartDetailDocumentBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )

            TYPE_SECTION -> SectionViewHolder(
                ItemDocumentTypeLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false),
                this::openDocumentType,
                this::closeDocumentType
            )

            TYPE_LOADING -> LoadingViewHolder(
                ItemDocumentsLoadingLayoutBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )

            else -> throw IllegalArgumentException("Unknown holder type!")
        }
    }

    override fun onBindViewHolder(viewHolder: AbstractDocumentsViewHolder, position: Int) {
        if (viewHolder is DocumentsViewHolder) {
            val document = flatItemList[position].second as Document
            viewHolder.bind(document, documentClick, documentFavoriteClick)
        } else if (viewHolder is SectionViewHolder) {
            val data = flatItemList[position].second as DocumentFiltersData
            // A header animates only on the first bind after openDocumentType or closeDocumentType
            // marked it.
            val animate = position == positionToAnimate
            viewHolder.bind(
                position,
                data,
                position == currentOpenSectionStartIndex,
                animate
            )
            if (animate) positionToAnimate = RecyclerView.NO_POSITION
        } else if (viewHolder is DocumentFilesViewHolder) {
            val file = flatItemList[position].second as? DocumentFileWrapper ?: return
            // State is recomputed from the manager on every full bind, so recycled rows do not
            // show a stale state.
            file.documentState = getFreshState(file.document as DownloadableFile)
            viewHolder.bind(file, downloadFileManager, this::clickDocument)
        } else if (viewHolder is LoadingViewHolder) {
            viewHolder.bind()
        }
    }

    override fun onBindViewHolder(
        holder: AbstractDocumentsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The menu_icon payload, sent by refreshMenuIcons and refreshDocumentsState, redraws only
        // the menu and state icons. Any other payload falls back to the adapter's default, which
        // performs a full bind.
        if (payloads.contains("menu_icon") && holder is DocumentFilesViewHolder) {
            val file = flatItemList[position].second as? DocumentFileWrapper ?: return
            holder.updateMenuIcon(
                holder.binding,
                file,
                downloadFileManager,
                this::clickDocument
            )
            holder.updateStateIcon(holder.binding, file, downloadFileManager)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun getFreshState(file: DownloadableFile) = when {
        // An existing file wins over an active download; refreshDocumentsState checks in the same
        // order.
        downloadFileManager.exists(file) -> STATE_COMPLETE
        downloadFileManager.isDownloading(file) -> STATE_LOADING
        else -> STATE_DEFAULT
    }

    /**
     * Sends the menu_icon payload to every file and datasheet row without changing any state.
     */
    fun refreshMenuIcons() {
        for (i in 0 until itemCount) {
            if (flatItemList[i].first == TYPE_DOCUMENT_FILE || flatItemList[i].first == TYPE_DATASHEET) {
                notifyItemChanged(i, "menu_icon")
            }
        }
    }

    // Re-checks the download state of every file item and refreshes the ones whose state changed
    fun refreshDocumentsState() {
        if (!isLoading) {
            flatItemList.forEachIndexed { i, item ->
                if (item.first == TYPE_DOCUMENT_FILE || item.first == TYPE_DATASHEET) {
                    // Datasheet rows without a file are skipped.
                    val itemToCompare = (item.second as? DocumentFileWrapper) ?: return@forEachIndexed
                    val oldState = itemToCompare.documentState
                    val newState = when {
                        downloadFileManager.exists(itemToCompare.document as DownloadableFile) -> STATE_COMPLETE
                        downloadFileManager.isDownloading(itemToCompare.document as DownloadableFile) -> STATE_LOADING
                        else -> STATE_DEFAULT
                    }
                    if (oldState != newState) {
                        itemToCompare.documentState = newState
                        notifyItemChanged(i, "menu_icon")
                    }
                }
            }
        }
    }

    /**
     * The header's index is looked up only after any open section is closed, since closing removes
     * rows above it when that section lies earlier in the list. Example: tapping the header at
     * index 2 with nothing open sets start and end to 2, inserts a loading row at 3, moves end to
     * 3, then requests this filter's documents through sectionClick.
     */
    private fun openDocumentType(filter: DocumentFiltersData, position: Int) {
        if (currentOpenSection != null) {
            closeDocumentType(filter, position)
        }
        positionToAnimate = getIndexOf(filter)
        notifyItemChanged(positionToAnimate)

        val startEndIndex = getIndexOf(filter)
        changeSectionState(filter, startEndIndex, startEndIndex)
        addLoadingSection(currentOpenSectionStartIndex + 1)
        isLoading = true
        sectionClick?.invoke(filter)
    }

    /**
     * Removes every row after the header up to the end index, keeping the header itself, then
     * marks no section open. The tapped position is animated on its next bind.
     */
    private fun closeDocumentType(filter: DocumentFiltersData, position: Int) {
        flatItemList
            .subList(currentOpenSectionStartIndex + 1, currentOpenSectionEndIndex + 1)
            .clear()
        changeSectionState()
        isLoading = false
        positionToAnimate = position
        notifyDataSetChanged()
    }

    /**
     * fileClick fires for every tap. A finished file that the manager reports as existing is
     * opened, an idle file is remembered and downloaded, and a loading one is left alone.
     */
    private fun clickDocument(file: DocumentFileWrapper) {
        fileClick?.invoke(file)
        if (file.documentState == STATE_COMPLETE &&
            downloadFileManager.exists(file.document as DownloadableFile)
        ) {
            downloadFileManager.openFile(file.document as DownloadableFile)
        } else if (file.documentState == STATE_DEFAULT) {
            documentToOpen = file.document as DownloadableFile
            downloadFileManager.downloadFile(file.document as DownloadableFile)
        }
    }

    // action runs after the item's state has been updated
    private fun changeDocumentState(file: DownloadableFile, state: Int, action: (() -> Unit)? = null) {
        // Only the first row wrapping this file is updated, and the action runs only when such a
        // row exists.
        val index = flatItemList.indexOfFirst {
            it.second is DocumentFileWrapper && (it.second as DocumentFileWrapper).document == file
        }
        if (index != -1) {
            (flatItemList[index].second as DocumentFileWrapper).documentState = state
            notifyItemChanged(index)
            action?.invoke()
        }
    }

    /**
     * With no arguments this marks no section as open and resets both indexes to -1.
     */
    private fun changeSectionState(filter: DocumentFiltersData? = null, startIndex: Int = -1, endIndex: Int = -1) {
        currentOpenSection = filter
        currentOpenSectionStartIndex = startIndex
        currentOpenSectionEndIndex = endIndex
    }

    /**
     * Matches by payload equality, so it returns -1 when the filter is not in the list.
     */
    private fun getIndexOf(filter: DocumentFiltersData) =
        flatItemList.indexOfFirst { it.second == filter }
}
