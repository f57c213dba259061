/*
 * Presenter contract for product search results: runs a query with an optional eShopSearch value
 * and updates or toggles favorites.
 */
package com.welvibex.torvaTro.genericSearch.result.products

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Product

interface ProductSearchResultMVPPresenter : Presenter<ProductSearchResultView> {

    fun loadSearch(query: String, eShopSearch: String? = null)

    fun updateFavorites(products: List<Product>)

    fun toggleFavorite(product: Product)
}
