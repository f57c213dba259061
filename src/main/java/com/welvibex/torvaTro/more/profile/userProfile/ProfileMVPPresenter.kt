/*
 * Actions the profile screen asks of its presenter: load a country's profiles and save a chosen
 * one.
 */
package com.welvibex.torvaTro.more.profile.userProfile

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.data.model.KinveyProfile

interface ProfileMVPPresenter : Presenter<ProfileMVPView> {
    fun getProfiles(countryId: String)
    fun updateUser(kinveyProfile: KinveyProfile)
}
