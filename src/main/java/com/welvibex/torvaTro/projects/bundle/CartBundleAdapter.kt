/*
 * Lists a cart bundle's products in a RecyclerView and can add one disclaimer row at the end.
 * setCartBundle replaces the products and the disclaimer text, then refreshes every row. Item
 * count, view type and binding all follow one rule: the disclaimer row exists only when its text
 * is non-empty and at least one product has a price. Product rows report taps through
 * cartProductListener, which receives the product at the holder's position when the tap happens.
 */
package com.welvibex.torvaTro.projects.bundle

import android.content.res.Resources
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.model.CartBundle
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.extensions.setMarginTop
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.DisclaimerPanelBinding
import com.welvibex.qrcode.tocase.databinding.ItemCartBundleProductBinding

class CartBundleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_DISCLAIMER = 0
        const val TYPE_CART_PRODUCT = 1
    }

    /**
     * Product positions map one to one onto adapter positions 0 to size-1, and the disclaimer row,
     * when present, takes position size.
     */
    private val items = arrayListOf<CartProduct>()
    private var disclaimerText: String? = null

    /**
     * Receives the tapped product, and while it is null, taps do nothing.
     */
    var cartProductListener: ((CartProduct) -> Unit)? = null

    fun setCartBundle(cartBundle: CartBundle, disclaimerText: String?) {
        items.clear()
        items.addAll(cartBundle.products)
        this.disclaimerText = disclaimerText
        notifyDataSetChanged()
    }

    /**
     * With 3 products, one of them priced, and a non-empty disclaimer, the count is 4; if none of
     * the products has a price, the count is 3.
     */
    override fun getItemCount(): Int = if (isDisclaimerAvailable()) {
        items.size + 1
    } else {
        items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can hold the disclaimer, so with 3 products and a disclaimer,
        // position 3 is TYPE_DISCLAIMER and positions 0 to 2 are products.
        return if (position == itemCount - 1 && isDisclaimerAvailable()) {
            TYPE_DISCLAIMER
        } else {
            TYPE_CART_PRODUCT
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DISCLAIMER -> DisclaimerViewHolder(
                DisclaimerPanelBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            )
            TYPE_CART_PRODUCT -> {
                CartBundleProductViewHolder(
                    ItemCartBundleProductBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                ).apply {
                    binding.root.setOnClickListener {
                        // The position is looked up when the row is tapped rather than fixed at
                        // creation, because one holder is rebound to many rows; a null position
                        // skips the callback.
                        currentPosition()?.let { pos ->
                            cartProductListener?.invoke(items[pos])
                        }
                    }
                }
            }

            else -> throw IllegalArgumentException("Unknown view holder type")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is CartBundleProductViewHolder -> {
                // The disclaimer state becomes showPriceExtension, so the price text is formatted
                // differently whenever the disclaimer row is shown.
                viewHolder.bind(items[position], isDisclaimerAvailable())
            }
            is DisclaimerViewHolder -> {
                viewHolder.bind(disclaimerText)
            }
        }
    }

    class DisclaimerViewHolder constructor(binding: DisclaimerPanelBinding) : RecyclerView.ViewHolder(binding.root) {
        private val disclaimerLayout: ConstraintLayout = binding.disclaimerLayout
        private val disclaimerText: TextView = binding.disclaimerText

        init {
            // The margin is set once per holder, which lasts because the holder is reused across
            // binds.
            disclaimerLayout.setMarginTop(8)
        }

        fun bind(text: String?) {
            // Null or empty text leaves the layout's visibility unchanged, although the adapter
            // binds this holder only when the text is non-empty.
            if (!TextUtils.isEmpty(text)) {
                disclaimerText.text = text
                disclaimerLayout.visible()
            }
        }
    }

    class CartBundleProductViewHolder constructor(val binding: ItemCartBundleProductBinding) : RecyclerView.ViewHolder(binding.root) {
        private val image: ImageView = binding.imgDetail
        private val title: TextView = binding.title
        private val price: TextView = binding.price
        private val resources: Resources = binding.root.resources

        init {
            binding.root.setBackgroundColor(resources.getColor(R.color.white))
        }

        fun bind(cartProduct: CartProduct, showPriceExtension: Boolean) {
            image.loadImage(cartProduct.pictureString)
            title.text = cartProduct.commercialReference
            // When a product has no price, the text falls back to the price label formatted with
            // an empty amount, then " x " and the quantity.
            price.text = cartProduct.price?.getQuantityText(cartProduct.quantity, true, showPriceExtension)
                    ?: Sydalio.getString(R.string.cart_detail_price, "") + " x " + cartProduct.quantity
        }
    }

    /**
     * Both checks are needed, so a disclaimer on a bundle with no priced products is never shown.
     */
    private fun isDisclaimerAvailable(): Boolean = !TextUtils.isEmpty(disclaimerText) && hasProductWithPrice()
    /**
     * The search stops at the first product with a non-null price, and an empty list yields false.
     */
    private fun hasProductWithPrice(): Boolean = items.firstOrNull { it.price != null } != null
}
