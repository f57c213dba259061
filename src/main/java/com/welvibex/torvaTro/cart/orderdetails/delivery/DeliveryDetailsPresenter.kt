/*
 * Loads delivery details from the repository and forwards progress, results and errors to the
 * attached view. attachView must come first for any callback to be seen; detachView nulls the view
 * and clears the subscriptions, so later events are ignored.
 */
package com.welvibex.torvaTro.cart.orderdetails.delivery

import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.utils.addTo

import io.reactivex.disposables.CompositeDisposable

class DeliveryDetailsPresenter(private val repository: TorvaTroRepository) : DeliveryDetailsMVPPresenter {

    var view: DeliveryDetailsMVPView? = null
    private var disp = CompositeDisposable()

    override fun attachView(mvpView: DeliveryDetailsMVPView) {
        view = mvpView
    }

    override fun detachView() {
        view = null
        disp.clear()
    }

    override fun loadDeliveryDetails(seOrderRefNo: String?, lineNumber: String?, purchaserID: String?) {
        // Both identifiers are required to query; purchaserID may stay null.
        if (seOrderRefNo != null && lineNumber != null) {
           repository.getOrderDeliveryDetails(seOrderRefNo, lineNumber, purchaserID)
                   .doOnSubscribe { view?.setProgressVisible(true) }
                   .doAfterTerminate { view?.setProgressVisible(false) }
                   .subscribe({
                       view?.showDeliveryDetails(it)
                   }, {
                       view?.showError(it)
                   }).addTo(disp)
        } else {
            view?.showEmptyView()
        }
    }
}
