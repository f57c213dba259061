/*
 * Shows each DocumentAccessType as a row with a localized name and a radio button that mirrors the
 * item's selected flag. The rows do not change selection themselves: a tap only hands the tapped
 * item to IOnDocumentAccessTypeClickListener. The listener is then expected to update the selected
 * flags in the inherited data list and refresh the rows. DocumentAccessTypeBottomSheet is the
 * implementer that does this.
 */
package com.se.module.seinstalledbase.ui.components.bottomsheets.doctype

import android.view.LayoutInflater
import android.view.ViewGroup
import com.se.module.seinstalledbase.databinding.SeinstalledbaseItemDocumentAccessTypeBinding
import com.se.module.seinstalledbase.models.DocumentAccessType
import com.se.module.seinstalledbase.ui.base.BaseRecyclerViewAdapter
import com.se.module.seinstalledbase.ui.screens.documents.DocumentAdapter

class DocumentAccessTypeAdapter(
    var iOnDocumentAccessTypeClickListener: IOnDocumentAccessTypeClickListener
) : BaseRecyclerViewAdapter<DocumentAccessType, DocumentAdapter.DocumentViewHolder>() {

    inner class DocumentTypeViewHolder(
        private val binding: SeinstalledbaseItemDocumentAccessTypeBinding
    ) : BaseViewHolder<DocumentAccessType>(binding) {
        /**
         * The name is looked up from a string resource id through the row's context, so it follows
         * the current locale. The radio state is set on every bind, so a recycled row never keeps
         * another item's check.
         */
        override fun bind(item: DocumentAccessType) {
            binding.txtDocAccessTypeName.text = binding.root.context.resources.getString(item.displayNameResId)
            binding.radioBtnDocAccessType.isChecked = item.selected
        }

        init {
            /**
             * When the user clicks on the layout
             * UI needs to be updated to radio button should select at clickable position
             */
            binding.layoutDocType.setOnClickListener {
                // The position is read when the click happens, not when the row is bound, so the
                // item matches the row's current place in data after recycling.
                val documentAccessType = data[adapterPosition]
                iOnDocumentAccessTypeClickListener.onDocumentAccessTypeClick(documentAccessType)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<DocumentAccessType> {
        val inflater = LayoutInflater.from(parent.context)
        val binding: SeinstalledbaseItemDocumentAccessTypeBinding =
            SeinstalledbaseItemDocumentAccessTypeBinding.inflate(
                inflater, parent, false
            )
        return DocumentTypeViewHolder(binding)
    }

    interface IOnDocumentAccessTypeClickListener {
        fun onDocumentAccessTypeClick(documentAccessType: DocumentAccessType)
    }

}
