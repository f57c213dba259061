/*
 * Feeds a RecyclerView with products, optionally preceded by one disclaimer row that appears only
 * when disclaimer text is non-empty and some product has a public price. While that row is shown
 * it shifts every product down by one, so item count, binding and every click handler subtract one
 * from the adapter position. Favorite and comparison taps update the Product in place, ask the
 * host's listener, then refresh the holder's icon or checkbox directly.
 */
package com.welvibex.torvaTro.genericSearch.result.products

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.extensions.setMarginTop
import com.welvibex.torvaTro.product.ProductItemViewHolder
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.databinding.DisclaimerPanelBinding
import com.welvibex.qrcode.tocase.databinding.ItemProductListBinding

class ProductSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced wholesale by setProducts; adapter positions map onto it with an offset of one while
     * the disclaimer row is present.
     */
    private val items = ArrayList<Product>()

    var itemClickListener: ((position: Int, item: Product) -> Unit)? = null
    var buyButtonClickListener: ((item: Product) -> Unit)? = null
    var emptyCallback: ((isEmpty: Boolean) -> Unit)? = null
    /**
     * Returns whether the host accepted the change; toggleFavorite unwraps the result with !!, so
     * this must be set before a favorite icon is tapped.
     */
    var favClickListener: ((Product) -> Boolean)? = null

    var isComparisonEnabled = false
    /**
     * Its return value becomes the stored comparison flag; when unset, a tap leaves isInComparison
     * unchanged and the checkbox is reset to it.
     */
    var comparisonStateChangedListener: ((currentComparisonState: Product) -> Boolean)? = null

    private var disclaimerText: String? = null

    fun setProducts(products: List<Product>, disclaimerText: String? = null) {
        items.clear()
        items.addAll(products)
        // Reports on products alone, before the disclaimer is stored; an empty list never shows
        // the disclaimer anyway, since no product has a price.
        emptyCallback?.invoke(items.isEmpty())
        this.disclaimerText = disclaimerText
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Only row 0 can be the disclaimer: with a disclaimer and three products, rows 0..3 are
        // disclaimer, items 0, 1, 2.
        return if (position == 0 && isDisclaimerAvailable())
            TYPE_DISCLAIMER
        else
            TYPE_PRODUCT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DISCLAIMER -> DisclaimerViewHolder(DisclaimerPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_PRODUCT -> ProductItemViewHolder(ItemProductListBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
                favoriteIcon.setOnClickListener { toggleFavorite(this) }
                comparisonCheckBox.setOnCheckedChangeListener { checkbox, _ ->
                    if (checkbox.isPressed) {
                        toggleComparison(this)
                    }
                }
                itemView.setOnClickListener {
                    // Clicks are dropped when currentPosition() returns null.
                    currentPosition()?.let { realPosition ->
                        val itemPosition =
                            if (isDisclaimerAvailable()) realPosition - 1 else realPosition
                        itemClickListener?.invoke(itemPosition, items[itemPosition])
                    }
                }
            }
            else -> throw IllegalArgumentException("Unknown view holder type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductItemViewHolder) {
            // With a disclaimer, row 3 binds items[2].
            val realPosition = if (isDisclaimerAvailable()) position - 1 else position
            holder.bind(
                items[realPosition],
                isDisclaimerAvailable(),
                isComparisonEnabled
            ) {
                buyButtonClickListener?.invoke(it)
            }
        } else if (holder is DisclaimerViewHolder) {
            holder.bind(disclaimerText)
        }
    }

    private fun isDisclaimerAvailable(): Boolean {
        // Text alone adds no row unless at least one product has a non-null publicPrice.
        return !disclaimerText.isNullOrEmpty() && hasProductWithPrice()
    }

    private fun hasProductWithPrice(): Boolean {
        return items.firstOrNull { it.publicPrice != null } != null
    }

    override fun getItemCount(): Int {
        return if (isDisclaimerAvailable()) {
            items.size + 1
        } else {
            items.size
        }
    }

    fun isDisclaimer(position: Int): Boolean {
        return getItemViewType(position) == TYPE_DISCLAIMER
    }

    private fun toggleFavorite(viewHolder: ProductItemViewHolder) {
        val position = if (isDisclaimerAvailable())
            viewHolder.bindingAdapterPosition - 1
        else
            viewHolder.bindingAdapterPosition

        val item = items[position]
        // Flipped before calling the listener so it sees the intended new state.
        item.isFavorite = !item.isFavorite

        val addedSuccessful = favClickListener?.invoke(items[position])!!
        // Revert the optimistic toggle when the listener rejects it
        if (!addedSuccessful) item.isFavorite = !item.isFavorite
        // Shows the final state, whether kept or reverted.
        viewHolder.toggleFavoriteIcon(item.isFavorite)
    }

    private fun toggleComparison(viewHolder: ProductItemViewHolder) {
        val position = if (isDisclaimerAvailable())
            viewHolder.bindingAdapterPosition - 1
        else
            viewHolder.bindingAdapterPosition

        val item = items[position]

        comparisonStateChangedListener?.let {
            // A rejected selection stores false here and the checkbox below is forced back to
            // match.
            item.isInComparison = it.invoke(items[position])
        }

        viewHolder.toggleComparisonCheckBox(item.isInComparison)
    }

    val products: ArrayList<Product>
        get() = ArrayList(items)

    class DisclaimerViewHolder(binding: DisclaimerPanelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val disclaimerText = binding.disclaimerText
        private val disclaimerLayout = binding.disclaimerLayout

        init {
            disclaimerLayout.setMarginTop(8)
        }

        fun bind(text: String?) {
            // Null or empty text never hides the layout; it keeps its current visibility.
            if (!text.isNullOrEmpty()) {
                disclaimerText.text = text
                disclaimerLayout.visible()
            }
        }
    }

    companion object {
        const val TYPE_DISCLAIMER = 0
        const val TYPE_PRODUCT = 1
    }
}
