/*
 * Loads the ranges of one catalog for a business, marks which are favourites, toggles favourites,
 * searches products and refreshes the basket badge. attachView must be called first, since it
 * creates the job and main-thread scope that every other method launches into. detachView cancels
 * that job and clears the view. All results are reported through the nullable view, so callbacks
 * that arrive after detaching are dropped.
 */
package com.welvibex.torvaTro.range.rangesList

import com.telbelia.MainRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CatalogListRangesPresenter(
    private val mainRepository: MainRepository,
    val favDataStore: FavoriteDataStore,
    private val userManager: UserManager,
) : CatalogListRangesMVPPresenter {
    private var view: CatalogListRangesMVPView? = null
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    override fun attachView(mvpView: CatalogListRangesMVPView) {
        this.view = mvpView
        // A new SupervisorJob on each attach lets re-attaching after a cancel work, and stops one
        // failing child from cancelling its siblings.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun findRanges(businessId: String, catId: String) {
        presenterScope.launch {
            view?.showProgress(show = true)
            view?.showEmptyText(show = false)
            try {
                val rangesModel: List<Range> =
                    mainRepository.rangeRepository.getCatalogRanges(catId, businessId)
                        .also {
                            // Favourite flags are set on the fetched list before it reaches the
                            // view.
                            favDataStore.updateRangeIsFavorite(it)
                        }
                view?.showProgress(show = false)
                // An empty result shows the empty text instead of calling onRangesSuccessful.
                if (rangesModel.isNotEmpty()) {
                    view?.onRangesSuccessful(rangesModel)
                } else {
                    view?.showEmptyText(show = true)
                }
            } catch (t: Throwable) {
                // Any failure, including a missing repository result, hides progress and is handed
                // to onRangesError.
                view?.showProgress(show = false)
                view?.onRangesError(t)
            }
        }
    }

    override fun updateFavorites(ranges: List<Range>) {
        presenterScope.launch {
            if (ranges.isEmpty())
                return@launch
            // Failures are swallowed, and the view receives the list returned by the data store.
            kotlin.runCatching {
                favDataStore.updateRangeIsFavorite(ranges).also {
                    view?.onRangesSuccessful(ranges = it)
                }
            }
        }
    }

    override fun toggleFavorite(range: Range) {
        presenterScope.launch {
            // If the store call fails for any reason other than cancellation, the flag is flipped
            // back so the range returns to its previous state.
            kotlin.runCatching {
                // The favourite flag is expected to already hold the new state
                if (range.isFavorite) {
                    favDataStore.addFavoriteRange(range)
                } else {
                    favDataStore.removeFavoriteRange(range)
                }
            }.onFailure { if (it !is CancellationException) range.isFavorite = !range.isFavorite }
        }
    }

    override fun handleSearch(searchString: String, codeScanningResults: CodeScanningResults?) {
        // Blank or whitespace-only queries return at once, without showing progress.
        if (searchString.trim().isBlank())
            return
        presenterScope.launch {
            view?.showProgress(true)
            try {
                // A null search result throws at the non-null assertion and is routed to
                // onSearchError.
                val productsModel =
                    mainRepository.productRepository.searchProducts(searchString)!!
                view?.showSearchResults(productsModel, searchString, codeScanningResults)
            } catch (e: Throwable) {
                view?.onSearchError(e, searchString, codeScanningResults)
            }
            // Progress is hidden after both success and error.
            view?.showProgress(false)
        }
    }

    override fun updateBadgeBasket() {
        presenterScope.launch {
            runCatching {
                // The count is only fetched when a basket is available, and errors leave the badge
                // unchanged.
                if (userManager.isBasketAvailable) {
                    mainRepository.basketRepository.getNumberOfProducts().let {
                        view?.updateBadgeBasket(it)
                    }
                }
            }
        }
    }
}
