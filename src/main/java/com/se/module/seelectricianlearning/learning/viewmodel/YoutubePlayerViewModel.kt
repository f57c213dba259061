/*
 * Holds the player screen's live data and sends one view-count update to the server per call.
 * addVideoCount builds a JSON body from the topic id and the video's _id, then sends it as a PUT
 * with the stored access token. It posts either the parsed reply or a failure to
 * addVideoCountResponse for the screen to observe. Factory builds the model with the shared
 * utility and HTTP builder objects.
 */
package com.se.module.seelectricianlearning.learning.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.gson.Gson
import com.se.module.seelectricianlearning.learning.models.UpdateEarnRewardResponseModel
import com.se.module.seelectricianlearning.learning.models.UpdateRewardEarnModel
import com.se.module.seelectricianlearning.learning.models.VideoTopicModel
import com.se.module.seelectricianlearning.network.SEElectricianLearningBaseResponse
import com.se.module.seelectricianlearning.network.SEElectricianLearningOkhttpClientBuilder
import com.se.module.seelectricianlearning.utils.SEConstants
import com.se.module.seelectricianlearning.utils.SEUtils
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/** State of the player screen: the title and id shown, and the view count sent for the video. */
class YoutubePlayerViewModel(private val utils: SEUtils, private val okhttpClientBuilder: SEElectricianLearningOkhttpClientBuilder.Companion) :
    ViewModel() {

    val videoTitleLiveData = MutableLiveData<String>()
    val videoIdLiveData = MutableLiveData<String>()
    val earnPointStatusLiveData = MutableLiveData<String>()
    val addVideoCountResponse = MutableLiveData<SEElectricianLearningBaseResponse<UpdateEarnRewardResponseModel>>()

    /** Counts one view of the video on the server. */
    fun addVideoCount(videoTopicModel: VideoTopicModel) {
        // viewModelScope cancels the work when the ViewModel is cleared, and postValue lets the
        // result be set from whatever thread the request completes on.
        viewModelScope.launch {
            try {
                // The Authorization header takes the value stored under jwt_access_token.
                val headers = hashMapOf("Authorization" to utils.getPersistentData("jwt_access_token"))
                val json = Gson().toJson(UpdateRewardEarnModel(videoTopicModel.topicId, videoTopicModel.videoDetails._id))
                val response = okhttpClientBuilder.apiRequest(
                    SEConstants.ADD_VIDEO_COUNT, headers, json.toRequestBody("application/json".toMediaTypeOrNull()), null, "PUT"
                )
                // A null response and a non-successful status both become ResponseFailure.
                // string() consumes the body, so each branch reads it exactly once.
                addVideoCountResponse.postValue(
                    if (response != null && response.isSuccessful)
                        SEElectricianLearningBaseResponse.ResponseSuccess(
                            Gson().fromJson(response.body?.string(), UpdateEarnRewardResponseModel::class.java)
                        )
                    else SEElectricianLearningBaseResponse.ResponseFailure(false, response?.code, response?.body?.string())
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including a JSON parse failure, ends as a ResponseFailure with no
                // status code and the exception message.
                addVideoCountResponse.postValue(SEElectricianLearningBaseResponse.ResponseFailure(false, null, e.message))
            }
        }
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { YoutubePlayerViewModel(SEUtils, SEElectricianLearningOkhttpClientBuilder) }
        }
    }
}
