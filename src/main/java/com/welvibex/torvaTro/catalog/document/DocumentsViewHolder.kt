/*
 * Binds a catalog document row with a title, a favorite toggle and an optional link icon,
 * reporting taps through nullable callbacks.
 */
package com.welvibex.torvaTro.catalog.document

import android.widget.ImageView
import android.widget.TextView
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.databinding.ItemDocumentLayoutBinding

class DocumentsViewHolder(val binding: ItemDocumentLayoutBinding) : AbstractDocumentsViewHolder(binding.root) {

    private val documentFavorite: ImageView = binding.documentFavorite
    private val documentTitle: TextView = binding.documentTitle
    private val urlIcon: ImageView = binding.urlIcon

    fun bind(
        document: Document,
        documentClick: ((Int, Document, String?) -> Unit)?,
        documentFavoriteClick: ((Document, Boolean) -> Boolean)?
    ) {
        documentTitle.setText(document.title)
        documentFavorite.isActivated = document.isFavorite == true

        if (document.bannerUrl != null) {
            urlIcon.visible()
            // The adapter position is read when the tap happens, not at bind time.
            binding.root.setOnClickListener { documentClick?.invoke(adapterPosition, document, document.bannerUrl) }
        } else {
            urlIcon.gone()
            // Clearing the listener keeps a recycled holder from firing a previous document's
            // click.
            binding.root.setOnClickListener(null)
        }

        documentFavorite.setOnClickListener {
            // The callback gets the requested new state; the icon flips and the model is updated
            // only if it returns true, so a null callback or a false result leaves both unchanged.
            if (documentFavoriteClick?.invoke(document, !documentFavorite.isActivated) == true) {
                documentFavorite.isActivated = !documentFavorite.isActivated
                document.isFavorite = documentFavorite.isActivated
            }
        }
    }
}
