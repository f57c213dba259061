/*
 * Presenter whose view reference is nullable, so updates made while detached are dropped.
 */
package com.welvibex.torvaTro.assets.product.list

import io.reactivex.disposables.CompositeDisposable

class ProductTypeListPresenter : ProductTypeListMVPPresenter {

    private var view: ProductTypeListMVPView? = null
    private val disp: CompositeDisposable = CompositeDisposable()

    override fun attachView(mvpView: ProductTypeListMVPView) {
        view = mvpView
    }

    override fun detachView() {
        view = null
        // Clearing disposes any pending subscriptions but keeps the container usable after a later
        // attach.
        disp.clear()
    }

    override fun loadProductByType() {
        view?.showProgress(true)
        view?.showProgress(false)
    }
}
