/*
 * Loads carts from the data store and saves an edited list on the io scheduler, then hands results
 * to the attached view on the ui scheduler while showing progress; view calls are skipped when no
 * view is attached.
 */
package com.welvibex.torvaTro.cart.addtocart

import com.welvibex.torvaTro.base.data.model.Cart
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.rx.schedulers.BaseSchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class AddToCartPresenter(
    private val dataStore: CartsDataStore,
    private val scheduler: BaseSchedulerProvider) : AddToCartMVPPresenter {

    private var addToCartMVPView : AddToCartMVPView? = null
    /**
     * Holds the load subscription so that detachView can cancel it.
     */
    private val disp = CompositeDisposable()

    override fun attachView(mvpView: AddToCartMVPView) {
        this.addToCartMVPView = mvpView
    }

    override fun detachView() {
        this.addToCartMVPView = null
        // Disposing pending loads keeps their callbacks from reaching a detached view.
        disp.clear()
    }

    override fun loadCartList() {
        addToCartMVPView?.progressShow()
        dataStore.findCarts()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .doOnComplete { addToCartMVPView?.progressDismiss() }
            .subscribe({ carts ->
                addToCartMVPView?.showCartList(carts)
            }, this::onError).addTo(disp)
    }

    override fun updateList(list: List<Cart>) {
        addToCartMVPView?.progressShow()
        Observable.just(list)
            .doOnNext {
                // Because subscribeOn follows, this save runs on the io scheduler rather than on
                // the caller's thread.
                dataStore.save(it)
            }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .doOnComplete { addToCartMVPView?.progressDismiss() }
            .subscribe({
                // The view closes after the saved list is emitted.
                addToCartMVPView?.hideScreen()
            }, this::onError)
    }

    override fun createNewCart() {
        addToCartMVPView?.showCreateCartActivity()
    }

    private fun onError (error : Throwable){
        addToCartMVPView?.showError(error)
        addToCartMVPView?.progressDismiss()
    }
}
