/*
 * Backs the invoice-upload screen by running each server call in a viewModelScope coroutine. Every
 * call sends the stored jwt_access_token as the Authorization header through the okhttp client
 * builder. State and city lookups post the raw response text or a ResponseFailure. Invoice
 * submission and file removal post the string "success" or a ResponseFailure. The two QR list
 * calls post ResponseSuccess or ResponseFailure wrapped in single-event holders. No call reads
 * another call's result in this code, and a later value on the same LiveData replaces an earlier
 * one.
 */
package com.se.module.seelectricianrewards.invoice.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.google.gson.Gson
import com.se.module.seelectricianrewards.invoice.models.InvoiceDetailsModel
import com.se.module.seelectricianrewards.invoice.models.SellerModel
import com.se.module.seelectricianrewards.invoice.models.UploadAgainst
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsSingleLiveDataEvent

import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

/**
 * Takes Helpers and the client builder's companion as parameters so Factory can supply them, and
 * most calls go through these parameters.
 */
class SEElectricianRewardsUploadInvoiceViewModel(private val helpers: Helpers, private val okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion) :
    ViewModel() {

    /**
     * Holds either the raw response body String on success or a ResponseFailure, so observers must
     * check the type; a successful response with no body posts null.
     */
    private val _stateListResponse = MutableLiveData<Any>()
    private val _cityListResponse = MutableLiveData<Any>()
    private val _invoiceDetailsModel = MutableLiveData<InvoiceDetailsModel>()
    /**
     * On success this carries the literal String "success", not the response body.
     */
    private val _submitInvoiceResponse = MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<Any>>()
    /**
     * Internal rather than private, so code elsewhere in the module can post to it directly.
     */
    internal val _removeFileResponse = MutableLiveData<Any>()
    private val _setRetailerName = MutableLiveData<String>()
    private val _setMaxCount = MutableLiveData<String>()
    private val _observableGetQr: MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<GetQrRes>>> = MutableLiveData()
    private val _observableDeleteQr: MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<DeleteQrReq>>> = MutableLiveData()

    /**
     * These public properties return the MutableLiveData itself, so observers can also set values
     * on them.
     */
    val stateListResponse: MutableLiveData<Any>
        get() = _stateListResponse

    val cityListResponse: MutableLiveData<Any>
        get() = _cityListResponse

    val invoiceDetailsModel: MutableLiveData<InvoiceDetailsModel>
        get() = _invoiceDetailsModel

    val submitInvoiceResponse: MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<Any>>
        get() = _submitInvoiceResponse

    val removeFileResponse: MutableLiveData<Any>
        get() = _removeFileResponse

    val setRetailerName: MutableLiveData<String>
        get() = _setRetailerName

    val setMaxCount: MutableLiveData<String>
        get() = _setMaxCount

    fun getStateListData() {
        viewModelScope.launch {
            // Building and sending the request inside try turns a thrown exception into a posted
            // failure and ends the coroutine early, instead of letting it fail.
            val response = try {
                val headers: HashMap<String, String> = HashMap()
                headers["Authorization"] = helpers.getPersistentData("jwt_access_token")
                val queryParams: HashMap<String, String?> = HashMap()
                // If SEElectricianRewardsModule.getInstance() is null, the country comes from
                // getCountryIsoCode(null). The map allows a null value.
                queryParams["country"] = Helpers.getCountryIsoCode(SEElectricianRewardsModule.getInstance()?.country)
                okhttpClientBuilder.apiRequest("/api/v1/convergence/geographic/list/state", headers, null, queryParams, "get")
            } catch (e: Exception) {
                e.printStackTrace()
                // If building or sending the request throws, a failure with no code or message is
                // posted.
                _stateListResponse.postValue(SEElectricianRewardsBaseResponse.ResponseFailure(false, null, null))
                return@launch
            }

            // A failure while reading the body is only printed, so in that case the observer gets
            // no new value.
            try {
                // postValue is used because the coroutine may not be on the main thread; if
                // several values are posted before the main thread runs, only the last one is
                // delivered.
                _stateListResponse.postValue(
                        if (response != null && response.isSuccessful)
                            response.body?.string()
                        else {
                            SEElectricianRewardsBaseResponse.ResponseFailure(false, response?.code, response?.body?.string())
                        }
                )
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
    }

    fun getCityListData(state: String) {
        viewModelScope.launch {
            val response = try {
                val headers: HashMap<String, String> = HashMap()
                headers["Authorization"] = helpers.getPersistentData("jwt_access_token")
                val queryParams: HashMap<String, String?> = HashMap()
                // The state is sent as given, so an empty string is still sent as the query value.
                queryParams["state"] = state
                okhttpClientBuilder.apiRequest("/api/v1/convergence/geographic/list/city", headers, null, queryParams, "get")
            } catch (e: Exception) {
                e.printStackTrace()
                _cityListResponse.postValue(SEElectricianRewardsBaseResponse.ResponseFailure(false, null, null))
                return@launch
            }

            try {
                _cityListResponse.postValue(
                        if (response != null && response.isSuccessful) response.body?.string()
                        else {
                            SEElectricianRewardsBaseResponse.ResponseFailure(false, response?.code, response?.body?.string())
                        }
                )
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
    }

    fun submitInvoiceApiCall(invoiceDetailsModel: InvoiceDetailsModel?) {
        viewModelScope.launch {
            val response = try {
                val headers: HashMap<String, String> = HashMap()
                headers["Authorization"] = helpers.getPersistentData("jwt_access_token")

                val gson = Gson()
                // Gson turns a null model into the JSON text null, and that text is still sent as
                // the body.
                val json = gson.toJson(invoiceDetailsModel)
                // writeTo writes the same prebuilt string on each call, and contentLength keeps
                // OkHttp's default of -1, so no length is declared up front.
                val requestBody = object : RequestBody() {
                    override fun contentType(): MediaType? = "application/json".toMediaTypeOrNull()

                    override fun writeTo(sink: BufferedSink) {
                        sink.writeString(json, Charsets.UTF_8)
                    }
                }

                okhttpClientBuilder.apiRequest("/api/v1/convergence/electrician/invoice", headers, requestBody, null, "post")
            } catch (e: Exception) {
                e.printStackTrace()
                _submitInvoiceResponse.postValue(
                        SEElectricianRewardsSingleLiveDataEvent(
                                SEElectricianRewardsBaseResponse.ResponseFailure(false, null, null)
                        )
                )
                return@launch
            }

            try {
                // The success path doesn't read the body; only the failure path reads it for the
                // message.
                _submitInvoiceResponse.postValue(
                        SEElectricianRewardsSingleLiveDataEvent(
                                if (response != null && response.isSuccessful) "success"
                                else {
                                    SEElectricianRewardsBaseResponse.ResponseFailure(false, response?.code, response?.body?.string())
                                }
                        )
                )
                // Closing the body after posting releases it on the success path, where it was
                // never read.
                response?.body?.close()
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
    }

    fun removeFileApiCall(fileId: String) {
        // fileId is placed into the path as given, with no encoding.
        val url = "/api/v1/convergence/files/$fileId"
        viewModelScope.launch {
            val response = try {
                val headers: HashMap<String, String> = HashMap()
                // This call uses Helpers and SEElectricianRewardsOkhttpClientBuilder directly
                // rather than the constructor parameters, so substitutes passed in through the
                // constructor don't reach it.
                headers["Authorization"] = Helpers.getPersistentData("jwt_access_token")

                SEElectricianRewardsOkhttpClientBuilder.apiRequest(url, headers, null, null, "delete")
            } catch (e: Exception) {
                // On an exception nothing is posted here, unlike the state, city and invoice
                // calls, so the observer sees no update.
                e.printStackTrace()
                return@launch
            }

            try {
                _removeFileResponse.postValue(
                        if (response != null && response.isSuccessful) "success"
                        else {
                            SEElectricianRewardsBaseResponse.ResponseFailure(false, response?.code, response?.body?.string())
                        }
                )
                response?.body?.close()
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
    }

    fun getObservableGetQr(): MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<GetQrRes>>> {
        return _observableGetQr
    }

    fun getQrs() {
        viewModelScope.launch {

            val headers = java.util.HashMap<String, String>()
            headers["Authorization"] = helpers.getPersistentData("jwt_access_token")

            // apiRequest is called outside any try here; if it returns null, the let block is
            // skipped and nothing is posted.
            val response = okhttpClientBuilder.apiRequest(
                    "/api/v1.1/convergence/project/qrcodes", headers, null, null, "get"
            )
            response?.let {
                try {
                    _observableGetQr.postValue(
                            SEElectricianRewardsSingleLiveDataEvent(
                                    if (it.isSuccessful && it.body != null) {
                                        val gson = Gson()
                                        SEElectricianRewardsBaseResponse.ResponseSuccess(
                                                gson.fromJson(
                                                        it.body?.string(),
                                                        GetQrRes::class.java
                                                )
                                        )
                                    } else {
                                        // A missing body gives an empty message rather than null.
                                        SEElectricianRewardsBaseResponse.ResponseFailure(false, it.code, it.body?.string() ?: "")
                                    }
                            )
                    )
                } catch (ex: Exception) {
                    // If reading or parsing the body throws, a failure with the HTTP code and an
                    // empty message is posted instead.
                    ex.printStackTrace()
                    _observableGetQr.postValue(
                            SEElectricianRewardsSingleLiveDataEvent(
                                    SEElectricianRewardsBaseResponse.ResponseFailure(false, it.code, "")
                            )
                    )
                }
            }
        }
    }

    fun getObservableDeleteQr(): MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<DeleteQrReq>>> {
        return _observableDeleteQr
    }

    fun deleteQr(qr: String, pos: Int) {
        viewModelScope.launch {
            val headers: HashMap<String, String> = HashMap()
            headers["Authorization"] = helpers.getPersistentData("jwt_access_token")
            val gson = Gson()
            // The request sends the QR string wrapped in DeleteQrReq, and the same type is reused
            // for the success reply.
            val json = gson.toJson(DeleteQrReq(qr))
            val requestBody = object : RequestBody() {
                override fun contentType(): MediaType? = "application/json".toMediaTypeOrNull()
                override fun writeTo(sink: BufferedSink) {
                    sink.writeString(json, Charsets.UTF_8)
                }
            }
            val response =
                    okhttpClientBuilder.apiRequest("/api/v1/convergence/project/remove-qrcode", headers, requestBody, null, "put")

            // On success the removed item's position is sent back in place of the QR code
            _observableDeleteQr.postValue(
                    SEElectricianRewardsSingleLiveDataEvent(
                            if (response != null && response.isSuccessful && response.body != null) {
                                SEElectricianRewardsBaseResponse.ResponseSuccess(
                                        DeleteQrReq(
                                                pos.toString()
                                        )
                                )
                            } else {
                                SEElectricianRewardsBaseResponse.ResponseFailure(false, response?.code, response?.body?.string() ?: "")
                            }
                    )
            )
        }
    }

    fun checkQRV2API(qrCode: String?, retailerInfo: SellerModel?, uploadedAgainst: UploadAgainst, country: String?, state: String?, city: String?, updateRetailer: Boolean) {
        viewModelScope.launch {
            var result: SEElectricianRewardsBaseResponse<*>?

            val headers = java.util.HashMap<String, String>()
            headers["Authorization"] = helpers.getPersistentData("jwt_access_token")

            val listQr = java.util.ArrayList<String>()
            // A null qrCode leaves the list empty, and the request is still sent.
            qrCode?.let { listQr.add(it) }

            // retailerInfo goes into exactly one of two slots by account type, compared
            // case-insensitively. "ONLINE" fills onlineRetailer and leaves nonOnlineRetailerInfo
            // null, while any other type, including a null type, does the reverse. A null
            // retailerInfo leaves both slots null.
            val onlineRetailer = if (retailerInfo?.mAccountType.equals("online", ignoreCase = true)) {
                retailerInfo
            } else {
                null
            }
            val nonOnlineRetailerInfo = if (!retailerInfo?.mAccountType.equals("online", ignoreCase = true)) {
                retailerInfo
            } else {
                null
            }

            // Arguments are passed to QRReqV2 by position, so their order must match its
            // constructor.
            val qrReqV2 = QRReqV2(listQr, onlineRetailer, nonOnlineRetailerInfo, uploadedAgainst, country, state, city, updateRetailer)

            val gson = Gson()
            val json = gson.toJson(qrReqV2)

            val requestBody = object : RequestBody() {
                override fun contentType(): MediaType? = "application/json".toMediaTypeOrNull()

                override fun writeTo(sink: BufferedSink) {
                    sink.writeString(json, Charsets.UTF_8)
                }
            }

            val response = okhttpClientBuilder.apiRequest(
                    "/api/v2/convergence/electrician/qrcode/verify",
                    headers,
                    requestBody,
                    null,
                    "post"
            )

            // A null response becomes a failure with no code or message, while a successful
            // response with no body leaves result null.
            if (response == null) {
                result = SEElectricianRewardsBaseResponse.ResponseFailure(false, null, null)
            } else {
                if (response.isSuccessful) {
                    result = if (response.body != null) {
                        // The body is parsed into QRResV2, and only its result field is kept in
                        // the success value.
                        val responseJson = response.body!!.string()
                        val gson1 = Gson()
                        SEElectricianRewardsBaseResponse.ResponseSuccess(
                                gson1.fromJson(responseJson, QRResV2::class.java).result
                        )
                    } else {
                        null
                    }
                } else {
                    result = SEElectricianRewardsBaseResponse.ResponseFailure(false, response.code, response.body?.string())
                }
            }

        }

    }

    companion object {
        /**
         * Factory builds the view model with the Helpers object and the client builder's
         * companion, the same objects removeFileApiCall uses directly.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                SEElectricianRewardsUploadInvoiceViewModel(Helpers, SEElectricianRewardsOkhttpClientBuilder)
            }
        }
    }
}
