/*
 * Shows a list of areas of focus in a RecyclerView, with a header row at position 0 and one
 * checkable row for each item after it. Adapter positions are one ahead of the items list. The row
 * holder reports its position minus one, and the adapter turns that index into the item's code for
 * listener. The checked row is the one whose code equals the code given at construction.
 */
package com.welvibex.torvaTro.more.profile.areaOfFocus

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.RecyclerView.ViewHolder
import android.view.ViewGroup
import android.widget.CheckedTextView

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.data.model.AreaOfFocusModel
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.qrcode.tocase.R

/**
 * currentCode stays fixed for the adapter's life, so a click does not move the check mark by
 * itself.
 */
class AreaOfFocusAdapter(private val currentCode: String?) : RecyclerView.Adapter<ViewHolder>() {


    val items = arrayListOf<AreaOfFocusModel>()
    var listener: ((areaOfFocusCode: String) -> Unit)? = null


    /**
     * Replaces the whole list and redraws every row, header included.
     */
    fun setItems(items: List<AreaOfFocusModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }


    // A header row precedes the items, but only when there are items to show
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 0 else items.size + 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ITEM_HEADER -> HeaderViewHolder(parent)
            // it is already an index into items, because the holder has subtracted the header row.
            ITEM_AREA_OF_FOCUS -> AreaOfFocusViewHolder(parent) { listener?.invoke(items[it].areaOfFocusCode) }
            else -> throw IllegalArgumentException("Unknown viewType !!")
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is AreaOfFocusViewHolder) {
            // Header holders bind nothing, and adapter position 1 maps to items[0].
            holder.bind(items[position - 1], currentCode)
        }
    }


    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ITEM_HEADER
            else -> ITEM_AREA_OF_FOCUS
        }
    }


    class HeaderViewHolder(parent: ViewGroup)
        : ViewHolder(parent.inflate(R.layout.item_area_of_focus_header)
            .also { Sydalio.localizeViewFromLayoutInflater(null, it) })


    class AreaOfFocusViewHolder(parent: ViewGroup, listener: (position: Int) -> Unit) :
        ViewHolder(parent.inflate(R.layout.item_area_of_focus).also { Sydalio.localizeViewFromLayoutInflater(null, it) }) {


        private val button: CheckedTextView


        init {
            button = itemView.findViewById(R.id.button)
            itemView.setOnClickListener {
                val position = currentPosition()
                // Clicks on the checked row, or while currentPosition yields null, are ignored;
                // otherwise adapter position 3 is reported as index 2.
                if (position != null && !button.isChecked) listener(position - 1)
            }
        }


        fun bind(item: AreaOfFocusModel, currentCode: String?) {
            Sydalio.setText(button, item.areaOfFocusName)
            button.isChecked = currentCode == item.areaOfFocusCode
        }
    }


    companion object {
        private const val ITEM_HEADER = 1
        private const val ITEM_AREA_OF_FOCUS = 2
    }


}
