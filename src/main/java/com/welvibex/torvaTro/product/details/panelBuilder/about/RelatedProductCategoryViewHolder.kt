/*
 * Binds one related product category row: title, optional view-all button, and a nested product
 * list. Every bind sets a fresh RelatedProductAdapter on the inner RecyclerView, built from the
 * response's items.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.about

import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemRelatedProductCategoryBinding

class RelatedProductCategoryViewHolder(private val binding: ItemRelatedProductCategoryBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        title: String?,
        products: ProductRelationshipResponse,
        isDisclaimerAvailable: Boolean,
        onItemClicked: (product: Product, categoryTitle: String?) -> Unit,
        onViewAllClicked: (ProductRelationshipResponse) -> Unit,
        onComparisonCheckBoxClicked: (Product) -> Boolean,
        onFavoriteClicked: (Product) -> Unit
    ) {
        // A null title falls back to the generic related-products string.
        binding.categoryTitle.text =
            title ?: getSydalioString(R.string.product_relationships_related_products)
        // The view-all button shows only when count is above one: a count of 2 shows it, and a
        // count of 1 hides it.
        binding.viewAllVideosHelpProductDetails.setVisible(products.count > 1)
        binding.viewAllVideosHelpProductDetails.setOnClickListener {
            onViewAllClicked(
                products
            )
        }

        // The cast requires items to be an ArrayList at runtime, and the inner adapter then works
        // on that same list instance.
        binding.relatedProducts.adapter = RelatedProductAdapter(
            products.items as ArrayList<Product>,
            isDisclaimerAvailable,
            onItemClicked,
            onComparisonCheckBoxClicked,
            onFavoriteClicked,
            title
        )
    }
}
