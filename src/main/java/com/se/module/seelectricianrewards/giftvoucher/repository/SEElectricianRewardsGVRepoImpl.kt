/*
 * Fetches an electrician's rewards and transactions, pages gift vouchers, and redeems a chosen
 * voucher over an authorised HTTP API. Each network call runs in a suspend function and returns
 * nothing. Its outcome goes into a private MutableLiveData as a single-use success or failure
 * event, which callers watch through the matching getter. Voucher lists come from a Pager flow
 * instead of LiveData.
 */
package com.se.module.seelectricianrewards.giftvoucher.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.google.gson.Gson
import com.se.module.seelectricianrewards.giftvoucher.model.SEElectricianRewardsGVData
import com.se.module.seelectricianrewards.giftvoucher.model.SEElectricianRewardsRedeemVoucherReq
import com.se.module.seelectricianrewards.giftvoucher.model.SEElectricianRewardsRedeemVoucherRes
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.rewards.models.RewardAndTransaction
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsSingleLiveDataEvent

import kotlinx.coroutines.flow.Flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class SEElectricianRewardsGVRepoImpl : SEElectricianRewardsGVRepo {
    /**
     * Holds the latest rewards result as a single-use event, so an observer handles each result
     * only once.
     */
    private val _rewardsTransaction =
        MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<RewardAndTransaction>>>()
    private val _redeemVoucher =
        MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<SEElectricianRewardsRedeemVoucherRes>>>()
    override fun getRewardsTransaction(): LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<RewardAndTransaction>>> =
        _rewardsTransaction

    override suspend fun getRewardsAndTransactionData(
        helpers: Helpers,
        okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
    ) {
        val headerMap = hashMapOf<String, String>()
        // The stored token is sent as the Authorization value as is, with no scheme prefix added
        // here.
        headerMap["Authorization"] = helpers.getPersistentData("jwt_access_token")
        // This is a GET call, so no request body is passed.
        val response = okhttpClientBuilder.apiRequest(
            "/api/v1/convergence/users/rewards-and-transactions",
            headerMap,
            null,
            null,
            "get"
        )

        // postValue can be called from the coroutine's background thread, and LiveData delivers
        // the value on the main thread.
        _rewardsTransaction.postValue(
            SEElectricianRewardsSingleLiveDataEvent(
                if (response != null && response.isSuccessful) {
                    // If the body is null, Gson returns null for a null string, so the success
                    // event can carry a null value.
                    val rewards = Gson().fromJson(
                        response.body?.string(),
                        RewardAndTransaction::class.java
                    )
                    SEElectricianRewardsBaseResponse.ResponseSuccess(value = rewards)
                } else {
                    SEElectricianRewardsBaseResponse.ResponseFailure(
                        false,
                        response?.code,
                        response?.body?.string()
                    )
                }
            )
        )
    }

    override fun getCouponsData(): Flow<PagingData<SEElectricianRewardsGVData>> {
        // A new GVPagingSource is built each time paging is invalidated. With pageSize 5, the
        // first load defaults to 15 items (three times the page size).
        return Pager(
            config = PagingConfig(pageSize = 5),
            pagingSourceFactory = { GVPagingSource() }
        ).flow
    }

    override fun getRedeemVoucher(): LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<SEElectricianRewardsRedeemVoucherRes>>> =
        _redeemVoucher

    override suspend fun callRedeemApi(
        voucher: SEElectricianRewardsGVData,
        walletMobileNo: String?,
        helpers: Helpers,
        okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
    ) {
        // The request JSON carries only the voucher id and the wallet number. Gson leaves out a
        // null wallet by default.
        val json = Gson().toJson(
            SEElectricianRewardsRedeemVoucherReq(
                couponVoucherId = voucher.id,
                wallet = walletMobileNo
            )
        )
        // The JSON string is streamed as the body in UTF-8, with a JSON media type.
        val formRequestBody = object : RequestBody() {
            override fun contentType() = "application/json".toMediaTypeOrNull()
            override fun writeTo(sink: BufferedSink) {
                sink.writeString(json, Charsets.UTF_8)
            }
        }

        val headerMap = hashMapOf<String, String>()
        headerMap["Authorization"] = helpers.getPersistentData("jwt_access_token")
        val response = okhttpClientBuilder.apiRequest(
            "/api/v1/convergence/electrician/redeem",
            headerMap,
            formRequestBody,
            null,
            "put"
        )
        _redeemVoucher.postValue(
            SEElectricianRewardsSingleLiveDataEvent(
                if (response != null && response.isSuccessful && response.body != null) {
                    val data = Gson().fromJson(
                        response.body?.string(),
                        SEElectricianRewardsRedeemVoucherRes::class.java
                    )
                    // Retailer name and points come from the chosen voucher, not from the
                    // response. For example, a title of " Store " becomes "Store", and a null
                    // title becomes an empty string.
                    data.retailerName = voucher.title?.trim() ?: ""
                    data.points = voucher.amount
                    SEElectricianRewardsBaseResponse.ResponseSuccess(value = data)
                } else {
                    SEElectricianRewardsBaseResponse.ResponseFailure(
                        false,
                        response?.code,
                        response?.body?.string() ?: ""
                    )
                }
            )
        )
    }
}
