/*
 * Binds a downloadable document row. getDocInfo gathers the icon, title, extension, size and date
 * from the wrapper, bind writes them into the layout, and then the inherited helpers set the
 * status icon and action button.
 */
package com.welvibex.torvaTro.catalog.document

import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.qrcode.tocase.databinding.ItemCartDetailDocumentBinding
import java.util.Locale

class DocumentFilesViewHolder(val binding: ItemCartDetailDocumentBinding) : AbstractDocumentsViewHolder(binding.root) {

    private class DocInfo(val icon: Int, val title: String, val ext: String, val size: String?, val date: String?)

    fun bind(
        file: DocumentsAdapter.DocumentFileWrapper,
        downloadFileManager: DownloadFileManager<DownloadableFile>,
        openListener: (DocumentsAdapter.DocumentFileWrapper) -> Unit
    ) {
        val docInfo = getDocInfo(file)

        binding.itemCartDetailsDocumentIcon.setImageResource(docInfo.icon)
        binding.itemCartDetailsDocumentTitle.setText(docInfo.title)
        binding.itemCartDetailsDocumentSubtitle.setText(
            listOf(docInfo.ext, docInfo.size, docInfo.date).filterNot { it.isNullOrBlank() }.joinToString("  ")
        )

        updateStateIcon(binding, file, downloadFileManager)
        updateMenuIcon(binding, file, downloadFileManager, openListener)
        /**
         * The whole row opens the file whatever its download state.
         */
        itemView.setOnClickListener { openListener(file) }
    }

    private fun getDocInfo(item: DocumentsAdapter.DocumentFileWrapper): DocInfo {
        val icon = item.document.getDrawableByExtension()
        val title = item.document.getFileSimpleName()
        // Uppercased with the device's default locale.
        val ext = item.document.getExtensionWithoutDot().uppercase(Locale.getDefault())
        // A non-positive size yields an empty string, which the subtitle filter then skips.
        val size = if (item.document.fileSize > 0) item.document.getStringFileSize() else ""
        val date = item.formattedDate

        return DocInfo(icon, title, ext, size, date)
    }
}
