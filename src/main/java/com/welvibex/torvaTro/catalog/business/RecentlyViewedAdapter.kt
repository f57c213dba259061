/*
 * Shows recently viewed entries as clickable cards, styled by whether each entry is a product.
 * setItems replaces the list and redraws every row. Each holder reports its adapter position on a
 * card click. The adapter wraps the item lookup and listener call in a lambda handed to
 * clickBus.proposeClick, so the item is read from items only when that lambda runs.
 */
package com.welvibex.torvaTro.catalog.business

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.RecentlyViewed
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemRecentBinding

class RecentlyViewedAdapter(private val clickBus: ClickBus): RecyclerView.Adapter<RecentlyViewedAdapter.ViewHolder>() {

    var listener: ((RecentlyViewed) -> Unit)? = null
    val items = ArrayList<RecentlyViewed>()

    fun setItems(list: List<RecentlyViewed>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecentlyViewedAdapter.ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemRecentBinding = ItemRecentBinding.inflate(layoutInflater, parent, false)
        // With no listener set, listener?.invoke does nothing.
        return ViewHolder(itemRecentBinding) { clickBus.proposeClick { listener?.invoke(items[it]) } }
    }

    class ViewHolder(val binding: ItemRecentBinding, listener: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        private val cardView = binding.cardView
        private val title : TextView = binding.title
        private val image = binding.image
        private val offer = binding.viewOfferLabel.offer

        init {
            // Only the card reacts to clicks, not the rest of the row's root view.
            cardView.setOnClickListener {
                currentPosition()?.let { listener(it) }
            }
        }

        fun bind(recentlyViewed: RecentlyViewed) {

            with(recentlyViewed){

                val isProduct = this.isProduct()
                // Product entries get black text and all others get cool green.
                val colorText = if(isProduct) R.color.black else R.color.cool_green

                image.loadImage(pictureUrl)
                // Products show the query, and other entries show their range name.
                title.text = if (isProduct) {this.query} else {this.rangeName}
                // The offer label appears only for entries that are not products.
                offer.setVisible(!isProduct)
                // setTextColor expects a color value rather than a resource id, so the id is
                // resolved through the row's context first.
                title.setTextColor(ContextCompat.getColor(binding.root.context,colorText))
            }
        }
    }

}
