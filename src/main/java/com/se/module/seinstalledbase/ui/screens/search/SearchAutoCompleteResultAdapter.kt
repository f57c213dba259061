/*
 * Renders a mixed autocomplete list in which each entry's runtime class picks its row: a
 * GlobalSearchType becomes a category heading, a ResultsItem becomes a tappable result, and
 * anything else is shown as a text message. getItemViewType classifies each position, and
 * onCreateViewHolder and onBindViewHolder switch on the same three ids and cast holder and item to
 * match. The host fills the list through notifyDataChange and empties it with removeAllData. A
 * tapped result whose asset count is "0" shows a snackbar instead of reaching the listener.
 */
package com.se.module.seinstalledbase.ui.screens.search

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.databinding.SeinstalledbaseItemSearchAutocompleteBinding
import com.se.module.seinstalledbase.databinding.SeinstalledbaseItemSearchAutocompleteErrorBinding
import com.se.module.seinstalledbase.databinding.SeinstalledbaseItemSearchAutocompleteHeadingBinding
import com.se.module.seinstalledbase.models.GlobalSearchType
import com.se.module.seinstalledbase.models.ResultsItem
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.utils.showSnackBar

class SearchAutoCompleteResultAdapter(
    val iOnSearchAutoCompleteListener: IOnSearchAutoCompleteListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Headings, results and message strings in display order; the list is replaced as a whole and
     * never edited in place.
     */
    private var data: List<Any> = emptyList()

    /**
     * These ids link getItemViewType to the two switches below, so they must stay distinct.
     */
    private var viewTypeHeader = 0
    private val viewTypeContent = 1
    private val viewTypeError = 2

    inner class SearchAutoCompleteHeaderViewHolder(
        private val binding: SeinstalledbaseItemSearchAutocompleteHeadingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * categoryDisplayName supplies a string resource id, resolved with the row's own context.
         */
        fun bind(globalSearchType: GlobalSearchType) {
            binding.txtSearchCategoryHeading.text =
                binding.root.context.resources.getString(globalSearchType.categoryDisplayName())
        }
    }

    inner class SearchAutoCompleteViewHolder(
        private val binding: SeinstalledbaseItemSearchAutocompleteBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {

            binding.root.setOnClickListener {

                // A row still animating out after the list was cleared has no position; its tap
                // is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Only content holders carry this handler, and they are created only for
                // ResultsItem positions, so the cast matches the item.
                val projectData = data[adapterPosition] as ResultsItem

                // The count is compared as text, so only exactly "0" is blocked; a value such as
                // "00" or " 0" goes to the listener.
                if (projectData.assetCount == "0") {
                    // The snackbar needs an Activity, so it appears only when the listener is one;
                    // otherwise the tap does nothing.
                    val activity = iOnSearchAutoCompleteListener as? Activity
                    activity?.let {
                        activity.showSnackBar(activity.resources.getString(R.string.seinstalledbase_noProjects_msg_snackBar))
                    }
                } else {
                    iOnSearchAutoCompleteListener.onAutoCompleteResultItemClick(projectData)
                }

            }

        }

        /**
         * Picks the label: trimmed name if not blank, else trimmed serial number if not blank,
         * else trimmed commercial reference. Example: name "  ", serial " X1 ", reference "CR"
         * gives "X1"; a null name or serial counts as empty.
         */
        private fun fetchSearchAutoCompleteResult(resultsItem: ResultsItem):String{
            val name = resultsItem.name?.trim() ?: ""
            val serialNumber = resultsItem.serialNumber?.trim() ?: ""
            var commercialRef = resultsItem.commercialReference.trim()
            if(name.isBlank()){
                commercialRef = if(serialNumber.isBlank()) commercialRef else serialNumber
            }

            return if(name.isBlank()) commercialRef else name
        }

        fun bind(resultsItem: ResultsItem) {

            val context = binding.root.context

            // Types other than project and site show name, else serial number, else commercial reference
            when (resultsItem.type.lowercase()) {
                // The type is lowercased first, so "Project" or "PROJECT" also match these
                // lowercase constants.
                TYPE_PROJECT -> {
                    binding.txtSearchValue.text = fetchSearchAutoCompleteResult(resultsItem)
                    // Visibility is set on every bind because holders are recycled, and one last
                    // bound to another type has this label hidden.
                    binding.txtSearchTypeValue.setVisible(true)
                    binding.txtSearchTypeValue.text =
                        context.resources.getString(R.string.seinstalledbase_search_autosuggestion_type_project)
                }
                TYPE_SITE -> {
                    // Site rows show the first site's name; a null or empty sites list leaves the
                    // text blank.
                    binding.txtSearchValue.text = resultsItem.sites?.getOrNull(0)?.name ?: ""
                    binding.txtSearchTypeValue.setVisible(true)
                    binding.txtSearchTypeValue.text =
                        context.resources.getString(R.string.seinstalledbase_search_autosuggestion_type_site)
                }
                else -> {
                    binding.txtSearchValue.text = fetchSearchAutoCompleteResult(resultsItem)
                    binding.txtSearchTypeValue.setVisible(false)
                }
            }
        }
    }

    inner class SearchAutoCompleteErrorViewHolder(
        private val binding: SeinstalledbaseItemSearchAutocompleteErrorBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: String) {
            binding.txtSearchValue.text = data
        }
    }

    /**
     * The else branch inflates a heading row, but onBindViewHolder has no case for an unknown id
     * and leaves such a row unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            viewTypeHeader -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = SeinstalledbaseItemSearchAutocompleteHeadingBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                return SearchAutoCompleteHeaderViewHolder(binding)
            }
            viewTypeContent -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    SeinstalledbaseItemSearchAutocompleteBinding.inflate(inflater, parent, false)
                return SearchAutoCompleteViewHolder(binding)
            }
            viewTypeError -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = SeinstalledbaseItemSearchAutocompleteErrorBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                return SearchAutoCompleteErrorViewHolder(binding)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = SeinstalledbaseItemSearchAutocompleteHeadingBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                return SearchAutoCompleteHeaderViewHolder(binding)
            }
        }
    }

    /**
     * The switch relies on getItemViewType having classified data[position]; a position holding
     * anything other than a GlobalSearchType or ResultsItem must hold a String, or the cast here
     * fails.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            viewTypeHeader -> {
                val searchAutoCompleteHeaderViewHolder = holder as SearchAutoCompleteHeaderViewHolder
                searchAutoCompleteHeaderViewHolder.bind(data[position] as GlobalSearchType)
            }
            viewTypeContent -> {
                val searchAutoCompleteViewHolder = holder as SearchAutoCompleteViewHolder
                searchAutoCompleteViewHolder.bind(data[position] as ResultsItem)
            }
            viewTypeError -> {
                val searchAutoCompleteErrorViewHolder = holder as SearchAutoCompleteErrorViewHolder
                searchAutoCompleteErrorViewHolder.bind(data[position] as String)
            }
        }
    }

    override fun getItemCount() = data.size

    /**
     * Classification is by runtime class only; every unmatched item is treated as a message row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is GlobalSearchType -> viewTypeHeader
            is ResultsItem -> viewTypeContent
            else -> viewTypeError
        }
    }

    /**
     * The list is kept by reference, and notifyDataSetChanged rebinds every row without item
     * animations.
     */
    fun notifyDataChange(dataList: List<Any>) {
        data = dataList
        notifyDataSetChanged()
    }

    /**
     * The old size is read before clearing so the removal range covers every former row, e.g. 5
     * rows give notifyItemRangeRemoved(0, 5). Rows animate out, which is why the click handler
     * checks for NO_POSITION.
     */
    fun removeAllData() {
        val size = data.size
        data = emptyList()
        notifyItemRangeRemoved(0, size)
    }

    interface IOnSearchAutoCompleteListener {
        fun onAutoCompleteResultItemClick(resultsItem: ResultsItem)
    }

    companion object {
        /**
         * Lowercase values, matched against the lowercased result type in bind.
         */
        const val TYPE_PROJECT = "project"
        const val TYPE_SITE = "site"
    }
}
