/*
 * Presenter contract for the product details screen: looks up a product by commercial reference,
 * toggles its favorite, and updates favorites from relationship items.
 */
package com.welvibex.torvaTro.product.details

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse

interface ProductDetailsMVPPresenter : Presenter<ProductDetailsMvp> {

    fun findProduct(commercialReference: String, isRetry: Boolean = false)
    fun toggleFavorite(product: Product)
    fun updateFavorite(items: List<ProductRelationshipResponse>)
}
