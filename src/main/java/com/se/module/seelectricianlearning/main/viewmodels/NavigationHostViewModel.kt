/*
 * Backs the screens of an electrician learning module. It signs the user in, loads popular and
 * favourite videos, toggles favourites, records watched videos for reward points and builds the
 * topic filter list, publishing each outcome through LiveData for the UI to observe. Sign-in runs
 * from oKTARefreshTokenCall, which gets fresh identity tokens and hands them to
 * serverAuthenticationApi; that call stores the JWT pair under "jwt_access_token" and
 * "jwt_refresh_token". Every video request then reads "jwt_access_token" back as its Authorization
 * header, so they depend on sign-in having run first. Sign-in failures close the module through
 * closeModuleLiveData and the module state listener.
 */
package com.se.module.seelectricianlearning.main.viewmodels

import android.util.Log
import android.widget.ImageView
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.gson.Gson
import com.se.module.seelectricianlearning.SEElectricianLearningModule
import com.se.module.seelectricianlearning.learning.adapters.VideoAdapter
import com.se.module.seelectricianlearning.learning.models.AddRemoveFavoriteModel
import com.se.module.seelectricianlearning.learning.models.AddRemoveResponseModel
import com.se.module.seelectricianlearning.learning.models.FilterByTopicModel
import com.se.module.seelectricianlearning.learning.models.Learning
import com.se.module.seelectricianlearning.learning.models.SignInModel
import com.se.module.seelectricianlearning.learning.models.UpdateEarnRewardResponseModel
import com.se.module.seelectricianlearning.learning.models.UpdateFavoriteModel
import com.se.module.seelectricianlearning.learning.models.UpdateRewardEarnModel
import com.se.module.seelectricianlearning.learning.models.VideoDetailsModel
import com.se.module.seelectricianlearning.learning.models.VideoTopicModel
import com.se.module.seelectricianlearning.main.models.IDMSCredentialModel
import com.se.module.seelectricianlearning.main.repositorymanager.VideosRepository
import com.se.module.seelectricianlearning.network.ClientError
import com.se.module.seelectricianlearning.network.ResponseType
import com.se.module.seelectricianlearning.network.SEElectricianLearningBaseResponse
import com.se.module.seelectricianlearning.network.Successful
import com.se.module.seelectricianlearning.utils.SEUtils
import com.se.module.semodulemanager.bus.message.authentication.SEBusAuthentication
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.storage.SEPersistentData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import org.json.JSONObject

/**
 * Takes the utilities and the video repository as constructor arguments so that both can be
 * supplied from outside; the companion Factory passes the SEUtils object and the repository
 * singleton.
 */
class NavigationHostViewModel(private val utils: SEUtils, internal val videosRepository: VideosRepository) :
    ViewModel() {
    private val tag = NavigationHostViewModel::class.qualifiedName

    val isDeepLinkLiveData = MutableLiveData<String>()
    var isNetworkConnectedLiveData = MutableLiveData(false)
    var closeModuleLiveData = MutableLiveData(false)
    var cIAMResponseLiveData = MutableLiveData<String>()
    var learningLiveData =
        MutableLiveData<Learning>()
    var isTemporaryLogin = MutableLiveData(false)
    var topicListLiveData = MutableLiveData<ArrayList<FilterByTopicModel>>()
    var filteredTopicCount = MutableLiveData(0)
    var notificationCount = MutableLiveData(0)
    val favoriteVideoLiveData = MutableLiveData(false)
    var userIdLiveData = MutableLiveData<String>()
    var updateEarnRewardLiveData =
        MutableLiveData<SEElectricianLearningBaseResponse<UpdateEarnRewardResponseModel>>()
    var earnedPointLiveData = MutableLiveData<String>()
    var videoStateEndedLiveData = MutableLiveData<Boolean>()
    var allVideoArrayListLiveData = MutableLiveData<ArrayList<VideoDetailsModel>>()
    var applyFilterLiveData = MutableLiveData<ArrayList<FilterByTopicModel>>()
    val popularVideosListResponse =
        MutableLiveData<SEElectricianLearningBaseResponse<Array<VideoDetailsModel>>>()
    val updateFavoriteModelLiveData = MutableLiveData<UpdateFavoriteModel>()
    val favoriteVideoListResponse =
        MutableLiveData<SEElectricianLearningBaseResponse<Array<VideoDetailsModel>>>()
    /**
     * A data-binding flag rather than LiveData, so layouts can bind to it directly; nothing in
     * this class changes it.
     */
    val progressBar = ObservableBoolean(false)
    val showMobileNumberLiveData = MutableLiveData<Boolean>()
    var ciamErrorResponseLiveData = MutableLiveData<String>()
    /**
     * Starts true; a successful sign-in switches it to false, which hides the mobile number
     * prompt.
     */
    var isUserMobileNumberDialogVisible = MutableLiveData(true)
    var signInModelLiveData = MutableLiveData<SignInModel>()
    var isWelcomeBonusRedeemedLiveData = MutableLiveData(false)


    /**
     * The outer coroutine joins the inner job, so it finishes only after loadLearningForCountry
     * has returned and its result has been copied out of the ObjectRef.
     */
    fun getViewsAsPerCountry() {
        // A Ref.ObjectRef is a mutable holder that lets loadLearningForCountry hand its result
        // back by setting element; the String holder passed beside it starts empty.
        val learningObjectRef = Ref.ObjectRef<Learning>()

        viewModelScope.launch {
            var learning: Learning? = null

            val learningJobs =
                viewModelScope.launch { loadLearningForCountry(Ref.ObjectRef<String>(), learningObjectRef); learning = learningObjectRef.element }
            learningJobs.join()
        }

    }

    /**
     * Does nothing when the module instance is null. Otherwise it asks the authentication bus for
     * fresh tokens without opening an activity, and the callback either starts server sign-in or
     * closes the module.
     */
    fun oKTARefreshTokenCall(mobileNumber: String) {
        SEElectricianLearningModule.getInstance()?.let {

            SEBusAuthentication.refreshToken(
                activityAllowed = false,
                from = it as SEModule
            ) {
                if (it?.data != null) {
                    // toString() on a missing map entry yields the text "null" rather than
                    // throwing, so absent tokens are still sent to the server as that text.
                    val accessToken = it.data["accessToken"].toString()
                    val refreshToken = it.data["refreshToken"].toString()
                    val idToken = it.data["idToken"].toString()
                    viewModelScope.launch {
                        serverAuthenticationApi(accessToken, refreshToken, idToken, mobileNumber)
                    }
                } else {
                    Log.e(tag, "CIAM Refresh Token issue")
                    // Uses postValue because this callback may arrive off the main thread; the
                    // listener is told about the forced close as well.
                    closeModuleLiveData.postValue(true)
                    SEElectricianLearningModule.mStateListener?.moduleForceClose("CIAM Refresh Token issue")
                }
            }
        }
    }

    /**
     * Sends the identity tokens and mobile number as JSON. On success it stores the JWT pair,
     * settles the locale and publishes the sign-in model. Three known client errors are passed to
     * the UI, and any other outcome closes the module. Exceptions are printed and close the
     * module, except cancellation, which is passed on.
     */
    internal suspend fun serverAuthenticationApi(accessToken: String, refreshToken: String, idToken: String, mobileNumber: String) {
        val data = IDMSCredentialModel(accessToken, refreshToken, idToken, mobileNumber)
        try {
            val json = Gson().toJson(data)
            // A hand-built body that writes the Gson JSON as UTF-8 with the type application/json;
            // the same pattern is repeated for the reward and favourite requests.
            val requestBody = object : RequestBody() {
                override fun contentType(): MediaType? = "application/json".toMediaTypeOrNull()

                override fun writeTo(sink: BufferedSink) {
                    sink.writeUtf8(json)
                }
            }

            // The request runs on the IO dispatcher, and execution returns to the caller's context
            // afterwards, so the branches below can touch LiveData from there.
            val response = withContext(Dispatchers.IO) {
                serverAuthenticationResponse(requestBody)
            }
            if (response != null) {
                when {
                    response.responseType == ResponseType.Successful -> {
                        // Posts only when the dialog is still flagged visible, which avoids
                        // redundant updates to observers.
                        if (isUserMobileNumberDialogVisible.value == true) {
                            isUserMobileNumberDialogVisible.postValue(false)
                        }
                        val body = (response as Successful<*>).data as SignInModel
                        // Takes the first value of each header and stores an empty string when the
                        // header is absent, so later requests send an empty Authorization value in
                        // that case.
                        val jwtAccessToken = response.headers.get("access_token")?.get(0) ?: ""
                        SEUtils.putPersistentData("jwt_access_token", jwtAccessToken)
                        val jwtRefreshToken = response.headers.get("refresh_token")?.get(0) ?: ""
                        SEUtils.putPersistentData("jwt_refresh_token", jwtRefreshToken)
                        // Publishes the server's user id for observers of userIdLiveData.
                        userIdLiveData.postValue(body._id)
                        var loc = ""
                        // The module locale is adopted from the server only when it is still
                        // empty; a locale set during module initialization wins.
                        if (SEElectricianLearningModule.locale.isEmpty()) {
                            SEElectricianLearningModule.locale = body.settings.loc.toString()
                            // Keeps the language part before the first dash, so "en-IN" becomes
                            // "en". A null server locale gives the text "null" both here and in
                            // the module locale above.
                            loc = body.settings.loc?.split("-")?.firstOrNull().toString()
                            Log.d(
                                tag,
                                "From Authorization loc: $loc"
                            )
                        } else {
                            loc = SEElectricianLearningModule.locale.split("-")
                                .firstOrNull().toString()
                            Log.d(
                                tag,
                                "From module initialization loc: $loc"
                            )
                        }
                        // The `!!` throws when there is no app context. The catch below closes
                        // the module, and no success is posted.
                        SEPersistentData.putString(
                            SEElectricianLearningModule.getInstance()?.appContext!!,
                            "LOCALE_SHARED_PREF",
                            "key_locale",
                            SEUtils.getFullLanguage(
                                loc
                            ),
                            "",
                            false
                        )
                        Log.i(
                            tag,
                            "CIAM loc: ${body.settings.loc} "
                        )
                        // The sign-in model is posted before the "success" marker, so observers of
                        // cIAMResponseLiveData can expect signInModelLiveData to have been posted
                        // already.
                        signInModelLiveData.postValue(body)
                        cIAMResponseLiveData.postValue("success")
                    }

                    response.responseType == ResponseType.ClientError -> {
                        val res = response as ClientError
                        // A ClientError with a null body closes the module. A non-JSON body or a
                        // non-string "error" throws into the catch.
                        res.body?.let {
                            val jsonObject = JSONObject(it)
                            if (jsonObject.has("error")) {
                                val error = jsonObject["error"] as String
                                Log.d(tag, "error: $error")
                                handleErrorResponse(res.statusCode, error)
                            } else {
                                closeModule()
                            }
                        } ?: closeModule()
                    }

                    else -> {
                        // For all other responses, close the module
                        closeModule()
                    }
                }
            } else {
                // If API response is null, close the module
                closeModule()
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            closeModule()
        }
    }

    /**
     * Matches exact status and message pairs. A 400 asking for a mobile number opens the number
     * entry, while a 400 for an existing number and a 422 for an invalid number forward the server
     * text to the UI. Any other status or wording, including a change in message text, closes the
     * module.
     */
    private fun handleErrorResponse(statusCode: Int, error: String) {
        Log.d(tag, "statusCode: $statusCode error: $error")
        when {
            statusCode == 400 && error == "Mobile number is required" -> {
                showMobileNumberLiveData.postValue(true)
            }
            statusCode == 400 && error == "Mobile already exists, please login" -> {
                ciamErrorResponseLiveData.postValue(error)
            }
            statusCode == 422 && error == "Please fill in a valid mobile number" -> {
                ciamErrorResponseLiveData.postValue(error)
            }

            else -> closeModule()
        }
    }

    /**
     * Sets the value directly rather than posting it, so it must run on the main thread; here it
     * is reached from the authentication flow after the IO call has returned to the caller's
     * context.
     */
    private fun closeModule() {
        Log.d(tag, "server authentication issue")
        closeModuleLiveData.value = true
        SEElectricianLearningModule.mStateListener?.moduleForceClose("server authentication issue")
    }

    /**
     * Selects the environment before launching, so loginTemporarily runs against it; block is
     * forwarded unchanged to loginTemporarily.
     */
    fun handleTemporaryLogin(
        requestBody: RequestBody,
        country: String,
        loc: String,
        env: String,
        block: (Map<String, List<String>>) -> Unit
    ) {
        SEElectricianLearningModule.getEnvironment(env)

        viewModelScope.launch {
            loginTemporarily(country, loc, requestBody, block)
        }
    }

    /**
     * Records a video as watched so the server can award its points. The outcome goes to
     * updateEarnRewardLiveData and the video's points go to earnedPointLiveData; an exception
     * prints its trace and neither value is posted.
     */
    fun updateVideoAsViewed(videoTopicModel: VideoTopicModel) {
        viewModelScope.launch {
            try {
                val header: MutableMap<String, String> = HashMap<String, String>()
                header.put("Authorization", utils.getPersistentData("jwt_access_token"))

                // With no topic id, the video id is read as "topic video" separated by spaces:
                // "abc xyz" gives topic "abc" and video "xyz". Without a space, both fields get
                // the whole id.
                val dataModel = if (videoTopicModel.topicId.isEmpty()) UpdateRewardEarnModel(
                        topicId = videoTopicModel.videoDetails._id.split(" ").first(),
                        videoId = videoTopicModel.videoDetails._id.split(" ").last()
                    ) else UpdateRewardEarnModel(
                        topicId = videoTopicModel.topicId,
                        videoId = videoTopicModel.videoDetails._id
                    )

                val json = Gson().toJson(dataModel)
                val requestBody = object : RequestBody() {
                    override fun contentType(): MediaType? = "application/json".toMediaTypeOrNull()

                    override fun writeTo(sink: BufferedSink) {
                        sink.writeUtf8(json)
                    }
                }

                val response = videosRepository.updateEarnReward(
                    "/api/v1/convergence/user/videos/updatepoints", header, requestBody, null, "POST"
                )

                // A successful response parses the body into the reward model, and any other
                // status becomes a failure carrying its code and raw body text.
                val responseModel = if (response != null) {
                    if (response.isSuccessful) {
                        val gson = Gson()
                        val data = gson.fromJson(
                            response.body?.string(),
                            UpdateEarnRewardResponseModel::class.java
                        )
                        SEElectricianLearningBaseResponse.ResponseSuccess(data)
                    } else {
                        SEElectricianLearningBaseResponse.ResponseFailure(
                            false, response.code, response.body?.string()
                        )
                    }
                } else {
                    SEElectricianLearningBaseResponse.ResponseFailure(
                        false,
                        response?.code, response?.body?.string()
                    )
                }
                // Posted for every response that gets this far, whether the server accepted the
                // update or not, so observers should check updateEarnRewardLiveData for the
                // result.
                earnedPointLiveData.postValue(videoTopicModel.videoDetails.points)
                updateEarnRewardLiveData.postValue(responseModel)
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }

    /**
     * The dispatcher argument sets where the request runs and defaults to IO. The result, success
     * or failure, is posted to popularVideosListResponse, and an exception posts nothing.
     */
    fun getPopularVideoList(dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        val allVideosUrl = "/api/v1/convergence/user/videos"
        viewModelScope.launch {
            try {
                val header: MutableMap<String, String> = HashMap<String, String>()
                header.put("Authorization", utils.getPersistentData("jwt_access_token"))

                val queryParams: MutableMap<String, String> = HashMap<String, String>()
                // The single query parameter type=popular narrows the general videos endpoint to
                // popular videos.
                queryParams.put("type", "popular")

                val response = withContext(dispatcher){
                    requestPopularVideos(allVideosUrl, header, queryParams)
                }

                val responseModel = if (response != null) {
                    if (response.isSuccessful) {
                        val gson = Gson()
                        // The body is parsed as a JSON array of video details; a body that is not
                        // an array throws, and the catch below drops the result.
                        val data = gson.fromJson(
                            response.body?.string(),
                            Array<VideoDetailsModel>::class.java
                        )
                        SEElectricianLearningBaseResponse.ResponseSuccess(data)
                    } else {
                        SEElectricianLearningBaseResponse.ResponseFailure(
                            false, errorCode = response.code, response.body?.string()
                        )
                    }
                } else {
                    SEElectricianLearningBaseResponse.ResponseFailure(
                        false,
                        errorCode = response?.code, response?.body?.string()
                    )
                }
                popularVideosListResponse.postValue(responseModel)
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }

    /**
     * Same flow as the popular list but without query parameters, against the favourite endpoint;
     * the outcome goes to favoriteVideoListResponse.
     */
    fun getAllFavoriteVideosList(dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        val favoriteVideosUrl = "/api/v1/convergence/user/videos/favourite"
        viewModelScope.launch {
            try {
                val header: MutableMap<String, String> = HashMap<String, String>()
                header.put("Authorization", utils.getPersistentData("jwt_access_token"))

                val response = withContext(dispatcher){
                    requestFavoriteVideos(favoriteVideosUrl, header)
                }

                val responseModel = if (response != null) {
                    if (response.isSuccessful) {
                        val gson = Gson()
                        val data = gson.fromJson(
                            response.body?.string(),
                            Array<VideoDetailsModel>::class.java
                        )
                        SEElectricianLearningBaseResponse.ResponseSuccess(data)
                    } else {
                        SEElectricianLearningBaseResponse.ResponseFailure(
                            false, errorCode = response.code, response.body?.string()
                        )
                    }
                } else {
                    SEElectricianLearningBaseResponse.ResponseFailure(
                        false,
                        errorCode = response?.code, response?.body?.string()
                    )
                }
                favoriteVideoListResponse.postValue(responseModel)
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }

    /**
     * Sends a PUT with the topic, video and status. The view, both positions, the video id and the
     * adapter are passed through untouched so the observer can redraw the exact icon and row that
     * was tapped.
     */
    fun addRemoveFavorite(
        topicId: String,
        videoId: String,
        status: String,
        topicPosition: Int,
        videoPosition: Int,
        view: ImageView,
        videoAdapter: VideoAdapter
    ) {
        viewModelScope.launch {
            try {
                val header: MutableMap<String, String> = HashMap<String, String>()
                header.put("Authorization", utils.getPersistentData("jwt_access_token"))

                val dataModel = AddRemoveFavoriteModel(topicId = topicId, videoId = videoId, status = status)
                val json = Gson().toJson(dataModel)
                val requestBody = object : RequestBody() {
                    override fun contentType(): MediaType? = "application/json".toMediaTypeOrNull()

                    override fun writeTo(sink: BufferedSink) {
                        sink.writeUtf8(json)
                    }
                }

                val response = videosRepository.addRemoveFavorite(
                    "/api/v1/convergence/user/videos/favourite", header, requestBody, null, "PUT"
                )

                val responseModel = if (response != null) {
                    if (response.isSuccessful) {
                        val gson = Gson()
                        val data = gson.fromJson(
                            response.body?.string(),
                            AddRemoveResponseModel::class.java
                        )
                        SEElectricianLearningBaseResponse.ResponseSuccess(data)
                    } else {
                        SEElectricianLearningBaseResponse.ResponseFailure(
                            false, errorCode = response.code, response.body?.string()
                        )
                    }
                } else {
                    SEElectricianLearningBaseResponse.ResponseFailure(
                        false,
                        errorCode = response?.code, response?.body?.string()
                    )
                }
                // Posted for both success and failure; observers read the response inside
                // UpdateFavoriteModel to decide how to update the icon.
                updateFavoriteModelLiveData.postValue(UpdateFavoriteModel(responseModel, view, topicPosition, videoPosition, videoId, videoAdapter))
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }

    /**
     * Builds the filter list: a first entry for all videos, selected, whose id and label are both
     * allVideos, followed by one unselected entry per topic that has a video list. Topics whose
     * videos are null are skipped.
     */
    fun populateTopicList(
        allVideos: String,
        allVideoArrayList: List<VideoDetailsModel>
    ) {
        // Empties the currently published list in place right away, while the new list reaches
        // observers later through postValue.
        topicListLiveData.value?.clear()
        val filterByTopicList = ArrayList<FilterByTopicModel>()
        // The count shown on the first entry comes from SEUtils.getTotalVideosCount over all
        // topics.
        val count = SEUtils.getTotalVideosCount(allVideoArrayList)
        filterByTopicList.add(
            FilterByTopicModel(
                allVideos, allVideos,
                count, true
            )
        )
        allVideoArrayList.forEach { indVideoDetails ->
            indVideoDetails.videos.let { indTopic ->
                if (indTopic != null) {
                    val topic = indVideoDetails.topic
                    // Uses the last eight characters of the topic id as its filter id, so
                    // "5f1a2b3c4d5e6f7a8b9c0d1e" gives "8b9c0d1e"; an id shorter than eight
                    // characters makes substring throw.
                    val topicId = indVideoDetails._id.substring(indVideoDetails._id.length - 8)
                    // The count shown for a topic is the number of entries in its video list.
                    val videoCount = indTopic.size
                    filterByTopicList.add(FilterByTopicModel(topic, topicId, videoCount, false))
                }
            }
        }
        topicListLiveData.postValue(filterByTopicList)
    }

    companion object {
        /**
         * Builds the view model with the SEUtils object and the shared repository instance, so
         * callers obtain it through ViewModelProvider with this factory and no arguments of their
         * own.
         */
        val Factory : ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val navHostViewModel =
                    NavigationHostViewModel(
                        SEUtils,
                        VideosRepository.getInstance()
                    )
                navHostViewModel
            }
        }
    }
}
