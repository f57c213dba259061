/*
 * Loads the countries and saves the user's country through ProfileDataStores. Each request runs on
 * the io scheduler and reports to the attached view on the ui scheduler. attachView should come
 * first, because every view call is null-safe and results arriving with no view attached are
 * dropped. Every subscription goes into one CompositeDisposable, which detachView clears,
 * cancelling any request still running.
 */
package com.welvibex.torvaTro.more.profile.userCountry

import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.data.model.CountryModel
import com.welvibex.torvaTro.base.data.remote.ProfileDataStores
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.rx.schedulers.BaseSchedulerProvider

import io.reactivex.disposables.CompositeDisposable

class CountryPresenter(private val profileDataStore: ProfileDataStores,
                       private val scheduler : BaseSchedulerProvider): CountryMVPPresenter {
    /**
     * clear() disposes the current subscriptions but, unlike dispose(), leaves the container
     * usable after a later attachView.
     */
    private val disp = CompositeDisposable()
    private var view: CountryMVPView? = null

    override fun attachView(mvpView: CountryMVPView) {
        this.view = mvpView
    }

    override fun detachView() {
        disp.clear()
        view = null
    }

    override fun getCountries() {
        val disposable = profileDataStore
                .getCountries()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .doOnSubscribe {
                    view?.showProgress(true)
                }
                .doFinally {
                    view?.showProgress(false)
                }
                .subscribe({
                    view?.onCountriesSuccessful(it.toMutableList())
                }, {
                    view?.onCountriesError(it)
                })

        disposable.addTo(disp)
    }

    override fun updateUser(countryModel: CountryModel) {
        // KClient.userCountry is assigned before the request starts, and the error branch does not
        // restore it.
        KClient.userCountry = countryModel.id
        // Only the error branch turns this off; on success the view receives userUpdated instead.
        view?.showProgress(true)
        val disposable = profileDataStore
                .updateUser()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
                    // On success, details is nulled and the cache cleared before the returned user
                    // becomes activeUser and the view is notified.
                    KClient.details = null
                    KClient.clearCache()
                    KClient.activeUser = it
                    view?.userUpdated(countryModel)
                }, {
                    view?.showProgress(false)
                    view?.onUserUpdateError(it, countryModel)
                })

        disposable.addTo(disp)
    }
}
