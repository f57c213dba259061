/*
 * Fetches one page of redemption records from the rewards API and publishes the outcome through
 * LiveData as either a success or a failure. getRedemptionsData builds the Authorization header
 * and the page parameter, then calls the shared client builder on the view model's coroutine
 * scope. It parses a successful body with Gson and posts the result, and observers read it through
 * redemptionsApiResponse. This class never writes list, dataExist or loadingBar.
 */
package com.se.module.seelectricianrewards.rewards.viewModel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.gson.Gson
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.rewards.models.Redemption
import com.se.module.seelectricianrewards.rewards.models.RedemptionModelData
import com.se.module.seelectricianrewards.utils.Helpers
import kotlinx.coroutines.launch
import okhttp3.Response

/**
 * The helpers object and the client builder's companion come in through the constructor, and the
 * factory below supplies the real ones.
 */
class SEElectricianRewardsRedemptionViewModel(
    private val helpers: Helpers,
    private val okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
) : ViewModel() {

    var list : ArrayList<Redemption> = arrayListOf()
    val dataExist = ObservableBoolean(false)
    val loadingBar = ObservableBoolean(false)

    /**
     * Only this class posts to this holder, and outside code sees it through the read-only view
     * below.
     */
    private var _redemptionsApiResponse: MutableLiveData<SEElectricianRewardsBaseResponse<RedemptionModelData>> =
        MutableLiveData<SEElectricianRewardsBaseResponse<RedemptionModelData>>()

    val redemptionsApiResponse: LiveData<SEElectricianRewardsBaseResponse<RedemptionModelData>>
        get() = _redemptionsApiResponse

    /**
     * pageNo is sent unchanged as the "pageNo" query parameter. If any exception is thrown, it is
     * printed and posted as a failure with no code and the exception message.
     */
    fun getRedemptionsData(pageNo:String) {

        // Because the launch runs on viewModelScope, the request is cancelled if the view model is
        // cleared first.
        viewModelScope.launch() {
            try {
                val headersmap: HashMap<String, String> = HashMap<String, String>()
                // The stored token is sent as the header value just as it was saved, with nothing
                // added in front.
                headersmap["Authorization"] =
                    helpers.getPersistentData("jwt_access_token")
                val paramsmap: HashMap<String, String> = HashMap<String, String>()
                paramsmap["pageNo"] =
                    pageNo

                // A null response takes the failure branch, so the failure has a null code and a
                // null message.
                val response: Response? = okhttpClientBuilder.apiRequest("/api/v1/convergence/electrician/redemptions", headersmap, null, paramsmap, "get")
                var redemptionsApiResponse: SEElectricianRewardsBaseResponse<RedemptionModelData>
                if (response != null && (response as Response?)!!.isSuccessful) {
                    // A body that is not valid JSON makes Gson throw, and the catch block below
                    // turns that into a failure.
                    val redemptionAPIResponseDataResult = Gson().fromJson(
                        (response as Response?)!!.body?.string(), RedemptionModelData::class.java
                    )
                    redemptionsApiResponse = SEElectricianRewardsBaseResponse.ResponseSuccess(
                        redemptionAPIResponseDataResult
                    )
                } else {
                    val isNetworkError: Boolean = false
                    val code: Int? = response?.code
                    // For example, a 401 reply posts code 401 with the server's error body as the
                    // message.
                    val message = response?.body?.string()
                    redemptionsApiResponse = SEElectricianRewardsBaseResponse.ResponseFailure(
                        isNetworkError, code, message
                    )

                }
                // Observers receive postValue on the main thread later, so if two results are
                // posted before delivery, only the last one is seen.
                _redemptionsApiResponse.postValue(redemptionsApiResponse)

            } catch (e: Exception) {
                e.printStackTrace()
                _redemptionsApiResponse.postValue(
                    SEElectricianRewardsBaseResponse.ResponseFailure(false, null, e.message)
                )

            }
        }
    }

    companion object {
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                SEElectricianRewardsRedemptionViewModel(
                    helpers = Helpers,
                    okhttpClientBuilder = SEElectricianRewardsOkhttpClientBuilder
                )
            }
        }
    }
}
