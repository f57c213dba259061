/*
 * Declares the gift voucher repository contract: a paged voucher flow plus two pairs of a suspend
 * request call and a LiveData getter. callRedeemApi and getRewardsAndTransactionData take Helpers
 * and the OkHttp client builder's companion as inputs and return Unit. getRedeemVoucher and
 * getRewardsTransaction expose single-use events wrapping the base response, holding a redeem
 * result and reward and transaction data respectively.
 */
package com.se.module.seelectricianrewards.giftvoucher.repository

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.se.module.seelectricianrewards.giftvoucher.model.SEElectricianRewardsGVData
import com.se.module.seelectricianrewards.giftvoucher.model.SEElectricianRewardsRedeemVoucherRes
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.rewards.models.RewardAndTransaction
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsSingleLiveDataEvent
import kotlinx.coroutines.flow.Flow

interface SEElectricianRewardsGVRepo {
    /**
     * Delivered as PagingData, so collectors receive successive page snapshots rather than one
     * complete list.
     */
    fun getCouponsData(): Flow<PagingData<SEElectricianRewardsGVData>>
    fun getRedeemVoucher(): LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<SEElectricianRewardsRedeemVoucherRes>>>
    /**
     * The wallet number is nullable, so callers may invoke this without one.
     */
    suspend fun callRedeemApi(
        voucher: SEElectricianRewardsGVData,
        walletMobileNo: String?,
        helpers: Helpers,
        okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
    )

    fun getRewardsTransaction(): LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<RewardAndTransaction>>>
    suspend fun getRewardsAndTransactionData(
        helpers: Helpers,
        okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
    ) 
}
