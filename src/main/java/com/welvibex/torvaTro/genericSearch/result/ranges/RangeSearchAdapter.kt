/*
 * Shows a list of Range items in a RecyclerView using the favorite-product card layout, and
 * reports clicks and favorite taps to its owner through optional callbacks. setRanges replaces the
 * shared items list, tells emptyCallback whether that list is empty, then redraws every row. The
 * holder fills in the title, description, image, favorite star and status label for each row.
 * Click listeners are attached once per holder in onCreateViewHolder and look up the item by the
 * holder's current adapter position. A favorite tap flips the item's flag first, asks
 * favClickListener to confirm, and flips it back if the answer is false.
 */
package com.welvibex.torvaTro.genericSearch.result.ranges

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.utils.sydalioString
import com.welvibex.torvaTro.utils.dp
import com.welvibex.torvaTro.utils.displayInfo
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemFavoriteProductBinding

class RangeSearchAdapter :
    RecyclerView.Adapter<RangeSearchAdapter.Holder>() {

    private val items = mutableListOf<Range>()

    var itemClickListener: (( Int, Range) -> Unit)? = null

    /**
     * Returns true to keep the flipped favorite flag, or false to have toggleFavorite restore the
     * previous value.
     */
    var favClickListener: (( Range) -> Boolean)? = null

    var emptyCallback: ((Boolean) -> Unit)? = null

    fun setRanges(products: List<Range>) {
        items.clear()
        items.addAll(products)
        // Called before the redraw, with true when the new list has no items.
        emptyCallback?.invoke(items.isEmpty())
        notifyDataSetChanged()
    }

    /**
     * Builds a fresh ArrayList, so callers cannot change the adapter's list, although the Range
     * objects inside it are the same instances.
     */
    fun getRanges(): ArrayList<Range> {
        val list = arrayListOf<Range>()
        list.addAll(items)
        return list
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemFavoriteProductBinding.inflate(layoutInflater, parent, false)
        val holder =
            Holder(binding)
        holder.favoriteIcon.setOnClickListener {
             toggleFavorite(holder)
        }
        holder.binding.root.setOnClickListener {
            // The position is read at click time rather than when the holder is created, so the
            // item matches whatever row the holder currently shows.
            itemClickListener?.invoke(holder.adapterPosition, items[holder.adapterPosition])
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = items[position]
        holder.bind(product)
    }

    class Holder(val binding: ItemFavoriteProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val cardView = binding.cardViewProduct
        private val productImage = binding.imageProductList
        private val textTitle = binding.textTitle
        private val description = binding.textDescription
        private val offer = binding.offerLayout.offer
        private val substitutionLabel: TextView = binding.substitutionLabel
        private val substitutionPin: ImageView = binding.substitutionLabelPin
        val favoriteIcon = binding.favoriteButton

        fun bind(range: Range) {
            with(binding) {
                textTitle.text = range.title
                description.text = range.description
                productImage.loadImage(range.picture)
                textTitle.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.cool_green
                    )
                )
                textTitle.setPadding(0, 0, 0, 10.dp)
                offer.isVisible = true
                // Only a true isFavorite shows the yellow star, and every other case shows the
                // empty star.
                when (range.isFavorite) {
                    true -> favoriteIcon.setImageResource(R.drawable.icon_star_yellow)
                    else -> favoriteIcon.setImageResource(R.drawable.icon_star_empty)
                }

                // A null globalStatus, or one that Range.RangeStatus.from cannot map, leaves
                // statusDisplayInfo null, which hides both the label and the pin.
                val statusDisplayInfo = range.globalStatus?.let {
                    val rangeStatus = Range.RangeStatus.from(it)
                    rangeStatus?.displayInfo
                }
                if ( statusDisplayInfo != null) {
                    // The same resolved color fills the label background and tints the pin, so the
                    // two always match.
                    val color = ContextCompat.getColor( root.context, statusDisplayInfo.hintBackcground)
                    substitutionLabel.visible()
                    substitutionLabel.text = statusDisplayInfo.description.sydalioString
                    substitutionLabel.setBackgroundColor(color)
                    substitutionPin.visible()
                    substitutionPin.imageTintList = ColorStateList.valueOf(color)
                } else {
                    // Both views must be hidden explicitly, because a recycled holder may still
                    // show the label from a previous item.
                    substitutionLabel.gone()
                    substitutionPin.gone()
                }
            }
        }
    }

    private fun toggleFavorite(viewHolder: Holder) {
        val range = items[viewHolder.adapterPosition]
        // The flag is flipped before the callback so the listener sees the new state, for example
        // a false flag arrives as true.
        range.isFavorite = !range.isFavorite
        val success = favClickListener?.invoke(
            items[viewHolder.adapterPosition]
        )!!
        if (!success) {
            // rollback previous change
            range.isFavorite = !range.isFavorite
        }
        // The star is drawn from the final flag, so after a rollback it keeps showing the old
        // state.
        if (range.isFavorite) {
            viewHolder.favoriteIcon.setImageResource(R.drawable.icon_star_yellow)
        } else {
            viewHolder.favoriteIcon.setImageResource(R.drawable.icon_star_empty)
        }
    }
}
