/*
 * Shows carts in a sectioned list and lets a row be marked for removal, which swaps its content
 * for an undo view until the mark is cleared or the cart is removed. The ids of marked carts live
 * in itemsPendingRemoval, and bind reads that set to choose which layout is visible. The add and
 * remove calls for a mark refresh only the affected row. removeCart takes the cart out of
 * flatItemList and also drops its section header when no other cart is left under it. Row clicks
 * go to itemClick through clickBus, and undo taps go to undoListener.
 */
package com.welvibex.torvaTro.cart.cartlist

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.support.v7.widget.RecyclerView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.data.model.Cart
import com.welvibex.torvaTro.cart.AbstractCartList
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.notifyItemsRemoved
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.MultiImageView
import com.welvibex.torvaTro.widget.sectionedRecyclerView.SectionRecyclerViewAdapter.SectionWrapper
import com.welvibex.qrcode.tocase.R

class CartItemsAdapter : AbstractCartList<CartItemsAdapter.CartViewHolder>(false) {
    /**
     * Keyed by cart _id rather than by position, so a mark still applies after rows shift; adding
     * the same cart twice keeps a single entry.
     */
    private val itemsPendingRemoval = HashSet<String>()

    fun addPendingRemoval(cart: Cart) {
        itemsPendingRemoval.add(cart._id)
        // When the cart is not in the list, its id stays recorded but no row is refreshed.
        getItemPosition(cart)?.let {
            notifyItemChanged(it)
        }
    }

    fun removePendingRemoval(cart: Cart) {
        itemsPendingRemoval.remove(cart._id)
        getItemPosition(cart)?.let {
            notifyItemChanged(it)
        }
    }

    var itemClick: ((Cart) -> Unit)? = null
    private val clickBus = ClickBus()

    fun getItemByAdapterPosition(position: Int): Cart? {
        // Negative positions, such as RecyclerView.NO_POSITION, give null.
        return if (position >= 0)
            (flatItemList[position] as SectionWrapper).child as Cart? else null
    }

    fun removeCart(cart: Cart) {
        // An absent cart returns here before its pending id is cleared.
        getItemPosition(cart) ?: return
        itemsPendingRemoval.remove(cart._id)
        val itemToRemove = flatItemList.mapIndexed { index, item -> index to (item as SectionWrapper) }
                .firstOrNull { (!it.second.isSection
                        && (it.second.child as Cart?)?._id == cart._id) }

        itemToRemove?.let { (position, _) ->
            val isPrePrevSection = if (position > 0) {
                (flatItemList[position - 1] as SectionWrapper).isSection
            } else {
                false
            }
            // The final entry counts as followed by a section boundary, so the last cart of the
            // last section can take its header with it.
            val isNextSection = if (position < flatItemList.size - 1) {
                (flatItemList[position + 1] as SectionWrapper).isSection
            } else {
                true
            }
            flatItemList.removeAt(position)
            // drop the section header when its only item is removed
            var sectionPosition: Int? = null
            // With [S, A, S, B], removing B at index 3 finds a header at 2 and the end of the list
            // after it, so both entries go and positions 3 and 2 are notified. Removing A at index
            // 1 likewise drops the header at 0.
            if (isPrePrevSection && isNextSection) {
                sectionPosition = position - 1
                // The header sits below the removed index, so removing the item first does not
                // shift the header's index.
                flatItemList.removeAt(sectionPosition)
            }

            notifyItemsRemoved(position, sectionPosition)
            // The full refresh also rebinds whichever row is now last, so its shorter height is
            // applied.
            notifyDataSetChanged()
        }
    }

    override fun createChildViewHolder(childViewGroup: ViewGroup, viewType: Int): CartViewHolder {
        val view = childViewGroup.inflate(R.layout.item_cart_list)
        Sydalio.localizeViewFromLayoutInflater(null, view)
        val cartsViewHolder = CartViewHolder(view)
        cartsViewHolder.regularLayout.setOnClickListener {
            // adapterPosition is read at click time, so the click follows the row even if it has
            // moved since it was bound.
            getItemByAdapterPosition(cartsViewHolder.adapterPosition)?.let {
                clickBus.proposeClick { itemClick?.invoke(it) }
            }
        }
        cartsViewHolder.undo.setOnClickListener {
            getItemByAdapterPosition(cartsViewHolder.adapterPosition)?.let {
                // The pending id is not cleared here; only the listener receives the cart.
                undoListener?.invoke(it)
            }
        }
        return cartsViewHolder
    }

    override fun onBindChildViewHolder(childViewHolder: CartViewHolder, child: Cart) {
        // Each bind scans the list for both the pending check and the last-row check.
        childViewHolder.bind(itemsPendingRemoval.contains(child._id), child, isLastItem(child))
    }

    var undoListener: ((Cart) -> Unit)? = null

    /**
     * Returns false when there is no cart at the position.
     */
    fun isPendingRemoval(position: Int): Boolean {
        getItemByAdapterPosition(position)?.let {
            return itemsPendingRemoval.contains(it._id)
        }
        return false
    }

    /**
     * The count includes header entries, so the result is a flat adapter position; headers never
     * match because their child is not a cart with this id.
     */
    private fun getItemPosition(cart: Cart): Int? {
        var count = 0
        flatItemList.forEach { it ->
            if (((it as SectionWrapper).child as Cart?)?.let { it._id == cart._id } == true) {
                return count
            }
            count++
        }
        return null
    }

    private fun isLastItem(cart: Cart): Boolean {
        // True only for the final entry of the whole list, not for the last cart of each section.
        return getItemPosition(cart) == flatItemList.lastIndex
    }

    class CartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.titleCart)
        private val image: MultiImageView = itemView.findViewById(R.id.item_img_cart)
        private val description: TextView = itemView.findViewById(R.id.description_cart)
        private val swipeLayout: View = itemView.findViewById(R.id.swipeLayout)
        private val lastModifiedTimeTxt: TextView = itemView.findViewById(R.id.lastModifiedTimeTxt)
        private val accountImg: ImageView = itemView.findViewById(R.id.accountCart)

        val undo: TextView = itemView.findViewById(R.id.undo)
        val regularLayout: LinearLayout = itemView.findViewById(R.id.regularLayout)

        private val regularLayoutHeight =
                itemView.context.resources.getDimension(R.dimen.cart_item_height).toInt()
        /**
         * The last row is 3.px shorter than the others, and the same height is used for both
         * layouts.
         */
        private val regularLayoutHeightForElevation = regularLayoutHeight - 3.px

        fun bind(pendingForRemoval: Boolean, child: Cart, isLast: Boolean) {
            if (pendingForRemoval) {
                // In the pending state the content views are not rebound; they stay hidden behind
                // the swipe layout.
                regularLayout.visibility = View.GONE
                swipeLayout.visibility = View.VISIBLE
            } else {
                regularLayout.visibility = View.VISIBLE
                swipeLayout.visibility = View.GONE

                image.loadImages(child.cartProductImages, R.drawable.icon_project_grey)
                // The account icon shows only when both companyName and city are present.
                accountImg.setVisible(child.account?.companyName != null && child.account?.city != null)
                Sydalio.setText(title, child.name)
                // Product count wording: 0 gives "0 " plus the plural string, 1 gives "1 " plus
                // the singular, and 5 gives "5 " plus the plural.
                Sydalio.setText(description,
                        if (child.cartProducts.isEmpty()) "0" + " " + Sydalio.getStringNoDefaultValue(title.resources, R.string.cart_item_products) else if (child.cartProducts.size == 1) "1" + " " + Sydalio.getStringNoDefaultValue(title.resources, R.string.cart_item_product) else "" + child.cartProducts.size + " " + Sydalio.getStringNoDefaultValue(
                                title.resources,
                                R.string.cart_item_products))
                Sydalio.setText(lastModifiedTimeTxt, DateTimeUtils.getLastModified(child.lastModifiedDate))
            }
            // Heights are set on every bind because holders are recycled; otherwise a row that was
            // once last would keep the shorter height.
            if (isLast) {
                regularLayout.layoutParams.height = regularLayoutHeightForElevation
                swipeLayout.layoutParams.height = regularLayoutHeightForElevation
            } else {
                regularLayout.layoutParams.height = regularLayoutHeight
                swipeLayout.layoutParams.height = regularLayoutHeight
            }
        }
    }
}
