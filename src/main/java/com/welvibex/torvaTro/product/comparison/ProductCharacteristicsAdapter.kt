/*
 * Renders one comparison category as a collapsible RecyclerView section: a header row at position
 * 0, then one row per characteristic when expanded. The full category is kept alongside a working
 * copy, usedCategories, which binding and counting read. Setting shouldHideSimilar runs the Filter
 * to rebuild that copy, while isExpanded and shouldHighlight send row notifications directly.
 */
package com.welvibex.torvaTro.product.comparison

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.qrcode.tocase.databinding.ItemCategoryProductComparisonBinding
import com.welvibex.qrcode.tocase.databinding.ItemValuesProductComparisonBinding
import kotlin.properties.Delegates

/**
 * onHeaderClickListener receives the header title, its adapter position and the header view height
 * after each toggle.
 */
class ProductCharacteristicsAdapter(
    var category: ComparedProductCategories,
    var onHeaderClickListener: (String, Int, Int) -> Unit = { _, _, _ -> },
    private val onUrlClick: (String) -> Unit
) : RecyclerView.Adapter<ProductCharacteristicsViewHolder>(), Filterable {

    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_HEADER = 2
    }

    // Rows are indexed into this copy, not into category; publishResults replaces it with category
    // or a filtered copy.
    internal var usedCategories: ComparedProductCategories = category.copy()

    // Item rows sit at positions 1..n behind the header, so expanding with 4 items inserts
    // positions 1 to 4 and collapsing removes the same range.
    var isExpanded: Boolean by Delegates.observable(false) { property, oldValue, newValue ->
        if (oldValue != newValue) {
            // Expansion state changed
            if (newValue) {
                notifyItemRangeInserted(1, usedCategories.items.size)
                notifyItemChanged(0) // Update to change the expand toggle
            } else {
                notifyItemRangeRemoved(1, usedCategories.items.size)
                notifyItemChanged(0) // Update to change the expand toggle
            }
        }
    }

    var shouldHighlight by Delegates.observable(true) { property, oldValue, newValue ->
        notifyDataSetChanged()
    }

    // The filter gets "true" or "false" as its constraint and compares it with the string form of
    // true.
    var shouldHideSimilar by Delegates.observable(false) { property, oldValue, newValue ->
        filter.filter(newValue.toString())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductCharacteristicsViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == VIEW_TYPE_HEADER) {
            CategoryProductCharacteristicsViewHolder(
                ItemCategoryProductComparisonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ValuesProductCharacteristicsViewHolder(
                ItemValuesProductComparisonBinding.inflate(inflater, parent, false),
                inflater
            )
        }
    }

    override fun onBindViewHolder(holder: ProductCharacteristicsViewHolder, position: Int) {
        if (holder is CategoryProductCharacteristicsViewHolder) {
            holder.bind(usedCategories.title, isExpanded)

            holder.binding.root.setOnClickListener {
                // Flipping the flag fires the observer above, which inserts or removes rows before
                // the header is scrolled to the top.
                isExpanded = !isExpanded
                ((holder.itemView.parent as RecyclerView).layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(position, 0)
                onHeaderClickListener.invoke(usedCategories.title, position, holder.itemView.height)
            }

        } else if (holder is ValuesProductCharacteristicsViewHolder) {
            // Position 0 is the header, so row p shows items[p - 1].
            val characteristicValue = usedCategories.items[position - 1]
            // With 3 items expanded, itemCount is 4, so only position 3 is marked last.
            val isLast = isExpanded && position == itemCount - 1
            val shouldHighlight = if (shouldHighlight) {
                // Values are compared on their five concatenated text fields; "5 kg" against "6
                // kg" highlights the row, while "5 kg" twice leaves it plain.
                val uniqueComparedCharacteristicValues =
                    characteristicValue.values.distinctBy { it.value + it.labelUrl + it.url + it.textBefore + it.textAfter }
                uniqueComparedCharacteristicValues.size > 1

            } else {
                false
            }
            holder.bind(characteristicValue, isLast, shouldHighlight, onUrlClick::invoke)
        }
    }

    override fun getItemCount(): Int {
        // With no items even the header is hidden.
        if (usedCategories.items.isEmpty()) return 0

        return if (isExpanded) {
            1 + usedCategories.items.size
        } else {
            1
        }
    }

    // Each access builds a new Filter; Android runs performFiltering off the main thread and
    // publishResults on it.
    override fun getFilter(): Filter = object : Filter() {

        private val filterResults = FilterResults()

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val notSimilarValues = if (constraint == true.toString()) {
                category.copy(
                    items = category.items.filter {
                        val uniqueValues =
                            it.values.distinctBy { v -> v.value + v.labelUrl + v.url + v.textBefore + v.textAfter }
                        // Only characteristics whose values collapse to exactly one distinct
                        // combination are dropped; those with no values are kept.
                        uniqueValues.size != 1
                    }
                )
            } else {
                category
            }


            filterResults.values = notSimilarValues
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Every row is redrawn because the item count may change.
            usedCategories = results?.values as ComparedProductCategories
            notifyDataSetChanged()
        }
    }


    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_ITEM
        }
    }
}
