/*
 * Shows a product card row and a hint row above a list of projects, each with a quantity field for
 * one product. Every quantity edit stores the chosen value in cartsCount and the cart's stored
 * value in originalCartsCount, and changeListener is told whether any of them differ. getDiff then
 * writes the pending quantities into the Cart models and returns the carts it changed. Adapter
 * positions are shifted by the two fixed rows before being handed to the base list. cartProduct
 * must be set before any row is bound or getDiff is called.
 */
package com.welvibex.torvaTro.projects.addtocart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.product.ProductCardViewHolder
import com.welvibex.torvaTro.projects.AbstractProjectsList
import com.welvibex.torvaTro.projects.toTotalItemsText
import com.welvibex.torvaTro.projects.toTotalProductsText
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.MultiImageView
import com.welvibex.torvaTro.widget.NumberEditText
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemCardProductBinding
import com.welvibex.qrcode.tocase.databinding.ItemCartAddHintBinding

class AddToProjectsAdapter: AbstractProjectsList<AddToProjectsAdapter.CartViewHolder>(false) {
    /**
     * Declared lateinit and read by binding and by getDiff, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cartProduct: CartProduct
    /**
     * Receives the result of checkModified after setItems and after every quantity edit.
     */
    var changeListener: ((Boolean) -> Unit)? = null
    var attachToNewProductListener: (() -> Unit)? = null

    //contains cart ID to current selected value in UI
    var cartsCount = HashMap<String, Int>()

    //contains cart ID to value stored in the cart (diff with cartsCount determines whether anything was modified)
    var originalCartsCount = HashMap<String, Int>()

    /**
     * The isBrick argument is ignored and false is always passed on; the modified state is
     * reported again because cartsCount keeps edits made before the new list arrived.
     */
    override fun setItems(list: List<Cart>, isBrick: Boolean, isVietnam: Boolean) {
        super.setItems(list, false, isVietnam)
        changeListener?.invoke(checkModified())
    }

    //get modified/added projects (isModified = entry exists in cartsCount map)
    fun getDiff(): ArrayList<Cart> {
        val result = ArrayList<Cart>()

        // Keys are cart _id values; entries whose cart is not in flatItemList are skipped.
        for ((productId, newQty) in cartsCount) {
            val itemWrapper = flatItemList.find { !it.isSection && it.child?._id == productId }
            val item = itemWrapper?.child

            if (item != null) {
                // The branches below treat a null result as the product not yet being in this
                // cart.
                val oldCartProduct = item.getCartProduct(cartProduct)

                // Example: the product is absent and the user picks 3, so a new CartProduct with
                // quantity 3 is added; picking 0 for an absent product changes nothing and the
                // cart is not returned.
                if (oldCartProduct == null && newQty > 0) { //project was connected to entity
                    item.cartProducts.add(CartProduct(cartProduct, newQty))
                    result.add(item)
                } else if (oldCartProduct != null && oldCartProduct.quantity != newQty) {
                    // Example: a stored 2 changed to 0 removes the entry, and changed to 5 sets
                    // the quantity to 5; an unchanged quantity adds nothing to the result. The
                    // models are changed in place, so a repeated call does not report the same
                    // updates or removals again.
                    if (newQty == 0) { //remove product
                        item.cartProducts.remove(oldCartProduct)
                    } else { //update quantity
                        oldCartProduct.quantity = newQty
                    }

                    result.add(item)
                }
            }
        }

        return result
    }
    private fun checkModified(): Boolean {
        // No edits yet means nothing to save.
        if (cartsCount.isEmpty()) return false

        for ((id, newQty) in cartsCount) {
            val original = originalCartsCount[id]

            // A missing original counts as a change. Example: stored 2, edited to 4 and back to 2,
            // gives false again.
            if (original == null || original != newQty) {
                return true
            }
        }

        return false
    }

    companion object {
        /**
         * Position 0 holds the product card and position 1 holds the hint; project rows start at
         * position 2.
         */
        private const val HEADER_ITEMS_COUNT = 2
        private const val TYPE_HEADER = 0
        private const val TYPE_HINT = 1
    }

    private fun getItemForAdapterPosition(adapterPosition: Int): Cart {
        // Adapter positions count the two fixed rows first, so position 5 maps to flat index 3.
        // Only valid for project rows; a section row has no Cart child, so !! throws.
        return flatItemList[adapterPosition - HEADER_ITEMS_COUNT].child!!
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + HEADER_ITEMS_COUNT
    }

    override fun getItemViewType(position: Int): Int {
        return when(position) {
            TYPE_HEADER -> TYPE_HEADER
            TYPE_HINT -> TYPE_HINT
            else -> super.getItemViewType(position - HEADER_ITEMS_COUNT)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_HEADER -> {
                val binding = ItemCardProductBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                ProductCardViewHolder(binding)
            }

            TYPE_HINT -> {
                val binding = ItemCartAddHintBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                HintViewHolder(binding)
            }
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun createChildViewHolder(childViewGroup: ViewGroup, viewType: Int): CartViewHolder {
        val viewHolder = CartViewHolder(childViewGroup)

        // Fires on each edit; the position is read at edit time so the right Cart is used even
        // after rows move, and a null qty makes !! throw.
        viewHolder.quantity.changeListener = { qty ->
            val position = viewHolder.adapterPosition

            with(getItemForAdapterPosition(position)) {
                //store quantity selected by the user
                cartsCount[_id] = qty!!
                // tag holds the quantity stored in the cart (set in bind method)
                originalCartsCount[_id] = viewHolder.quantity.tag as Int

                // The tag is read before the rebind below, while it still holds the stored
                // quantity from the last bind.
                changeListener?.invoke(checkModified())

                // Rebinding with the new quantity refreshes the item count text and images as a
                // preview.
                viewHolder.bind(this, cartProduct, qty)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, flatPosition: Int) {
        // The hint row is shown only when the base list has at least one row.
        when(holder) {
            is ProductCardViewHolder -> holder.bind(cartProduct)
            is HintViewHolder -> holder.bind(super.getItemCount() != 0, attachToNewProductListener)
            else -> super.onBindViewHolder(holder, flatPosition - HEADER_ITEMS_COUNT)
        }
    }

    override fun onBindChildViewHolder(childViewHolder: CartViewHolder, child: Cart) {
        // Passes null for an untouched cart, so the field shows the stored quantity.
        childViewHolder.bind(child, cartProduct, cartsCount[child._id])
    }

    class CartViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_cart_add)) {
        val quantity: NumberEditText = itemView.findViewById(R.id.quantity)
        private val image: MultiImageView = itemView.findViewById(R.id.addImgCart)
        private val title: TextView = itemView.findViewById(R.id.titleCartAdd)
        private val itemsQuantity: TextView = itemView.findViewById(R.id.itemsTxt)

        /**
         * @param cart - model of cart to bind
         * @param product - selected product to add to cart images and cart items count
         * @param adapterQuantity - quantity selected in the UI; null when nothing was selected yet
         * */
        fun bind(cart: Cart, product: CartProduct, adapterQuantity: Int?) {
            title.text = cart.name
            image.loadImages(cart.cartProductImages, R.drawable.icon_project_grey)
            // Without a pending edit, or when the edit is exactly 1, this text stays unless the
            // block below replaces it.
            itemsQuantity.text = if (adapterQuantity == 1) 1.toTotalProductsText() else cart.totalItemsCount.toTotalItemsText()
            quantity.setText(adapterQuantity ?: cart.getCartProduct(product)?.quantity, false)
            // Stores the cart's saved quantity, or 0 when the product is absent, for the change
            // listener to use as the original.
            quantity.tag = cart.getCartProduct(product)?.quantity ?: 0

            val isProductAlreadyAdded = cart.cartProducts.map { it.productId }.contains(product.productId)
            val cartProductImages = cart.cartProductImages

            // Example with totalItemsCount 4: picking 0 for a product already in the cart shows 3
            // and drops its picture; a positive quantity for an absent product shows 5 and adds
            // the picture; a positive quantity for a present product shows 4.
            if (adapterQuantity != null) {
                itemsQuantity.text = cart.totalItemsCount.toTotalItemsText()

                with(cartProductImages) {
                    when {
                        adapterQuantity == 0 -> {
                            if (isProductAlreadyAdded) {
                                itemsQuantity.text = (cart.totalItemsCount - 1).toTotalItemsText()
                                remove(product.pictureString)
                            } else {
                                if (contains(product.pictureString)) remove(product.pictureString)
                            }
                            remove(product.pictureString)
                        }

                        !isProductAlreadyAdded -> {
                            itemsQuantity.text = (cart.totalItemsCount + 1).toTotalItemsText()
                            // A null picture is added as an empty string.
                            add(product.pictureString ?: "")
                        }

                        else -> if (!contains(product.pictureString)) {
                            add(product.pictureString?: "")
                        }
                    }
                }

                // Reloads the images so the preview matches the adjusted list.
                image.loadImages(cartProductImages, R.drawable.icon_project_grey)
            }
        }
    }

    class HintViewHolder(binding: ItemCartAddHintBinding): RecyclerView.ViewHolder(binding.root) {

        private val attachToNewProject = binding.attachToNewProject

        init {
            attachToNewProject.setColor(R.color.sky_blue)
        }

        fun bind(visible: Boolean, attachToNewProductListener: (() -> Unit)?) {
            // Hides the whole row when there are no projects; the click calls whichever listener
            // was passed at the latest bind.
            setVisible(visible)
            attachToNewProject.setOnClickListener { attachToNewProductListener?.invoke() }
        }
    }
}
