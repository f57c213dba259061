/*
 * Presents the cart list by keeping an optional view reference between attachView and detachView,
 * loading carts from the data store on the io scheduler and delivering them, the progress state
 * and any error to the view on the ui scheduler. Subscriptions made by loadCartList are collected
 * in a CompositeDisposable that detachView clears, so their results stop reaching a detached view.
 */
package com.welvibex.torvaTro.cart.cartlist

import com.welvibex.torvaTro.base.data.model.Cart
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.rx.schedulers.BaseSchedulerProvider

import io.reactivex.disposables.CompositeDisposable

class CartListPresenter(private val dataStore: CartsDataStore,
                        private val scheduler: BaseSchedulerProvider) : CartListMVPPresenter {
    /**
     * Null while detached; every view call uses a safe call, so callbacks that arrive after detach
     * do nothing.
     */
    private var cartMVPView: CartListMVPView? = null
    private var disp = CompositeDisposable()

    override fun attachView(mvpView: CartListMVPView) {
        cartMVPView = mvpView
    }

    override fun detachView() {
        cartMVPView = null
        // clear disposes the current subscriptions but leaves the container usable, so a later
        // attach and load can add new ones.
        disp.clear()
    }

    override fun loadCartList() {
        // Progress is hidden again from doOnComplete or the error callback, on the UI scheduler.
        cartMVPView?.setProgressVisible(true)
        dataStore.findCarts()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .doOnComplete {
                    cartMVPView?.setProgressVisible(false)
                }
                .subscribe({ cartList: List<Cart> ->
                    cartMVPView?.showCartList(cartList)
                }, { t ->
                    cartMVPView?.setProgressVisible(false)
                    onError(t)
                }).addTo(disp)
    }

    private fun onError(error: Throwable) {
        cartMVPView?.showError(error)
    }

    override fun removeCart(cart: Cart) {
        dataStore.delete(cart._id)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    {}()
                }, { t ->
                    onError(t)
                })
    }

}
