/*
 * Shows products as rows of their commercial references and reports the product of a tapped row
 * through itemClickListener. setItems replaces the whole list at once and keeps the query terms
 * that produced it.
 */
package com.welvibex.torvaTro.assets.register.comref

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.qrcode.tocase.databinding.ProductSearchHistoryBinding

class AssetComRefAdapter :
    RecyclerView.Adapter<AssetComRefAdapter.ViewHolder>() {
    val items = ArrayList<Product>()
    var terms = ""
        private set
    var itemClickListener: ((product: Product) -> Unit)? = null

    /**
     * Clears before adding, so an empty list empties the rows, and notifyDataSetChanged then
     * redraws every row.
     */
    fun setItems(terms: String, items: List<Product>) {
        this.items.clear()
        this.items.addAll(items)
        this.terms = terms
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProductSearchHistoryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding) {
            // The holder passes only a position, and the product is looked up at click time, so
            // the click maps to the list as it stands then.
            itemClickListener?.invoke(items[it])
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ViewHolder(binding: ProductSearchHistoryBinding, listener: (position: Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        private val textSearch = binding.textSearch
        private val removeSearch = binding.buttonRemoveSearch

        init {
            binding.root.setOnClickListener {
                // A click is ignored when currentPosition() yields null.
                currentPosition()?.let {
                    listener(it)
                }
            }
            // The row layout's remove button stays hidden in this list.
            removeSearch.visibility = View.GONE
        }

        fun bind(product: Product) {
            textSearch.text = product.commercialReference
        }

    }

}
