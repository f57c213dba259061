/*
 * Shows the basket as one list: a title string, one row per product, then a footer marker.
 * setProducts rebuilds that list on each call. The first time it inserts the whole list at once;
 * after that it diffs against the current rows so only changed rows are notified. Row holders
 * forward swipes, typed quantities, stepper taps and footer taps to the BasketItemListener given
 * to the constructor.
 */
package com.welvibex.torvaTro.basket

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.projects.cartlist.SwipeRemoveTouchHelper
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.widget.NumberEditText
import com.welvibex.qrcode.tocase.R
import com.brinorio.qrcode.tocase.base.adapters.MultiTypeRecyclerViewAdapter
import com.brinorio.qrcode.tocase.base.adapters.SimpleViewHolder
import com.brinorio.qrcode.tocase.base.adapters.ViewTypeHandler

class BasketAdapter(
    val basketItemListener: BasketItemListener
) : MultiTypeRecyclerViewAdapter<Any>(emptyList(), null), SwipeRemoveTouchHelper.SwipeRemoveHelper {

    init {
        // One handler per row kind, each pairing a type test on the item with a holder factory:
        // String gives the header, Product a basket row, Footer the add-more row.
        typeHandlers = arrayOf(
            ViewTypeHandler(
                { data -> data is String },
                { parent -> HeaderViewHolder(parent) }),
            ViewTypeHandler(
                { data -> data is Product },
                { parent -> BasketItemViewHolder(parent) }),
            ViewTypeHandler(
                { data -> data is Footer },
                { parent -> FooterViewHolder(parent) })

        )
    }

    fun setProducts(products: List<Product>) {
        // Header and footer are added on every call, so 3 products give 5 rows and an empty basket
        // still gives 2.
        val newProductList = ArrayList<Any>().apply {
            add(getSydalioString(R.string.cart_products_section_title))
            addAll(products)
            add(Footer)
        }

        // Data is empty only before the first call, since every call stores at least two rows;
        // that first fill skips diffing.
        if (data.isEmpty()) {
            data = newProductList
            notifyItemRangeInserted(0, newProductList.size)
        } else {
            val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = data.size
                override fun getNewListSize() = newProductList.size

                // Header and footer both cast to null and so match each other; product rows match
                // on productId.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    (data[oldItemPosition] as? Product)?.productId == (newProductList[newItemPosition] as? Product)?.productId

                // A matched product row counts as unchanged when its quantity is also equal, so
                // changes to other fields alone don't rebind it.
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = data[oldItemPosition] as? Product
                    val newItem = newProductList[newItemPosition] as? Product
                    return oldItem?.productId == newItem?.productId &&
                            oldItem?.quantity == newItem?.quantity
                }
            })
            // Data is swapped before dispatching so the rebinds triggered by the updates read the
            // new list.
            data = newProductList
            diff.dispatchUpdatesTo(this)
        }
    }

    override fun onSwipeRemove(pos: Int) {
        getItemAt(pos).run {
            // The cast expects a product row; isRemovable answers true only for product row
            // holders. Taking the item out of data is left to the listener.
            val product = this as Product
            basketItemListener.onItemRemoved(product, pos)
        }
    }

    override fun isRemovable(viewHolder: RecyclerView.ViewHolder): Boolean {
        return viewHolder is BasketItemViewHolder
    }

    private object Footer

    private inner class FooterViewHolder(aux: ViewGroup) :
        SimpleViewHolder<Footer>(R.layout.item_footer_basket, aux) {

        init {
            itemView.setOnClickListener {
                basketItemListener.onAddMoreItemsClicked()
            }
        }
    }

    inner class HeaderViewHolder(aux: ViewGroup) :
        SimpleViewHolder<String>(R.layout.item_header_basket, aux) {

        private val itemHeaderBasketTitle: AppCompatTextView =
            itemView.findViewById(R.id.itemHeaderBasketTitle)

        override fun bind(item: String) {
            super.bind(item)
            itemHeaderBasketTitle.text = item
        }

    }

    private inner class BasketItemViewHolder(aux: ViewGroup) :
        SimpleViewHolder<Product>(R.layout.item_basket, aux) {

        private val itemBasketProductQuantity: NumberEditText =
            itemView.findViewById(R.id.itemBasketProductQuantity)

        private val itemBasketProductIcon: ImageView =
            itemView.findViewById(R.id.itemBasketProductIcon)

        private val itemBasketProductTitle: TextView =
            itemView.findViewById(R.id.itemBasketProductTitle)

        private val itemBasketProductSubtitle: TextView =
            itemView.findViewById(R.id.itemBasketProductSubtitle)

        init {
            itemBasketProductQuantity.apply {
                // Reports only values that differ from the bound quantity, and nothing before a
                // product is bound; e.g. bound 2, typed 3 reports 3, typed 2 reports nothing.
                changeListener = {
                    val product = itemData
                    if ((product != null) && (it != product.quantity)) {
                        // The position is read when the change happens, not captured at bind time.
                        basketItemListener.onQuantityChanged(it, product, adapterPosition)
                    }
                }
                increaseListener = {
                    basketItemListener.onIncreaseClicked()
                }
                decreaseListener = {
                    basketItemListener.onDecreaseClicked()
                }
            }
        }

        override fun bind(item: Product) {
            super.bind(item)
            itemBasketProductIcon.loadImage(item.pictureUrl)
            itemBasketProductTitle.text = item.productId
            // Falls back to a fixed string resource when publicPrice is null.
            itemBasketProductSubtitle.text =
                item.publicPrice?.getQuantityText(item.quantity, false) ?: getSydalioString(R.string.cart_detail_price)
            itemBasketProductQuantity.setText(item.quantity)
        }
    }
}
