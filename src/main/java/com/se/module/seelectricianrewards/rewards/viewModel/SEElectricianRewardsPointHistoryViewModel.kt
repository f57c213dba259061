/*
 * Fetches an electrician's point transaction history and rewards summary from a backend and
 * exposes each result through its own LiveData. Each fetch launches a coroutine in viewModelScope
 * and sends a GET with the stored JWT as the Authorization header through the injected client
 * builder. A successful body is parsed with Gson and posted as a success. A failed or missing
 * response is posted as a failure. An exception is posted as a failure with no code or body. The
 * two fetches are independent and can run in any order. The companion Factory supplies the Helpers
 * and client builder objects.
 */
package com.se.module.seelectricianrewards.rewards.viewModel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.gson.Gson
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.rewards.models.PointHistory
import com.se.module.seelectricianrewards.rewards.models.PointHistoryModelData
import com.se.module.seelectricianrewards.rewards.models.RewardAndTransaction
import com.se.module.seelectricianrewards.utils.Helpers
import kotlinx.coroutines.launch

internal class SEElectricianRewardsPointHistoryViewModel(private val helpers: Helpers, private val okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion): ViewModel() {

    /**
     * Not filled or read in this class; holding it in the view model keeps it across configuration
     * changes of the screen.
     */
    var list:ArrayList<PointHistory> = ArrayList()
    /**
     * Data-binding flags that this class never changes; callers set them to drive the empty-state
     * and loading views.
     */
    val dataExist = ObservableBoolean(false)
    val loadingBar = ObservableBoolean(false)

    /**
     * Kept private and mutable so only this class posts results, while observers get the read-only
     * pointHistoryApiResponse.
     */
    private var _pointHistoryApiResponse =
        MutableLiveData<SEElectricianRewardsBaseResponse<PointHistoryModelData?>>()

    val pointHistoryApiResponse: LiveData<SEElectricianRewardsBaseResponse<PointHistoryModelData?>>
        get() = _pointHistoryApiResponse


    private var _rewardsApiResponse =
        MutableLiveData<SEElectricianRewardsBaseResponse<RewardAndTransaction?>>()

    val rewardsApiResponse: LiveData<SEElectricianRewardsBaseResponse<RewardAndTransaction?>>
        get() = _rewardsApiResponse


    /*************************Get Point History API********************************/
    fun getPointHistoryData(pageNo: String){
        // The coroutine is cancelled when the view model is cleared, and postValue delivers the
        // result to observers on the main thread.
        viewModelScope.launch {
            val url = "/api/v1/convergence/users/transactions"
            try {
                val headersMap: HashMap<String, String> = HashMap()
                // Adding request header
                headersMap["Authorization"] = helpers.getPersistentData("jwt_access_token")
                val queryMap: HashMap<String, String> = HashMap()
                // Adding request param
                queryMap["pageNo"] = pageNo
                // Fire the request
                val response = okhttpClientBuilder.apiRequest(url, headersMap, null, queryMap, "get")
                // OkHttp treats codes 200–299 as successful; e.g. a 401 ends up as
                // ResponseFailure(false, 401, error body text).
                val result = if (response != null && response.isSuccessful) {
                    val gson = Gson()
                    // The body can be read only once; Gson returns null for a null or empty
                    // string, and that null is still wrapped as a success.
                    val resString = response.body?.string()
                    val jsonData: PointHistoryModelData? = gson.fromJson(resString, PointHistoryModelData::class.java)
                    SEElectricianRewardsBaseResponse.ResponseSuccess(jsonData)
                } else {
                    SEElectricianRewardsBaseResponse.ResponseFailure(false, response?.code, response?.body?.string())
                }
                _pointHistoryApiResponse.postValue(result)
            } catch (e: Exception) {
                // Network and parse errors land here, and a failure is still posted so observers
                // are never left without a result.
                e.printStackTrace()
                _pointHistoryApiResponse.postValue(SEElectricianRewardsBaseResponse.ResponseFailure(false, null, null))
            }
        }
    }

    /*************************Get Rewards And Transaction API********************************/
    fun getRewardsAndTransactionData(){
        viewModelScope.launch {
            val url = "/api/v1/convergence/users/rewards-and-transactions"
            try {
                val headersMap: HashMap<String, String> = HashMap()
                // Adding request header
                headersMap["Authorization"] = helpers.getPersistentData("jwt_access_token")
                // Fire the request
                val response = okhttpClientBuilder.apiRequest(url, headersMap, null, null, "get")
                val result = if (response != null && response.isSuccessful) {
                    val gson = Gson()
                    val resString = response.body?.string()
                    val jsonData: RewardAndTransaction? = gson.fromJson(resString, RewardAndTransaction::class.java)
                    SEElectricianRewardsBaseResponse.ResponseSuccess(jsonData)
                } else {
                    // The code and error body are null when no response came back at all.
                    SEElectricianRewardsBaseResponse.ResponseFailure(false, response?.code, response?.body?.string())
                }
                _rewardsApiResponse.postValue(result)
            } catch (e: Exception) {
                e.printStackTrace()
                _rewardsApiResponse.postValue(SEElectricianRewardsBaseResponse.ResponseFailure(false, null, null))
            }
        }
    }
    companion object{
        /**
         * Lets screens obtain this view model through the standard factory, wiring in the Helpers
         * object and the client builder companion.
         */
        val Factory = viewModelFactory {
            initializer{
                SEElectricianRewardsPointHistoryViewModel(Helpers, SEElectricianRewardsOkhttpClientBuilder)
            }
        }
    }
}
