/*
 * Declares the presenter operations a product details screen calls: loading and refreshing a
 * product, its range and documents, favorites, basket quantity, asset creation and nearby partner
 * lookup.
 */
package com.welvibex.torvaTro.product.details

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse

interface NewProductDetailsMVPPresenter : Presenter<NewProductDetailsMVPView> {

    fun initPDP(productId: String)
    fun refreshPDP(productId: String)

    fun loadRange(rangeId: String, hideIfBlank: Boolean)
    fun loadDefaultDocuments(productCommRef: String, skip: Int)

    fun toggleFavorite(product: Product)
    fun updateFavorite(items: List<ProductRelationshipResponse>)

    fun addProductToBasket(product: Product)
    fun updateQuantity(quantity: Int, productId: String)
    fun showAddToCartButtonIfNeeded(productId: String)

    fun onCreateAssetClicked(product: Product, serialNumber: String? = null)

    /**
     * Page defaults to 0 and isEmail to false, so callers may pass only location and radius.
     */
    fun getPartners(lat: Double, lon: Double, radius: Int, page: Int = 0, isEmail: Boolean = false)
    fun updateBadgeBasket()
}
