/*
 * Fetches and saves electrician rewards data over REST and hands each result to the UI through
 * LiveData. Every public method launches a coroutine in viewModelScope and sends the persisted
 * jwt_access_token as the Authorization header. Some methods also send a country ISO code as a
 * query parameter. Each method calls apiRequest with a path and an HTTP verb, turns the response
 * into a ResponseSuccess or ResponseFailure, and posts it to the private MutableLiveData that
 * backs one public property. Methods do not depend on each other's results, but getCityListData
 * needs a state value that the caller supplies.
 */
package com.se.module.seelectricianrewards.home.viewModel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.google.gson.Gson
import com.se.module.seelectricianrewards.additional.model.request.SEElectricianRewardsAdditionalDetailsReq
import com.se.module.seelectricianrewards.additional.model.response.SEElectricianRewardsAdditionalDetailsRes
import com.se.module.seelectricianrewards.home.models.HomePage
import com.se.module.seelectricianrewards.home.models.RewardDocument
import com.se.module.seelectricianrewards.home.models.SEElectricianRewardsClaimRes
import com.se.module.seelectricianrewards.home.models.SEElectricianRewardsSetTargetReq
import com.se.module.seelectricianrewards.home.models.SEElectricianRewardsSetTargetRes
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsSingleLiveDataEvent

import java.util.HashMap

import kotlin.text.Charsets

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

/**
 * getCityListData, getAdditionalDetails, saveAdditionalDetails, getHomePageData and
 * getRewardDocumentApi go through the constructor parameters. The other methods call Helpers and
 * SEElectricianRewardsOkhttpClientBuilder directly, so passing different instances here changes
 * only those five methods.
 */
class SEElectricianRewardsHomePageViewModel(
    private val helpers: Helpers,
    private val okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
) :
    ViewModel() {

    companion object {
        /**
         * A factory is needed because the constructor takes arguments. It always supplies the
         * Helpers object and the builder's companion, so screens should obtain this ViewModel
         * through ViewModelProvider with this Factory.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                SEElectricianRewardsHomePageViewModel(
                    Helpers, SEElectricianRewardsOkhttpClientBuilder
                )
            }
        }
    }

    var dialogVisibilityOnce = false

    /**
     * getHomePageData posts here on success, on an HTTP failure and from its catch block. After
     * each call an observer therefore receives exactly one success or failure value.
     */
    private val _homePageResponse =
        MutableLiveData<SEElectricianRewardsBaseResponse<HomePage>>()
    val homePageResponse: LiveData<SEElectricianRewardsBaseResponse<HomePage>> = _homePageResponse

    /**
     * This is internal and mutable, so other code in the module can post to it directly.
     * submitLocaleApiCall only ever posts the string "success" or null.
     */
    internal val _submitLocaleApiResponse = MutableLiveData<String?>()
    val submitLocaleApiResponse: LiveData<String?> = _submitLocaleApiResponse


    /**
     * Each post wraps the result in a new SEElectricianRewardsSingleLiveDataEvent instance.
     * Nothing is posted when getRewardDocumentApi throws.
     */
    private val _rewardsDocumentApiResponse = MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<RewardDocument>>>()
    val rewardsDocumentApiResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<RewardDocument>>> = _rewardsDocumentApiResponse


    private val _additionalDetailsApiResponse =
        MutableLiveData<SEElectricianRewardsBaseResponse<SEElectricianRewardsAdditionalDetailsRes>>()
    val additionalDetailsApiResponse: LiveData<SEElectricianRewardsBaseResponse<SEElectricianRewardsAdditionalDetailsRes>> = _additionalDetailsApiResponse

    private val _additionalDetailsSaveResponse =
        MutableLiveData<SEElectricianRewardsBaseResponse<String>>()
    val additionalDetailsSaveResponse: LiveData<SEElectricianRewardsBaseResponse<String>> = _additionalDetailsSaveResponse

    /**
     * The type is Any? because getStateListData posts two different kinds of value. On success it
     * posts the raw body String, which may be null. On failure it posts a ResponseFailure object,
     * so observers must check the type at runtime.
     */
    internal val _stateListResponse = MutableLiveData<Any?>()
    /**
     * This has no declared type, so it exposes the MutableLiveData itself and observers can also
     * post to it.
     */
    val stateListResponse = _stateListResponse

    private val _cityListResponse =
        MutableLiveData<SEElectricianRewardsBaseResponse<String>>()
    /**
     * This is also exposed as MutableLiveData rather than LiveData, so code outside the class can
     * post city results.
     */
    val cityListResponse: MutableLiveData<SEElectricianRewardsBaseResponse<String>> = _cityListResponse

    /**
     * The country comes from the module instance and is converted to an ISO code. If anything
     * throws, the exception is only printed and stateListResponse receives nothing.
     */
    fun getStateListData() {

        viewModelScope.launch {
            try {
                val headers = HashMap<String, String>()
                // A missing token gives an empty Authorization header rather than omitting the
                // header, and the request is still sent.
                headers["Authorization"] =
                    Helpers?.getPersistentData("jwt_access_token") ?: ""

                var queryParams = HashMap<String, String?>()
                queryParams["country"] =
                    Helpers.getCountryIsoCode(SEElectricianRewardsModule.getInstance()?.country)

                val response = SEElectricianRewardsOkhttpClientBuilder.apiRequest(
                    "/api/v1/convergence/geographic/list/state",
                    headers,
                    null,
                    queryParams,
                    "get"
                )


                // Success posts the raw body text, failure posts a ResponseFailure
                val responseObj = if (response != null && response.isSuccessful) {
                    // Reading the body with string() consumes it. A null body yields null, which
                    // is what gets posted.
                    response.body?.string()
                } else {
                    // The arguments are false, the HTTP status code and the error body text. Both
                    // the code and the text are null when apiRequest returned no response at all.
                    SEElectricianRewardsBaseResponse.ResponseFailure(
                        false,
                        response?.code,
                        response?.body?.string()
                    )
                }
                _stateListResponse.postValue(responseObj)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * The state argument is sent unchanged as the "state" query parameter, and no country is sent.
     * On success the raw text is posted inside ResponseSuccess, or "" when the body is null.
     * Exceptions are only printed.
     */
    fun getCityListData(state: String) {
        viewModelScope.launch {
            try {
                val headers = HashMap<String, String>()
                headers["Authorization"] =
                    helpers?.getPersistentData("jwt_access_token") ?: ""

                val queryParams = HashMap<String, String?>()
                queryParams["state"] = state

                val response = okhttpClientBuilder.apiRequest(
                    "/api/v1/convergence/geographic/list/city",
                    headers,
                    null,
                    queryParams,
                    "get"
                )

                val responseObj = if (response != null && response.isSuccessful) {
                    SEElectricianRewardsBaseResponse.ResponseSuccess(response.body?.string() ?: "")
                } else {
                    SEElectricianRewardsBaseResponse.ResponseFailure(
                        false,
                        response?.code,
                        response?.body?.string()
                    )
                }
                _cityListResponse.postValue(responseObj)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getAdditionalDetails() {
        // This debug log runs on the caller's thread before the coroutine starts.
        Log.d("marlo","getAdditionalDetails")
        viewModelScope.launch {
            try {
                val headers = HashMap<String, String>()
                headers["Authorization"] =
                    helpers?.getPersistentData("jwt_access_token") ?: ""
                val queryParams = HashMap<String, String?>()
                queryParams["country"] =
                    helpers.getCountryIsoCode(SEElectricianRewardsModule.getInstance()?.country)

                val response = okhttpClientBuilder.apiRequest(
                    "/api/v1/convergence/users/additionalDetails",
                    headers,
                    null,
                    queryParams,
                    "get"
                )

                val responseObj = if (response != null && response.isSuccessful) {
                    val gson = Gson()
                    // Gson returns null for a null or empty body, and assigning that to the
                    // non-null res throws; the catch below then posts a failure.
                    val res: SEElectricianRewardsAdditionalDetailsRes = gson.fromJson(
                        response?.body?.string(),
                        SEElectricianRewardsAdditionalDetailsRes::class.java
                    )
                    SEElectricianRewardsBaseResponse.ResponseSuccess(res)
                } else {
                    SEElectricianRewardsBaseResponse.ResponseFailure(
                        false,
                        response?.code,
                        response?.body?.string()
                    )
                }
                _additionalDetailsApiResponse.postValue(responseObj)
            } catch (e: Exception) {
                e.printStackTrace()
                // Both a Gson parse failure and a network exception end here. The message text can
                // be null.
                _additionalDetailsApiResponse.postValue(SEElectricianRewardsBaseResponse.ResponseFailure(false, null, e.message))
            }
        }
    }

    /**
     * This sends a PUT to the same path that getAdditionalDetails reads with GET. It uses the same
     * country query parameter, with the request object serialised by Gson as the body.
     */
    fun saveAdditionalDetails(additionalDetailsRequest: SEElectricianRewardsAdditionalDetailsReq) {
        viewModelScope.launch {
            try {
                val headers = HashMap<String, String>()
                headers["Authorization"] =
                    helpers?.getPersistentData("jwt_access_token") ?: ""
                val queryParams = HashMap<String, String?>()
                queryParams["country"] =
                    helpers.getCountryIsoCode(SEElectricianRewardsModule.getInstance()?.country)


                // The JSON is built once, before the request, and captured by writeTo. If OkHttp
                // writes the body more than once, it writes the same string each time.
                val json = Gson().toJson(additionalDetailsRequest)
                // contentLength is not overridden, so OkHttp's default of -1 applies and the body
                // length is treated as unknown.
                val requestBody = object : RequestBody() {
                    override fun contentType() = "application/json".toMediaTypeOrNull()
                    override fun writeTo(sink: BufferedSink) {
                        sink.writeString(json, Charsets.UTF_8)
                    }
                }

                val response = okhttpClientBuilder.apiRequest(
                    "/api/v1/convergence/users/additionalDetails",
                    headers,
                    requestBody,
                    queryParams,
                    "put"
                )

                val responseObj = if (response != null && response.isSuccessful) {
                    // The server's reply text is passed on unparsed. An empty or null body becomes
                    // "".
                    val saveRes= response?.body?.string() ?: ""
                    SEElectricianRewardsBaseResponse.ResponseSuccess(saveRes)
                } else {
                    SEElectricianRewardsBaseResponse.ResponseFailure(
                        false,
                        response?.code,
                        response?.body?.string()
                    )
                }
                _additionalDetailsSaveResponse.postValue(responseObj)
            } catch (e: Exception) {
                // On an exception nothing is posted, so an observer waiting for the save result
                // gets no value.
                e.printStackTrace()
            }
        }
    }

    /**
     * This request sends no query parameters, unlike the additional details calls.
     */
    fun getHomePageData() {
        viewModelScope.launch {
            try {
                val headers = HashMap<String, String>()
                headers["Authorization"] =
                    helpers?.getPersistentData("jwt_access_token") ?: ""

                val response = okhttpClientBuilder.apiRequest(
                    "/api/v1/convergence/electrician/rewards-home",
                    headers,
                    null,
                    null,
                    "get"
                )

                val responseObj = if (response != null && response.isSuccessful) {
                    val gson = Gson()
                    // As in getAdditionalDetails, a null or empty body makes Gson return null and
                    // the non-null assignment throws. The catch block then posts a failure
                    // carrying the exception message.
                    val res: HomePage = gson.fromJson(
                        response?.body?.string(),
                        HomePage::class.java
                    )
                    SEElectricianRewardsBaseResponse.ResponseSuccess(res)
                } else {
                    SEElectricianRewardsBaseResponse.ResponseFailure(
                        false,
                        response?.code,
                        response?.body?.string()
                    )
                }
                _homePageResponse.postValue(responseObj)
            } catch (e: Exception) {
                e.printStackTrace()
                _homePageResponse.postValue(SEElectricianRewardsBaseResponse.ResponseFailure(false, null, e.message))
            }
        }
    }

    /**
     * This is a GET with no query parameters. Only the success and HTTP failure paths post a
     * value.
     */
    fun getRewardDocumentApi() {
        viewModelScope.launch {
            try {
                val headers = HashMap<String, String>()
                headers["Authorization"] = helpers?.getPersistentData("jwt_access_token") ?: ""

                val response = okhttpClientBuilder.apiRequest(
                    "/api/v1/convergence/reward-documents",
                    headers,
                    null,
                    null,
                    "get"
                )

                val responseObj = if (response != null && response.isSuccessful) {
                    val gson = Gson()
                    val res: RewardDocument = gson.fromJson(
                        response?.body?.string(),
                        RewardDocument::class.java
                    )
                    SEElectricianRewardsBaseResponse.ResponseSuccess(res)
                } else {
                    SEElectricianRewardsBaseResponse.ResponseFailure(
                        false,
                        response?.code,
                        response?.body?.string()
                    )
                }
                // A new event object is created for each result, including failures.
                _rewardsDocumentApiResponse.postValue(SEElectricianRewardsSingleLiveDataEvent(responseObj))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * monthlySalesAPI posts here on every path, including exceptions.
     */
    private val _monthlySales =
        MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<SEElectricianRewardsClaimRes>>>()

    /**
     * The getter returns the private MutableLiveData typed as LiveData, so observers cannot post
     * to it.
     */
    val observeMonthlySales: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<SEElectricianRewardsClaimRes>>> get() =
        _monthlySales

    /**
     * This differs from the earlier GET methods because a successful response with a null body
     * goes to the failure branch instead of being parsed.
     */
    fun monthlySalesAPI() {
        viewModelScope.launch {
          try {
            val headers = HashMap<String, String>().also {
                it["Authorization"] = Helpers.getPersistentData("jwt_access_token") ?: ""
            }

            val response = SEElectricianRewardsOkhttpClientBuilder.apiRequest(
                "/api/v1/convergence/users/sales-report-monthly",
                headers,
                null,
                null,
                "get"
            )

            // An exception from the request or from Gson is caught below and posted as a
            // failure to _monthlySales.
            val responseObj = if (response != null && response.isSuccessful && response.body != null) {
                val gson = Gson()
                val res: SEElectricianRewardsClaimRes =
                    gson.fromJson(
                        response?.body?.string(),
                        SEElectricianRewardsClaimRes::class.java
                    )
                SEElectricianRewardsBaseResponse.ResponseSuccess(res)
            } else {
                // The failure text defaults to "". For example, status 200 with a null body posts
                // ResponseFailure(false, 200, ""), and a null response posts
                // ResponseFailure(false, null, "").
                SEElectricianRewardsBaseResponse.ResponseFailure(
                    false, response?.code, response?.body?.string()?:""
                )
            }


            _monthlySales.postValue(SEElectricianRewardsSingleLiveDataEvent(responseObj))
          } catch (e: Exception) {
            e.printStackTrace()
            _monthlySales.postValue(SEElectricianRewardsSingleLiveDataEvent(SEElectricianRewardsBaseResponse.ResponseFailure(false, null, e.message)))
          }
        }
    }


    /**
     * The result is typed like monthly sales, and observers read it through observeQuarterlySales.
     */
    private val _quarterlySales =
        MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<SEElectricianRewardsClaimRes>>>()

    val observeQuarterlySales: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<SEElectricianRewardsClaimRes>>> get() =
        _quarterlySales

    /**
     * This follows the same steps and failure rules as monthlySalesAPI, differing only in the
     * endpoint path and the LiveData it posts to.
     */
    fun quarterlySalesAPI() {
        viewModelScope.launch {
          try {
            val headers = HashMap<String, String>().also {
                it["Authorization"] = Helpers.getPersistentData("jwt_access_token") ?: ""
            }

            val response = SEElectricianRewardsOkhttpClientBuilder.apiRequest(
                "/api/v1/convergence/users/sales-report-quarterly",
                headers,
                null,
                null,
                "get"
            )


            val responseObj = if (response != null && response.isSuccessful && response.body !=null) {
                val gson = Gson()
                val res: SEElectricianRewardsClaimRes =
                    gson.fromJson(
                        response?.body?.string(),
                        SEElectricianRewardsClaimRes::class.java
                    )
                SEElectricianRewardsBaseResponse.ResponseSuccess(res)
            } else {
                SEElectricianRewardsBaseResponse.ResponseFailure(
                    false, response?.code, response?.body?.string() ?: ""
                )
            }

            _quarterlySales.postValue(SEElectricianRewardsSingleLiveDataEvent(responseObj))
          } catch (e: Exception) {
            e.printStackTrace()
            _quarterlySales.postValue(SEElectricianRewardsSingleLiveDataEvent(SEElectricianRewardsBaseResponse.ResponseFailure(false, null, e.message)))
          }
        }
    }

    /**
     * This is internal and mutable, so other code in the module can post to it besides
     * setTargetAPI.
     */
    internal val _setTarget =
        MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<SEElectricianRewardsSetTargetRes>>>()

    val observeSetTarget: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<SEElectricianRewardsSetTargetRes>>> get() =
        _setTarget

    /**
     * The target is sent as text, not a number, so the caller's string goes to the server without
     * any validation. This is a PUT with a JSON body and no query parameters.
     */
    fun setTargetAPI(targetValue: String) {
        viewModelScope.launch {
          try {
            // The value becomes the myMonthlyTarget field of the request object that Gson
            // serialises.
            val req = SEElectricianRewardsSetTargetReq(myMonthlyTarget = targetValue)
            val json = Gson().toJson(req)
            val requestBody = object : RequestBody() {
                override fun contentType() =
                    "application/json".toMediaTypeOrNull()
                override fun writeTo(sink: BufferedSink) { sink.writeString(json, Charsets.UTF_8) }
            }

            val headers = HashMap<String, String>().also {
                it["Authorization"] = Helpers.getPersistentData("jwt_access_token") ?: ""
            }
            val response =
                SEElectricianRewardsOkhttpClientBuilder.apiRequest("/api/v1/convergence/users/set-monthly-target", headers, requestBody, null, "put")
            // A successful status with a null body counts as failure here. The body is parsed as
            // SEElectricianRewardsSetTargetRes.
            val responseObj = if (response != null && response.isSuccessful && response.body != null) {
                val gson = Gson()
                val res: SEElectricianRewardsSetTargetRes =
                    gson.fromJson(
                        response?.body?.string(),
                        SEElectricianRewardsSetTargetRes::class.java
                    )
                SEElectricianRewardsBaseResponse.ResponseSuccess(res)
            } else {
                SEElectricianRewardsBaseResponse.ResponseFailure(
                    false, response?.code, response?.body?.string() ?: ""
                )
            }
            _setTarget.postValue(SEElectricianRewardsSingleLiveDataEvent(responseObj))
          } catch (e: Exception) {
            e.printStackTrace()
            _setTarget.postValue(SEElectricianRewardsSingleLiveDataEvent(SEElectricianRewardsBaseResponse.ResponseFailure(false, null, e.message)))
          }
        }
    }

    /**
     * The caller builds the request body. The response body is never read, and only success or
     * failure is reported: "success" for a 2xx status, null otherwise. Exceptions are only printed
     * and post nothing.
     */
    fun submitLocaleApiCall(requestBody: RequestBody) {
        viewModelScope.launch {
            try {
                val headers = HashMap<String, String>()
                headers["Authorization"] =
                    Helpers?.getPersistentData("jwt_access_token") ?: ""

                val response = SEElectricianRewardsOkhttpClientBuilder.apiRequest(
                    "/api/v1/convergence/users/settings",
                    headers,
                    requestBody,
                    null,
                    "put"
                )

                val responseObj = if (response != null && response.isSuccessful) {
                    "success"
                } else {
                    null
                }
                // The body is not consumed through string() as in the other methods, so the
                // response is closed explicitly to release its connection. This happens before
                // posting the result.
                response?.close()
                _submitLocaleApiResponse.postValue(responseObj)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
