/*
 * Shows product types in a RecyclerView and reports a tapped row back to its owner through one
 * callback. setProductTypes replaces the whole backing list and redraws every row. Each view
 * holder turns a click into its adapter position, and the adapter maps that position back to the
 * ProductType held in list at that moment.
 */
package com.welvibex.torvaTro.assets.product.type

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.data.model.ProductType
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.qrcode.tocase.R

class ProductTypeAdapter: RecyclerView.Adapter<ProductTypeAdapter.ProductTypeViewHolder>(){
    /**
     * Changed in place by setProductTypes, which follows each change with notifyDataSetChanged so
     * the rows match its contents.
     */
    val list = ArrayList<ProductType>()
    var listener: ((ProductType) -> Unit)? = null

    fun setProductTypes(pTypes: List<ProductType>){
        list.clear()
        list.addAll(pTypes)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductTypeViewHolder =
            ProductTypeViewHolder(parent) {pos -> listener?.invoke(list[pos])}

    override fun onBindViewHolder(holder: ProductTypeViewHolder, position: Int) {
        holder.bind(list[position])
    }


    class ProductTypeViewHolder(parent: ViewGroup, listener: (Int) -> Unit) : RecyclerView.ViewHolder(
            parent.inflate(R.layout.item_product_type).apply {
                Sydalio.localizeViewFromLayoutInflater(null, this)
            }) {

        private val icon: ImageView = itemView.findViewById(R.id.icon)
        private val name: TextView = itemView.findViewById(R.id.name)

        init {
            // Clicks with no current position (null) are dropped and never reach the listener.
            itemView.setOnClickListener {this.currentPosition()?.let(listener)}
        }

        fun bind(productType: ProductType) {
            icon.loadImage(productType.icon)
            Sydalio.setText(name, productType.name)
        }
    }
}
