/*
 * Callbacks the presenter uses to drive the profile screen: progress and empty states, loaded
 * profiles or load errors, and the result of a user update.
 */
package com.welvibex.torvaTro.more.profile.userProfile

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.data.model.KinveyProfile

interface ProfileMVPView : MvpView {

    fun showProgress(show: Boolean)

    fun showEmptyView(show: Boolean)

    fun onUserUpdateError(throwable: Throwable, kinveyProfile: KinveyProfile)

    fun onProfilesError(throwable: Throwable)
    fun onProfilesSuccessful(profiles: List<KinveyProfile>)

    fun userUpdated()

    fun changeToolbarTitle()
}
