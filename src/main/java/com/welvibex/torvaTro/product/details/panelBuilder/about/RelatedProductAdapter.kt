/*
 * Lists the products of one related category inside its parent row. Each bind passes the product
 * and wrapped comparison and favorite callbacks to the holder. After the outer callback runs, the
 * wrapper calls notifyItemsChanged for that row.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.about

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.utils.notifyItemsChanged
import com.welvibex.qrcode.tocase.databinding.ItemRelatedProductBinding

class RelatedProductAdapter(
    val products: ArrayList<Product>,
    private val isDisclaimerAvailable: Boolean,
    private val onItemClicked: (product: Product, categoryTitle: String?) -> Unit,
    private val onComparisonCheckBoxClicked: (Product) -> Boolean,
    private val onFavoriteClicked: (Product) -> Unit,
    private val title: String?
) : RecyclerView.Adapter<RelatedProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedProductViewHolder {
        return RelatedProductViewHolder(
            ItemRelatedProductBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RelatedProductViewHolder, position: Int) {
        holder.bind(
            products[position],
            isDisclaimerAvailable,
            {
                // The callback's Boolean is handed back to the holder, which uses it as the new
                // comparison state.
                val isCompared = onComparisonCheckBoxClicked(it)
                notifyItemsChanged(position)
                isCompared
            }, {
                onFavoriteClicked(it)
                notifyItemsChanged(position)
            }
        )
        holder.itemView.setOnClickListener {
            // The product is looked up when the click happens, using the position captured at bind
            // time, and passed on with this adapter's category title.
            onItemClicked(products[position], title)
        }
    }

    override fun getItemCount(): Int = products.size
    /**
     * Empties and refills the list given to the constructor rather than swapping in a new one, so
     * any other holder of that reference sees the change.
     */
    fun updateProducts(relatedProducts: ArrayList<Product>) {
        products.clear()
        products.addAll(relatedProducts)
        products.forEach { product ->
            if (product.isInComparison) {

            }
        }
        // Every row is rebound because no finer change information is given.
        notifyDataSetChanged()
    }
}
