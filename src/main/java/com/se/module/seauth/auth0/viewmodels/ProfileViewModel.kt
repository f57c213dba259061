/*
 * Loads the signed-in user's profile into one LiveData per editable field, lets the screen edit
 * those fields, and sends them back through SEAuth. initProfile gets a token, resolves the
 * identity, fills every field and then posts InitSuccess or InitError on state. The update
 * functions overwrite single fields on the main thread. saveProfile flattens the current values
 * into a key-value map for SEAuth.saveUserData and reports SaveSuccess or SaveError on the same
 * state stream. userGroup is assigned only inside initProfile's coroutine, so section checks are
 * valid only after a successful init.
 */
package com.se.module.seauth.auth0.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.se.module.seauth.auth0.helpers.IdentityHelper
import com.se.module.seauth.auth0.helpers.TranslationHelper
import com.se.module.seauth.auth0.model.SECompany
import com.se.module.seauth.auth0.model.SEUserAddress
import com.se.module.seauth.auth0.model.SearchItem
import com.se.module.seauth.auth0.model.UserGroup
import com.se.module.seauth.auth0.profile.COUNTRY_KEYS
import com.se.module.seauth.core.SEAuth
import com.se.module.seauth.core.SEAuthModule
import com.se.module.seauth.core.exceptions.SEAuthException
import com.se.module.seauth.core.helpers.SEAuthLog
import com.se.module.seauth.core.model.SEAuthStateToken
import com.se.module.seauth.core.services.ProfileSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Every value the screen shows lives in this class, so it survives configuration changes with the
 * ViewModel rather than with the view.
 */
internal class ProfileViewModel : ViewModel() {
    companion object {
        /**
         * The factory takes no arguments and builds a plain ProfileViewModel on each creation
         * request; the lazy delegate only defers building the factory itself.
         */
        val Factory by lazy {
            viewModelFactory {
                initializer {
                    ProfileViewModel()
                }
            }
        }
    }

    /**
     * Reading this before initProfile has assigned it throws UninitializedPropertyAccessException,
     * and it stays unassigned if the token or identity lookup fails.
     */
    lateinit var userGroup: UserGroup

    /**
     * Starts as Loading(false), so observers see an idle state until initProfile switches it to
     * Loading(true).
     */
    private val _state = MutableLiveData<ProfileState>(ProfileState.Loading(false))
    val state: LiveData<ProfileState> get() = _state
    private val _firstName = MutableLiveData<String>()
    val firstName: LiveData<String> get() = _firstName
    private val _lastName = MutableLiveData<String>()
    val lastName: LiveData<String> get() = _lastName
    private val _email = MutableLiveData<String>()
    val email: LiveData<String> get() = _email
    private val _mobilePhone = MutableLiveData<String>()
    val mobilePhone: LiveData<String> get() = _mobilePhone
    private val _function = MutableLiveData<String>()
    val function: LiveData<String> get() = _function
    private val _jobTitle = MutableLiveData<String>()
    val jobTitle: LiveData<String> get() = _jobTitle
    private val _userAddress = MutableLiveData<SEUserAddress>()
    val userAddress: LiveData<SEUserAddress> get() = _userAddress
    private val _company = MutableLiveData<SECompany>()
    val company: LiveData<SECompany> get() = _company

    private val ioDispatcher by lazy { Dispatchers.IO }

    /**
     * The state is set synchronously with value before the launch, so this must be called on the
     * main thread; everything after that runs on the IO dispatcher and uses postValue. The
     * returned Job lets the caller wait for or cancel the load.
     */
    fun initProfile(context: Context): Job {
        _state.value = ProfileState.Loading(true)
        return viewModelScope.launch(ioDispatcher) {
            try {
                // Bridge the callback-based token request into the coroutine.
                val authState = suspendCoroutine<SEAuthStateToken?> { cont ->
                    SEAuth.getToken(context) { result ->
                        result.onSuccess { cont.resume(it) }
                        // A failed token request resumes the coroutine with its exception, which
                        // the catch below turns into InitError.
                        result.onFailure { cont.resumeWithException(it) }
                    }
                }
                // A successful callback carrying no token is treated as a logged-out user and goes
                // through the same InitError path.
                if (authState == null) {
                    throw SEAuthException("Auth state is null while trying to init the profile page. Login required.")
                }
                val userIdentity = IdentityHelper.getIdentity(context, authState)

                // The group is set before any field is posted, so the section checks work once
                // InitSuccess arrives.
                userGroup = UserGroup.fromUserIdentity(userIdentity)
                SEAuthLog.debug("userGroup=$userGroup userIdentity=$userIdentity")

                // Set initial runtime value.
                _firstName.postValue(userIdentity.firstName.orEmpty())
                // Every string field maps a missing identity value to an empty string, so these
                // LiveData never hold null after a successful init.
                _lastName.postValue(userIdentity.lastName.orEmpty())
                _email.postValue(userIdentity.email.orEmpty())
                _mobilePhone.postValue(userIdentity.mobilePhone.orEmpty())
                _function.postValue(userIdentity.jobFunction.orEmpty())
                _jobTitle.postValue(userIdentity.jobTitle.orEmpty())
                // The language code comes from the module instance, not from the identity, and is
                // null if no module instance exists.
                _userAddress.postValue(
                    SEUserAddress(
                        street = userIdentity.street,
                        additionalInfo = userIdentity.additionalAddress,
                        city = userIdentity.city,
                        countryCode = userIdentity.countryCode,
                        languageCode = SEAuthModule.instance?.language,
                        postalCode = userIdentity.zipCode,
                        provinceCode = userIdentity.stateOrProvinceCode
                    )
                )
                _company.postValue(
                    SECompany(
                        name = userIdentity.companyName,
                        businessType = userIdentity.classLevel1,
                        areaOfFocus = userIdentity.classLevel2,
                        marketSegment = userIdentity.marketSegment,
                        marketSubSegment = userIdentity.marketSubSegment,
                        street = userIdentity.companyStreet,
                        city = userIdentity.companyCity,
                        countryCode = userIdentity.companyCountryCode,
                        zipCode = userIdentity.companyZipCode,
                        stateOrProvinceCode = userIdentity.companyStateOrProvinceCode,
                        taxId = userIdentity.taxIdentificationNumber
                    )
                )

                // This is posted after all field values, so an observer reacting to InitSuccess
                // can read the fields.
                _state.postValue(ProfileState.InitSuccess)
            } catch (e: Exception) {
                // Catches every failure from the token, identity and mapping steps; earlier fields
                // may already have been posted when this happens.
                _state.postValue(ProfileState.InitError(e))
            }
        }
    }

    /**
     * Like the other update functions, this assigns value directly and therefore must run on the
     * main thread.
     */
    fun updateFirstName(newFirstName: String) {
        _firstName.value = newFirstName
    }

    fun updateLastName(newLastName: String) {
        _lastName.value = newLastName
    }

    fun updateEmail(newEmail: String) {
        _email.value = newEmail
    }

    fun updateMobilePhone(newMobilePhone: String) {
        _mobilePhone.value = newMobilePhone
    }

    fun updateJobFunction(newJobFunction: String) {
        _function.value = newJobFunction
    }

    fun updateJobTitle(newJobTitle: String) {
        _jobTitle.value = newJobTitle
    }

    fun updateUserAddress(newValue: SEUserAddress?) {
        _userAddress.value = newValue
    }

    fun updateCountryCode(newValue: String?) {
        // If the user address is empty, we create an empty one.
        if (_userAddress.value == null) {
            _userAddress.value = SEUserAddress()
        }
        // The country code is changed on the existing object without reassigning value, so
        // observers are not told about it unless the address was just created; saveProfile still
        // reads the new code.
        _userAddress.value!!.countryCode = newValue
    }

    fun updateCompany(newCompany: SECompany?) {
        _company.value = newCompany
    }

    /**
     * When required, all three parts must be non-null and non-empty. For example, street "Main",
     * city "" and postal code "1000" give false, and a null address also gives false.
     */
    fun validateAddressRequirements(isRequired: Boolean): Boolean {
        return if (isRequired) {
            (userAddress.value?.street?.isNotEmpty() == true &&
                    userAddress.value?.city?.isNotEmpty() == true &&
                    userAddress.value?.postalCode?.isNotEmpty() == true)
        } else {
            true
        }
    }

    fun validateCompanyRequirements(isRequired: Boolean): Boolean {
        return if (isRequired) {
            // A null company counts as invalid when a company is required.
            company.value?.validate() == true
        } else {
            true
        }
    }

    fun isSectionEnabledForUserGroup(section: ProfileSection): Boolean {
        with(section) {
            // Each section currently gets the same rule: hidden for the Internal group and shown
            // for every other group. Reading userGroup here needs initProfile to have succeeded.
            return when (section) {
                ProfileSection.PERSONAL_INFO -> userGroup != UserGroup.Internal
                ProfileSection.MY_BUSINESS_ROLES -> userGroup != UserGroup.Internal
                ProfileSection.MY_ADDRESS -> userGroup != UserGroup.Internal
                ProfileSection.MY_COMPANY -> userGroup != UserGroup.Internal
            }
        }
    }

    /**
     * Builds one item per country key, in COUNTRY_KEYS order, with the key as both id and element,
     * so a selection maps straight back to a country code.
     */
    fun prepareCountrySearchItems(context: Context): List<SearchItem> =
        COUNTRY_KEYS.map { key ->
            val translation = TranslationHelper.getCountryTranslation(context, key)

            SearchItem(
                id = key,
                title = translation,
                element = key
            )
        }

    fun saveProfile(context: Context): Job {
        return viewModelScope.launch(ioDispatcher) {
            // Null values stay in the map rather than being dropped. Email, mobile phone and the
            // address language code are not sent.
            val userData = mutableMapOf<String, Any?>(
                "additionalAddress" to userAddress.value?.additionalInfo,
                "city" to userAddress.value?.city,
                "countryCode" to userAddress.value?.countryCode,
                "firstName" to firstName.value,
                "jobFunction" to function.value,
                "jobTitle" to jobTitle.value,
                "lastName" to lastName.value,
                "stateOrProvinceCode" to userAddress.value?.provinceCode,
                "street" to userAddress.value?.street,
                "zipCode" to userAddress.value?.postalCode,
                "companyName" to company.value?.name,
                "companyStreet" to company.value?.street,
                "companyCity" to company.value?.city,
                "companyZipCode" to company.value?.zipCode,
                "companyStateOrProvinceCode" to company.value?.stateOrProvinceCode,
                "companyCountryCode" to company.value?.countryCode,
                "classLevel1" to company.value?.businessType,
                "classLevel2" to company.value?.areaOfFocus,
                "taxIdentificationNumber" to company.value?.taxId,
                "marketSegment" to company.value?.marketSegment,
                "marketSubSegment" to company.value?.marketSubSegment
            )

            try {
                // The outcome arrives through the callback. The catch below covers only exceptions
                // thrown by this call itself, and callback failures come through exceptionOrNull.
                SEAuth.saveUserData(context, userData) { result ->
                    if (result.isSuccess) {
                        _state.postValue(ProfileState.SaveSuccess)
                    }
                    result.exceptionOrNull()?.let {
                        _state.postValue(ProfileState.SaveError(it))
                    }
                }
            } catch (e: Exception) {
                _state.postValue(ProfileState.SaveError(e))
            }
        }
    }

    /**
     * A single stream carries both load and save outcomes, so observers tell them apart by
     * subtype.
     */
    internal sealed interface ProfileState {
        data class Loading(val isLoading: Boolean) : ProfileState
        data class InitError(val error: Throwable) : ProfileState
        object InitSuccess : ProfileState
        object SaveSuccess : ProfileState
        data class SaveError(val error: Throwable) : ProfileState
    }
}
