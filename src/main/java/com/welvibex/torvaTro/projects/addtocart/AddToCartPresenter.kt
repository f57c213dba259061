/*
 * Runs the add-to-cart screen. attachView makes a new supervisor job and a main-thread scope.
 * loadCartList and updateList launch coroutines in that scope: each shows progress, calls the data
 * store, then passes the result or the error to the view. detachView cancels the job and drops the
 * view, and attachView must run before any load or update.
 */
package com.welvibex.torvaTro.projects.addtocart

import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.kinvey.loge
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AddToCartPresenter(
        private val dataStore: CartsDataStore
) : AddToCartMVPPresenter {


    private val disp = CompositeDisposable()

    private var addToCartMVPView: AddToCartMVPView? = null

    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    override fun attachView(mvpView: AddToCartMVPView) {
        addToCartMVPView = mvpView
        // A new job is made on each attach because a job cancelled by detachView cannot start new
        // coroutines.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        // Cancelling stops any load or update still running, so it cannot reach a view that is
        // gone.
        job.cancel()
        addToCartMVPView = null
        disp.clear()
    }

    override fun loadCartList() {
        presenterScope.launch {
            addToCartMVPView?.progressShow()
            try {
                val list = dataStore.findCarts()
                addToCartMVPView?.showCartList(list)
                addToCartMVPView?.progressDismiss()
            } catch (error: Throwable) {
                addToCartMVPView?.progressDismiss()
                onError(error)
            }

        }
    }

    override fun updateList(list: List<Cart>) {
        presenterScope.launch {
            addToCartMVPView?.progressShow()
            try {
                dataStore.update(list)

                addToCartMVPView?.progressDismiss()

                // The screen closes only after the update succeeds, and a failure leaves it open.
                addToCartMVPView?.hideScreen()
            } catch (error: Throwable) {
                addToCartMVPView?.progressDismiss()
                onError(error)
            }

        }
    }

    private fun onError(error: Throwable) {
        loge("onError() - ${error.message}  ${error.localizedMessage}", error)
        // Both catch blocks go through here, so every failure is logged and shown to the view.
        addToCartMVPView?.showError(error)
        addToCartMVPView?.progressDismiss()
    }

    override fun createNewCart() {
        addToCartMVPView?.showCreateCartActivity()
    }

}
