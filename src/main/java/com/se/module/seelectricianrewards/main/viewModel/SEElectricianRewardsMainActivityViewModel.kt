/*
 * Holds the state that the rewards main activity and its fragments share: invoice upload data,
 * seller and retailer choices, PDF preview state, invoice tab counts and one-shot UI events, all
 * exposed as read-only LiveData over private mutable holders. It also loads the country-specific
 * UI configuration from a bundled JSON asset. Sign-in runs in two steps: oKTARefreshTokenCall gets
 * tokens through the authentication bus, then serverAuthenticationApi posts them to the rewards
 * server, saves the returned JWT headers and locale, and either publishes the user or turns the
 * error into a mobile-number prompt or a module shutdown. getRewardsAndTransactionData reads the
 * access token that sign-in stored under "jwt_access_token", so it is only meaningful after a
 * successful sign-in.
 */
package com.se.module.seelectricianrewards.main.viewModel

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.se.module.seelectricianrewards.invoice.models.InvoiceDetailsModel
import com.se.module.seelectricianrewards.invoice.models.SellerModel
import com.se.module.seelectricianrewards.invoice.ui.fragments.SEElectricianRewardsInvoiceHistoryFragment
import com.se.module.seelectricianrewards.main.models.CountryJSON
import com.se.module.seelectricianrewards.main.models.IDMSCredentialModel
import com.se.module.seelectricianrewards.main.models.UserModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.rewards.models.RewardAndTransaction
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsSingleLiveDataEvent
import com.se.module.semodulemanager.bus.message.authentication.SEBusAuthentication
import com.se.module.semodulemanager.storage.SEPersistentData

import java.io.File

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

import org.json.JSONObject

/**
 * Only setDynamicUI uses the injected dispatcher, and only getRewardsAndTransactionData uses the
 * injected helpers and okhttpClientBuilder; the sign-in and temporary-login calls reach Helpers
 * and SEElectricianRewardsOkhttpClientBuilder through their companions directly.
 */
class SEElectricianRewardsMainActivityViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val helpers: Helpers,
    private val okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
) : ViewModel() {

    /**
     * Set only when the country asset parses to a non-null CountryJSON; a failed or empty read
     * leaves the previous value.
     */
    private val _jsonDynamicUI = MutableLiveData<CountryJSON>()
    val jsonDynamicUI: LiveData<CountryJSON> get() = _jsonDynamicUI

    /**
     * Receives "success" after a successful server sign-in and null after any handled failure
     * response; an exception during sign-in posts nothing here.
     */
    private val _cIAMResponse = MutableLiveData<String?>()
    val cIAMResponse: LiveData<String?> = _cIAMResponse

    private val _finishActivityLiveData = MutableLiveData<Boolean>()
    val finishActivityLiveData: LiveData<Boolean> get() = _finishActivityLiveData

    private val _onBackPress = MutableLiveData<Boolean>()
    val onBackPress: LiveData<Boolean> get() = _onBackPress

    /**
     * Wrapped in a single-use event so an observer that re-subscribes, for example after rotation,
     * does not replay the last value.
     */
    private val _setScratchPoints = MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<Boolean>>()
    val setScratchPoints: LiveData<SEElectricianRewardsSingleLiveDataEvent<Boolean>> = _setScratchPoints

    /**
     * Starts as true, so observers see the first-invoice state before any setter runs.
     */
    private val _firstInvoiceData = MutableLiveData(true)
    val firstInvoiceData: LiveData<Boolean> get() = _firstInvoiceData

    private val _setSellerData = MutableLiveData<SellerModel>()
    val setSellerData: LiveData<SellerModel> = _setSellerData

    private val _setSubmitInfo = MutableLiveData(false)
    val setSubmitInfo: LiveData<Boolean> get() = _setSubmitInfo

    private val _setFileData = MutableLiveData<File>()
    val setFileData: LiveData<File> = _setFileData

    private val _setPdfUriData = MutableLiveData<String>()
    val setPdfUriData: LiveData<String> = _setPdfUriData

    private val _setBitmapData = MutableLiveData<Bitmap>()
    val setBitmapData: LiveData<Bitmap> = _setBitmapData

    private val _setPdfVisibility = MutableLiveData<Boolean>()
    val setPdfVisibility: LiveData<Boolean> = _setPdfVisibility

    private val _setNoInternetLayout = MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<Boolean>>()
    val setNoInternetLayout: LiveData<SEElectricianRewardsSingleLiveDataEvent<Boolean>> = _setNoInternetLayout

    private val _setRetailer = MutableLiveData<String>()
    val setRetailer: LiveData<String> = _setRetailer

    /**
     * The three invoice counts start at 0; their setters accept null, which replaces the count
     * with null rather than keeping the old number.
     */
    private val _pendingValue = MutableLiveData(0)
    val pendingValue: LiveData<Int> get() = _pendingValue

    private val _verifiedValue = MutableLiveData(0)
    val verifiedValue: LiveData<Int> get() = _verifiedValue

    private val _rejectedValue = MutableLiveData(0)
    val rejectedValue: LiveData<Int> get() = _rejectedValue

    private val _updateTabTextValue = MutableLiveData<Boolean>()
    val updateTabTextValue: LiveData<Boolean> get() = _updateTabTextValue

    private val _hideViews = MutableLiveData<Boolean>()
    val hideViews: LiveData<Boolean> = _hideViews

    private val _rewardsApiResponse = MutableLiveData<SEElectricianRewardsBaseResponse<RewardAndTransaction>>()
    val rewardsApiResponse: LiveData<SEElectricianRewardsBaseResponse<RewardAndTransaction>> = _rewardsApiResponse

    /**
     * Starts false; becomes true only when the server answers 400 "Mobile number is required", and
     * is reset to false on success or on the other mobile-number errors.
     */
    private val _showMobileNumberLiveData = MutableLiveData<Boolean>(false)
    val showMobileNumberLiveData: LiveData<Boolean> = _showMobileNumberLiveData

    private val _ciamErrorResponseLiveData = MutableLiveData<String?>()
    val ciamErrorResponseLiveData: LiveData<String?> get() = _ciamErrorResponseLiveData

    /**
     * Publicly mutable so the UI can register the mobile-number dialog here; a successful sign-in
     * dismisses it if it is still showing.
     */
    val alertDialogLiveData = MutableLiveData<AlertDialog>()

    private val _userModelLiveData = MutableLiveData<UserModel>()
    val userModelLiveData: LiveData<UserModel> = _userModelLiveData

    private val _isTempLogin = MutableLiveData<Boolean>()
    val isTempLogin: LiveData<Boolean> get() = _isTempLogin

    private val _passDataToInvoiceHistory = MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<Bundle>>()
    val passDataToInvoiceHistory: LiveData<SEElectricianRewardsSingleLiveDataEvent<Bundle>> get() = _passDataToInvoiceHistory

    /**
     * Assigned inside setDynamicUI before it is read, to the asset file name rather than a bare
     * country code.
     */
    private lateinit var country: String
    lateinit var context: Context
    /**
     * The language part of the locale (text before the first "-"), filled in by
     * serverAuthenticationApi.
     */
    var loc: String = ""

    /**
     * Chooses the asset name. If the module country is "MY", that code is used directly. Otherwise
     * the persisted "country" is used, with a fallback to the module country when the stored value
     * is empty. For example, a stored "IN" gives "country_IN.json".
     */
    fun setDynamicUI() {
        viewModelScope.launch {
            var json: CountryJSON? = null
            // Parsing runs on the injected dispatcher, and join() waits for it, so the LiveData is
            // then set back in viewModelScope's main-thread context with setValue.
            val asyncCountryData = viewModelScope.launch(dispatcher) {
                country = if (SEElectricianRewardsModule.getInstance()?.country == "MY") {
                    "country_${SEElectricianRewardsModule.getInstance()?.country}.json"
                } else {
                    var country: String? = Helpers.getPersistentData("country")
                    if (country == "") {
                        country = SEElectricianRewardsModule.getInstance()?.country
                    }
                    "country_$country.json"
                }
                // If the module, its context or the reader is null, use() yields null text, and
                // Gson returns null for null input, so nothing is published.
                val jsonString =
                    SEElectricianRewardsModule.getInstance()?.appContext?.assets?.open(country)?.bufferedReader()
                        .use { it?.readText() }
                json = Gson().fromJson(jsonString, CountryJSON::class.java)
            }
            asyncCountryData.join()
            json?.let { _jsonDynamicUI.value = it }
        }
    }

    /**
     * Asks the bus for a token refresh and passes the three tokens, plus the mobile number, to the
     * server sign-in. A missing map entry becomes the text "null" through toString(). With no
     * refresh data, or no module instance, the activity is told to finish and the module is
     * force-closed.
     */
    fun oKTARefreshTokenCall(mobileNumber: String) {
        if (SEElectricianRewardsModule.getInstance() != null)
            SEBusAuthentication.refreshToken(
                false,
                SEElectricianRewardsModule.getInstance()!!
            ) { seBusBaseMessage ->
                seBusBaseMessage?.data?.let {
                    val accessToken = it["accessToken"].toString()
                    val refreshToken = it["refreshToken"].toString()
                    val idToken = it["idToken"].toString()
                    viewModelScope.launch {
                        serverAuthenticationApi(accessToken, refreshToken, idToken, mobileNumber)
                    }
                } ?: Log.d(TAG, "OKTA Refresh Token Error").also {
                    _finishActivityLiveData.value = true
                    SEElectricianRewardsModule.mHandler?.moduleForceClose("OKTA Refresh Token Error")
                }
            } else {
            _finishActivityLiveData.value = true
            SEElectricianRewardsModule.mHandler?.moduleForceClose("Something went wrong, please try again")
        }
    }

    private suspend fun serverAuthenticationApi(
        accessToken: String,
        refreshToken: String,
        idToken: String,
        mobileNumber: String?
    ) {

        try {
            // mobileNumber may be null; with Gson's default settings, null fields are left out of
            // the JSON.
            val json = Gson().toJson(IDMSCredentialModel(accessToken, refreshToken, idToken, mobileNumber))
            val request = object : RequestBody() {
                override fun contentType(): MediaType? = "application/json".toMediaTypeOrNull()

                override fun writeTo(sink: BufferedSink) {
                    sink.writeString(json, Charsets.UTF_8)
                }
            }
            val response = SEElectricianRewardsOkhttpClientBuilder.apiRequest(
                "/api/v1/convergence/auth/idp",
                null,
                request,
                null,
                "post"
            )
            var status: String? = null

            // On success: dismiss the dialog, publish the user, settle the locale, then store both
            // JWT headers. status becomes "success" even when the body is null.
            if (response != null && response.isSuccessful) {
                // string() consumes the body, so it is read once here and parsed from this copy.
                response.body?.string()?.let { responseBody ->
                    // Hide and dismiss the dialog
                    if (alertDialogLiveData.value != null && alertDialogLiveData.value!!.isShowing) {
                        // Post value to ensure UI changes occur on the main thread
                        _showMobileNumberLiveData.postValue(false)
                        alertDialogLiveData.value!!.dismiss()
                    }
                    // Shadows the HTTP response inside this block; from here on, response.value is
                    // the parsed UserModel.
                    val response = SEElectricianRewardsBaseResponse.ResponseSuccess(
                        Gson().fromJson(
                            responseBody.toString(),
                            UserModel::class.java
                        )
                    )

                    // postValue is used because it is safe from any thread; observers get the user
                    // asynchronously.
                    _userModelLiveData.postValue(response.value!!)

                    // A locale given at module start-up wins. Only when it is empty is the
                    // server's settings.loc copied into the module. For example, "en-IN" gives loc
                    // "en", and a null settings.loc leaves both empty.
                    if (SEElectricianRewardsModule.locale.isEmpty()) {
                        SEElectricianRewardsModule.locale =
                            response.value.settings.loc ?: ""

                        // Keep only the language part before "-"
                        loc = response.value.settings.loc
                            ?.split("-")
                            ?.firstOrNull()
                            ?: ""

                        Log.d(
                            TAG,
                            "From Authorization loc: $loc"
                        )
                    } else {
                        // Keep only the language part before "-"
                        loc = SEElectricianRewardsModule
                            .locale.split("-")
                            .firstOrNull().toString()

                        Log.d(
                            TAG,
                            "From module initialization loc: $loc"
                        )
                    }

                    // Save the language selection to SharedPreferences
                    SEElectricianRewardsModule.getInstance()?.appContext?.let { context ->
                        SEPersistentData.putString(
                            context,
                            "LOCALE_SHARED_PREF",
                            "key_locale",
                            Helpers.getFullLanguage(loc),
                            "",
                            false
                        )
                    }
                }

                // A header that is absent is stored as the text "null", because the null lookup
                // result is passed through toString().
                response.headers.let { headers ->
                    Helpers.putPersistentData(
                        "jwt_access_token",
                        headers["access_token"].toString()
                    )

                    Helpers.putPersistentData(
                        "jwt_refresh_token",
                        headers["refresh_token"].toString()
                    )
                }
                status = "success"
            } else {
                // A null response gives a null code and message, which falls through to
                // closeModule(null).
                SEElectricianRewardsBaseResponse.ResponseFailure(
                    false,
                    response?.code,
                    response?.body?.string()
                ).let { failure ->
                    Log.d(
                        TAG,
                        "StatusCode: ${failure.errorCode} Error: ${failure.msg}"
                    )

                    failure.msg?.let { errorMsg ->
                        val errorJson = JSONObject(errorMsg)
                        if (errorJson.has("error")) {
                            val error = errorJson["error"] as String
                            handleErrorResponse(failure.errorCode, error)
                        } else {
                            closeModule(errorMsg)
                        }
                    } ?: closeModule(null)
                }
            }
            // Still runs after the failure branches, posting null, even though closeModule may
            // already have started finishing the activity.
            _cIAMResponse.postValue(status)
        } catch (e: Exception) {
            // Any failure in building, sending or parsing is logged and closes the module, except
            // cancellation, which is passed on.
            if (e is CancellationException) throw e
            e.printStackTrace()
            closeModule(null)
        }
    }

    // Helper function to handle specific failure scenarios
    private fun handleErrorResponse(statusCode: Int?, error: String?) {
        Log.d(TAG, "statusCode: $statusCode error: $error")
        when {
            // Case where mobile number is required
            statusCode == 400 && error == "Mobile number is required" -> {
                // Asks the UI to show the mobile-number input; the error text is not posted in
                // this case.
                _showMobileNumberLiveData.postValue(true)
            }

            // Case where mobile number already exists, login is required
            statusCode == 400 && error == "Mobile already exists, please login" -> {
                _showMobileNumberLiveData.postValue(false)
                _ciamErrorResponseLiveData.postValue(error)
            }

            // Case where the mobile number is not valid
            statusCode == 422 && error == "Please fill in a valid mobile number" -> {
                _showMobileNumberLiveData.postValue(false)
                _ciamErrorResponseLiveData.postValue(error)
            }

            else -> {
                closeModule(error)
            }
        }
    }

    // Close module on failure
    private fun closeModule(error: String?) {
        Log.d(TAG, "Rewards Server Authentication Error")
        _ciamErrorResponseLiveData.postValue(if (error.isNullOrEmpty()) null else error)
        _finishActivityLiveData.value = true
        SEElectricianRewardsModule.mHandler?.moduleForceClose("Rewards Server Authentication Error")
    }

    fun setTempLogin(){
        _isTempLogin.value = true
    }

    /**
     * Stores country and loc before the request, so a later setDynamicUI picks the asset for this
     * country even if the request fails. block receives the response headers on success;
     * blockFailure runs on a non-success response, a null response or any exception.
     */
    fun temporaryLogin(
        requestBody: RequestBody,
        country: String,
        loc: String,
        env: String,
        block: (retry: Headers?) -> Unit,
        blockFailure: () -> Unit
    ) {
        // Called with env before the request is built and sent.
        SEElectricianRewardsModule.getEnvironment(env)
        viewModelScope.launch {
            try {
                Helpers.putPersistentData("country", country)
                Helpers.putPersistentData("loc", loc)
                var response = SEElectricianRewardsOkhttpClientBuilder.apiRequest(
                    "/api/v1/convergence/auth/signin-temp",
                    null,
                    requestBody,
                    null,
                    "post"
                )
                if (response != null && response.isSuccessful) {
                    // OkHttp's headers are never null, so block always runs on a successful
                    // response.
                    response.headers?.let {
                        block(it)
                    }
                } else {
                    Log.d(TAG, "Rewards Server Authentication Error")
                    blockFailure()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                blockFailure()
            }
        }
    }

    /**
     * Sends the stored access token as the Authorization value exactly as saved, with no prefix
     * added here. A failed response is published as ResponseFailure with its code and body, while
     * an exception is only printed and leaves the last published value in place.
     */
    fun getRewardsAndTransactionData() {
        viewModelScope.launch {
            try {
                val rewardsHeaders = HashMap<String, String>().apply {
                    this["Authorization"] = helpers.getPersistentData("jwt_access_token")
                }

                // Making the API request to fetch rewards and transactions
                val response = okhttpClientBuilder.apiRequest(
                    "/api/v1/convergence/users/rewards-and-transactions",
                    rewardsHeaders,
                    null,
                    null,
                    "get"
                )

                // Checking if the server response is successful
                val rewardsResponse = if (response != null && response.isSuccessful) {
                    // Successfully received response, convert to JSON
                    val responseString = response.body?.string()
                    // A null body string makes Gson return null, so this can publish a
                    // ResponseSuccess holding null.
                    val model = Gson().fromJson(responseString, RewardAndTransaction::class.java)
                    SEElectricianRewardsBaseResponse.ResponseSuccess(model)
                } else {
                    // Server error, construct failure response
                    val statusCode = response?.code
                    val errorBody = response?.body?.string()
                    SEElectricianRewardsBaseResponse.ResponseFailure(
                        false,
                        statusCode,
                        errorBody
                    )
                }
                // Both branches share the base response type, so this cast only widens it for
                // postValue.
                _rewardsApiResponse.postValue(rewardsResponse as SEElectricianRewardsBaseResponse<RewardAndTransaction>?)
            } catch (e: Exception) {
                // Exception occurred, print stack trace
                e.printStackTrace()
            }
        }
    }

    /**
     * Launching defers the post until the coroutine runs, so a read right after this call can
     * still see the old value.
     */
    fun setOnBackPress(value: Boolean) {
        viewModelScope.launch {
            _onBackPress.postValue(value)
        }
    }

    /**
     * Each call creates a new event, so the same value sent twice still reaches observers twice.
     */
    fun setScratchPointsFromQuestionsDialog(value: Boolean) {
        viewModelScope.launch {
            _setScratchPoints.value = SEElectricianRewardsSingleLiveDataEvent(value)
        }
    }

    fun setFirstInvoiceData(value: Boolean) {
        viewModelScope.launch {
            _firstInvoiceData.value = value
        }
    }

    fun setSellerData(value: SellerModel) {
        viewModelScope.launch {
            _setSellerData.postValue(value)
        }
    }

    // Send image file to observers using LiveData
    fun sendImageUriToServer(bitmap: File?) {
        // These setters use setValue, so they must be called on the main thread; observers are
        // notified synchronously.
        _setFileData.value = bitmap
    }

    // Send PDF uri to observers using LiveData
    fun sendPdfUriToServer(value: String?) {
        _setPdfUriData.value = value
    }

    // Send Pdf bitmap data to observers using LiveData
    fun setBitmapData(value: Bitmap) {
        _setBitmapData.value = value
    }

    // manage visibility of views according to value
    fun setPdfVisibilityData(value: Boolean) {
        _setPdfVisibility.value = value
    }

    // notify observers whether the information was submitted
    fun setSubmitInformation(value: Boolean) {
        _setSubmitInfo.value = value
    }

    // set retailer according to current selection
    fun setRetailer(value: String?) {
        _setRetailer.value = value
    }

    fun setNoInternetForQuestionsDialog(value: Boolean) {
        viewModelScope.launch {
            _setNoInternetLayout.value = SEElectricianRewardsSingleLiveDataEvent(value)
        }
    }

    fun updateTabTextValue(value: Boolean?) {
        _updateTabTextValue.value = value
    }

    fun setPendingValue(value: Int?) {
        _pendingValue.value = value
    }

    fun setVerifiedValue(value: Int?) {
        _verifiedValue.value = value
    }

    fun setRejectedValue(value: Int?) {
        _rejectedValue.value = value
    }

    fun setHiddenViews(value: Boolean) {
        _hideViews.value = value
    }

    /**
     * Packs status and model under the invoice history fragment's keys into a single-use event.
     * bundleOf throws for value types a Bundle cannot hold, so the model type must be one it
     * accepts.
     */
    fun setPassDataToInvoiceHistory(status: String?, model: InvoiceDetailsModel) {
        _passDataToInvoiceHistory.value = SEElectricianRewardsSingleLiveDataEvent(
            bundleOf(
                SEElectricianRewardsInvoiceHistoryFragment.STATUS to status,
                SEElectricianRewardsInvoiceHistoryFragment.MODEL to model
            )
        )
    }

    companion object {
        /**
         * Log tag shared by every Log.d call in this ViewModel.
         */
        private const val TAG: String = "SEElectricianRewardsMainActivityViewModel"
    }
}
