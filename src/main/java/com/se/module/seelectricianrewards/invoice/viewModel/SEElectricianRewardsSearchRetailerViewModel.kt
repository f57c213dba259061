/*
 * Loads a paged retailer and distributor search from the rewards backend and verifies a scanned QR
 * code against a chosen seller. Both requests read the stored JWT into an Authorization header and
 * go through the injected client builder's apiRequest, passing a path, headers, an optional body,
 * optional query parameters and a method name. The search publishes Loading, then a success or
 * failure, through one LiveData that screens observe. The companion factory supplies the Helpers
 * and client builder companions, so screens obtain the view model through it.
 */
package com.se.module.seelectricianrewards.invoice.viewModel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.google.gson.Gson
import com.se.module.seelectricianrewards.invoice.models.ResponseRetailerDistributor
import com.se.module.seelectricianrewards.invoice.models.SellerModel
import com.se.module.seelectricianrewards.invoice.models.UploadAgainst
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.utils.Helpers

import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class



SEElectricianRewardsSearchRetailerViewModel(

    private val helpers: Helpers,

    private val okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion

) : ViewModel() {
    // Mutable seller list that callers can read or replace; nothing in this class fills it.
    var list = arrayListOf<SellerModel>()


    private val _searchRetailerDistributor =
        MutableLiveData<SEElectricianRewardsBaseResponse<ResponseRetailerDistributor>>()


    // Read-only view of the backing MutableLiveData, so only this view model can post search
    // results.
    val searchRetailerDistributor: LiveData<SEElectricianRewardsBaseResponse<ResponseRetailerDistributor>> =
        _searchRetailerDistributor

    // All four arguments are sent as strings, so pageNo is passed through without a numeric check.
    fun getRetailerListData(
        state: String,
        city: String,
        pageNo: String,
        searchText: String,
    ) {
        // Loading is posted before the coroutine starts, so observers switch to loading before the
        // request goes out. If the request throws, a failure carrying the message is posted.
        _searchRetailerDistributor.postValue(SEElectricianRewardsBaseResponse.Loading)
        viewModelScope.launch {
            try {
                // The token is read from persistent storage on each call, so a token refreshed
                // between calls is picked up.
                val hashMap = HashMap<String, String>()
                hashMap["Authorization"] =
                    helpers.getPersistentData("jwt_access_token")

                // These keys become the query parameters of the GET request; an empty searchText
                // is still sent under "search".
                val map = hashMapOf<String, String>()
                map["state"] = state
                map["city"] = city
                map["pageNo"] = pageNo
                map["search"] = searchText

                // A null body and a query map select a GET with parameters rather than a JSON
                // post.
                val response = okhttpClientBuilder.apiRequest("/api/v1/convergence/electrician/search-retailers", hashMap, null, map, "get")

                // A missing response and a non-2xx response both become ResponseFailure; only the
                // failure branch carries the HTTP code and raw error body.
                val resource: SEElectricianRewardsBaseResponse<ResponseRetailerDistributor> =
                    if (response != null && response.isSuccessful) {
                        val fromJson = Gson().fromJson(
                            response.body?.string(), ResponseRetailerDistributor::class.java
                        )
                        SEElectricianRewardsBaseResponse.ResponseSuccess(fromJson)
                    } else {
                        SEElectricianRewardsBaseResponse.ResponseFailure(
                            false,
                            response?.code,
                            response?.body?.string()
                        )
                    }
                _searchRetailerDistributor.postValue(resource)
            } catch (e: Exception) {
                e.printStackTrace()
                _searchRetailerDistributor.postValue(
                    SEElectricianRewardsBaseResponse.ResponseFailure(
                        false,
                        null,
                        e.message
                    )
                )
            }
        }
    }

    // All seller and location arguments are nullable and are serialized as given, so nulls reach
    // Gson unchanged.
    fun checkQRV2API(
        qrCode: String?,
        retailerInfo: SellerModel?,
        uploadedAgainst: UploadAgainst?,
        country: String?,
        state: String?,
        city: String?,
        updateRetailer: Boolean,
    ) {
        viewModelScope.launch {
            val hashMap = HashMap<String, String>()
            hashMap["Authorization"] =
                helpers.getPersistentData("jwt_access_token")

            // The codes list holds one entry when qrCode is present and is empty when it is null.
            val listOf = ArrayList<String>()

            qrCode?.let { listOf.add(it) }

            // Online accounts are sent as retailer, all others as distributor
            val onlineRetailerInfo = if (retailerInfo?.mAccountType.equals(
                    "online", true
                )
            ) retailerInfo
            else null
            // With retailerInfo null, mAccountType is null and String?.equals returns false, so
            // this branch picks retailerInfo, which is null: both seller fields end up null. An
            // account type of "Online" fills only onlineRetailerInfo.
            val distributorInfo = if (!retailerInfo?.mAccountType.equals(
                    "online", true
                )
            ) retailerInfo else null
            val qrReqV2 = QRReqV2(
                listOf,
                onlineRetailerInfo,
                distributorInfo,
                uploadedAgainst,
                country,
                state,
                city,
                updateRetailer
            )

            val toJson = Gson().toJson(qrReqV2)
            // The JSON is built once, above; writeTo writes that same UTF-8 string each time
            // OkHttp asks for the body.
            val requestBody = object : RequestBody() {
                override fun contentType(): MediaType? =
                    "application/json".toMediaTypeOrNull()

                override fun writeTo(sink: BufferedSink) {
                    sink.writeString(toJson, Charsets.UTF_8)
                }
            }

            // Unlike the search, this call sends a JSON body and passes null for query parameters.
            val response = okhttpClientBuilder.apiRequest("/api/v2/convergence/electrician/qrcode/verify", hashMap, requestBody, null, "post")

            when {
                response == null -> {
                    SEElectricianRewardsBaseResponse.ResponseFailure(
                        false,
                        null,
                        null)
                }
                response.isSuccessful -> {
                    val resource = response.body?.string()?.let {
                        val fromJson = Gson().fromJson(it, QRResV2::class.java)
                        println("ResponseUpdateRetailer: ${it}")
                        SEElectricianRewardsBaseResponse.ResponseSuccess(fromJson.result)
                    }
                }
                else -> {
                    val resource =
                        SEElectricianRewardsBaseResponse.ResponseFailure(
                            false,
                            response.code,
                            response.body?.string()
                        )
                }
            }
        }
    }


    // The factory passes the companion objects as dependencies, so every instance it creates uses
    // the same helpers and client builder.
    companion object {
        val factory = viewModelFactory {
            initializer {
                SEElectricianRewardsSearchRetailerViewModel(

                    helpers = Helpers,

                    okhttpClientBuilder = SEElectricianRewardsOkhttpClientBuilder

                )
            }
        }
    }

    // Data-binding flags that start false; layouts can bind to them directly without observing
    // LiveData.
    val dataExist = ObservableBoolean(false)
    val loadingBar = ObservableBoolean(false)

}
