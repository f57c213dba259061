/*
 * Loads a range's details, pages of its default documents, its favorite state and the basket
 * count, and pushes each result to the attached RangeDetailView. attachView sets up the
 * main-thread scope that every method launches into, so it must run before any other call.
 * detachView cancels that scope and drops the view. Once detached, each nullable view call does
 * nothing.
 */
package com.welvibex.torvaTro.range.detail

import android.text.TextUtils
import com.telbelia.MainRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.model.Range
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class RangeDetailPresenter(private val mainRepository: MainRepository,
                           private val favDataStore: FavoriteDataStore,
                           private val userManager: UserManager) : Presenter<RangeDetailView> {
    private var view: RangeDetailView? = null
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    override fun attachView(mvpView: RangeDetailView) {
        view = mvpView
        // A fresh job on each attach lets the presenter be attached again after detachView has
        // cancelled the previous job.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    fun getRangeById(rangeId: String) {
        presenterScope.launch {
            view?.showProgress(true)
            view?.hideRetryView()
            try {
                // The !! turns a null result into an exception, which the catch below reports
                // through onRangeError.
                val range = mainRepository.rangeRepository.getRangeWithRecentlyViewed(rangeId)!!
                favDataStore.isInFavorites(range)
                if(!TextUtils.isEmpty(range.rangeId)){
                    view?.showLayoutRangeDetail(true)
                    view?.populateRange(range)
                }
            } catch (exception: Throwable) {
                view?.showLayoutRangeDetail(false)
                view?.onRangeError(exception)
            }
            view?.showProgress(false)
        }
    }

    fun getDefaultDocuments(rangeId: String, offset: Int) {
        presenterScope.launch {
            // Any failure is swallowed, and the view receives nothing for this page.
            runCatching {
                val documents = mainRepository.productRepository.findDefaultDocumentsForRange(
                    rangeId,
                    PAGE_SIZE,
                    offset
                )
                view?.showDefaultDocuments(documents)
            }
        }
    }

    fun toggleFavorite(range: Range) {
        presenterScope.launch {
            runCatching {
                // isFavorite is read as the state to persist: false removes the range and true
                // adds it.
                if (!range.isFavorite) {
                    favDataStore.removeFavoriteRange(range)
                } else {
                    favDataStore.addFavoriteRange(range)
                }
            }.onFailure {
                // Cancellation from detachView leaves the flag alone. Any other error flips
                // isFavorite back and refreshes the icon to match.
                if (it is CancellationException) return@onFailure
                range.isFavorite = !range.isFavorite
                view?.toggleFavoriteIcon(range.isFavorite)
            }
        }
    }

    fun updateBadgeBasket() {
        presenterScope.launch {
            runCatching {
                // The count is fetched only when the basket is available, and errors are ignored.
                if (userManager.isBasketAvailable) {
                    val basketQuantity = mainRepository.basketRepository.getNumberOfProducts()
                    view?.updateBadgeBasket(basketQuantity)
                }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
