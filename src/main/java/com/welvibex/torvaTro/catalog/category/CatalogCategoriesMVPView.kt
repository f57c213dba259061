/*
 * Callbacks the categories presenter uses to drive its screen: progress and empty states, category
 * results or failure, the basket badge and its navigation, and search results or errors. The
 * optional search arguments default to null so that callers can leave them out.
 */
package com.welvibex.torvaTro.catalog.category

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Category
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults

interface CatalogCategoriesMVPView: MvpView {
    fun showProgress(show: Boolean)
    fun showEmptyText(show: Boolean)

    fun onCategoriesSuccessful(categories: List<Category>)
    fun onCategoriesError(throwable: Throwable?)

    fun updateBadgeBasket(count: Int)
    fun openBasketScreen(quantity: Int)
    fun showSearchResults(result: SearchProductResponse, queryString: String? = null, codeScanningResults: CodeScanningResults? = null)

    fun showSnackbar()
    fun hideRetryView()
    fun onSearchError(throwable: Throwable?, queryString: String, codeScanningResults: CodeScanningResults? = null)
}
