package com.welvibex.torvaTro.product.list

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.product.list.filter.model.FilterSelection

interface ProductListMVPPresenter : Presenter<ProductListMVPView> {
    /**
     * The offset picks the start of the page to load.
     */
    fun getProductList(nodeId: String, filters: List<FilterSelection>, offset: Int, pageSize: Int, cityName: String? = null)

    /**
     * Same request without an offset; the implementation picks the start.
     */
    fun getProductList(nodeId: String, filters: List<FilterSelection>, pageSize: Int, cityName: String? = null)

    fun getRelationshipProducts(productId: String, category: String)

    fun checkFiltersAvailable(nodeId: String)

    fun updateFavorites(items: List<Product>)

    fun updateComparisonProducts(products: List<Product>)

    fun toggleFavorite(product: Product)

    fun handleSearch(searchString: String, codeScanningResults: CodeScanningResults?)

    /**
     * Passed through for the view to show or hide its content container.
     */
    fun initContentContainer(show: Boolean)

    fun updateBadgeBasket()
}
