/*
 * Loads the profiles offered for a country and pushes changes to the user's profile and company
 * details, each outcome going into its own LoadableLiveData for observers. init must run before
 * any other method, because the user and country id are lateinit and are read inside the loads.
 * Each operation runs in viewModelScope through load. Any Throwable is caught and stored in the
 * result object's error field rather than thrown.
 */
package com.welvibex.torvaTro.more.profile.userProfile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbelia.CollectionsRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.CompanyInfo
import com.welvibex.torvaTro.base.model.CountryModel
import com.welvibex.torvaTro.base.model.Profile
import com.welvibex.torvaTro.more.profile.companyInformation.CompanyInformationViewModel
import com.brinorio.qrcode.tocase.base.utils.LoadableLiveData

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class ProfileViewModel @AssistedInject constructor(private val collectionsRepository: CollectionsRepository) : ViewModel() {
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var user: UserManager
    /**
     * Starts as null. After a load it holds either an error with null lists, or no error and both
     * lists.
     */
    val data: LoadableLiveData<Profiles?> = LoadableLiveData(null)
    val userUpdate: LoadableLiveData<ProfileUpdate?> = LoadableLiveData(null)
    val companyUpdateForElectrician: LoadableLiveData<CompanyInformationViewModel.CompanyUpdate?> = LoadableLiveData(null)

    private lateinit var countryId: String

    companion object {
        private val suggestedProfileTitles = listOf("ELECTRICIAN", "DISTRIBUTOR")
    }

    /**
     * Call once before reloadProfilesList or either update method.
     */
    fun init(countryId: String, user: UserManager) {
        this.user = user
        this.countryId = countryId
    }

    // Loads the profiles for the selected country and splits them into suggested and other ones
    fun reloadProfilesList() {
        data.load(viewModelScope) {

            try {
                val profilesList = collectionsRepository.getProfiles(countryId)
                toState(profilesList)
            } catch (e: Throwable) {
                // On failure both lists stay null, so observers should check error first.
                Profiles(e, null, null)
            }
        }
    }

    private fun toState(profiles: List<Profile>): Profiles {
        val hs = suggestedProfileTitles.toMutableSet()
        user.profileString?.let { hs.add(it) }

        val suggested = mutableListOf<Profile>()
        val other = mutableListOf<Profile>()
        profiles.forEach() {
            // Only an explicit true counts as suggested, so null goes to other. For example, flags
            // true, null, false give one suggested and two other profiles, in input order.
            if (it.isProfileSuggested == true) {
                suggested.add(it)
            } else {
                other.add(it)
            }
        }

        return Profiles(null, suggested, other)
    }

    fun updateUserProfile(profile: Profile, countryModel: CountryModel? = null) {
        userUpdate.load(viewModelScope) {
            try {
                user.updateProfile(profile, countryModel)
                // The same profile is returned on success and on failure, so the observer knows
                // which change the result refers to.
                ProfileUpdate(null, profile)
            } catch (e: Throwable) {
                ProfileUpdate(e, profile)
            }
        }
    }

    fun updateCompany(companyInfo: CompanyInfo, profileTitle: String, aofCode: String) {
        companyUpdateForElectrician.load(viewModelScope) {
            try {
                user.updateCompanyName(companyInfo, profileTitle, aofCode)
                // Echoes every input back so the observer can tell which company update finished.
                CompanyInformationViewModel.CompanyUpdate(null, companyInfo, profileTitle, aofCode)
            } catch (e: Throwable) {
                CompanyInformationViewModel.CompanyUpdate(e, companyInfo, profileTitle, aofCode)
            }
        }
    }

    /** The list of available user profiles  */
    class Profiles(
        val error: Throwable?,
        val suggestedProfiles: List<Profile>?,
        val otherProfiles: List<Profile>?
    )

    class ProfileUpdate(val error: Throwable?, val profile: Profile)

    /**
     * create() takes no assisted parameters, so the repository comes entirely from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(): ProfileViewModel
    }
}
