/*
 * Loads a country's profiles and saves a chosen profile for the current user, reporting each step
 * to the attached view. Loading subscribes on the io scheduler and delivers on the ui scheduler.
 * Every view call is null-safe, so results that arrive after detachView are dropped, and
 * detachView also cancels any request still running.
 */
package com.welvibex.torvaTro.more.profile.userProfile

import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.data.model.KinveyProfile
import com.welvibex.torvaTro.base.data.remote.ProfileDataStores
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.rx.schedulers.BaseSchedulerProvider

import io.reactivex.disposables.CompositeDisposable

class ProfilePresenter(private val profileDataStore: ProfileDataStores, private val scheduler: BaseSchedulerProvider) : ProfileMVPPresenter {

    private var view: ProfileMVPView? = null

    /**
     * Holds the subscriptions of both requests; clear cancels them but leaves the container usable
     * for later calls.
     */
    private val disp = CompositeDisposable()

    override fun attachView(mvpView: ProfileMVPView) {
        view = mvpView
    }

    override fun detachView() {
        disp.clear()
        view = null
    }

    override fun getProfiles(countryId: String) {

        view?.changeToolbarTitle()

        view?.showProgress(true)

        // Progress is shown before subscribing and hidden in both the success branch and the error
        // branch.
        profileDataStore.getCountryProfilesStore(countryId)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                { profiles ->
                    view?.showProgress(false)
                    view?.onProfilesSuccessful(profiles.toMutableList())
                },
                {
                    view?.showProgress(false)
                    view?.onProfilesError(it)
                }).addTo(disp)

    }

    override fun updateUser(kinveyProfile: KinveyProfile) {

        // The chosen title is stored on the client before the update request starts, even if that
        // request later fails.
        KClient.setUserProfile(kinveyProfile.title)

        view?.showProgress(true)

        // No schedulers are set here, so results arrive on whatever thread the store's stream
        // uses. On success progress is not hidden here.
        profileDataStore.updateUser().subscribe(
            {
                KClient.setDetails(null)
                KClient.setActiveUser(it)
                view?.userUpdated()
            }, {
                view?.showProgress(false)
                // Hands back the profile that was tried along with the error.
                view?.onUserUpdateError(it, kinveyProfile)
            }
        ).addTo(disp)

    }
}
