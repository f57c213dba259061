/*
 * Declares the rendering callbacks a presenter uses to drive a product details screen: progress
 * and skeleton states, errors, product data, prices, documents, datasheet, relationships, rewards,
 * dealers, basket state, assets and partners. Several sections come as show/hide pairs so each can
 * be toggled independently.
 */
package com.welvibex.torvaTro.product.details

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProductReward
import com.welvibex.torvaTro.base.model.Retailer
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.base.model.network.DatasheetResponse
import com.welvibex.torvaTro.base.model.network.DealerResponse
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse

interface NewProductDetailsMVPView : MvpView {

    /**
     * Both progress methods take one visibility flag instead of a show/hide pair.
     */
    fun showProgress(visibile: Boolean)

    fun showPullProgress(visibile: Boolean)

    fun showEmptyView()

    fun showError(throwable: Throwable?)

    fun showProduct(product: Product)

    fun showGotoRange(rangeId: String, rangeName: String)

    fun hidePublicPrice()

    fun showPublicPrice(publicPrice: List<Product.PublicPrice>)

    fun showDefaultDocuments(documents: List<Document>)
    fun hideDatasheet()
    fun showDatasheet(datasheet: DatasheetResponse)

    fun hideRelationship()
    fun showProductRelationship(productRelationship: List<ProductRelationshipResponse>)

    fun showEligibleProduct(productReward: ProductReward, rewardsProfile: RewardProfile)
    fun showProductCommerceConnector(dealers: List<DealerResponse>)

    fun showSkeleton()

    fun showAddToCartButton(quantity: Int)

    fun showCounterBasket(isShow: Boolean)

    fun updateBadgeBasket(count: Int)

    /**
     * The serial number is optional and defaults to null, matching the presenter's
     * onCreateAssetClicked default.
     */
    fun createAsset(product: Product, sn: String? = null)
    fun viewAsset(asset: Asset)

    fun updatePartners(retailers: List<Retailer>)

    fun hideGotoRange()
}
