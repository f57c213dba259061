/*
 * Loads the additional-services data for the MyCorner screen and passes it to an attached view.
 * The store query runs on the io scheduler and its result arrives on the ui scheduler. attachView
 * must come before loadAdditionalServices for the result to be shown, and detachView drops the
 * view and cancels any pending load.
 */
package com.welvibex.torvaTro.mycorner.additionalServices

import com.welvibex.torvaTro.base.data.remote.RecommendedDataStore
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.rx.schedulers.BaseSchedulerProvider

import io.reactivex.disposables.CompositeDisposable

/**
 * MyCorner AdditionalServices Presenter.
 *
 * @property recommendedDataStore store.
 * @property scheduler scheduler.
 */
class AdditionalServicesPresenter(
        private val recommendedDataStore: RecommendedDataStore,
        private val scheduler: BaseSchedulerProvider
) : AdditionalServicesMVPPresenter {

    private var view: AdditionalServicesMVPView? = null
    private val disp = CompositeDisposable()

    override fun attachView(mvpView: AdditionalServicesMVPView) {
        view = mvpView
    }

    override fun detachView() {
        view = null
        // clear rather than dispose keeps the container usable after a later attachView.
        disp.clear()
    }

    override fun loadAdditionalServices() {
        recommendedDataStore.findAdditionalServices()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    view?.showAdditionalServices(it)
                }, {
                    it.printStackTrace()
                })
                .addTo(disp)
    }
}
