/*
 * Lists product suggestions, one row each, showing the catalog number. setItems replaces the whole
 * list and the search terms that produced it. A row click is turned into the holder's current
 * position and then into the item at that position when the click happens.
 */
package com.welvibex.torvaTro.product.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.ProductSuggestions
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.qrcode.tocase.databinding.ProductSearchHistoryBinding

class PriceAndAvailabilitySearchAdapter : RecyclerView.Adapter<PriceAndAvailabilitySearchAdapter.ViewHolder>() {

    val items = ArrayList<ProductSuggestions>()
    /**
     * Changed only through setItems, so it always matches the items shown.
     */
    var terms: String = ""
        private set
    var itemClickListener: ((product: ProductSuggestions) -> Unit)? = null

    fun setItems(terms: String, items: List<ProductSuggestions>) {
        this.items.clear()
        this.items.addAll(items)
        this.terms = terms
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val lf = LayoutInflater.from(parent.context)
        val view = ProductSearchHistoryBinding.inflate(lf, parent, false)
        // Looks up the item when the click happens, not when the holder is created, so reused
        // holders report the right product.
        return ViewHolder(view) { position -> itemClickListener?.invoke(items[position]) }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ViewHolder(
        private val layout: ProductSearchHistoryBinding,
        listener: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(layout.root) {

        private val textSearch: TextView
        private val removeSearch: ImageButton

        init{
            layout.root.setOnClickListener {
                // The listener runs only when currentPosition() returns a non-null position.
                currentPosition()?.apply(listener)
            }
            textSearch = layout.textSearch
            removeSearch = layout.buttonRemoveSearch

            // The remove button from the shared layout is always hidden in this list.
            layout.buttonRemoveSearch.visibility = View.GONE
        }

        fun bind(product: ProductSuggestions) {
            textSearch.text = product.catalogNumber
        }
    }
}
