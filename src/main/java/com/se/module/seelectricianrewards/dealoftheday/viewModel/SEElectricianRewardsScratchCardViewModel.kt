/*
 * Loads the deal-of-the-day scratch card and records a scratched card, each through a GET request
 * on the injected client builder with the persisted JWT as the Authorization header. Results are
 * exposed as LiveData. getScratchCardPoints parses the body with Gson into a ScratchCardModel and
 * wraps it in ResponseSuccess. saveScratchCardPoints posts a localized success string or a
 * ResponseFailure. Both run in viewModelScope, so they are cancelled when the view model is
 * cleared, and they deliver results with postValue.
 */
package com.se.module.seelectricianrewards.dealoftheday.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.google.gson.Gson
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.dealoftheday.models.ScratchCardModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers

import kotlinx.coroutines.launch

import okhttp3.Response

internal class SEElectricianRewardsScratchCardViewModel(
    private val helpers: Helpers,
    private val okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion,

    ) : ViewModel() {

    private val _getDealOfTheDayResponse = MutableLiveData<SEElectricianRewardsBaseResponse<ScratchCardModel>>()
    val getDealOfTheDayResponse: LiveData<SEElectricianRewardsBaseResponse<ScratchCardModel>> get() = _getDealOfTheDayResponse

    /**
     * Typed as Any because it carries either a String on success, which can be null, or a
     * ResponseFailure, so observers must check the type before use.
     */
    private val _saveScratchCardPointsResponse = MutableLiveData<Any>()
    val saveScratchCardPointsResponse: LiveData<Any> get() = _saveScratchCardPointsResponse

    fun getScratchCardPoints() {
        val url = "/api/v1/convergence/electrician/deals-of-the-day"
        viewModelScope.launch {
            try {
                var response: Response? = null
                var headers =  hashMapOf(
                    "Authorization" to helpers.getPersistentData("jwt_access_token"))
                // The two nulls are passed straight to apiRequest, and the last argument selects
                // the HTTP method.
                response = okhttpClientBuilder.apiRequest(url, headers, null, null, "get")

                _getDealOfTheDayResponse.postValue(
                    if (response != null && response.isSuccessful) {
                        val gson = Gson()
                        val model =
                            gson.fromJson(response.body?.string(), ScratchCardModel::class.java)
                        SEElectricianRewardsBaseResponse.ResponseSuccess(model)
                    } else {
                        // If response is null, both the code and the body here are null; otherwise
                        // the raw error body is kept for the observer.
                        SEElectricianRewardsBaseResponse.ResponseFailure(
                            false, response?.code, response?.body?.string()
                        )
                    }
                )
            } catch (e: Exception) {
                // A failure is posted on an exception, so observers learn this call has ended.
                e.printStackTrace()
                // Network errors and Gson parse errors both land here; a code of 0 means no HTTP
                // status was available.
                _getDealOfTheDayResponse.postValue(
                    SEElectricianRewardsBaseResponse.ResponseFailure(false, 0, e.message)
                )

            }
        }
    }


    fun saveScratchCardPoints(model : ScratchCardModel) {
        // The model's id becomes the last path segment, so an id of 42 requests
        // …/scratch-a-deal/42.
        val url = "/api/v1/convergence/electrician/scratch-a-deal/${model.id}"
        viewModelScope.launch {
            try {
                var response: Response? = null
                var headers = hashMapOf(
                    "Authorization" to helpers.getPersistentData("jwt_access_token"))
                response = okhttpClientBuilder.apiRequest(url, headers, null, null, "get")

                _saveScratchCardPointsResponse.postValue(
                    if (response != null && response.isSuccessful) {
                        val value =
                            SEElectricianRewardsModule.getInstance()?.appContext?.getResources()?.getString(R.string.seelectricianrewards_success)
                        value
                    } else {
                        // Unlike the fetch call, this failure always reports code 0, whatever
                        // status the server returned.
                        SEElectricianRewardsBaseResponse.ResponseFailure(
                            false, 0, response?.body?.string()
                        )
                    }
                )

            } catch (e: Exception) {
                e.printStackTrace()
                _saveScratchCardPointsResponse.postValue(
                    SEElectricianRewardsBaseResponse.ResponseFailure(false, 0, e.message)
                )

            }
        }
    }

    companion object {
        /**
         * Builds the view model from the Helpers and SEElectricianRewardsOkhttpClientBuilder
         * companion objects, so callers pass this Factory to ViewModelProvider instead of
         * constructing it.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                SEElectricianRewardsScratchCardViewModel(
                    Helpers, SEElectricianRewardsOkhttpClientBuilder,
                )
            }
        }
    }


}
