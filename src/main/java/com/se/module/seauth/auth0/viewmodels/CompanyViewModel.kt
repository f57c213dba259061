/*
 * Holds a company being edited in a form, together with the lists the form picks values from.
 * Setters write straight into the held SECompany. When a parent value changes, they clear the
 * field that depends on it: area of focus for business type, market sub-segment for market
 * segment, and state or province for country. A country change also rebuilds the province list.
 * The prepare methods turn fixed lists and maps into translated SearchItem lists based on the
 * current parent value, and onSearchClicked publishes a search filter through state.
 */
package com.se.module.seauth.auth0.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.seauth.auth0.filters.CompanySearchFilter
import com.se.module.seauth.auth0.helpers.TranslationHelper
import com.se.module.seauth.auth0.model.CompanySearchOption
import com.se.module.seauth.auth0.model.SECompany
import com.se.module.seauth.auth0.model.SearchItem
import com.se.module.seauth.auth0.profile.AREA_OF_FOCUS_MAP
import com.se.module.seauth.auth0.profile.BUSINESS_TYPES_LIST
import com.se.module.seauth.auth0.profile.COUNTRY_KEYS
import com.se.module.seauth.auth0.profile.MARKET_SEGMENTS_LIST
import com.se.module.seauth.auth0.profile.MARKET_SUB_SEGMENTS_MAP
import com.se.module.seauth.auth0.profile.PROVINCE_MAP
import com.se.module.seauth.core.SEAuthModule
import com.se.module.seauth.core.exceptions.SEAuthException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * The company may be null, in which case every setter does nothing and both validators return
 * true.
 */
class CompanyViewModel(company: SECompany?) : ViewModel() {

    private val _state: MutableLiveData<CompanyState>
    private val _company: MutableLiveData<SECompany>
    private val _stateOrProvincesList: MutableLiveData<List<String>>
    private var _searchOption: MutableLiveData<CompanySearchOption>

    init {
        _state = MutableLiveData(CompanyState.Loading(false))
        _company = MutableLiveData(company)
        _stateOrProvincesList = MutableLiveData(listOf())
        _searchOption = MutableLiveData(CompanySearchOption.NAME)
        // Fills the province list from any country the given company already carries, so it
        // matches the company from the start.
        updateStateOrProvinceList()
    }

    /**
     * In the code shown, only OpenSearch and ServerError are set after creation: OpenSearch
     * carries the filter for a company search, and ServerError carries the exception caught while
     * building that filter.
     */
    sealed interface CompanyState {
        data class Loading(val isLoading: Boolean) : CompanyState
        data class ServerError(val error: Throwable) : CompanyState
        object CompanyDetailsSuccess : CompanyState
        data class OpenSearch(val companyFilter: CompanySearchFilter) : CompanyState
    }

    val state: LiveData<CompanyState>
        get() = _state

    val company: LiveData<SECompany>
        get() = _company

    val stateOrProvincesList: LiveData<List<String>>
        get() = _stateOrProvincesList

    val searchOption: LiveData<CompanySearchOption>
        get() = _searchOption

    fun updateSearchOption(newValue: CompanySearchOption) {
        _searchOption.value = newValue
    }

    fun updateCompanyName(newValue: String?) {
        // Edits the held object in place without setting a new LiveData value, so observers of
        // company are not notified; the same holds for every setter here.
        _company.value?.name = newValue
    }

    fun updateBusinessType(newValue: String?) {
        // Area of focus is picked from a list keyed by business type, so it is cleared when the
        // type differs and kept when the same type is chosen again.
        if (newValue != _company.value?.businessType) {
            _company.value?.areaOfFocus = null
        }
        _company.value?.businessType = newValue
    }

    fun updateAreaOfFocus(newValue: String?) {
        _company.value?.areaOfFocus = newValue
    }

    fun updateMarketSegment(newValue: String?) {
        // The sub-segment is picked from the old segment's list, so it is cleared when the segment
        // differs.
        if (newValue != _company.value?.marketSegment) {
            _company.value?.marketSubSegment = null
        }
        _company.value?.marketSegment = newValue
    }

    fun updateMarketSubSegment(newValue: String?) {
        _company.value?.marketSubSegment = newValue
    }

    fun updateCountryCode(newValue: String?) {
        // The old province code belongs to the previous country, so it is cleared, and the list is
        // rebuilt only after the new code is stored so that it reads the new country.
        if (newValue != _company.value?.countryCode) {
            _company.value?.stateOrProvinceCode = null
        }
        _company.value?.countryCode = newValue
        updateStateOrProvinceList()
    }

    fun updateAddressStreet(newValue: String?) {
        _company.value?.street = newValue
    }

    fun updateCity(newValue: String?) {
        _company.value?.city = newValue
    }

    fun updateZipCode(newValue: String?) {
        _company.value?.zipCode = newValue
    }

    fun updateStateOrProvinceCode(newValue: String?) {
        _company.value?.stateOrProvinceCode = newValue
    }

    fun updateTaxId(newValue: String?) {
        _company.value?.taxId = newValue
    }

    /**
     * Returns true when there is no company, so an absent company never fails validation.
     */
    fun validateZipCode(): Boolean = _company.value?.validateZipCodeRegex() ?: true

    fun validateTaxId(): Boolean = _company.value?.validateTaxIdRegex() ?: true

    /**
     * Resolved on first use and used only by the search coroutine.
     */
    private val ioDispatcher: CoroutineDispatcher by lazy { Dispatchers.IO }

    /**
     * The block runs on an IO thread, hence postValue. If the module instance or the search option
     * is null, the !! throws, and the catch reports the exception as ServerError.
     */
    fun onSearchClicked(): Job = viewModelScope.launch(ioDispatcher) {
        try {
            _state.postValue(
                CompanyState.OpenSearch(
                    CompanySearchFilter(
                        SEAuthModule.getInstance()!!.country,
                        _searchOption.value!!
                    )
                )
            )
        } catch (error: Exception) {
            _state.postValue(CompanyState.ServerError(error))
        }
    }

    fun prepareBusinessTypeSearchItems(context: Context): List<SearchItem> {
        return BUSINESS_TYPES_LIST.map {
            SearchItem(
                id = it, title = TranslationHelper.getBusinessTypeTranslation(
                    context,
                    it
                ),
                element = it
            )
        }
    }

    fun prepareAreaOfFocusSearchItems(context: Context): List<SearchItem> {
        // Requires businessType to be set and to have an entry in AREA_OF_FOCUS_MAP, or the !!
        // throws NullPointerException; the type is passed so each title is translated within it.
        return AREA_OF_FOCUS_MAP[_company.value?.businessType]!!.map {
            SearchItem(
                id = it,
                title = TranslationHelper.getAreaOfFocusTranslation(
                    context,
                    _company.value?.businessType!!, it
                ),
                element = it
            )
        }
    }

    fun prepareMarketSegmentSearchItems(context: Context): List<SearchItem> {
        return MARKET_SEGMENTS_LIST.map {
            SearchItem(
                id = it, title = TranslationHelper.getMarketSegmentTranslation(
                    context,
                    it
                ), element = it
            )
        }
    }

    fun prepareMarketSubSegmentSearchItems(context: Context): List<SearchItem> {
        // Same precondition for marketSegment and MARKET_SUB_SEGMENTS_MAP.
        return MARKET_SUB_SEGMENTS_MAP[_company.value?.marketSegment]!!.map {
            SearchItem(
                id = it, title = TranslationHelper.getMarketSubSegmentTranslation(
                    context,
                    _company.value?.marketSegment!!, it
                ), element = it
            )
        }
    }

    fun prepareCountrySearchItems(context: Context): List<SearchItem> {
        return COUNTRY_KEYS.map {
            SearchItem(
                id = it,
                title = TranslationHelper.getCountryTranslation(context, it),
                element = it
            )
        }
    }

    fun prepareStateOrProvinceSearchItems(context: Context): List<SearchItem> {
        val countryCode = _company.value?.countryCode
        // A missing country is reported as an SEAuthException, whereas the other prepare methods
        // fail through null assertions.
        if (countryCode.isNullOrEmpty()) {
            throw SEAuthException(
                message = "Internal error: Country code is null or empty when preparing state or province search items"
            )
        }
        val provinceList = PROVINCE_MAP[countryCode]
        if (provinceList != null) {
            return provinceList.map {
                SearchItem(
                    id = it,
                    title = TranslationHelper.getProvinceTranslation(
                        context,
                        countryCode,
                        it
                    ),
                    element = it
                )
            }
        }
        // A country with no entry in PROVINCE_MAP yields no items rather than an error.
        return emptyList()
    }

    private fun updateStateOrProvinceList() {
        // Uses setValue, so callers must be on the main thread. A null company, a null country or
        // an unmapped country gives an empty list of raw codes.
        _stateOrProvincesList.value =
            _company.value?.countryCode?.let { PROVINCE_MAP[it] } ?: emptyList()
    }
}
