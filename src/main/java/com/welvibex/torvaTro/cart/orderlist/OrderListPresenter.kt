/*
 * Loads paged order-tracking results and search-type suggestions from the repository and pushes
 * them to whichever view is attached. attachView stores the view, and detachView drops it and
 * cancels both request sets. Order loads and searches each clear their own disposable set before
 * subscribing, so only the newest request of each kind can reach the view. A 403 HTTP failure
 * while loading orders is reported as no access, and any other failure as a server error.
 */
package com.welvibex.torvaTro.cart.orderlist

import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.utils.addTo
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException

class OrderListPresenter constructor(private val repository: TorvaTroRepository) : OrderListMVPPresenter {

    private var view: OrderListMVPView? = null
    /**
     * Holds only the order-list request, kept apart from dispSearch so stopping a search never
     * cancels a page load.
     */
    private val disp = CompositeDisposable()
    private val dispSearch = CompositeDisposable()

    override fun attachView(mvpView: OrderListMVPView) {
        view = mvpView
    }

    override fun detachView() {
        view = null
        disp.clear()
        dispSearch.clear()
    }

    override fun loadOrders(purchaserId: String?, businessUnit: String?, page: Int, hasInternetConnection: Boolean) {
        // Drops any in-flight page so an older result cannot overwrite a newer one.
        disp.clear()
        if (hasInternetConnection) {
            // The spinner is shown only for the first page, but doFinally dismisses it for every
            // page.
            if (page == 0) {
                view?.progressShow()
            }
            val observable = repository.getOrderTrack(page, purchaserId, businessUnit)
                    .doFinally {
                        view?.progressDismiss()
                    }
            val disposable = observable.subscribe(
                    { ordersResult -> view?.showOrders(ordersResult) },
                    { t ->
                        onError(t)
                    }
            )
            disposable.addTo(disp)
        } else {
            view?.showConnectionError()
            view?.progressDismiss()
        }
    }

    override fun searchUpdate(purchaserId: String?, businessUnit: String?, searchString: String) {
        dispSearch.clear()
        val disposable = repository.getOrderTrackSearch(searchString,purchaserId,businessUnit)
                .doOnSubscribe {
                    view?.showSearchProgress(true)
                }
                .doFinally {
                    view?.showSearchProgress(false)
                }
                .subscribe({
                    view?.showSearchAvailableType(it)
                }, {
                    // Search errors are not shown to the user; the view only stops the search
                    // progress indicator.
                    view?.showSearchProgress(false)
                })
        disposable.addTo(dispSearch)
    }

    override fun stopSearch() {
        dispSearch.clear()
    }

    private fun onError(t: Throwable) {
        if (t is HttpException && t.code() == 403) {
            view?.showOrderNoAccess()
        } else {
            view?.showServerError()
        }
        view?.progressDismiss()
    }
}
