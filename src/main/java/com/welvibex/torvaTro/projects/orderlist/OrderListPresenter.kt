/*
 * Drives the order list screen by launching coroutines on the main thread in a scope created by
 * attachView. Each load or search first cancels the previous job of the same kind, then fetches
 * from the repository and pushes the results or an error state to the view. detachView cancels
 * every coroutine and drops the view. attachView must run before any load or search, because the
 * scope is lateinit.
 */
package com.welvibex.torvaTro.projects.orderlist

import com.telbelia.MainRepository
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class OrderListPresenter(private val mainRepository: MainRepository) :
        OrderListMVPPresenter {

    /**
     * Nullable so that callbacks arriving after detachView are ignored through the safe calls.
     */
    var view: OrderListMVPView? = null
    /**
     * Kept apart from searchJob so a new page load cancels only the previous load, and a new
     * search cancels only the previous search.
     */
    private var ordersJob: Job? = null
    private var searchJob: Job? = null
    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job

    override fun attachView(mvpView: OrderListMVPView) {
        view = mvpView
        // A supervisor job keeps one failed child from cancelling the others, and each attach
        // needs a fresh job because a cancelled job cannot launch again.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun loadOrders(purchaserId: String?, businessUnit: String?, page: Int, hasInternetConnection: Boolean) {
        ordersJob?.cancel()
        ordersJob = presenterScope.launch {
            // Suspends once, so a job cancelled right after launch, for example by a quick second
            // call, stops here before it touches the view.
            yield()

            if (!hasInternetConnection) {
                view?.showConnectionError()
                view?.progressDismiss()
                return@launch
            }

            // Only the first page shows the blocking progress, and later pages load without it.
            if (page == 0) {
                view?.progressShow()
            }

            try {
                val anyList = mainRepository.mySeRepository.getOrderTrack(
                        page,
                        purchaserId,
                        businessUnit
                )

                view?.showOrders(anyList)

            } catch (throwable: CancellationException) {
                // Rethrown so a superseded load ends quietly instead of showing a server error,
                // and the progressDismiss below is skipped.
                throw throwable
            } catch (throwable: Throwable) {
                onError(throwable)
            }

            view?.progressDismiss()
        }
    }

    override fun searchUpdate(purchaserId: String?, businessUnit: String?, searchString: String) {
        searchJob?.cancel()
        searchJob = presenterScope.launch {
            yield()

            view?.showSearchProgress(true)
            try {
                val searchTypes = mainRepository.mySeRepository.getOrderTrackSearch(
                        searchString,
                        purchaserId,
                        businessUnit
                )

                view?.showSearchAvailableType(searchTypes)
            } catch (e: Throwable) {
                view?.showSearchProgress(false)
            }

            view?.showSearchProgress(false)
        }
    }

    override fun stopSearch() {
        searchJob?.cancel()
    }

    /**
     * Maps a failure to a view state: only an API exception whose code matches 403 gets the
     * no-access screen, and any other failure gets the server error. Progress is dismissed in both
     * cases.
     */
    private fun onError(throwable: Throwable) {

        // 403 means the user has no access to orders
        when ((throwable as? AmplifyCoreException.ApiException)?.code?.hashCode()) {
            403 ->  view?.showOrderNoAccess()
            else -> view?.showServerError()
        }
        view?.progressDismiss()
    }

}
