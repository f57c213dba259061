/*
 * Keeps an editable address and a UI state stream for an address form. The update methods change
 * fields of the current address object in place, which emits no new LiveData value.
 * `getAddressDetails` shows loading, then fetches details on the IO dispatcher and posts a copied
 * address followed by a success or error state. `onSearchClicked` posts an `OpenSearch` state
 * built from the address's country and language codes. The province list is fixed at construction
 * from the initial address's country code and is turned into search items on demand.
 */
package com.se.module.seauth.auth0.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.seauth.auth0.filters.AddressSearchFilter
import com.se.module.seauth.auth0.helpers.AddressApiHelper
import com.se.module.seauth.auth0.helpers.TranslationHelper
import com.se.module.seauth.auth0.model.SEUserAddress
import com.se.module.seauth.auth0.model.SearchItem
import com.se.module.seauth.auth0.profile.PROVINCE_MAP
import com.se.module.seauth.core.helpers.SEAuthLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddressViewModel(userAddress: SEUserAddress?) : ViewModel() {

    /**
     * Looked up once from the constructor argument, so later address changes never alter it; a
     * missing entry leaves it null, and `prepareStateOrProvinceSearchItems` then returns an empty
     * list.
     */
    val provinces: List<String>? = PROVINCE_MAP[userAddress?.countryCode]
    sealed interface AddressState {
        data class ServerError(val error: Throwable) : AddressState
        data class Loading(val isLoading: Boolean) : AddressState
        data class OpenSearch(val addressFilter: AddressSearchFilter) : AddressState
        object AddressDetailsSuccess : AddressState
    }
    /**
     * Starting as Loading(false) gives new observers a non-loading state before any request runs.
     */
    private val _state = MutableLiveData<AddressState>(AddressState.Loading(isLoading = false))

    val state: LiveData<AddressState>
        get() = _state

    private val _userAddress = MutableLiveData(userAddress)

    val userAddress: LiveData<SEUserAddress?>
        get() = _userAddress

    fun updateAddressStreet(newValue: String?) {
        // Mutates the held object without calling setValue, so observers are not notified; if the
        // address is null the update is dropped.
        _userAddress.value?.street = newValue
    }

    fun updateAdditionalInfo(newValue: String?) {
        _userAddress.value?.additionalInfo = newValue
    }

    fun updateCity(newValue: String?) {
        _userAddress.value?.city = newValue
    }

    fun updatePostalCode(newValue: String?) {
        _userAddress.value?.postalCode = newValue
    }

    fun updateProvinceCode(newValue: String?) {
        _userAddress.value?.provinceCode = newValue
    }

    private val ioDispatcher by lazy { Dispatchers.IO }

    fun getAddressDetails(id: String): Job {
        // Uses setValue, so this call must come from the main thread; the loading state is set
        // before the coroutine starts.
        _state.value = AddressState.Loading(isLoading = true)
        return viewModelScope.launch(ioDispatcher) {
            try {
                val result = AddressApiHelper.getAddressDetails(id)
                // The copy keeps every other field, such as `provinceCode` and `additionalInfo`; a
                // null result clears street, city and postal code, and a null address posts null.
                val uAddress =
                    _userAddress.value?.copy(
                        street = result?.line1,
                        city = result?.city,
                        postalCode = result?.postalCode,
                    )
                // postValue is required here because this runs on an IO thread; the address is
                // posted before the success state.
                _userAddress.postValue(uAddress)
                _state.postValue(AddressState.AddressDetailsSuccess)
            } catch (e: Exception) {
                SEAuthLog.error(e.toString())
                _state.postValue(AddressState.ServerError(e))
            }
        }
    }

    fun onSearchClicked() =
        viewModelScope.launch(ioDispatcher) {
            try {
                val filter =
                    AddressSearchFilter(
                        userAddress.value?.countryCode ?: "",
                        userAddress.value?.languageCode ?: "",
                    )
                _state.postValue(AddressState.OpenSearch(filter))
            } catch (e: Exception) {
                _state.postValue(AddressState.ServerError(e))
            }
        }

    fun prepareStateOrProvinceSearchItems(context: Context): List<SearchItem> =
        provinces?.map {
            SearchItem(
                it,
                TranslationHelper.getProvinceTranslation(
                    context,
                    this.userAddress.value!!.countryCode!!,
                    it,
                ),
                null,
                it,
                false,
            )
        } ?: listOf()
}
