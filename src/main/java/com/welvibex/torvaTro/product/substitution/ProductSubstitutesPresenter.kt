/*
 * Loads a product from the repository and forwards progress, the result and failures to the
 * attached view. Every subscription goes into one CompositeDisposable, and detachView clears it.
 * Callbacks use the nullable view, so results that arrive after detach are dropped.
 */
package com.welvibex.torvaTro.product.substitution

import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.utils.addTo
import io.reactivex.disposables.CompositeDisposable

class ProductSubstitutesPresenter(
        private val repository: TorvaTroRepository
) : ProductSubstitutesMVPPresenter {

    private var view: ProductSubstitutesMVPView? = null
    private var disp: CompositeDisposable

    init {
        disp = CompositeDisposable()
    }

    override fun attachView(mvpView: ProductSubstitutesMVPView) {
        view = mvpView
    }

    override fun detachView() {
        view = null
        // Clearing disposes pending loads, and the same container can still accept later
        // subscriptions.
        disp.clear()
    }

    override fun loadProduct(entityId: String) {

        val disposable = repository.getProduct(entityId)
                .doOnSubscribe { view?.setProgressVisible(true) }
                .doOnComplete({ view?.setProgressVisible(false) })
                .subscribe ({
                    view?.onProductLoaded(it)
                }, {
                    // doOnComplete does not run on error, so the spinner is hidden here as well.
                    view?.setProgressVisible(false)
                    view?.onError(it)
                })

        disposable.addTo(disp)

    }

}
