/*
 * Loads the area-of-focus list for a country and profile title and saves a chosen area to the
 * user, publishing each result through its own loadable live data. A failure is caught and stored
 * as the error field of the result, so observers check that field rather than relying on an
 * exception. Because the fields set by init are lateinit, init must run before reloadAoFs or
 * updateUserProfile.
 */
package com.welvibex.torvaTro.more.profile.areaOfFocus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbelia.CollectionsRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.AreaOfFocusModel
import com.brinorio.qrcode.tocase.base.utils.LoadableLiveData

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class AreaOfFocusViewModel @AssistedInject constructor(
    private val collectionsRepository: CollectionsRepository,
) : ViewModel() {
    private lateinit var user: UserManager

    private lateinit var countryId: String
    private lateinit var profileTitle: String

    val data = LoadableLiveData<AoFs?>(null)
    val userUpdate = LoadableLiveData<ProfileUpdate?>(null)

    @AssistedFactory
    interface Factory {
        fun create(): AreaOfFocusViewModel
    }

    fun init(countryId: String, profileTitle: String, user: UserManager) {
        this.user = user
        this.countryId = countryId
        this.profileTitle = profileTitle
    }

    fun reloadAoFs() {
        data.load(viewModelScope) {
            try {
                collectionsRepository.getAreaOfFocus(countryId, profileTitle).toState()
            } catch (e: Throwable) {
                AoFs(e)
            }
        }
    }

    // Moves the user's current area of focus to the top of the list.
    private fun List<AreaOfFocusModel>.toState(): AoFs {
        val list = this.toMutableList()
        val areaOfFocusCode = user.areaOfFocusCode
        // Only the first match is moved, and the list order is unchanged if none matches; for
        // example, codes A, B, C with the user's code C become C, A, B.
        list.firstOrNull {
            it.areaOfFocusCode == areaOfFocusCode
        }?.let {
            list.remove(it)
            list.add(0, it)
        }
        return AoFs(aofs = list)
    }


    fun updateUserProfile(aof: AreaOfFocusModel) {
        userUpdate.load(viewModelScope) {
            try {
                user.updateAreaOfFocusCode(aof)
                ProfileUpdate(aof = aof)
            } catch (e: Throwable) {
                // The chosen area is kept even on failure, so observers still know which selection
                // failed.
                ProfileUpdate(e, aof)
            }
        }
    }

    /**
     * The code here fills exactly one of error or aofs.
     */
    class AoFs(
        val error: Throwable? = null,
        val aofs: List<AreaOfFocusModel>? = null,
    )

    class ProfileUpdate(
        val error: Throwable? = null,
        val aof: AreaOfFocusModel,
    )

}
