/*
 * Runs range searches in a coroutine scope on the main dispatcher, tied to the attached view. Each
 * new text cancels the search before it, blank text restores the start hint, and a failed or empty
 * result shows nothing-found.
 */
package com.welvibex.torvaTro.assets.extendedCatalog.search

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponentWithParentName
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SearchExtendedCatalogRangesPresenter(private val mainRepository: MainRepository
): SearchExtendedCatalogRangesMVPPresenter {

    private var view: SearchExtendedCatalogRangesMVPView? = null

    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope
    private var searchJob: Job? = null


    override fun attachView(mvpView: SearchExtendedCatalogRangesMVPView) {
        view = mvpView
        // A fresh job on each attach, because detachView cancels the previous one and a cancelled
        // job cannot start new coroutines.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun handleSearch(searchText: String) {
        searchJob?.cancel()
        if (searchText.isEmpty()) {
            view?.hideList()
            view?.showEmptyView()

            return
        }

        // Older searches are cancelled when a newer one starts, so only the latest
        // sets the list.
        searchJob = presenterScope.launch {
            try {
                val rangesList = mainRepository.assetsRepository.searchExtendedCatalogRanges(searchText)
                handleSearchResult(rangesList)
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                handleSearchResult(null)
            }
        }
    }

    private fun handleSearchResult(rangesList: List<ExtendedCatalogComponentWithParentName>?) {
        // Null, from a failure, and an empty list both end in the nothing-found state.
        if (!rangesList.isNullOrEmpty()) {
            view?.hideEmptyView()
            view?.showRanges(rangesList)
        } else {
            view?.hideList()
            view?.showNothingFound()
        }
    }
}
