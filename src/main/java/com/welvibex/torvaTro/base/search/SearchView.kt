/*
 * Screen operations that SearchPresenter calls on the main thread: results, history, suggestions,
 * an error toast, and paired show and hide calls for the search and suggestion progress
 * indicators.
 */
package com.welvibex.torvaTro.base.search

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults

interface SearchView : MvpView {

    /**
     * result may be null, and isFromScanner and codeScanningResults arrive unchanged from
     * handleSearch.
     */
    fun showSearchScreen(
        result: SearchProductResponse?,
        searchString: String,
        isFromScanner: Boolean,
        codeScanningResults: CodeScanningResults?,
    )

    fun showSearchHistory(searchHistory: List<String>)

    fun showProductSuggestions(products: List<Product>, prefix: String)

    fun showSuggestionsProgress()

    fun hideSuggestionsProgress()

    fun showSearchProgress()

    fun hideSearchProgress()

    fun showErrorToast()
}
