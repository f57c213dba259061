/*
 * RecyclerView adapter for the product grid that keeps its own product list for the item count.
 */
package com.welvibex.torvaTro.assets.product.list

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.welvibex.torvaTro.base.data.model.Product

import java.util.ArrayList

class ProductTypeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list = ArrayList<Product>()
    /**
     * Set by ProductTypeListFragment to forward a tapped product to the host activity.
     */
    var listener: ((Product) -> Unit)? = null

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        TODO("not implemented")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        TODO("not implemented")
    }

    fun setProducts(producta: List<Product>) {

    }

    /**
     * The fragment's span lookup uses this to give a row the full grid width.
     */
    fun isSection(position: Int): Boolean {
        return false
    }
}
