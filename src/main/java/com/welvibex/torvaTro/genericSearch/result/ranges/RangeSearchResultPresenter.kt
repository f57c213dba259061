/*
 * Loads ranges matching a query from the repository, marks favorites through the favorite store
 * and passes the list to the attached view, routing failures to searchError. updateFavorites
 * re-marks a given list and toggleFavorite adds or removes one range. Every call launches on a
 * main-dispatcher scope built in attachView, so attachView must run before any other method.
 */
package com.welvibex.torvaTro.genericSearch.result.ranges

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.model.Range
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class RangeSearchResultPresenter(
    private val favDataStore: FavoriteDataStore,
    private val mainRepository: MainRepository
) : RangeSearchResultMVPPresenter {
    private var view: RangeSearchResultView? = null

    /**
     * Recreated on each attachView, so a presenter that is detached and attached again gets a
     * fresh, uncancelled scope.
     */
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    /**
     * ATTACH VIEW TO MVP
     */
    override fun attachView(mvpView: RangeSearchResultView) {
        view = mvpView
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    /**
     * DETACH VIEW FROM MVP
     */
    override fun detachView() {
        // Throws UninitializedPropertyAccessException if attachView never ran; otherwise cancels
        // all launched coroutines.
        job.cancel()
        view = null
    }

    /**
     * SEARCH RESULT LOAD
     */
    override fun loadSearch(query: String) {

        presenterScope.launch {
            view?.showProgress(true)

            val result = runCatching {
                mainRepository.rangeRepository.searchRangesBySearchString(query)

            }

            // Hidden before either outcome is handled, so progress ends on success and failure
            // alike.
            view?.showProgress(false)
            result.onSuccess {
                // Marks the favorites in the loaded list before showing it
                try {
                    favDataStore.updateRangeIsFavorite(it)
                    view?.fillSearchResult(it)
                } catch (e: Throwable) {
                    // A failure while marking favorites is reported as a search error, and the
                    // list is not shown.
                    view?.searchError(e)
                }

            }
            result.onFailure {
                view?.searchError(it)
            }
        }
    }
    override fun updateFavorites(list: List<Range>){
        presenterScope.launch {

            // An empty list returns without touching progress or the view.
            if (list.isEmpty()){
                return@launch
            }

            try {

                val result = favDataStore.updateRangeIsFavorite(list)
                view?.showProgress(false)
                view?.fillSearchResult(result)
            }
            catch (it:Throwable){
                view?.showProgress(false)
                view?.searchError(it)
            }

        }
    }
    /**
     * ADD REMOVE FAV RANGE
     */
    override fun toggleFavorite(range: Range) {
        presenterScope.launch {
            runCatching {

                // The flag already holds the wanted state: false removes, true or null adds.
                if (range.isFavorite == false) {
                    favDataStore.removeFavoriteRange(range)
                } else {
                    favDataStore.addFavoriteRange(range)
                }
            }.onFailure { if (it !is CancellationException) range.isFavorite = !range.isFavorite }
        }
    }
}
