/*
 * Shows a FAQ's attachments in a RecyclerView, where each row is a DownloadableFileViewHolder
 * sharing the single DownloadFileManager passed in. setItems swaps the whole list and redraws
 * every row, while notifyItemChanged(item) redraws only the row holding that file.
 */
package com.welvibex.torvaTro.faq.faqAttachments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.FAQDetails
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.download.DownloadableFileViewHolder
import com.welvibex.torvaTro.utils.replace
import com.welvibex.qrcode.tocase.R

class FAQAttachmentsAdapter(private val downloadFileManager: DownloadFileManager<DownloadableFile>) :
    RecyclerView.Adapter<DownloadableFileViewHolder<DownloadableFile>>() {
    private val attachmentsList = ArrayList<FAQDetails.AttachmentItem>()

    fun setItems(items: List<FAQDetails.AttachmentItem>) {
        attachmentsList.replace(items)
        notifyDataSetChanged()
    }

    /**
     * Finds the row with indexOf, so it relies on equality between the given DownloadableFile and
     * the stored AttachmentItem.
     */
    fun notifyItemChanged(item: DownloadableFile) {
        notifyItemChanged(attachmentsList.indexOf(item))
    }

    override fun getItemCount() = attachmentsList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DownloadableFileViewHolder<DownloadableFile> {
        return DownloadableFileViewHolder(
            parent, R.layout.item_document_faq_layout, downloadFileManager
        )
    }

    override fun onBindViewHolder(
        holder: DownloadableFileViewHolder<DownloadableFile>,
        position: Int
    ) {
        // Each row binds the attachment at its position, using the layout chosen in
        // onCreateViewHolder.
        holder.bind(attachmentsList[position])
    }
}
