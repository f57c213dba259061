/*
 * Presents gift vouchers as a paging flow and exposes redeem and rewards-transaction results as
 * LiveData taken from the repository. The action methods return nothing. They launch repository
 * calls in viewModelScope on the injected dispatcher, and callers read the outcome through the
 * repository's LiveData getters.
 */
package com.se.module.seelectricianrewards.giftvoucher.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.PagingData

import com.se.module.seelectricianrewards.giftvoucher.model.SEElectricianRewardsGVData
import com.se.module.seelectricianrewards.giftvoucher.model.SEElectricianRewardsRedeemVoucherRes
import com.se.module.seelectricianrewards.giftvoucher.repository.SEElectricianRewardsGVRepo
import com.se.module.seelectricianrewards.giftvoucher.repository.SEElectricianRewardsGVRepoImpl
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.rewards.models.RewardAndTransaction
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsSingleLiveDataEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.launch

class SEElectricianRewardsGVViewModel constructor(
    private val repository: SEElectricianRewardsGVRepo,
    private val dispatcher: CoroutineDispatcher,
    private val helpers: Helpers,
    private val okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
) : ViewModel() {

    companion object {
        /**
         * Builds the ViewModel with the concrete repository, Dispatchers.IO, the Helpers object
         * and the OkHttp builder companion, so screens can create it without a
         * dependency-injection framework.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {

                SEElectricianRewardsGVViewModel(
                    SEElectricianRewardsGVRepoImpl(),
                    Dispatchers.IO,
                    Helpers,
                    SEElectricianRewardsOkhttpClientBuilder
                )
            }
        }
    }

    /**
     * The getter calls repository.getRedeemVoucher() on every access instead of caching the
     * LiveData in a field.
     */
    val observeRedeemVoucher: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<SEElectricianRewardsRedeemVoucherRes>>>
        get() = repository.getRedeemVoucher()

    val observeRewardsTransaction: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<RewardAndTransaction>>>
        get() = repository.getRewardsTransaction()

    /**
     * Helpers and the client builder are handed to the repository so it can perform the network
     * call itself.
     */
    fun getRewardsTransactionData() {
        doApiCallInBackground {
            repository.getRewardsAndTransactionData(helpers, okhttpClientBuilder)
        }
    }

    /**
     * cancellable() checks for cancellation on each emission, so collection stops promptly once
     * the collector's scope is cancelled. Each read of this property requests a new flow from the
     * repository.
     */
    val pageData: Flow<PagingData<SEElectricianRewardsGVData>>
        get() = repository.getCouponsData().cancellable()

    /**
     * The wallet number defaults to null and is forwarded unchanged, so callers without one can
     * omit it.
     */
    fun redeemVoucher(voucher: SEElectricianRewardsGVData, walletMobileNo: String? = null) {
        doApiCallInBackground{
            repository.callRedeemApi(voucher, walletMobileNo, helpers, okhttpClientBuilder)
        }
    }

    // Runs the call on the dispatcher; failures are only printed.
    private fun doApiCallInBackground(apiFunction: suspend () -> Unit) {
        // The launched job belongs to viewModelScope and is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(dispatcher) {
            try {
                apiFunction.invoke()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
