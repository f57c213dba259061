/*
 * Callbacks the presenter uses to drive the product list screen. They deliver loaded products with
 * or without their offset, report failures tagged with a FailedRequest, and toggle progress, empty
 * text, the filter button and the content container. Search results and search errors carry the
 * query and any CodeScanningResults back with them.
 */
package com.welvibex.torvaTro.product.list

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults

interface ProductListMVPView : MvpView {
    fun onProductListSuccessful(productList: List<Product>, offset: Int)

    fun onProductListSuccessful(productList: List<Product>)

    fun onProductListError(throwable: Throwable, failedRequest: FailedRequest)

    fun onProductFavoritesUpdate(productList: List<Product>)

    fun showFilterButton(show: Boolean)

    fun showProgress(show: Boolean)

    fun showEmptyText(show: Boolean)

    fun onSearchError(throwable: Throwable, queryString: String, codeScanningResults: CodeScanningResults?)

    fun showSearchResults(result: SearchProductResponse, queryString: String?, codeScanningResults: CodeScanningResults?)

    fun showContentContainer(show: Boolean)

    fun updateBadgeBasket(count: Int)
}
