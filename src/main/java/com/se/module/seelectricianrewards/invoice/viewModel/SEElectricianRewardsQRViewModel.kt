/*
 * Verifies a scanned QR code against the rewards backend and publishes the outcome to observers.
 * checkQR and checkQRV2API both run on viewModelScope, put the stored JWT in the Authorization
 * header, serialize a request to JSON with Gson and POST it through
 * okhttpClientBuilder.apiRequest. Each maps the reply to a success, a failure or null and posts
 * it, wrapped in an event, to the shared _qrObserver. A screen observing qrObserver therefore gets
 * results from either method through one stream. Factory builds the ViewModel with the Helpers and
 * client companion objects.
 */
package com.se.module.seelectricianrewards.invoice.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.se.module.seelectricianrewards.invoice.models.QRCodes
import com.se.module.seelectricianrewards.invoice.models.SellerModel
import com.se.module.seelectricianrewards.invoice.models.UploadAgainst
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsSingleLiveDataEvent

import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class SEElectricianRewardsQRViewModel(private val helpers: Helpers, private val okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion) : ViewModel() {

    companion object {
        /**
         * The default factory cannot build a class whose constructor takes parameters, so this
         * initializer passes the two companion objects in itself.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                SEElectricianRewardsQRViewModel(
                    Helpers,
                    SEElectricianRewardsOkhttpClientBuilder,
                )
            }
        }
    }

    /**
     * Both verify calls post here, so results from either endpoint reach the same observers; if
     * two posts land before the main thread runs, LiveData delivers only the later one.
     */
    private var _qrObserver = MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<List<QRCodes>>?>>()
    val qrObserver: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<List<QRCodes>>?>>
        get() = _qrObserver

    fun checkQR(qrCode: String) {
        viewModelScope.launch {
            val headerMap = HashMap<String, String>()
            headerMap["Authorization"] = helpers.getPersistentData("jwt_access_token")
            val queryParam = HashMap<String, String>()
            // The JSON is built once, when the body object is created, so every call to writeTo
            // sends the same UTF-8 bytes.
            val postRequestBody = object : RequestBody() {
                val json = Gson().toJson(createRequest(qrCode))
                override fun contentType(): MediaType? {
                    return "application/json".toMediaTypeOrNull()
                }

                override fun writeTo(sink: BufferedSink) {
                    sink.writeString(json, Charsets.UTF_8)
                }
            }
            val response = okhttpClientBuilder.apiRequest(
                "/api/v1/convergence/electrician/qrcode/verify",
                headerMap,
                postRequestBody,
                queryParam,
                "post",
            )
            // A null response becomes a failure with no code and no body. A 2xx reply has its body
            // parsed as a JSON array of QRCodes. Any other status becomes a failure carrying the
            // HTTP code and the error body text. A successful reply with no body yields null, and
            // that null is still posted.
            val apiResponse: SEElectricianRewardsBaseResponse<List<QRCodes>>? = when {
                response == null -> {
                    SEElectricianRewardsBaseResponse.ResponseFailure(false, null, null)
                }
                response.isSuccessful -> {
                    val responseObject = response.body?.string()
                    if (responseObject != null) {
                        SEElectricianRewardsBaseResponse.ResponseSuccess(Gson().fromJson<List<QRCodes>>(responseObject, object : TypeToken<List<QRCodes>>() {}.type))
                    } else
                        null
                }
                else -> {
                    SEElectricianRewardsBaseResponse.ResponseFailure(
                        false,
                        response.code,
                        response.body?.string(),
                    )
                }
            }
            // postValue hands the value to the main thread for delivery, so it works whichever
            // thread the coroutine resumes on.
            _qrObserver.postValue(SEElectricianRewardsSingleLiveDataEvent(apiResponse))
        }
    }

    fun checkQRV2API(
        qrCode: String?,
        retailerInfo: SellerModel?,
        uploadedAgainst: UploadAgainst?,
        country: String?,
        state: String?,
        city: String?,
    ) {
        viewModelScope.launch {
            val headerMap = HashMap<String, String>()
            headerMap["Authorization"] = helpers.getPersistentData("jwt_access_token")
            val queryParam = null
            // A null qrCode leaves the list empty rather than adding a null entry.
            val arrayList = ArrayList<String>().apply {
                if (qrCode != null) {
                    add(qrCode)
                }
            }
            // The retailer fills at most one of the two slots. An account type of "online", in any
            // letter case, goes to onlineRetailer; anything else, including a null type, goes to
            // offlineRetailer. A null retailerInfo leaves both slots null, because the null-safe
            // equals returns false.
            val onlineRetailer = if (retailerInfo?.mAccountType.equals("online", true)) retailerInfo else null
            val offlineRetailer = if (!retailerInfo?.mAccountType.equals("online", true)) retailerInfo else null

            val qrRequestBody = QRReqV2(
                arrayList,
                onlineRetailer,
                offlineRetailer,
                uploadedAgainst,
                country,
                state,
                city,
                false,
            )
            val postRequestBody = object : RequestBody() {
                val json = Gson().toJson(qrRequestBody)
                override fun contentType(): MediaType? {
                    return "application/json".toMediaTypeOrNull()
                }

                override fun writeTo(sink: BufferedSink) {
                    sink.writeString(json, Charsets.UTF_8)
                }
            }
            val response = okhttpClientBuilder.apiRequest(
                "/api/v2/convergence/electrician/qrcode/verify",
                headerMap,
                postRequestBody,
                queryParam,
                "post",
            )
            // The failure branches match checkQR; only the parsing of a successful body differs.
            val apiResponse: SEElectricianRewardsBaseResponse<List<QRCodes>>? = when {
                response == null -> {
                    SEElectricianRewardsBaseResponse.ResponseFailure(false, null, null)
                }
                response.isSuccessful -> {
                    val responseObject = response.body?.string()
                    if (responseObject != null) {
                        // Here the body is parsed as an object, and only the list in its result
                        // field is posted.
                        SEElectricianRewardsBaseResponse.ResponseSuccess(Gson().fromJson(responseObject, QRResV2::class.java).result)
                    } else
                        null
                }
                else -> {
                    SEElectricianRewardsBaseResponse.ResponseFailure(
                        false,
                        response.code,
                        response.body?.string(),
                    )
                }
            }
            _qrObserver.postValue(SEElectricianRewardsSingleLiveDataEvent(apiResponse))
        }
    }

    /**
     * Wraps the single code in a list, which is serialized under the qrcodes key, e.g. "ABC"
     * becomes {"qrcodes":["ABC"]}.
     */
    private fun createRequest(qrCode: String) = QRReq(qrCodes = listOf(qrCode))

    data class QRReq(
        @SerializedName("qrcodes") val qrCodes: List<String>,
    )
}
