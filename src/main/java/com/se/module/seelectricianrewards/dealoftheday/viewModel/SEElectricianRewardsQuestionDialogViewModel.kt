/*
 * Submits a deal-of-the-day answer and exposes the outcome as LiveData. submitAnswerApiCall
 * launches in viewModelScope, adds an Authorization header from the persisted token and sends a
 * PUT through apiRequest. A successful response body is parsed into a ScratchCardModel, and
 * anything else becomes a ResponseFailure. The factory supplies the Helpers and client-builder
 * companion objects, so the view model must be obtained through it.
 */
package com.se.module.seelectricianrewards.dealoftheday.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.google.gson.Gson
import com.se.module.seelectricianrewards.dealoftheday.models.ScratchCardModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.utils.Helpers

import kotlinx.coroutines.launch

import okhttp3.RequestBody

class SEElectricianRewardsQuestionDialogViewModel(
    private val helpers: Helpers,
    private val okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
) : ViewModel() {

    /**
     * Only this view model writes the result; observers see it through the read-only
     * submitAnswerResponse.
     */
    private var _submitAnswerResponse = MutableLiveData<SEElectricianRewardsBaseResponse<ScratchCardModel?>>()
    val submitAnswerResponse: LiveData<SEElectricianRewardsBaseResponse<ScratchCardModel?>> get() = _submitAnswerResponse

    companion object {
        /**
         * Required because the constructor takes parameters, which a default factory cannot
         * supply.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                SEElectricianRewardsQuestionDialogViewModel(Helpers, SEElectricianRewardsOkhttpClientBuilder.Companion)
            }
        }
    }

    fun submitAnswerApiCall(requestBody: RequestBody) {
        // The coroutine is cancelled when the view model is cleared, so no result is posted after
        // that.
        viewModelScope.launch {
            try {
                // The stored token is used as the header value exactly as stored, with no prefix
                // added.
                val headers = hashMapOf(
                    "Authorization" to helpers.getPersistentData("jwt_access_token")
                )
                val response = okhttpClientBuilder.apiRequest(
                    "/api/v1/convergence/electrician/submit-deal-of-the-day-answer",
                    headers,
                    requestBody,
                    null,
                    "put"
                )
                // postValue is used so the update can come from any thread. A null response or a
                // non-2xx status becomes a failure whose code is response?.code, which is null
                // when there was no response. If the JSON is malformed, Gson throws and the catch
                // block below handles it.
                _submitAnswerResponse.postValue(
                    if (response?.isSuccessful == true)
                        SEElectricianRewardsBaseResponse.ResponseSuccess(
                            Gson().fromJson(response.body?.string(), ScratchCardModel::class.java)
                        )
                    else
                        SEElectricianRewardsBaseResponse.ResponseFailure(false, response?.code, response?.body?.string())
                )
            } catch (ex: Exception) {
                // On an exception a failure with a null code is posted, so observers still get a result.
                ex.printStackTrace()
                _submitAnswerResponse.postValue(
                    SEElectricianRewardsBaseResponse.ResponseFailure(false, null, ex.message)
                )
            }
        }
    }

}
