/*
 * Shows a list where the user picks how many of one product to put in each of their carts. A
 * product card and a hint row sit ahead of the cart rows that AbstractCartList manages, so every
 * position is shifted by two before it is passed to the parent. Quantities typed into a cart row
 * are stored in cartsCount under the cart id, and that row is redrawn from the map. getDiff later
 * writes those quantities into the Cart objects themselves. cartProduct must be set before any
 * binding or getDiff call.
 */
package com.welvibex.torvaTro.cart.addtocart

import android.content.res.Resources
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.data.model.Cart
import com.welvibex.torvaTro.base.data.model.CartProduct
import com.welvibex.torvaTro.cart.AbstractCartList
import com.welvibex.torvaTro.product.ProductCardViewHolder
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.MultiImageView
import com.welvibex.torvaTro.widget.NumberEditText
import com.welvibex.qrcode.tocase.R

class AddToCartAdapter : AbstractCartList<AddToCartAdapter.CartViewHolder>() {
    /**
     * Positions 0 and 1 return these types, and onCreateViewHolder checks for them first, so a
     * parent view type equal to 0 or 1 would be given a header or hint holder.
     */
    private var TYPE_HEADER: Int = 0
    private val TYPE_HINT = 1

    // The product card and the hint row come before the carts
    private val HEADER_ITEMS_COUNT: Int = 2

    /**
     * Read by every bind and by getDiff; reading it before it is assigned throws.
     */
    lateinit var cartProduct: CartProduct
    /**
     * Holds only carts whose quantity the user changed; a missing id reaches bind as null, and
     * bind then falls back to the quantity stored in the cart.
     */
    var cartsCount = HashMap<String, Int>()

    // Applies the quantities chosen in the adapter to the carts and returns the carts that changed
    fun getDiff(): ArrayList<Cart> {
        val result = ArrayList<Cart>()
        cartsCount.forEach { (cartId, adapterQuantity) ->
            flatItemList.find { it.isSection.not() && (it.child as Cart?)?._id == cartId }?.let {
                val cart = it.child as Cart
                val actualProduct = cart.getCartProduct(cartProduct)

                // Example: cartsCount is {"a" to 2} and cart a lacks the product, so a new
                // CartProduct with quantity 2 is appended and cart a is returned. A quantity of 0
                // for a product the cart lacks changes nothing.
                if (actualProduct == null && adapterQuantity > 0) {
                    cart.cartProducts.add(CartProduct(cartProduct, adapterQuantity))
                    result.add(cart)
                } else if (actualProduct != null) {
                    // A null stored quantity always counts as a change; 0 removes the product, and
                    // any other value overwrites the stored quantity in place.
                    if (actualProduct.quantity == null || actualProduct.quantity != adapterQuantity) {
                        when (adapterQuantity) {
                            0 -> cart.cartProducts.remove(actualProduct)
                            else -> actualProduct.quantity = adapterQuantity
                        }
                        result.add(cart)
                    }
                }
            }
        }
        return result
    }

    /**
     * Subtracts the two header rows from the adapter position, so the entry at that index must
     * hold a Cart.
     */
    private fun getItemForAdapterPosition(position: Int): Cart {
        return flatItemList[(position - HEADER_ITEMS_COUNT)].child!! as Cart
    }

    override fun getItemCount(): Int {
        // The two header rows are always counted, so the product card and hint are shown even when
        // there are no carts.
        return HEADER_ITEMS_COUNT + super.getItemCount()
    }

    /**
     * Example: adapter position 2 becomes parent position 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER
            1 -> TYPE_HINT
            else -> super.getItemViewType(position - HEADER_ITEMS_COUNT)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> ProductCardViewHolder(viewGroup)
            TYPE_HINT -> HintViewHolder(viewGroup)
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun createChildViewHolder(childViewGroup: ViewGroup, viewType: Int): CartViewHolder {
        val cartViewHolder = CartViewHolder(childViewGroup)
        // Each change is stored, and the same row is rebound at once so its count and images
        // follow the new quantity without notifying the adapter.
        cartViewHolder.quantity.setChangeListener { q ->
            val cart = getItemForAdapterPosition(cartViewHolder.adapterPosition)
            cartsCount[cart._id] = q
            cartViewHolder.bind(cart, cartProduct, q)
        }
        return cartViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, flatPosition: Int) {
        when {
            holder is ProductCardViewHolder -> holder.bind(cartProduct)
            // The hint is shown only when the parent has at least one item.
            holder is HintViewHolder -> holder.bind(super.getItemCount() != 0)
            else -> super.onBindViewHolder(holder, flatPosition - HEADER_ITEMS_COUNT)
        }
    }

    override fun onBindChildViewHolder(childViewHolder: CartViewHolder, child: Cart) =
            childViewHolder.bind(child, cartProduct, this.cartsCount[child._id])

    class CartViewHolder(viewGroup: ViewGroup) :
            RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_cart_add).apply { Sydalio.localizeViewFromLayoutInflater(null, this) }) {

        val quantity: NumberEditText = itemView.findViewById(R.id.numberEditTxtCart)
        private val image = itemView.findViewById<MultiImageView>(R.id.addImgCart)
        private val title = itemView.findViewById<TextView>(R.id.titleCartAdd)
        private val itemsQuantity = itemView.findViewById<TextView>(R.id.itemsTxt)
        private val accountImgAdd = itemView.findViewById<ImageView>(R.id.accountCartAdd)


        // Draws the cart as it would look once adapterQuantity is applied; a null adapterQuantity
        // shows the cart as stored.
        fun bind(item: Cart, product: CartProduct, adapterQuantity: Int?) {
            val res = title.resources



            val cartImages = item.cartProductImages
            // For an empty cart given a quantity of 1, the product picture is added to the
            // thumbnails.
            if (item.cartProducts.size == 0 && adapterQuantity != null && adapterQuantity == 1) {
                cartImages.add(product.pictureString)
                image.loadImages(cartImages, R.drawable.icon_project_grey)

            } else {
                image.loadImages(item.cartProductImages, R.drawable.icon_project_grey)
            }
            Sydalio.setText(title, item.name)


            // This label is kept only when adapterQuantity is null, because the block below
            // replaces it for any chosen quantity.
            if (adapterQuantity == null || adapterQuantity != 1) {
                Sydalio.setText(itemsQuantity, if (item.cartProducts.size == 1) "1 ${Sydalio.getStringNoDefaultValue(res, R.string.cart_item_product)}" else "${item.cartProducts.size} ${Sydalio.getStringNoDefaultValue(res, R.string.cart_item_products)}")
            } else {
                Sydalio.setText(itemsQuantity, "1 ${Sydalio.getStringNoDefaultValue(res, R.string.cart_item_product)}")
            }


            // Shows the chosen quantity, otherwise the stored quantity of this product, otherwise
            // null.
            quantity.setText(adapterQuantity ?: item.getCartProduct(product)?.quantity, false)
            // The account badge is shown only when the account has both a company name and a city.
            accountImgAdd.setVisible(item.account?.companyName != null && item.account?.city != null)

            adapterQuantity?.let {
                val productIds = item.cartProducts.map { it.productId }
                val containsSameProduct = productIds.contains(product.productId)

                val images = item.cartProductImages

                when (adapterQuantity) {
                    // Example: a cart holding 3 products, this one among them, shows "2 products",
                    // and the product picture is removed.
                    0 -> {
                        if (!containsSameProduct) {
                            Sydalio.setText(itemsQuantity, "${item.cartProducts.size} " +
                                    determineTheEnd(res, item.cartProducts.size) )

                            if (images.contains(product.pictureString)) {
                                images.remove(product.pictureString)
                            }
                            image.loadImages(images, R.drawable.icon_project_grey)
                        } else {

                            Sydalio.setText(itemsQuantity, "${item.cartProducts.size -1} " +
                                    determineTheEnd(res, item.cartProducts.size - 1))

                            images.remove(product.pictureString)
                            image.loadImages(images, R.drawable.icon_project_grey)
                        }
                    }
                    else -> {
                        // If the product is absent the count rises by one (3 becomes 4); if it is
                        // present the count stays, and the picture is added only when it is
                        // missing.
                        if (!containsSameProduct) {
                            Sydalio.setText(itemsQuantity, "${item.cartProducts.size +1} " +
                                    determineTheEnd(res, item.cartProducts.size + 1))
                            images.add(product.pictureString)
                            image.loadImages(images, R.drawable.icon_project_grey)
                        } else {

                            Sydalio.setText(itemsQuantity, "${item.cartProducts.size } " +
                                    determineTheEnd(res, item.cartProducts.size ) )
                            if (!images.contains(product.pictureString)) {
                                images.add(product.pictureString)
                            }
                            image.loadImages(images, R.drawable.icon_project_grey)
                        }

                    }
                }

            }
        }

        // Singular or plural label for the given number of products
        private fun determineTheEnd(res: Resources, value: Int): String {
            // 1 gives the singular and every other value gives the plural, so 0 reads as "0
            // products".
            return if (value == 0) Sydalio.getStringNoDefaultValue(res, R.string.cart_item_products)
            else {
                if (value == 1)
                    Sydalio.getStringNoDefaultValue(res, R.string.cart_item_product)
                else
                    Sydalio.getStringNoDefaultValue(res, R.string.cart_item_products)
            }

        }
    }

    /**
     * bind shows or hides the whole hint row using the setVisible extension on the holder.
     */
    class HintViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_cart_add_hint).apply { Sydalio.localizeViewFromLayoutInflater(null, this) }) {
        fun bind(visible: Boolean) {
            this.setVisible(visible)
        }
    }


}
