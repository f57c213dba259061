/*
 * Loads registration profiles and areas of focus for the user's county from CollectionsRepository,
 * and saves company details through UserManager. Each result is published through its own
 * LoadableLiveData. init must run before any reload or update, because every path reads the
 * lateinit user. Failures, including a null countyId, are caught and published as the error field
 * of the state instead of being thrown. A successful company update first polls the user's Rewards
 * tile, and only then is the success published.
 */
package com.welvibex.torvaTro.more.profile.companyInformation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbelia.CollectionsRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.AreaOfFocusModel
import com.welvibex.torvaTro.base.model.CompanyInfo
import com.welvibex.torvaTro.base.model.HomeTile
import com.welvibex.torvaTro.base.model.Profile
import com.welvibex.torvaTro.more.profile.areaOfFocus.AreaOfFocusViewModel
import com.welvibex.torvaTro.more.profile.userProfile.ProfileViewModel
import com.brinorio.qrcode.tocase.base.utils.LoadableLiveData

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.delay

class CompanyInformationViewModel @AssistedInject constructor(
        private val collectionsRepository: CollectionsRepository,
) : ViewModel() {

    private lateinit var user: UserManager

    fun init(user: UserManager) {
        this.user = user
    }

    val profileData = LoadableLiveData<ProfileViewModel.Profiles?>(null)
    val aofData = LoadableLiveData<AreaOfFocusViewModel.AoFs?>(null)
    val companyUpdate = LoadableLiveData<CompanyUpdate?>(null)

    fun reloadProfilesList() {
        profileData.load(viewModelScope) {
            runCatching {
                val allProfiles = collectionsRepository
                        .getCompanyRegistrationProfiles(user.countyId!!)
                allProfiles.toState()
            }.getOrElse {
                ProfileViewModel.Profiles(it, null, null)
            }
        }
    }

    private fun List<Profile>.toState(): ProfileViewModel.Profiles {
        val suggestedProfileTitles = suggestedProfileTitles.toMutableSet()
        user.profileString?.let { suggestedProfileTitles.add(it) }
        val suggestedProfiles = mutableListOf<Profile>()
        val otherProfiles = mutableListOf<Profile>()
        // Profiles keep their repository order. A profile goes to the suggested list only when
        // isProfileSuggested is true, so a value of false or null puts it in the other list.
        for (profile in this) {
            when {
                profile.isProfileSuggested == true -> suggestedProfiles.add(profile)
                else -> otherProfiles.add(profile)
            }
        }
        return ProfileViewModel.Profiles(null, suggestedProfiles, otherProfiles)
    }

    fun reloadAoFs(
            profileTitle: String,
    ) {
        aofData.load(viewModelScope) {
            runCatching {
                val aofFromRepo = collectionsRepository.getAreaOfFocus(
                        countryId = user.countyId!!, profileTitle = profileTitle)
                aofFromRepo.toAofState()
            }.getOrElse {
                AreaOfFocusViewModel.AoFs(it, null)
            }
        }
    }

    private fun List<AreaOfFocusModel>.toAofState(): AreaOfFocusViewModel.AoFs {
        val allAofs = toMutableList()
        val areaOfFocusCode = user.areaOfFocusCode
        // Moves the first area whose code matches the user's current code to the front, and the
        // rest keep their order. For example, [A, B, C] with the user on B becomes [B, A, C]. With
        // no match the list is published unchanged.
        allAofs.firstOrNull { it.areaOfFocusCode == areaOfFocusCode }?.let {
            allAofs.remove(it)
            allAofs.add(0, it)
        }
        return AreaOfFocusViewModel.AoFs(null, allAofs)
    }

    fun updateCompany(
            companyInfo: CompanyInfo,
            profileTitle: String,
            aofCode: String,
    ) {
        companyUpdate.load(viewModelScope) {
            runCatching {
                user.updateCompanyName(
                        companyInfo = companyInfo,
                        profileTitle = profileTitle,
                        areaOfFocusCode = aofCode,
                )
                // Runs only when updateCompanyName returned without throwing. A failed save skips
                // the wait and goes straight to the error state.
                awaitRewardsPending()
                CompanyUpdate(
                        error = null,
                        companyInfo = companyInfo,
                        profileTitle = profileTitle,
                        aofCode = aofCode,
                )
            }.getOrElse {
                // The failure state carries the same inputs as the success state, so observers can
                // tell which update failed.
                CompanyUpdate(
                        error = it,
                        companyInfo = companyInfo,
                        profileTitle = profileTitle,
                        aofCode = aofCode,
                )
            }
        }
    }

    private suspend fun awaitRewardsPending() {
        // Refreshes the user and its features while the Rewards tile is still disabled,
        // up to five attempts one second apart; a failed refresh ends the wait.
        repeat(5) {
            // Yields true only when the Rewards feature exists and is Disabled. A missing feature
            // or any exception gives false and ends the wait at once. The worst case is five
            // refresh rounds plus five one-second delays, because a delay also follows the last
            // attempt.
            val pending = runCatching {
                user.getRefreshedUser()
                user.refreshUserFeatures()
                user.getUserFeature(HomeTile.TileName.Rewards)?.tileAvailability ==
                        HomeTile.TileAvailability.Disabled
            }.getOrDefault(false)
            if (!pending) return
            delay(1000)
        }
    }

    class CompanyUpdate(
            val error: Throwable?,
            val companyInfo: CompanyInfo,
            val profileTitle: String?,
            val aofCode: String?,
    )

    @AssistedFactory
    interface Factory {

        fun create(): CompanyInformationViewModel
    }

    companion object {
        val suggestedProfileTitles = listOf("ELECTRICIAN", "DISTRIBUTOR")
    }

}
