/*
 * Callbacks a range-list view receives: progress and empty-state toggles, range and search results
 * with their errors, refreshed favorites, and the basket item count.
 */
package com.welvibex.torvaTro.range.rangesList

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults

interface CatalogListRangesMVPView : MvpView {
    fun showProgress(show: Boolean)
    fun onRangesSuccessful(ranges: List<Range>)
    fun onRangesError(error: Throwable)

    /**
     * The query string is nullable here, unlike the search string passed to onSearchError.
     */
    fun showSearchResults(result: SearchProductResponse, queryString: String?, codeScanningResults: CodeScanningResults?)
    /**
     * The error arrives together with the failed search string and any scan results.
     */
    fun onSearchError(error: Throwable, searchString: String, codeScanningResults: CodeScanningResults?)
    fun onFavoriteUpdated(favorites: List<Range>)
    fun showEmptyText(show: Boolean)
    fun updateBadgeBasket(countCartItems: Int)
}
