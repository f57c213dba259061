/*
 * Shows catalog components with their parent names in a RecyclerView, using one of two row layouts
 * depending on whether the item has an image URL. setItems replaces the list and sorts image rows
 * first. Row clicks report the holder's position to the adapter, which looks up the item and
 * passes it to itemClickListener.
 */
package com.welvibex.torvaTro.assets.extendedCatalog.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponentWithParentName
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemExtendedCatalogRangePlaintextBinding
import com.welvibex.qrcode.tocase.databinding.ItemExtendedCatalogRangeWithImageBinding

class SearchExtendedCatalogRangesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_WITH_IMAGE = 0
        const val TYPE_PLAIN_TEXT = 1
    }

    /**
     * Receives the clicked item; while it is null, clicks do nothing.
     */
    var itemClickListener: ((ExtendedCatalogComponentWithParentName) -> Unit)? = null

    private val items: ArrayList<ExtendedCatalogComponentWithParentName> = arrayListOf()

    fun setItems(items: List<ExtendedCatalogComponentWithParentName>) {
        this.items.clear()
        // Sorting on a Boolean puts false before true, so items with an image come first, and
        // sortedBy is stable. For example, [A no image, B image, C image] becomes [B, C, A].
        this.items.addAll(items.sortedBy {  it.imageUrl.isNullOrEmpty() })
        // The whole list is replaced, so everything is redrawn.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == TYPE_WITH_IMAGE) {
                ImageItemViewHolder(
                        binding = ItemExtendedCatalogRangeWithImageBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                ) {
                    // The position comes from the holder's click handler and is read at click
                    // time, so it indexes the current list.
                    itemClickListener?.invoke(items[it])
                }
            } else {
                PlaintextItemViewHolder(
                        binding = ItemExtendedCatalogRangePlaintextBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                ) {
                    itemClickListener?.invoke(items[it])
                }
            }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The `when` has no else branch, but only these two holder types are ever created.
        when (holder) {
            is ImageItemViewHolder -> holder.bind(items[position])
            is PlaintextItemViewHolder -> holder.bind(items[position])
        }
    }

    /**
     * Returns literal 1 or 0, which match TYPE_PLAIN_TEXT and TYPE_WITH_IMAGE. It uses the same
     * null-or-empty test as the sort, so only rows with a non-empty URL get the image layout.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position].imageUrl.isNullOrEmpty()) 1 else 0

    private open class ParentViewHolder(
        view: View,
        listener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Both layouts must contain these ids; a missing view fails the non-null assignment when
         * the holder is built.
         */
        private val itemName: TextView = itemView.findViewById(R.id.item_name)
        private val itemParentName: TextView = itemView.findViewById(R.id.item_parent_name)

        init {
            itemView.setOnClickListener {
                // If currentPosition() returns null, no callback is made.
                currentPosition()?.run { listener(this) }
            }
        }

        open fun bind(item: ExtendedCatalogComponentWithParentName) {
            itemName.text = item.name
            // The parent-name line is only shown for a non-null name. A null name hides the
            // line.
            item.parentName?.run {
                itemParentName.visible()
                itemParentName.text = this
            } ?: run {
                // GONE also removes the line's space, and setting it is needed because a recycled
                // holder may still be showing a previous item's parent name.
                itemParentName.visibility = View.GONE
            }
        }
    }

    private class ImageItemViewHolder(
        binding: ItemExtendedCatalogRangeWithImageBinding,
        listener: (Int) -> Unit
    ) : ParentViewHolder(binding.root, listener) {

        val image: ImageView = binding.itemImage

        override fun bind(item: ExtendedCatalogComponentWithParentName) {
            super.bind(item)
            // Runs after the shared text binding, and only for rows created with the image layout.
            image.loadImage(item.imageUrl)
        }
    }

    private class PlaintextItemViewHolder(
        binding: ItemExtendedCatalogRangePlaintextBinding,
        listener: (Int) -> Unit
    ) : ParentViewHolder(binding.root, listener)
}
