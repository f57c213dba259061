/*
 * Shows each DocumentType as a row with its display name, a radio button that mirrors selected,
 * and an enable flag that disables and dims the row. Like the access type adapter, a tap only
 * passes the item to IOnDocumentTypeClickListener. The listener must update the selected flags and
 * refresh the rows.
 */
package com.se.module.seinstalledbase.ui.components.bottomsheets.doctype

import android.view.LayoutInflater
import android.view.ViewGroup
import com.se.module.seinstalledbase.databinding.SeinstalledbaseItemDocumentTypeBinding
import com.se.module.seinstalledbase.models.DocumentType
import com.se.module.seinstalledbase.ui.base.BaseRecyclerViewAdapter
import com.se.module.seinstalledbase.ui.screens.documents.DocumentAdapter

class DocumentTypeAdapter(
    var iOnDocumentTypeClickListener: IOnDocumentTypeClickListener
) : BaseRecyclerViewAdapter<DocumentType, DocumentAdapter.DocumentViewHolder>() {

    inner class DocumentTypeViewHolder(
        private val binding: SeinstalledbaseItemDocumentTypeBinding
    ) : BaseViewHolder<DocumentType>(binding) {
        override fun bind(item: DocumentType) {
            binding.txtDocTypeName.text = item.displayName
            binding.radioBtnDocType.isChecked = item.selected
            // An Android View whose isEnabled is false does not perform clicks. A row with enable
            // false therefore never reaches the click listener below.
            binding.layoutDocType.isEnabled = item.enable
            binding.txtDocTypeName.isEnabled = item.enable
            binding.radioBtnDocType.isEnabled = item.enable
            // Only the text is faded to 0.3 alpha. The radio button relies on its own disabled
            // appearance.
            binding.txtDocTypeName.alpha = if (item.enable) 1.0f else 0.3f
        }

        init {
            /**
             * When the user clicks on the layout
             * UI needs to be updated to radio button should select at clickable position
             */
            binding.layoutDocType.setOnClickListener {
                // The position is read at click time, so the item still matches the row after it
                // has been recycled to a different position.
                val documentType = data[adapterPosition]
                iOnDocumentTypeClickListener.onDocumentTypeClick(documentType)
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<DocumentType> {
        val inflater = LayoutInflater.from(parent.context)
        val binding: SeinstalledbaseItemDocumentTypeBinding =
            SeinstalledbaseItemDocumentTypeBinding.inflate(
                inflater, parent, false
            )
        return DocumentTypeViewHolder(binding)
    }

    /**
     * The implementer receives the tapped item as it is in data. Moving the selected flag and
     * calling a notify method are up to the implementer, because the adapter does neither.
     */
    interface IOnDocumentTypeClickListener {
        fun onDocumentTypeClick(documentType: DocumentType)
    }

}
