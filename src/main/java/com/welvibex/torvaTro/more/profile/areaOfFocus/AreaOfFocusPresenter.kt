/*
 * Loads the areas of focus for a country and profile title, and saves the one the user chooses.
 * Each request runs on the io scheduler and delivers its result to the attached view on the ui
 * scheduler. Every subscription goes into disp, which detachView clears before dropping the view.
 * View calls are null-safe, so results that arrive after detach do nothing.
 */
package com.welvibex.torvaTro.more.profile.areaOfFocus

import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.data.model.AreaOfFocusModel
import com.welvibex.torvaTro.base.data.remote.ProfileDataStores
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.rx.schedulers.BaseSchedulerProvider

import io.reactivex.disposables.CompositeDisposable

class AreaOfFocusPresenter(private val profileDataStore: ProfileDataStores,
                           private val scheduler: BaseSchedulerProvider) : PrmAreaOfFocusMVPPresenter {


    private var view: PrmAreaOfFocusMVPView? = null


    override fun attachView(mvpView: PrmAreaOfFocusMVPView) {
        this.view = mvpView
    }


    override fun detachView() {
        disp.clear()
        this.view = null
    }


    override fun loadAreaOfFocus(countryId: String, profileTitle: String) {
        view?.showProgress(true)
        profileDataStore.getAreaOfFocus(countryId, profileTitle)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(this::onNext, this::onError).addTo(disp)
    }


    override fun setAreaOfFocus(areaOfFocusCode: String?) {
        // The code is stored in KClient before updateUser runs. On success the cached details are
        // cleared and the returned user becomes the active one.
        KClient.setAreaOfFocus(areaOfFocusCode)
        view?.showProgress(true)
        profileDataStore.updateUser()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({
            KClient.setDetails(null)
            KClient.setActiveUser(it)
            view?.userUpdated()
        }, { onError(it, areaOfFocusCode) }).addTo(disp)
    }


    fun onNext(list: List<AreaOfFocusModel>) {
        view?.showProgress(false)
        view?.setAreaOfFocus(list)
    }


    /**
     * Only setAreaOfFocus passes the code that failed to save; load failures report null.
     */
    @JvmOverloads
    fun onError(error: Throwable, areaOfFocusCode: String? = null) {
        view?.showProgress(false)
        view?.onError(error, areaOfFocusCode)
    }

    private val disp = CompositeDisposable()


}
