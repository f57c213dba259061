/*
 * Lists the user's active filter selections in a RecyclerView, with a header row at position 0 and
 * one row per entry of currentSelections after it. addSelection and addSelections append entries,
 * and each row's unselect button removes its own entry. All three refresh the whole list with
 * notifyDataSetChanged, and a removal is then reported to the listener.
 */
package com.welvibex.torvaTro.product.list.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.product.list.filter.model.FilterSelection
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemFilterSelectionProductListBinding
import com.welvibex.qrcode.tocase.databinding.ItemProductFilterHeaderBinding

class SelectionAdapter(val listener: OnProductListFilterInteraction) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder to
     * choose which binding to inflate.
     */
    private val HEADER = 1
    private val ITEM = 2

    /**
     * Backing list in display order: adapter row n (n ≥ 1) shows element n − 1.
     */
    val currentSelections = ArrayList<FilterSelection>()

    // One extra row for the header, shown only when there is a selection
    override fun getItemCount() =
        if (currentSelections.size == 0) 0 else currentSelections.size + 1

    override fun getItemViewType(position: Int) = when (position) {
        0 -> HEADER
        else -> ITEM
    }

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
		HEADER -> LayoutInflater.from(parent.context)
			.let { ItemProductFilterHeaderBinding.inflate(it, parent, false) }
			.let { FilterHeaderViewHolder(it) }
		ITEM -> LayoutInflater.from(parent.context)
			.let { ItemFilterSelectionProductListBinding.inflate(it, parent, false) }
			.let { SelectionViewHolder(it) }
		else -> throw IllegalArgumentException("Unknown viewType !")
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (holder) {
            is FilterHeaderViewHolder -> {
                holder.bind(R.string.your_selection)
            }
            is SelectionViewHolder -> {

                // Shift by one for the header row: with two selections, positions 1 and 2 map to
                // indices 0 and 1.
                val selection = currentSelections[position - 1]

                with(holder.binding) {
                    // Each bind sets a new listener in place of the one from the row's previous
                    // use, capturing this row's selection.
                    buttonFilterUnselect.setOnClickListener {
                        // Removal uses data-class equality, so the first equal entry goes;
                        // removing the last entry makes getItemCount 0, which hides the header
                        // too.
                        currentSelections.remove(selection)
                        notifyDataSetChanged()

                        // Runs after the list has changed, so the listener sees the selection
                        // already gone.
                        listener.onFilterUnselected(selection)
                    }
                }

                holder.bind(selection)
            }
            else -> throw UnsupportedOperationException("Unknown viewHolder")
        }

    fun addSelection(selection: FilterSelection) {
        currentSelections.add(selection)
        notifyDataSetChanged()
    }

    fun addSelections(selections: List<FilterSelection>) {
        currentSelections.addAll(selections)
        notifyDataSetChanged()
    }

    class SelectionViewHolder(
		val binding: ItemFilterSelectionProductListBinding
	) : RecyclerView.ViewHolder(binding.root) {

        private val header = binding.header
        private val subHeader = binding.subheader
        private val value = binding.value

        fun bind(selection: FilterSelection) = with(itemView) {

            header.text = selection.header
            // Both branches set visibility because a recycled holder may still carry the state of
            // an earlier selection.
            if (selection.subHeader != null) {
                subHeader.text = selection.subHeader
                subHeader.visibility = View.VISIBLE
            }
            else subHeader.visibility = View.GONE

            value.text = selection.name
        }
    }
}
