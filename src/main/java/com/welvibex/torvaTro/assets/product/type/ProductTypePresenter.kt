package com.welvibex.torvaTro.assets.product.type

import io.reactivex.disposables.CompositeDisposable

class ProductTypePresenter: ProductTypeMVPPresenter {
    /**
     * Null while detached. Every call goes through view?, so calls made after detaching do
     * nothing.
     */
    private var view: ProductTypeMVPView? = null
    private val disp =  CompositeDisposable()

    override fun attachView(mvpView: ProductTypeMVPView) {
        this.view = mvpView
    }

    override fun detachView() {
        this.view = null
        // clear() rather than dispose() keeps the composite usable if the view is attached again.
        this.disp.clear()
    }

    override fun loadProductTypes() {
        // No product types are fetched yet; only the progress indicator is toggled.
        view?.showProgress(true)

        view?.showProgress(false)
    }


}
