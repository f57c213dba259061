/*
 * Loads per-type order search counts from the repository and passes them to the attached view,
 * showing progress while the request runs. Every view call goes through a nullable reference, so
 * results that arrive after detachView are dropped. detachView also cancels every subscription
 * still held.
 */
package com.welvibex.torvaTro.cart.orderlist.search

import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.utils.addTo
import io.reactivex.disposables.CompositeDisposable

class OrderSearchPresenter(private val repository: TorvaTroRepository) : OrderSearchMvpPresenter {

    private var view: OrderSearchMvpView? = null

    private var disp = CompositeDisposable()

    override fun attachView(mvpView: OrderSearchMvpView) {
        view = mvpView
    }

    override fun detachView() {
        view = null
        // clear disposes the current subscriptions but keeps the composite usable, so a view
        // attached later can start new requests.
        disp.clear()
    }

    override fun getAvailableFilters() {
        view?.showProgress(true)
        // Progress is turned off on completion or on error; errors also go to handleServerError.
        val d = repository.getOrderAvailableFilters()
                .doOnComplete { view?.showProgress(false) }
                .subscribe({ listSearchCount ->
                    view?.showAvailableFilters(listSearchCount)
                }, { throwable ->
                    view?.showProgress(false)
                    view?.handleServerError(throwable)
                })
        // Keeping the subscription in the composite lets detachView cancel a request that is still
        // running.
        d.addTo(disp)
    }
}
