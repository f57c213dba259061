/*
 * Shows the products of one cart as rows that can each be switched into a pending-removal state,
 * and reports row clicks, undo taps and quantity edits back to its owner through the nullable
 * callback properties. Each holder gets its listeners once, in onCreateViewHolder, and looks up
 * its current row in listDetailsCart only when an event fires. Pending removal is tracked by
 * product id in a set, so the set stays correct when positions shift. The owner drives removal in
 * steps: addPendingRemoval, then removePendingRemoval or removeCart.
 */
package com.welvibex.torvaTro.cart.cartdetails

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.data.model.CartProduct
import com.welvibex.torvaTro.base.data.model.Product
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.notifyItemsRemoved
import com.welvibex.torvaTro.utils.replace
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.NumberEditText
import com.welvibex.qrcode.tocase.R

class CartDetailsAdapter constructor() : RecyclerView.Adapter<CartDetailsAdapter.ViewHolder>() {
    /**
     * Click and quantity handlers index straight into this list, and quantity edits write into its
     * items, so it must stay in step with what the adapter has been notified about.
     */
    var listDetailsCart: ArrayList<CartProduct> = ArrayList()
    /**
     * Holds product ids, not positions. Rows that share a productId therefore share one pending
     * state.
     */
    private val itemsPendingRemoval = HashSet<String>()

    /**
     * Called with the whole list after every nonzero quantity edit, once the edited item already
     * holds its new quantity.
     */
    var dataForTotal: ((ArrayList<CartProduct>) -> Unit)? = null
    var undoListener: ((CartProduct) -> Unit)? = null
    var productClickListener: ((CartProduct) -> Unit)? = null
    var substitutedClickListener: ((CartProduct) -> Unit)? = null

    /**
     * Triggers a full redraw. The pending-removal ids are not cleared here, so a reloaded product
     * that is still in the set shows as pending.
     */
    fun setItems(itemList: List<CartProduct>) {
        listDetailsCart.replace(itemList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = listDetailsCart.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {

        val view = viewGroup.inflate(R.layout.item_cart_detais_list)
        Sydalio.localizeViewFromLayoutInflater(null, view)
        // Listeners are set once per holder and resolve the position at event time, so a recycled
        // holder always acts on the row it now shows. A null position drops the event.
        val cartsViewHolder = ViewHolder(view).also { holder ->

            holder.image.setOnClickListener {
                holder.currentPosition()?.let { position ->
                    productClickListener?.invoke(listDetailsCart[position])
                }
            }

            holder.dataLayout.setOnClickListener {
                holder.currentPosition()?.let { position ->
                    productClickListener?.invoke(listDetailsCart[position])
                }
            }

            holder.quantity.setAllowZeros(false)
            holder.quantity.setAllowOnes(false)
            holder.quantity.setChangeListener { value ->
                if (value != 0) {
                    holder.currentPosition()?.let { position ->
                        with(listDetailsCart[position]) {
                            // Updates the model and the price text in place without notifying the
                            // adapter, so the row is not rebound while the user is typing.
                            quantity = value
                            holder.updatePriceProduct(price, value)
                            dataForTotal?.invoke(listDetailsCart)
                        }
                    }
                }
            }
            holder.warningLayout.setOnClickListener {
                holder.currentPosition()?.let { position ->
                    substitutedClickListener?.invoke(listDetailsCart[position])
                }
            }

            holder.undo.setOnClickListener {
                holder.currentPosition()?.let { position ->
                    undoListener?.invoke(listDetailsCart[position])
                }
            }
        }

        return cartsViewHolder
    }

    fun isPendingRemoval(position: Int): Boolean {
        // A negative position gives no item and therefore false.
        val item = getItemByAdapterPosition(position) ?: return false
        return itemsPendingRemoval.contains(item.productId)
    }

    private fun isLastItem(position: Int): Boolean {
        return position == listDetailsCart.size - 1
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val item = getItemByAdapterPosition(i)
        // A null item looks up a null id, so it is never shown as pending.
        viewHolder.bind(itemsPendingRemoval.contains(item?.productId), item, isLastItem(i))
    }

    fun addPendingRemoval(cartProduct: CartProduct) {
        // The id is recorded even when the product is not in the list, while a redraw happens only
        // if the product is found.
        itemsPendingRemoval.add(cartProduct.productId)
        getItemPosition(cartProduct)?.let { notifyItemChanged(it) }
    }

    fun removePendingRemoval(cartProduct: CartProduct) {
        itemsPendingRemoval.remove(cartProduct.productId)
        getItemPosition(cartProduct)?.let { notifyItemChanged(it) }
    }

    private fun getItemPosition(item: CartProduct): Int? {
        val idx = listDetailsCart.indexOfFirst { it.productId == item.productId }
        return if (idx >= 0) idx else null
    }

    /**
     * Guards only negative positions such as -1 and returns null for them.
     */
    fun getItemByAdapterPosition(position: Int) = if (position >= 0) listDetailsCart[position]
    else null

    fun removeCart(cartProduct: CartProduct) {
        // Does nothing for a product that is not in the list. Its pending id is also dropped so
        // that a later re-add shows normally.
        getItemPosition(cartProduct)?.let {
            itemsPendingRemoval.remove(cartProduct.productId)
            listDetailsCart.removeAt(it)
            notifyItemsRemoved(it)
            notifyDataSetChanged()
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleProduct: TextView = view.findViewById(R.id.titleCartDetail)

        private val priceProduct: TextView = view.findViewById(R.id.totalPriceProduct)

        val warningLayout: LinearLayout = view.findViewById(R.id.warningLayout)

        val dataLayout: LinearLayout = view.findViewById(R.id.dataDetail)

        val image: ImageView = view.findViewById(R.id.imgDetail)

        val quantity: NumberEditText = view.findViewById(R.id.quantityProduct)

        private val swipeLayout: View = view.findViewById(R.id.swipeLayoutDetail)

        val undo: TextView = view.findViewById(R.id.undoDetail)

        val regularLayout: LinearLayout = view.findViewById(R.id.regularLayoutDetail)

        private val itemLayout = view.findViewById<FrameLayout>(R.id.detailItemLayout)

        /**
         * The dimension is truncated to whole pixels. The three heights below are derived from it.
         */
        private val regularLayoutHeight =
                view.context.resources.getDimension(R.dimen.cart_product_item_height).toInt()

        /**
         * The last row is 3.px taller, and a row with status 1 is 40.px taller; a last row
         * with status 1 gets both.
         */
        private val regularLayoutHeightForElevation =
                regularLayoutHeight + 3.px

        private val regularLayoutHeightWithSubstitution =
                regularLayoutHeight + 40.px

        private val regularLayoutHeightForElevationWithSubstitution =
                regularLayoutHeightWithSubstitution + 3.px


        fun bind(pendingForRemoval: Boolean, item: CartProduct?, isLast: Boolean) {
            if (pendingForRemoval) {
                // In the pending state the content views keep whatever this holder last displayed,
                // and only the visibility is swapped.
                regularLayout.visibility = View.GONE
                swipeLayout.visibility = View.VISIBLE
            } else {
                item?.let {
                    regularLayout.visibility = View.VISIBLE
                    swipeLayout.visibility = View.GONE
                    image.loadImage(url = it.pictureString)
                    Sydalio.setText(titleProduct, it.commercialReference)
                    quantity.setText(it.quantity.toString(), false)
                    updatePriceProduct(it.price, it.quantity)

                    when (item.status) {
                        // Status 1 shows the warning bar, switches the title colour and dims the
                        // image to alpha 135 out of 255. Any other status restores alpha 255.
                        1 -> {
                            warningLayout.setVisible(true)
                            titleProduct.setTextColor(ContextCompat.getColor(itemView.context,
                                    R.color.cart_detail_price))
                            image.imageAlpha = 135
                        }
                        else -> {
                            warningLayout.setVisible(false)
                            titleProduct.setTextColor(ContextCompat.getColor(itemView.context,
                                    R.color.black_color_for_subject_in_case_details))
                            image.imageAlpha = 255
                        }
                    }
                }
            }

            /*
            We are going to set elevation for last item  for optical effect
             */
            if (isLast) {
                // The height is always reset, even for pending or null items, because recycled
                // holders carry the previous row's layout params. For example, a non-last row with
                // status 1 gets regularLayoutHeight + 40.px.
                itemLayout.layoutParams.height = regularLayoutHeightForElevation
                if (item?.status == 1)
                    itemLayout.layoutParams.height = regularLayoutHeightForElevationWithSubstitution
            } else {
                itemLayout.layoutParams.height = regularLayoutHeight
                if (item?.status == 1)
                    itemLayout.layoutParams.height = regularLayoutHeightWithSubstitution
            }
        }

        /**
         * Formats "<currency> <value> x <quantity>" without multiplying, and an empty value prints
         * as 0. For example, currency "EUR", value "" and quantity 3 give "EUR 0 x 3". A null
         * price, currency list or value falls back to the cart_detail_price string.
         */
        fun updatePriceProduct(price: Product.PublicPrice?, quantity: Int) {
            price?.priceCurrencyList?.priceValue?.let {
                Sydalio.setText(priceProduct, "${price.priceCurrencyList?.priceCurrency} ${if (TextUtils.isEmpty(it)) "0" else price.priceCurrencyList?.priceValue} x $quantity")
            } ?: Sydalio.setText(priceProduct, Sydalio.getStringNoDefaultValue(titleProduct.resources, R.string.cart_detail_price))
        }
    }
}
