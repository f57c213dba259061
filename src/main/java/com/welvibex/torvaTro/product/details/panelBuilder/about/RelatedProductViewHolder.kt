/*
 * Fills one related product card with image, id, description, price, favorite star and comparison
 * checkbox. Taps are passed to the callbacks given by RelatedProductAdapter.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.about

import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemRelatedProductBinding

class RelatedProductViewHolder(private val binding: ItemRelatedProductBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        product: Product,
        isDisclaimerAvailable: Boolean,
        onComparisonCheckBoxClicked: (Product) -> Boolean,
        onFavoriteClicked: (Product) -> Unit,
    ) {
        binding.productImage.loadImage(product.pictureUrl)
        binding.productIdTitle.text = product.productId
        binding.relatedProductDescription.text = product.shortDescription?.fromHtml()
        // A null public price leaves the text empty; otherwise the price text depends on the
        // disclaimer flag.
        binding.priceRelatedProduct.text = product.publicPrice?.getPrice(isDisclaimerAvailable)
        binding.btnRelatedFavorite.setImageResource(
            if (product.isFavorite) {
                R.drawable.icon_star_yellow
            } else {
                R.drawable.icon_star_empty
            }
        )
        binding.btnRelatedFavorite.setOnClickListener {
            onFavoriteClicked(product)
        }
        // Setting the state here can trigger a listener left from an earlier bind of this recycled
        // view, and the isPressed check below keeps that from calling back.
        binding.comparisonCheckBox.isChecked = product.isInComparison
        binding.comparisonCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only react to user taps, not to programmatic changes
            if (buttonView.isPressed) {
                // The callback's answer becomes both the model flag and the checkbox state, so a
                // false result unchecks a box the user just ticked.
                val res = onComparisonCheckBoxClicked(product)
                product.isInComparison = res
                buttonView.isChecked = res
            }
        }
    }
}
