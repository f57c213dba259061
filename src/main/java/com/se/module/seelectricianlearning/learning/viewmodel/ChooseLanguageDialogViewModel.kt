/*
 * Holds selection flags for three language options and sends a chosen locale to the backend.
 * updateUserLocale runs on viewModelScope: it puts the persisted access token in an Authorization
 * header, serializes the locale as JSON and sends it as a PUT through the client builder. Only a
 * successful response posts "success" to updateStatusSuccessfulLiveData; a failed, null or
 * throwing request posts nothing. The Factory builds the instance with SEUtils and the client
 * builder companion.
 */
package com.se.module.seelectricianlearning.learning.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.gson.Gson
import com.se.module.seelectricianlearning.learning.models.UpdateUserLocaleModel
import com.se.module.seelectricianlearning.network.SEElectricianLearningOkhttpClientBuilder
import com.se.module.seelectricianlearning.utils.SEUtils
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import java.util.HashMap

internal class ChooseLanguageDialogViewModel(
    private val utils: SEUtils,
    private val okhttpClientBuilder: SEElectricianLearningOkhttpClientBuilder.Companion
) : ViewModel() {

    /**
     * The three flags are independent; nothing in this class keeps only one of them true at a
     * time.
     */
    val firstLanguageSelected = ObservableBoolean(false)
    val secondLanguageSelected = ObservableBoolean(false)
    val thirdLanguageSelected = ObservableBoolean(false)
    /**
     * It is set with postValue, so it can be updated from a background thread, and it never
     * carries a failure value.
     */
    val updateStatusSuccessfulLiveData = MutableLiveData<String>()

    fun updateUserLocale(loc: String){
        viewModelScope.launch {
            try {
                val map = HashMap<String, String>()
                map["Authorization"] = utils.getPersistentData("jwt_access_token")
                val modelInput = UpdateUserLocaleModel(loc)
                val jsonInput: String = Gson().toJson(modelInput)
                // The body writes the JSON as UTF-8 and declares an application/json content type.
                val requestBody = object : RequestBody() {
                    override fun contentType(): MediaType? {
                        return "application/json".toMediaTypeOrNull()
                    }

                    override fun writeTo(sink: BufferedSink) {
                        sink.writeString(jsonInput, Charsets.UTF_8)
                    }

                }
                val response: Response? = okhttpClientBuilder.apiRequest("/api/v1/convergence/users/settings", map, requestBody, null, "PUT")
                // use closes the response even when the status is not successful, and a null
                // response is skipped.
                response?.use {
                    if (it.isSuccessful) {
                        updateStatusSuccessfulLiveData.postValue("success")
                    }
                }

            } catch (e: Exception) {
                // Exceptions are only printed, so observers get no signal that the update failed.
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Factory to be used to create this ViewModel
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                ChooseLanguageDialogViewModel(
                    SEUtils,
                    SEElectricianLearningOkhttpClientBuilder
                )
            }
        }
    }

}
