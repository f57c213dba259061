/*
 * Loads the names of existing carts and saves new carts through the data store, working on the io
 * scheduler and delivering results to the attached view on the ui scheduler. All subscriptions
 * share one disposable container that detachView clears, and results that arrive with no view
 * attached are dropped.
 */
package com.welvibex.torvaTro.cart.cartlist.add

import com.welvibex.torvaTro.base.data.model.Cart
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.rx.schedulers.BaseSchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class AddCartPresenter(private val dataStore: CartsDataStore, private val scheduler: BaseSchedulerProvider) : AddMVPPresenter {

    private var dialogMVPView: AddMVPView? = null
    private var disp = CompositeDisposable()

    override fun attachView(mvpView: AddMVPView) {
        dialogMVPView = mvpView
    }

    override fun detachView() {
        dialogMVPView = null
        // Clearing disposes pending loads and saves but leaves the container usable, so a later
        // attach can start new requests.
        disp.clear()
    }

    override fun loadCartNames() {
        // Flattens the cart list, drops carts whose name is null and collects the rest; for
        // example, names A, null and B give [A, B].
        dataStore.findCarts()
                .subscribeOn(scheduler.io())
                .flatMap { Observable.fromIterable(it) }
                .filter { it.name != null }
                .map { it.name!! }
                .toList()
                .observeOn(scheduler.ui())
                .subscribe(
                        {
                            dialogMVPView?.setCartNames(it)
                        },
                        {
                            dialogMVPView?.onError(it)
                        }).addTo(disp)
    }

    override fun createCart(cart: Cart) {
        dataStore.save(cart)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(
                        {
                            dialogMVPView?.dismissActivity(it._id)
                        },
                        {
                            dialogMVPView?.onError(it)
                        }
                ).addTo(disp)
    }

    override fun companyClick(accountId: String?) {
       dialogMVPView?.getAccounts(accountId)
    }


}
