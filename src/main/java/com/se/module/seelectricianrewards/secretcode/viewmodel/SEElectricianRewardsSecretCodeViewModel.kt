/*
 * Sends a secret code to the rewards backend for validation and hands the outcome to the UI as an
 * event. submitAPI runs on the IO dispatcher inside viewModelScope, so the call is cancelled when
 * the ViewModel is cleared. The stored access token goes in the Authorization header, and the
 * request goes through the shared client builder. Observers of observeSubmitAPIRes get either a
 * parsed SecretCodeRes or a failure carrying the HTTP code and the raw body.
 */
package com.se.module.seelectricianrewards.secretcode.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.google.gson.Gson
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.secretcode.model.SecretCodeRes
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsSingleLiveDataEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

import org.json.JSONObject

class SEElectricianRewardsSecretCodeViewModel(private val helpers: Helpers, private val okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion) : ViewModel() {

    private val _submitAPIResponse =
        MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<SecretCodeRes>>>()
    val observeSubmitAPIRes: MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<SecretCodeRes>>>
        get() = _submitAPIResponse

    fun submitAPI(jsonObject: JSONObject) {
        viewModelScope.launch(Dispatchers.IO) {
        // Sends the JSON object as the raw request body
        val requestBody = object : RequestBody() {
            override fun contentType(): MediaType? = "application/json".toMediaTypeOrNull()

            override fun writeTo(sink: BufferedSink) {
                // OkHttp calls this when it serialises the request, so the payload is the
                // JSONObject's string form at send time, encoded as UTF-8.
                sink.writeString(jsonObject.toString(), Charsets.UTF_8)
            }
        }
        val headerHM: HashMap<String, String> = HashMap()
        headerHM["Authorization"] =
            helpers.getPersistentData("jwt_access_token")
        val endPoint = "/api/v1/convergence/user/egypt/validate-secret-Code"
        val response = okhttpClientBuilder.apiRequest(
            endPoint,
            headerHM,
            requestBody,
            null,
            "post",
        )
        // A null response and a status outside 200 to 299 both take the failure branch, where code
        // and body may also be null.
        val submitResult = if(response?.isSuccessful == true) {
            val gson = Gson()
            val secretCodeRes =
                gson.fromJson(response.body?.string(), SecretCodeRes::class.java)
            SEElectricianRewardsBaseResponse.ResponseSuccess(secretCodeRes)
        } else
            SEElectricianRewardsBaseResponse.ResponseFailure(false, response?.code,response?.body?.string())
        // postValue is used because this runs on a background thread; LiveData then delivers the
        // value on the main thread.
        _submitAPIResponse.postValue(SEElectricianRewardsSingleLiveDataEvent(submitResult))
    }
    }

    companion object {
        const val CODE = "code"
        /**
         * Supplies the Helpers object and the client builder companion, so screens get this
         * ViewModel through ViewModelProvider without passing any dependencies.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                SEElectricianRewardsSecretCodeViewModel(helpers = Helpers, okhttpClientBuilder = SEElectricianRewardsOkhttpClientBuilder.Companion)
            }
        }

    }
}
