/*
 * Loads the country list with its states and saves a rewards address through the repository, and
 * posts each result as a Success or Error state in LiveData for the screen to observe. init stores
 * the user and then starts the country fetch. The user's own country is moved to the front of that
 * list, and its states, sorted by label, are kept for statesList. Saving adds a new address or
 * updates an existing one, depending on a flag.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelia.PrmRepository
import com.telbelia.PrmRepositoryImpl
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.AlmCountryData
import com.welvibex.torvaTro.base.model.ApiResponse
import com.welvibex.torvaTro.base.model.CatalogueLiveDataState
import com.welvibex.torvaTro.base.model.Countries
import com.welvibex.torvaTro.base.model.ListOfCountries
import com.welvibex.torvaTro.base.model.RewardsUserAddress
import com.welvibex.torvaTro.base.model.SaveAddressDataToServer
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class AddAddressViewModel(private val repository: PrmRepository = PrmRepositoryImpl(AmplifySDKImpl())) : ViewModel() {

    /**
     * This is read inside toState. If fetchStates runs before init, the read throws inside the try
     * block, and countryLiveData gets an Error state.
     */
    private lateinit var user: UserManager

    // Rewards live data
    val saveAddressLiveData: MutableLiveData<CatalogueLiveDataState<ApiResponse>> =
        MutableLiveData(CatalogueLiveDataState.Loading)

    // Rewards live data
    val countryLiveData: MutableLiveData<CatalogueLiveDataState<ListOfCountries>> =
        MutableLiveData(CatalogueLiveDataState.Loading)

    /**
     * This is written only as a side effect of toState, so it stays empty until a country fetch
     * succeeds.
     */
    private var _stateList: List<AlmCountryData.StateData> = emptyList()
    val statesList: List<AlmCountryData.StateData>
        get() = _stateList

    val mLoader: MutableLiveData<Boolean> = MutableLiveData(true)


    fun init(user: UserManager) {
        this.user = user
        fetchStates()
    }


    fun addOrUpdateRewardAddress(
        address: SaveAddressDataToServer,
        isNewAddress: Boolean
    ) {
        mLoader.value = true
        viewModelScope.launch {
            try {
                val repoResponse = if (isNewAddress) repository.addNewAddress(address) else repository.updateAddress(address)
                // flowOf emits the single response, so this collector runs exactly once.
                flowOf(repoResponse).collectLatest {
                    saveAddressLiveData.value = CatalogueLiveDataState.Success(ApiResponse(null, it))
                }
            } catch (throwable: Throwable) {
                saveAddressLiveData.value = CatalogueLiveDataState.Error(throwable)
            }
        }
    }

    fun fetchStates() {
        mLoader.value = true
        viewModelScope.launch {
            try {
                val repoResponse = repository.getCountriesWithStateProvince()
                flowOf(repoResponse).collectLatest {
                    countryLiveData.value =
                        CatalogueLiveDataState.Success(ListOfCountries(null, it.toState()))
                }
            } catch (throwable: Throwable) {
                countryLiveData.value = CatalogueLiveDataState.Error(throwable)
            }
        }
    }

    private fun List<AlmCountryData>.toState(): Countries {
        val list = toMutableList()
        val country = user.country
        val userCountry = user.countryCode
        // A country matches if its code equals either the user's countryCode or the code of
        // user.country, ignoring case. For example, codes "us" and "US" match each other.
        val usersCountries = filter { it.countryCode.equals(userCountry, true) || it.countryCode.equals(country?.code, true) }
        usersCountries.forEach {  list.remove(it) }
        // Matches keep their relative order and go to the front. For example, [A, US, B] becomes
        // [US, A, B].
        list.addAll(0, usersCountries)
        // The states come from the first entry, which is the user's country whenever a match was
        // found.
        _stateList = list.firstOrNull()?.states?.sortedBy {it.stateLabel} ?: listOf()
        return Countries(
            null, countries = list,
            usersCountries.size
        )
    }


    fun compareAddresses(oldAddress : RewardsUserAddress?, newAddress : RewardsUserAddress?) : Boolean {
        // This returns true when both addresses are null.
        return oldAddress == newAddress
    }
}
