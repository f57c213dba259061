/*
 * Renames one bundle inside a cart and saves the whole cart in a coroutine on the main dispatcher,
 * reporting failures to the attached view; attachView must run before update, since it creates the
 * scope.
 */
package com.welvibex.torvaTro.projects.bundle

import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.base.model.Cart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CartBundlePresenter(val dataStore: CartsDataStore) : CartBundleMVPPresenter {
    private var view: CartBundleMVPView? = null
    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job


    /**
     * A fresh job and scope on each attach let the presenter be reused after detachView cancelled
     * the old ones.
     */
    override fun attachView(mvpView: CartBundleMVPView) {
        this.view = mvpView
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }


    override fun update(cart: Cart, cartBundleId: String, cartBundleName: String) {
        presenterScope.launch {
            // An id missing from the cart ends the coroutine silently: nothing is renamed or
            // saved.
            val cartBundle = cart.cartBundles.firstOrNull { it.uniqueId == cartBundleId } ?: return@launch
            cartBundle.name = cartBundleName
            try {
                dataStore.update(cart)
            } catch (e: Throwable) {
                view?.showError(e)
            }
        }
    }
}
