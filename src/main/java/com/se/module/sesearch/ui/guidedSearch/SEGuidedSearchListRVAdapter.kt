/*
 * Shows guided search results as a mixed list of document entries, category headers and dividers.
 * getItemViewType picks a view type from each item's class, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder casts the item back before binding it. Row taps go to the listener
 * given to setOnItemClickListener, which must be set before any document row is created. The
 * delete icon on history rows calls onDeleteHistoryTermClicked instead.
 */
package com.se.module.sesearch.ui.guidedSearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.se.module.sesearch.R
import com.se.module.sesearch.core.utils.extensions.hide
import com.se.module.sesearch.core.utils.extensions.show
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.databinding.SesearchGuidedSearchCategoryBinding
import com.se.module.sesearch.databinding.SesearchItemGuidedSearchResultBinding
import com.se.module.sesearch.domain.services.models.GuidedSearchDocumentModel
import com.se.module.sesearch.ui.custom.BaseViewHolder

class SEGuidedSearchListRVAdapter :
    ListAdapter<Any, BaseViewHolder<*>>(object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem == newItem
    }) {

    // Gets the history item and its position at tap time; while null, tapping the delete icon does
    // nothing.
    var onDeleteHistoryTermClicked: ((GuidedSearchDocumentModel, Int) -> Unit)? = null
    // Read in onCreateViewHolder for document rows, so creating one before setOnItemClickListener
    // throws on the uninitialized lateinit property.
    private lateinit var guidedListener: OnItemClickListener

    override fun submitList(list: List<Any>?) {
        super.submitList(list)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.guidedListener = listener
    }

    fun interface OnItemClickListener {
        fun onItemClick(item: GuidedSearchDocumentModel, position : Int )
    }

    inner class SEGuidedSearchListViewHolder(private val view: SesearchItemGuidedSearchResultBinding, private val listener: OnItemClickListener) :
        BaseViewHolder<GuidedSearchDocumentModel>(view.root) {
        override fun bind(item: GuidedSearchDocumentModel) {
            // absoluteAdapterPosition is read when the tap happens, so it reflects list changes
            // made after binding.
            view.root.setOnClickListener { listener.onItemClick(item, absoluteAdapterPosition) }
            // Both branches set the close icon's visibility and the label text, so a recycled
            // holder never keeps the previous row's history state.
            if(item.isFromHistory) {
                view.ivGuidedClose.show()
                view.ivGuidedClose.setOnClickListener {
                    onDeleteHistoryTermClicked?.invoke(item, absoluteAdapterPosition)
                }
                view.ivGuidedLoop.text = view.ivGuidedClose.context.getString(R.string.sesearch_Action_history)
            }else{
                view.ivGuidedClose.hide()
                // Non-history items show the search label only when their type name is
                // "SUGGESTION"; any other type gets empty text.
                view.ivGuidedLoop.text = if(item.type.name == "SUGGESTION")
                    view.ivGuidedLoop.context.getText(R.string.sesearch_Action_search_stroke)
                else ""
            }
            view.guidedSearchListItem.text = item.title
        }
    }

    inner class SEGuidedCategory(private val view: SesearchGuidedSearchCategoryBinding) :
        BaseViewHolder<ResultCategory>(view.root) {
        override fun bind(item: ResultCategory) {
            // Every category gets a title except the one whose type equals SUGGESTION's type,
            // which shows only the divider.
            toggleTitle(item.type != ResultCategory.SUGGESTION.type, item)
        }

        // Shows the category title, or only a divider when the title is hidden
        private fun toggleTitle(flag: Boolean, category: ResultCategory) {
            if (flag) {
                view.guidedSearchCategory.text =
                    view.root.context.getString(category.displayName)
                view.guidedSearchCategory.show()
                view.divider.hide()
            } else {
                view.guidedSearchCategory.hide()
                view.divider.show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        when (viewType) {
            DOCUMENT_VIEW_TYPE -> return SEGuidedSearchListViewHolder(
                SesearchItemGuidedSearchResultBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), guidedListener
            )
            // Categories and dividers share one layout; toggleTitle chooses which part is visible.
            CATEGORY_VIEW_TYPE, DIVIDER_VIEW_TYPE -> return SEGuidedCategory(
                SesearchGuidedSearchCategoryBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    // Submits an empty list, which removes every current row.
    fun clearResultList() {
        submitList(listOf())
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is neither a document nor a ResultCategory becomes a divider row.
        return when (getItem(position)) {
            is GuidedSearchDocumentModel -> DOCUMENT_VIEW_TYPE
            is ResultCategory -> CATEGORY_VIEW_TYPE
            else -> DIVIDER_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Divider items are not ResultCategory, so they bind as ResultCategory.SUGGESTION. That
        // gives toggleTitle(false), which shows only the divider.
        when (holder) {
            is SEGuidedSearchListViewHolder -> {
                holder.bind(getItem(position) as GuidedSearchDocumentModel)
            }
            is SEGuidedCategory -> holder.bind(getItem(position) as? ResultCategory ?: ResultCategory.SUGGESTION)
        }
    }
}
