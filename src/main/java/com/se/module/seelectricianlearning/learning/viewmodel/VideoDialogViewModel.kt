/*
 * Holds the state a video dialog binds to and sends requests that add or remove a video from
 * favourites. Most fields are holders that the screen fills and reads; only updateFavoriteLiveData
 * is written here. addRemoveFavorite runs in viewModelScope, builds an authorised JSON PUT, and
 * turns the reply, or any thrown exception, into a success or failure result. That result is
 * posted to updateFavoriteLiveData. The companion Factory supplies both constructor dependencies.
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
import com.se.module.seelectricianlearning.learning.models.AddRemoveFavoriteModel
import com.se.module.seelectricianlearning.learning.models.AddRemoveResponseModel
import com.se.module.seelectricianlearning.learning.models.VideoDetails
import com.se.module.seelectricianlearning.network.SEElectricianLearningBaseResponse
import com.se.module.seelectricianlearning.network.SEElectricianLearningOkhttpClientBuilder
import com.se.module.seelectricianlearning.utils.SEUtils
import java.util.HashMap
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class VideoDialogViewModel(private val utils: SEUtils, private val okhttpClientBuilder: SEElectricianLearningOkhttpClientBuilder.Companion) :
    ViewModel() {

    var videoDetailsLiveData = MutableLiveData<VideoDetails>()
    /**
     * A data-binding ObservableBoolean rather than LiveData, so layouts read it directly; it
     * starts false.
     */
    var isFavoriteLiveData = ObservableBoolean(false)
    var videoDescriptionLiveData = MutableLiveData<String>()
    var videoDurationLiveData = MutableLiveData<String>()
    var isRewardSchemeEnabledLiveData = ObservableBoolean(false)
    var rewardPointLiveData = MutableLiveData<Int>()
    val updateFavoriteLiveData = MutableLiveData<SEElectricianLearningBaseResponse<AddRemoveResponseModel>>()

    /**
     * topicId, videoId and status go into the JSON body unchanged, with no validation here. The
     * launched work is cancelled when the ViewModel is cleared.
     */
    fun addRemoveFavorite(topicId: String, videoId: String, status: String) {
        viewModelScope.launch {
            try {
                val apiHeaders = HashMap<String, String>()
                // The stored token string is sent as the header value exactly as persisted; no
                // scheme prefix is added here.
                apiHeaders["Authorization"] = utils.getPersistentData("jwt_access_token")

                val addRemoveFavoriteModel = AddRemoveFavoriteModel(topicId, videoId, status)

                val body = Gson().toJson(addRemoveFavoriteModel)
                // The JSON is serialised once beforehand, so each writeTo call writes the same
                // UTF-8 bytes under the application/json type.
                val bdy = object : RequestBody() {
                    override fun contentType(): MediaType? {
                        return "application/json".toMediaTypeOrNull()
                    }

                    override fun writeTo(sink: BufferedSink) {
                        sink.writeString(body, Charsets.UTF_8)

                    }
                }

                val responseResult = okhttpClientBuilder.apiRequest(
                    "/api/v1/convergence/user/videos/favourite",
                    apiHeaders,
                    bdy,
                    null,
                    "PUT"
                )
                // A null result and an unsuccessful response both take the failure branch.
                val responseBean = if (responseResult != null && responseResult.isSuccessful) {
                    val response = Gson().fromJson(
                        responseResult.body?.string(),
                        AddRemoveResponseModel::class.java
                    )
                    SEElectricianLearningBaseResponse.ResponseSuccess(response)
                } else {
                    // When there is no response, both the code and the message are null.
                    SEElectricianLearningBaseResponse.ResponseFailure(
                        false,
                        responseResult?.code,
                        responseResult?.body?.string()
                    )
                }
                // postValue may be called from any thread, but several quick posts can collapse
                // into the last one.
                updateFavoriteLiveData.postValue(responseBean)
            } catch (e: Exception) {
                // Any exception, including a JSON parse error, becomes a failure with a null code
                // and the exception message.
                e.printStackTrace()
                updateFavoriteLiveData.postValue(
                    SEElectricianLearningBaseResponse.ResponseFailure(false, null, e.message)
                )
            }
        }
    }

    companion object {
        /**
         * Screens obtain this ViewModel through this factory, since the constructor takes
         * arguments.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                VideoDialogViewModel(SEUtils, SEElectricianLearningOkhttpClientBuilder)
            }
        }
    }
}
