/*
 * View contract for the product search screen. It has separate progress indicators for the main
 * lookup and for suggestions, gets suggestions together with their terms, and reports selection of
 * either a full product or a suggestion. It also has a retrieval-error callback and a trigger to
 * scan a code.
 */
package com.welvibex.torvaTro.product.search

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProductSuggestions

interface PriceAndAvailabilitySearchMVPView : MvpView {

    fun setProgressVisible(visible: Boolean)
    fun setSuggestionsProgressVisible(visible: Boolean)
    fun showProductSuggestions(terms: String, products: List<ProductSuggestions>)
    fun onProductSelected(product: Product)
    fun onProductSelected(product: ProductSuggestions)
    fun onProductRetrieveError()
    fun scanQrCode()
}
