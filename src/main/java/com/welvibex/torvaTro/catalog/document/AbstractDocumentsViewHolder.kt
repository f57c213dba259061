/*
 * Shared base for document list rows that sets a row's status icon and its action button from a
 * DocumentsAdapter.DocumentFileWrapper and a DownloadFileManager. Subclasses call updateStateIcon
 * and updateMenuIcon while binding. The two read different sources: the status icon asks the
 * manager whether the file exists or is downloading, while the menu relies on the wrapper's
 * documentState.
 */
package com.welvibex.torvaTro.catalog.document

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.utils.Popups
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemCartDetailDocumentBinding

abstract class AbstractDocumentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun updateMenuIcon(
        binding: ItemCartDetailDocumentBinding,
        file: DocumentsAdapter.DocumentFileWrapper,
        downloadFileManager: DownloadFileManager<DownloadableFile>,
        openListener: (DocumentsAdapter.DocumentFileWrapper) -> Unit
    ) {
        // State 2 means the file is stored locally, so share/delete is offered instead of download
        if (file.documentState != 2) {
            binding.itemCartDetailsDocumentMenu.setImageResource(R.drawable.action_download_stroke_black)
            // When the file is not stored locally, tapping the button passes the wrapper to
            // openListener.
            binding.itemCartDetailsDocumentMenu.setOnClickListener { openListener(file) }
        } else {
            binding.itemCartDetailsDocumentMenu.setImageResource(R.drawable.icon_action_more_grey)
            binding.itemCartDetailsDocumentMenu.setOnClickListener {
                // The popup acts on the underlying document, not the wrapper, and the handler
                // returns true for every item, including ids the when does not match.
                Popups.showPopUpMenu(it, R.menu.popup_cart_detail_document, Gravity.END, null) { item ->
                    when (item.itemId) {
                        R.id.delete -> downloadFileManager.deleteFile(file.document)
                        R.id.share -> downloadFileManager.shareFile(file.document)
                    }
                    true
                }
            }
        }
    }

    fun updateStateIcon(
        binding: ItemCartDetailDocumentBinding,
        file: DocumentsAdapter.DocumentFileWrapper,
        downloadFileManager: DownloadFileManager<DownloadableFile>
    ) {
        // Order matters: a file that exists counts as downloaded even if the manager also reports
        // it downloading, and only when neither holds is it shown as ready to download.
        val icon = when {
            downloadFileManager.exists(file.document) -> R.drawable.ic_document_status_downloaded
            downloadFileManager.isDownloading(file.document) -> R.drawable.ic_document_status_downloading
            else -> R.drawable.ic_document_status_ready_to_download
        }
        binding.itemCartDetailsDocumentStatusIcon.setImageResource(icon)
        binding.itemCartDetailsDocumentStatusIcon.visible()
    }
}
