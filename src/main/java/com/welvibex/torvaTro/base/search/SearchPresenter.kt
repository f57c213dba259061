/*
 * Drives the search screen. It saves and lists history entries, fetches up to five suggestions for
 * a prefix, and runs a product search, reporting results or failures to the attached SearchView.
 * attachView must run first because it creates the main-thread scope used by every launch, and
 * detachView cancels that scope. While testJob is non-null it blocks new searches, and each new
 * prefix replaces suggestJob.
 */
package com.welvibex.torvaTro.base.search

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.base.search.model.SearchHistoryDataManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SearchPresenter(
    private val searchHistory: SearchHistoryDataManager,
    private val mainRepository: MainRepository,
) : Presenter<SearchView> {

    private var view: SearchView? = null
    private var suggestJob: Job? = null
    private var testJob: Job? = null
    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job

    override fun attachView(mvpView: SearchView) {
        view = mvpView
        // Each attach gets a fresh SupervisorJob because detachView cancels the previous one, and
        // a cancelled job cannot start new coroutines.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        testJob?.cancel()
        testJob = null
        job.cancel()
        suggestJob?.cancel()
        view = null
    }

    fun loadSearchHistory() {
        view?.showSearchHistory(searchHistory.mostRecentQueries)
    }

    fun handleSearch(
        searchString: String,
        isFromScanner: Boolean,
        codeScanningResults: CodeScanningResults?,
        eshopCityName: String?,
    ): Boolean = with(searchString) {
        // Returns true without searching when the text is blank or a search is still running, and
        // false once a search starts. Scanner queries are searched but not saved to history.
        if (trim().isBlank() || testJob != null) return true
        if (!isFromScanner) {
            searchHistory.saveEntry(searchString)
        }
        doSearch(searchString, isFromScanner, codeScanningResults, eshopCityName)
        return false
    }

    fun removeSearch(searchString: String) {
        searchHistory.removeEntry(searchString)
        loadSearchHistory()
    }

    fun getProductSuggestions(prefix: String) {
        // Cancelling first keeps only the newest prefix's request alive, so an older prefix's
        // results never reach the view.
        suggestJob?.cancel()
        suggestJob = presenterScope.launch {
            view?.showSuggestionsProgress()
            // runCatching swallows every failure, including cancellation, so the progress
            // indicator is hidden on every path.
            runCatching {
                // at most 5 suggestions
                val suggestions = mainRepository.productRepository.getProductSuggestions(
                    prefix,
                    5
                )
                view?.showProductSuggestions(suggestions, prefix)
            }
            view?.hideSuggestionsProgress()
        }
    }

    fun cancelSearch() {
        testJob?.cancel()
        testJob = null
        suggestJob?.cancel()
    }

    private fun doSearch(
        searchString: String,
        isFromScanner: Boolean,
        scanningResults: CodeScanningResults?,
        eshopCityName: String?,
    ) {
        testJob = presenterScope.launch {
            view?.showSearchProgress()
            try {
                val searchResult = mainRepository.productRepository.searchProducts(searchString, eshopCityName)
                view?.showSearchScreen(searchResult, searchString, isFromScanner, scanningResults)
            } catch (t: Throwable) {
                if (t !is CancellationException) view?.showErrorToast()
            }
            view?.hideSearchProgress()
            // Clears testJob only while it still refers to this coroutine, so a search that ends
            // after cancelSearch and a new handleSearch leaves the newer search's guard in place.
            if (testJob === coroutineContext[Job]) testJob = null
        }
    }
}
