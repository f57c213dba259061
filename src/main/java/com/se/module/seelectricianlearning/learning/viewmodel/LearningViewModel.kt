/*
 * Loads the user's video list over HTTP and publishes the outcome through LiveData.
 * getAllVideoList starts a coroutine in viewModelScope and builds an Authorization header from the
 * persisted access token. It runs the request and reads the body on the given dispatcher, wraps
 * the result as a success or a failure, and posts it to allVideoListResponse. The companion
 * factory builds the ViewModel from the SEUtils and client builder companion objects.
 */
package com.se.module.seelectricianlearning.learning.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.gson.Gson
import com.se.module.seelectricianlearning.learning.models.VideoDetailsModel
import com.se.module.seelectricianlearning.network.SEElectricianLearningBaseResponse
import com.se.module.seelectricianlearning.network.SEElectricianLearningOkhttpClientBuilder
import com.se.module.seelectricianlearning.utils.SEUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LearningViewModel(
    private val utils: SEUtils,
    private val okhttpClientBuilder: SEElectricianLearningOkhttpClientBuilder.Companion,
) :
    ViewModel() {

    /**
     * Receives one post per getAllVideoList call that reaches a post: either ResponseSuccess with
     * the parsed array, or ResponseFailure.
     */
    val allVideoListResponse =
        MutableLiveData<SEElectricianLearningBaseResponse<Array<VideoDetailsModel>>>()

    val isFavoriteListEmpty = MutableLiveData(false)

    /**
     * The dispatcher defaults to Dispatchers.IO and is a parameter, so a caller can run the
     * blocking work elsewhere; postValue hands the result to observers on the main thread.
     */
    fun getAllVideoList(dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        viewModelScope.launch {
            try {
                val headers = HashMap<String, String>()
                headers["Authorization"] =
                    utils.getPersistentData("jwt_access_token")

                // A null response counts as unsuccessful and ends in the failure branch with a
                // null code and a null body.
                val response = withContext(dispatcher) {
                    okhttpClientBuilder
                        .apiRequest(
                            "/api/v1/convergence/user/videos",
                            headers,
                            null,
                            null,
                            "GET"
                        )
                }

                // The body string is read inside withContext because reading it does blocking I/O.
                val responseObj = if (response?.isSuccessful == true) {
                    withContext(dispatcher) {
                        SEElectricianLearningBaseResponse.ResponseSuccess(
                            Gson().fromJson(
                                response.body?.string(),
                                Array<VideoDetailsModel>::class.java
                            )
                        )
                    }
                } else {
                    // The failure keeps the HTTP status and the raw body text, for example 401
                    // with the server's error message.
                    withContext(dispatcher) {
                        SEElectricianLearningBaseResponse.ResponseFailure(
                            false,
                            errorCode = response?.code,
                            response?.body?.string(),
                        )
                    }
                }

                allVideoListResponse.postValue(responseObj)
            } catch (e: Exception) {
                e.printStackTrace()
                allVideoListResponse.postValue(
                    SEElectricianLearningBaseResponse.ResponseFailure(
                        false,
                        errorCode = null,
                        null,
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Pass this factory to a ViewModelProvider so the dependencies are supplied without
         * subclassing a factory.
         */
        val factory = viewModelFactory {
            initializer {
                LearningViewModel(
                    SEUtils,
                    SEElectricianLearningOkhttpClientBuilder
                )
            }
        }
    }
}
