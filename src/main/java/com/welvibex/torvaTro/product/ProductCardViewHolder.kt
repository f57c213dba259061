/*
 * Binds a cart product's picture, commercial reference and commercial description into a card's
 * image and two text views. The CartProduct overload only forwards those three fields to the
 * nullable-string overload, which callers can also use directly.
 */
package com.welvibex.torvaTro.product

import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.qrcode.tocase.databinding.ItemCardProductBinding

class ProductCardViewHolder(binding: ItemCardProductBinding) : RecyclerView.ViewHolder(binding.root) {

    private val image = binding.image
    private val title = binding.title
    private val description = binding.description

    fun bind(product: CartProduct) {
        bind(product.pictureString, product.commercialReference, product.commercialDescription)
    }

    fun bind(imageUrl: String?, titleText : String? , descriptionText : String?) {
        image.loadImage(imageUrl)
        title.text = titleText
        // A null description skips fromHtml and clears the text view.
        description.text = descriptionText?.fromHtml()
    }
}
