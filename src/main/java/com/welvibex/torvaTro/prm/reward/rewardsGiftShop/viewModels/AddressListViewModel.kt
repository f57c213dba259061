/*
 * Loads and deletes reward-shop delivery addresses through a repository, publishing each outcome
 * as a loading, success or error state in LiveData. Creating the view model starts a list fetch at
 * once. Each fetched list is reversed before it is published, and its size goes out through a
 * separate count LiveData. Deletion results have their own LiveData, and a boolean flag lets the
 * screen record a finished deletion.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbelia.PrmRepository
import com.telbelia.PrmRepositoryImpl
import com.welvibex.torvaTro.base.model.AddressData
import com.welvibex.torvaTro.base.model.ApiResponse
import com.welvibex.torvaTro.base.model.CatalogueLiveDataState
import com.welvibex.torvaTro.base.model.ListOfAddressApiResponse
import com.welvibex.torvaTro.base.model.SortedAddresses
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf

/**
 * The default argument builds the repository on AmplifySDKImpl, so a caller can pass a different
 * PrmRepository instead.
 */
class AddressListViewModel(private val prmRepository: PrmRepository = PrmRepositoryImpl(AmplifySDKImpl())) : ViewModel() {

    val deleteAddressLiveData =
        MutableLiveData<CatalogueLiveDataState<ApiResponse>>(CatalogueLiveDataState.Loading)

    val addressListLiveData =
        MutableLiveData<CatalogueLiveDataState<ListOfAddressApiResponse>>(CatalogueLiveDataState.Loading)

    private val _numberOfAddresses = MutableLiveData<Int>()
    private val _deleteSuccess = MutableLiveData<Boolean>()
    val mLoader = MutableLiveData<Boolean>(true)

    /**
     * Runs after the field initializers above, so the first fetch can write into LiveData that
     * already exists.
     */
    init {
        getListOfAddress()
    }

    val numberOfAddresses: LiveData<Int>
        get() = _numberOfAddresses

    val deleteSuccess: LiveData<Boolean>
        get() = _deleteSuccess

    fun deleteAddress(id: String) {
        mLoader.value = true
        viewModelScope.launch {
            try {
                val data = prmRepository.deleteRewardAddress(id)
                // flowOf wraps a single value, so this block runs once; a failure in the
                // repository call lands in catch as an Error state.
                flowOf(data).collectLatest {
                    deleteAddressLiveData.value = CatalogueLiveDataState.Success(ApiResponse(null, it))
                }
            } catch (e: Throwable) {
                deleteAddressLiveData.value = CatalogueLiveDataState.Error(e)
            }
        }
    }

    fun getListOfAddress() {
        mLoader.value = true
        viewModelScope.launch {
            try {
                val data = prmRepository.getRewardsAddressList()
                flowOf(data).collectLatest {
                    // For addresses [A, B, C] this publishes [C, B, A], and the count becomes 3.
                    addressListLiveData.value = CatalogueLiveDataState.Success(SortedAddresses(null, it.sortByLatest()).result)
                }
            } catch (e: Throwable) {
                addressListLiveData.value = CatalogueLiveDataState.Error(e)
            }
        }
    }

    // Reverses the address order and publishes the resulting count.
    internal fun AddressData.sortByLatest(): ListOfAddressApiResponse {
        val orderedList = this.addresses?.reversed()
        val data = AddressData(orderedList)
        // A null address list publishes a count of 0.
        _numberOfAddresses.postValue(orderedList?.size ?: 0)
        return ListOfAddressApiResponse(null, data)
    }

    fun setDeleteSuccess(value: Boolean) {
        _deleteSuccess.value = value
    }

}
