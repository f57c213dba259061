/*
 * Hosts a document list row and binds a downloadable file into it. bind wraps the file as a
 * DocumentFile, derives its state from the manager, and gives the row an open action that opens
 * the file if it exists locally and otherwise starts its download. downloadFileManager must be set
 * before bind; updateViewState rebinds the last file to refresh its state.
 */
package com.welvibex.torvaTro.download

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welvibex.torvaTro.base.model.DocumentFile
import com.welvibex.torvaTro.catalog.document.DocumentFilesViewHolder
import com.welvibex.torvaTro.catalog.document.DocumentsAdapter
import com.welvibex.qrcode.tocase.databinding.ItemCartDetailDocumentBinding

@Suppress("unused")
class DownloadItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    layoutResource: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, then attached as this layout's child in init.
     */
    private val viewHolderBinding = ItemCartDetailDocumentBinding.inflate(LayoutInflater.from(context))
    private val holder = DocumentFilesViewHolder(viewHolderBinding)

    /**
     * Last bound file, kept so updateViewState can rebind it; null until a non-null file has been
     * bound.
     */
    private var documentFile: DownloadItem? = null
    var downloadFileManager: DownloadFileManager<DownloadableFile>? = null

    init {
        addView(holder.itemView)
    }

    fun updateViewState() {
        bind(documentFile)
    }

    fun bind(file: DownloadableFile?) {
        // Both the manager and the file must be non-null; otherwise the previous binding is left
        // as it was.
        downloadFileManager?.let { downloadFileManager ->
            file?.let {
                documentFile = DownloadItem(it)
                holder.bind(
                    file = wrapFile(documentFile!!),
                    downloadFileManager = downloadFileManager,
                    openListener = {
                        this.downloadFileManager?.run {
                            if (exists(documentFile!!)) {
                                openFile(documentFile!!)
                            } else {
                                downloadFile(documentFile!!)
                            }
                        }
                    }
                )
            }
        }
    }

    private fun wrapFile(file: DownloadItem) = DocumentsAdapter.DocumentFileWrapper(
        document = file,
        documentModificationDate = null,
        documentState = when {
            // Existence is checked before the downloading flag, so a file that is both present and
            // downloading shows as complete.
            downloadFileManager!!.exists(file) -> STATE_COMPLETE
            downloadFileManager!!.isDownloading(file) -> STATE_LOADING
            else -> STATE_DEFAULT
        }
    )

    /**
     * Adapts a DownloadableFile to the DocumentFile model the row expects, copying its name, size
     * as text, extension and URI once at construction.
     */
    private class DownloadItem(file: DownloadableFile) : DocumentFile() {
        private var fileUri: Uri? = null

        init {
            filename = file.fileName
            filesize = file.fileSize.toString()
            extension = file.fileExtension
            fileUri = file.uri
        }

        override val uri: Uri get() {
            return fileUri ?: Uri.EMPTY
        }
    }

    /**
     * State codes chosen by wrapFile: 2 when a local copy exists, 1 while downloading, 0
     * otherwise.
     */
    companion object {
        private const val STATE_DEFAULT = 0
        private const val STATE_LOADING = 1
        private const val STATE_COMPLETE = 2
    }
}
