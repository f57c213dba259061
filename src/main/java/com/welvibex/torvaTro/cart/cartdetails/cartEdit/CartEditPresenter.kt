/*
 * Presenter for a cart-edit screen. It loads cart names and saves a cart through CartsDataStore,
 * running the work on the io scheduler and delivering results on the ui scheduler to whichever
 * view is attached. Loads are held in disp and cleared on detach. Saves are held in saveDisp, and
 * a save result that arrives while no view is attached is stored in saveResult and replayed by the
 * next attachView.
 */
package com.welvibex.torvaTro.cart.cartdetails.cartEdit

import android.util.Log

import com.welvibex.torvaTro.base.data.model.Cart
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.rx.schedulers.BaseSchedulerProvider

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class CartEditPresenter(private val dataStore: CartsDataStore, private val scheduler: BaseSchedulerProvider) : CartEditMVPPresenter {

    private var cartEditMVPView: CartEditMVPView? = null
    private var disp: CompositeDisposable = CompositeDisposable()
    private val saveDisp: CompositeDisposable = CompositeDisposable()
    private var saveResult: Boolean? = null

    override fun attachView(mvpView: CartEditMVPView) {
        cartEditMVPView = mvpView
        // saveResult is non-null only when a save finished while detached; null means there is
        // nothing to replay.
        val result = saveResult ?: return
        // Reset before use so a stored result is delivered to one attach only.
        saveResult = null
        mvpView.progressDismiss()
        // A failed save (false) only dismisses progress and leaves the screen open.
        if (result) mvpView.hideScreen()
    }

    override fun detachView() {
        cartEditMVPView = null
        // clear() rather than dispose() disposes in-flight loads, so no callback reaches a detached
        // view, and leaves the container usable after a later attachView. A running save is kept
        // in saveDisp and its result is delivered on the next attachView.
        disp.clear()
    }

override fun loadCartNames() {
    // Flattens the emitted list into single carts, drops null names and regathers them; toList
    // emits once, after findCarts completes. Example: names "A", null, "B" give ["A", "B"].
    val disposable = dataStore.findCarts().subscribeOn(scheduler.io()).flatMap {
        Observable.fromIterable(it)
    }.filter {
        it.name != null
    }.map {
        it.name!!
    }.toList().observeOn(scheduler.ui()).subscribe(
            { cartNamesList ->
                cartEditMVPView?.setCartNames(cartNamesList)
            },
            { error ->
                onError(error)
            }
    )
    disposable.addTo(disp)
}


    /**
     * Saves the given cart; success is only logged.
     */
    override fun loadCartProducts(item: Cart) {
        val disposable = dataStore.save(item)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(
                        { onNextSave() },
                        { onError(it) }
                )
        disposable.addTo(disp)
    }

    private fun onNextSave() {
        Log.d("CartEdit delete", "On next save!")
    }

    private fun onError(error: Throwable) {
        Log.d("CartEdit delete", "Error!")
        cartEditMVPView?.progressDismiss()
    }

    override fun saveChanges(item: Cart) {
        cartEditMVPView?.progressShow()
        // Progress is dismissed by doOnComplete on success and by onError on failure.
        val disposable = dataStore.save(item)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .doOnComplete { cartEditMVPView?.progressDismiss() }
                .subscribe(
                        { if (cartEditMVPView == null) saveResult = true; cartEditMVPView?.hideScreen() },
                        { error -> if (cartEditMVPView == null) saveResult = false; onError(error) }
                )
        // saveDisp is never cleared in detachView, so the save keeps running across a detach.
        disposable.addTo(saveDisp)
    }

    /**
     * Passes accountId to the view unchanged, including null.
     */
    override fun companyClick(accountId: String?) {
        cartEditMVPView?.getAccounts(accountId)
    }


}
