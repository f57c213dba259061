/*
 * Shows product list filters as one flat list in which each filter becomes a header row followed
 * by its value rows, all inflated from the same item layout and told apart only by
 * IndentationLevel. Binding styles each row from that level, and tapping a count row sends a
 * FilterSelection to the listener. updateFilters rebuilds the whole list and redraws every row.
 */
package com.welvibex.torvaTro.product.list.filter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.Filter
import com.welvibex.torvaTro.base.model.ProductListFilter
import com.welvibex.torvaTro.product.list.filter.model.FilterSelection
import com.welvibex.torvaTro.utils.px
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemFilterHeaderBinding

class FilterAdapter(data: List<ProductListFilter>, val listener: OnProductListFilterInteraction) :
    RecyclerView.Adapter<FilterAdapter.ViewHolder>() {

    /**
     * This is the flat row list that positions in onBindViewHolder and getItemCount index into,
     * built first from the constructor data.
     */
    var filters = getFilterViewModels(data)

    // Flattens each filter into a header row followed by one row per value count
    private fun getFilterViewModels(productListFilters: List<ProductListFilter>): List<FilterViewModel> {
        // For example, a filter named Color with counts Red/3 and Blue/5 yields the rows "Color",
        // "Red (3)" and "Blue (5)". Null counts leave only the header row, and a null name gives
        // an empty header.
        return productListFilters.flatMap {
            listOf(
                FilterViewModel(
                    it.name ?: "", "", IndentationLevel.HEADER
                )
            ) +
                    it.counts?.map { count ->
                        FilterViewModel(
                            count.value.toString(),
                            " (${count.count})",
                            IndentationLevel.COUNT,
                            filter = Filter(it.filter?.charId, it.filter?.tabCharId, count.valueId),
                            header = it.name
                        )
                    }.orEmpty()
        }
    }

    fun updateFilters(productListFilters: List<ProductListFilter>) {
        filters = getFilterViewModels(productListFilters)
        // The list is replaced wholesale, so every row is rebound instead of being animated as
        // item changes.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val filter = filters[position]
        holder.bind(filter, holder.binding.root.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // One view type serves both headers and count rows, so bind must restyle every recycled
        // view.
        return ViewHolder(ItemFilterHeaderBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    inner class ViewHolder(val binding: ItemFilterHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: FilterViewModel, context: Context) {
            // Count strings carry a leading space, which gives "Red (3)". Header rows append an
            // empty string and show only their name.
            binding.textFilterHeader.text = viewModel.name + viewModel.count
            binding.textFilterHeader.setTextColor(
                ContextCompat.getColor(
                    context,
                    getTextColor(viewModel.indentationLevel)
                )
            )
            binding.textFilterHeader.textSize = getTextSize(viewModel.indentationLevel)
            // Only the left padding varies by level, but top, right and bottom are set to zero,
            // replacing whatever padding the layout defined.
            binding.textFilterHeader.setPadding(
                getLeftPadding(viewModel.indentationLevel),
                0,
                0,
                0
            )
            binding.textFilterHeader.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    getBackgroundColor(viewModel.indentationLevel)
                )
            )
            binding.textFilterHeader.setTypeface(null, getTypeface(viewModel.indentationLevel))
            // A listener is set for every level because views are recycled. Without the empty one,
            // a header reusing a count row's view would still report that count's selection.
            when (viewModel.indentationLevel) {
                IndentationLevel.COUNT -> {
                    binding.textFilterHeader.setOnClickListener {
                        // A null header falls back to "header" and missing filter ids fall back to
                        // empty strings. The second argument is always passed empty.
                        listener.onFilterSelected(
                            FilterSelection(
                                viewModel.header ?: "header",
                                "",
                                viewModel.name,
                                viewModel.filter?.charId ?: "",
                                viewModel.filter?.valueId ?: "",
                                viewModel.filter?.tabCharId ?: ""
                            )
                        )
                    }
                }
                else -> binding.textFilterHeader.setOnClickListener {}
            }

        }
    }

    @ColorRes
    private fun getTextColor(indentationLevel: IndentationLevel): Int {
        return when (indentationLevel) {
            IndentationLevel.HEADER -> R.color.accentColor
            else -> R.color.dark_gray
        }
    }

    private fun getTextSize(indentationLevel: IndentationLevel): Float {
        return when (indentationLevel) {
            IndentationLevel.HEADER -> 18f
            else -> 16f
        }
    }

    /**
     * Count rows get 24.px against 16.px for headers, so values sit further in.
     */
    private fun getLeftPadding(indentationLevel: IndentationLevel): Int {
        return when (indentationLevel) {
            IndentationLevel.HEADER, IndentationLevel.SUBHEADER -> 16.px
            else -> 24.px
        }
    }

    /**
     * Header rows are transparent so the parent shows through, while all other rows are painted
     * white.
     */
    @ColorRes
    private fun getBackgroundColor(indentationLevel: IndentationLevel): Int {
        return when (indentationLevel) {
            IndentationLevel.HEADER -> R.color.transparent
            else -> R.color.white
        }
    }

    private fun getTypeface(indentationLevel: IndentationLevel): Int {
        return when (indentationLevel) {
            IndentationLevel.SUBHEADER -> Typeface.BOLD
            else -> Typeface.NORMAL
        }

    }

    /**
     * The row model shows name and count joined together. Only count rows set filter and header,
     * which feed the FilterSelection sent on tap.
     */
    class FilterViewModel(
        val name: String,
        val count: String,
        val indentationLevel: IndentationLevel,
        val filter: Filter? = null,
        val header: String? = null
    )

    /**
     * SUBHEADER is grouped with HEADER by getLeftPadding, with COUNT by the color, size and
     * background methods, and singled out as bold by getTypeface.
     */
    enum class IndentationLevel { HEADER, SUBHEADER, COUNT }
}
