/*
 * Fetches recommended apps from the store on the io scheduler and hands them to the attached view
 * on the ui scheduler. The view must be attached before loadRecommendedApps. detachView nulls the
 * view and clears subscriptions, and errors are only printed.
 */
package com.welvibex.torvaTro.mycorner.recommendedApps

import com.welvibex.torvaTro.base.data.remote.RecommendedDataStore
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.rx.schedulers.BaseSchedulerProvider

import io.reactivex.disposables.CompositeDisposable

/**
 * MyCorner RecommendedApps Presenter.
 *
 * @property recommendedDataStore store.
 * @property scheduler scheduler.
 */
class RecommendedAppsPresenter(
        private val recommendedDataStore: RecommendedDataStore,
        private val scheduler: BaseSchedulerProvider
) : RecommendedAppsMVPPresenter {

    private var view: RecommendedAppsMVPView? = null
    private val disp = CompositeDisposable()

    override fun attachView(mvpView: RecommendedAppsMVPView) {
        view = mvpView
    }

    override fun detachView() {
        view = null
        disp.clear()
    }

    override fun loadRecommendedApps() {
        recommendedDataStore.findRecommendedApps()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    // The null check skips the update if the view was detached before the result
                    // arrived.
                    view?.showRecommendedApps(it)
                }, {
                    it.printStackTrace()
                })
                .addTo(disp)
    }
}
