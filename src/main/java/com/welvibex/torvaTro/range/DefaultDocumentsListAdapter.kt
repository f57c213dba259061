/*
 * Shows downloadable documents in a list followed by one loading row at the end. Each document's
 * download state is kept in a second list at the same index. addDocuments adds documents that have
 * at least one file and an unseen _id, and sets their starting state from the file manager.
 * startLoading and completeLoading update one row, and refreshStates recomputes every row. Tapping
 * a card opens a finished file or starts a download, and remembers that file so completeLoading
 * opens it when it arrives.
 */
package com.welvibex.torvaTro.range

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.DocumentFile
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R

class DefaultDocumentsListAdapter(private val fileManager: DownloadFileManager<DownloadableFile>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val LOADING_ITEMS_COUNT = 1
        private const val TYPE_DOCUMENT = 0
        private const val TYPE_LOADING = 1

        /**
         * bindState turns these values into status icons, and any other value shows the
         * ready-to-download icon.
         */
        private const val STATE_DEFAULT = 0
        private const val STATE_LOADING = 1
        private const val STATE_COMPLETE = 2
    }

    private val documentList = mutableListOf<Document>()
    /**
     * Holds one state for each entry of documentList at the same index; addDocuments grows both
     * lists together.
     */
    private val documentStateList = mutableListOf<Int>()
    /**
     * The file from the last tap that started a download; completeLoading opens a file only when
     * it equals this one.
     */
    private var documentToOpen: DownloadableFile? = null
    var documentClickListener: ((DocumentFile) -> Unit)? = null
    /**
     * Set on each tap: true when a finished file was opened, false when a download started, and
     * unchanged for any other tap.
     */
    var isDownloaded = false
    /**
     * Read only when the footer row is bound.
     */
    var isLoading = false


    override fun getItemCount(): Int = documentList.size + LOADING_ITEMS_COUNT

    override fun getItemViewType(position: Int): Int {
        // Example: with three documents itemCount is 4, so position 3 is the footer and positions
        // 0 to 2 are documents.
        return if (position == itemCount - 1) TYPE_LOADING else TYPE_DOCUMENT
    }

    fun addDocuments(documents: List<Document>) {
        documents.forEach { document ->
            val file = document.files.firstOrNull()
            // Documents without files are dropped, and an _id already listed is skipped, so adding
            // the same documents again changes nothing.
            if (file != null && documentList.none { it._id == document._id }) {
                documentList += document
                documentStateList += if (fileManager.exists(file)) STATE_COMPLETE else STATE_DEFAULT
            }
        }
        notifyDataSetChanged()
    }

    fun getDocumentCount(): Int = documentList.size

    fun startLoading(file: DownloadableFile) {
        // Finds the first document whose first file equals the given file; a file not in this list
        // is ignored.
        val index = indexOfFile(file)
        if (index != -1) {
            documentStateList[index] = STATE_LOADING
            notifyItemChanged(index)
        }
    }

    fun completeLoading(file: DownloadableFile) {
        val index = indexOfFile(file)
        if (index != -1) {
            documentStateList[index] = STATE_COMPLETE
            notifyItemChanged(index)
            // Only the file from the last tap opens by itself; other downloads just update their
            // icon.
            if (file==documentToOpen){
                fileManager.openFile(file)
            }
        }
    }

    fun refreshStates() {
        documentList.forEachIndexed { index, document ->
            documentStateList[index] = when {
                // An existing file is checked first, so it shows as complete even while a download
                // of it is reported.
                fileManager.exists(document.getFile()) -> STATE_COMPLETE
                fileManager.isDownloading(document.getFile()) -> STATE_LOADING
                else -> STATE_DEFAULT
            }
            notifyItemChanged(index)
        }
    }

    fun isDefaultFile(file: DownloadableFile): Boolean {
        return indexOfFile(file) != -1
    }

    private fun indexOfFile(file: DownloadableFile): Int {
        return documentList.indexOfFirst { it.getFile() == file }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_DOCUMENT) {
            val view = parent.inflate(R.layout.item_download_list_button, false)
            DocumentViewHolder(view)
        } else {
            val view = parent.inflate(R.layout.item_download_list_loading, false)
            LoadingViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DocumentViewHolder -> {
                val document = documentList[position]
                holder.bindContent(document)
                holder.bindCardClick(position, document)
                holder.bindState(documentStateList[position])
            }
            is LoadingViewHolder -> holder.bind(isLoading)
            else -> throw IllegalArgumentException("Unknown holder!")
        }
    }

    private fun clickDocumentCard(position: Int, document: DocumentFile) {
        val state = documentStateList[position]
        // A tap on a loading row, or on a complete row whose file no longer exists, neither opens
        // nor downloads, but the listener still receives the file.
        if (state == STATE_COMPLETE && fileManager.exists(document)) {
            fileManager.openFile(document)
            isDownloaded = true
        } else if (state == STATE_DEFAULT) {
            documentToOpen=document
            fileManager.downloadFile(document)
            isDownloaded = false
        }
        documentClickListener?.invoke(document)
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val documentPageLoading: ProgressBar = view.findViewById(R.id.documentPageLoading)

        fun bind(isLoading: Boolean) {
            documentPageLoading.apply {
                // A width of zero collapses the progress bar as well as hiding it.
                layoutParams.width = if (isLoading) WRAP_CONTENT else 0
                setVisible(isLoading)
            }
        }
    }

    /**
     * Declared inner so the click handler can reach the adapter's clickDocumentCard and state
     * list.
     */
    inner class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val resources: Resources = view.resources
        val defaultDocumentCard: CardView = view.findViewById(R.id.defaultDocumentCard)
        val documentStatusIcon: ImageView = view.findViewById(R.id.documentStatusIcon)
        val documentName: TextView = view.findViewById(R.id.documentName)
        val documentIcon: ImageView = view.findViewById(R.id.documentIcon)

        fun bindContent(document: Document) {
            documentName.text = document.title
            // The icon comes from the extension of the document's first file.
            documentIcon.setImageResource(document.getFile().getDrawableByExtension())
        }

        fun bindCardClick(position: Int, document: Document) {
            defaultDocumentCard.setOnClickListener {
                clickDocumentCard(position, document.getFile())
            }

        }

        fun bindState(state: Int) {
            val documentState = when (state) {
                STATE_LOADING -> R.drawable.ic_document_status_downloading
                STATE_COMPLETE -> R.drawable.ic_document_status_downloaded
                else -> R.drawable.ic_document_status_ready_to_download
            }
            documentStatusIcon.setImageResource(documentState)
        }
    }

}
