/*
 * Loads order details from the repository and forwards progress, result, empty and error states to
 * an attached view. Subscriptions are collected so that detachView can cancel them when it drops
 * the view reference.
 */
package com.welvibex.torvaTro.cart.orderdetails

import com.welvibex.torvaTro.base.model.OrderDetails
import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.utils.addTo

import io.reactivex.disposables.CompositeDisposable

class OrderDetailsPresenter(private val repository: TorvaTroRepository) : OrderDetailsMVPPresenter {

    /**
     * Nullable so that callbacks arriving after detach are ignored through safe calls.
     */
    var view: OrderDetailsMVPView? = null
    private val disp = CompositeDisposable()


    override fun attachView(mvpView: OrderDetailsMVPView) {
        view = mvpView
    }

    override fun detachView() {
        view = null
        disp.clear()
    }

    override fun loadOrderDetails(businessUnit: String?, purchaserID: String?, orderNumber: String) {
        val observable = repository.getOrderTrackByOrderNumber(orderNumber, businessUnit, purchaserID)
                .doOnSubscribe {
                    view?.progressShow()
                }.doFinally {
                    view?.progressDismiss()
                }

        val d = observable.subscribe(this::onNext, this::onError)
        d.addTo(disp)
    }

    /**
     * Only the first element is shown, and an empty list selects the empty view.
     */
    fun onNext(orderDetails: List<OrderDetails>) {
        if (orderDetails.isNotEmpty()) {
            view?.showOrderDetailList(orderDetails[0])
        } else {
            view?.showEmptyView()
        }
    }

    fun onError(throwable: Throwable) {
        view?.showError(throwable)
        view?.progressDismiss()
    }
}
