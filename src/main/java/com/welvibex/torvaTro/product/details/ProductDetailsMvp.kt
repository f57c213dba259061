/*
 * View contract for the product details screen, covering progress, empty and detail states,
 * product and partner display, relationships and online-purchase dealers.
 */
package com.welvibex.torvaTro.product.details

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.Retailer
import com.welvibex.torvaTro.base.model.network.DealerResponse
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse

interface ProductDetailsMvp : MvpView {

    fun showEmptyView()
    fun showDetailsLayout(show: Boolean)
    fun showProgress(show: Boolean, isRetry: Boolean)
    fun updatePartners(retailers: List<Retailer>)
    fun populateProduct(product: Product)
    /**
     * The product error may carry a null throwable, while the partners error always receives one.
     */
    fun getProductError(throwable: Throwable?)
    fun getPartnersError(throwable: Throwable)
    fun showProductRelationship(productRelationship: List<ProductRelationshipResponse>)
    fun showProductCommerceConnector(dealers: List<DealerResponse>)
}
