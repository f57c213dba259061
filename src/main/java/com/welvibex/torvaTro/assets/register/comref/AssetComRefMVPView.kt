/*
 * Callbacks the presenter drives on the commercial-reference screen: separate suggestion and
 * lookup progress, suggestion results, and the lookup outcomes of a product, an error or an
 * existing asset.
 */
package com.welvibex.torvaTro.assets.register.comref

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.Product

interface AssetComRefMVPView : MvpView {
    fun scanQrCode()
    fun showSuggestionsProgress(show: Boolean)
    fun showProductSuggestions(products: List<Product>)
    fun showProgress(show: Boolean)
    fun onProductSelected(product: Product)
    fun onProductRetrieveError(commercialReference: String)
    fun showAssetDetails(asset: Asset)
}
