/*
 * Shows catalog components in a RecyclerView using two row layouts. Components with a non-empty
 * image URL use the image layout, and all others use the plain-text layout. setItems stores a
 * sorted copy of the list, and getItemViewType reads that copy, so every image row comes before
 * every text row. Both holders share one parent that binds the name and forwards clicks as adapter
 * positions. The adapter maps each position back to its component before calling
 * itemClickListener.
 */
package com.welvibex.torvaTro.assets.extendedCatalog.ranges

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponent
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemExtendedCatalogRangePlaintextBinding
import com.welvibex.qrcode.tocase.databinding.ItemExtendedCatalogRangeWithImageBinding

class ExtendedCatalogRangesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_WITH_IMAGE = 0
        const val TYPE_PLAIN_TEXT = 1
    }

    private val items = ArrayList<ExtendedCatalogComponent>()

    var itemClickListener: ((ExtendedCatalogComponent) -> Unit)? = null

    /**
     * sortedBy orders the Boolean keys false before true and keeps the original order within each
     * group, so [A no image, B image, C image] becomes [B, C, A].
     */
    fun setItems(items: List<ExtendedCatalogComponent>) {
        this.items.clear()
        // Items with an image come first
        this.items.addAll(items.sortedBy { it.imageUrl.isNullOrEmpty() })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_WITH_IMAGE) {
            val binding = ItemExtendedCatalogRangeWithImageBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            // The lambda looks up items[it] when the click happens, so a later setItems call
            // delivers the component that is currently at that position.
            ImageItemViewHolder(binding) { itemClickListener?.invoke(items[it]) }
        } else {
            val binding = ItemExtendedCatalogRangePlaintextBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            PlaintextItemViewHolder(binding) { itemClickListener?.invoke(items[it]) }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageItemViewHolder -> holder.bind(items[position])
            is PlaintextItemViewHolder -> holder.bind(items[position])
        }
    }

    /**
     * Uses the same null-or-empty test as the sort in setItems. The fragment's span lookup relies
     * on this result.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position].imageUrl.isNullOrEmpty()) TYPE_PLAIN_TEXT else TYPE_WITH_IMAGE


    private open class ParentViewHolder(
        view: View,
        listener: (position: Int) -> Unit
    ) :
        RecyclerView.ViewHolder(view) {

        init {
            // The listener fires only when currentPosition() returns a non-null position.
            itemView.setOnClickListener { currentPosition()?.let { listener(it) } }
        }

        /**
         * The lookup runs in the shared parent, so both row layouts must contain an item_name
         * TextView.
         */
        private val itemName: TextView = itemView.findViewById(R.id.item_name)


        open fun bind(item: ExtendedCatalogComponent) {
            itemName.text = item.name
        }
    }

    private class ImageItemViewHolder(
        binding: ItemExtendedCatalogRangeWithImageBinding,
        listener: (position: Int) -> Unit
    ) :
        ParentViewHolder(binding.root, listener) {

        private val image = binding.itemImage

        override fun bind(item: ExtendedCatalogComponent) {
            super.bind(item)

            image.loadImage(item.imageUrl)
        }
    }

    private class PlaintextItemViewHolder(
        binding: ItemExtendedCatalogRangePlaintextBinding,
        listener: (position: Int) -> Unit
    ) :
        ParentViewHolder(binding.root, listener)
}
