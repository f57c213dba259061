/*
 * Calls the rewards backend to list states and cities, read and save the user's additional
 * details, and upload or delete files, and reports each outcome on its own LiveData instead of
 * returning it. Each network method puts the stored JWT in the Authorization header, usually adds
 * a country query parameter, and calls apiRequest on the OkHttp client builder companion. A
 * successful response becomes ResponseSuccess and anything else becomes ResponseFailure, wrapped
 * in a fresh event and sent with postValue, which may be called off the main thread. Uploads go
 * through a file uploader task whose listener posts the result later.
 */
package com.se.module.seelectricianrewards.additional.repo

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.se.module.seelectricianrewards.additional.model.request.SEElectricianRewardsAdditionalDetailsReq
import com.se.module.seelectricianrewards.additional.model.response.SEElectricianRewardsAdditionalDetailsRes
import com.se.module.seelectricianrewards.invoice.ui.interfaces.SEElectricianRewardsFileUploadListener
import com.se.module.seelectricianrewards.invoice.ui.interfaces.SEElectricianRewardsFileUploaderTaskV2
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsSingleLiveDataEvent

import java.io.File

import kotlin.text.Charsets

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class SEElectricianRewardsAdditionalDetailsRepoImpl : SEElectricianRewardsAdditionalDetailsRepo {

    /**
     * Each result stream is a pair: this class alone writes the private MutableLiveData, and
     * callers observe only the read-only LiveData view of it.
     */
    private val _stateResponse: MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>> = MutableLiveData()
    override val stateResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>> = _stateResponse

    private val _cityResponse: MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>> = MutableLiveData()
    override val cityResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>> = _cityResponse

    private val _getResponse: MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<SEElectricianRewardsAdditionalDetailsRes>>> = MutableLiveData()
    override val getResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<SEElectricianRewardsAdditionalDetailsRes>>> = _getResponse

    private val _saveResponse: MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>> = MutableLiveData()
    override val saveResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>> = _saveResponse

    private val _uploadFileResponse: MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>> = MutableLiveData()
    override val uploadFileResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>> = _uploadFileResponse

    private val _removeFileResponse: MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>> = MutableLiveData()
    override val removeFileResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>> = _removeFileResponse

    override suspend fun getStateData(
        helpers: Helpers,
        okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
    ) {

        val headersMap: HashMap<String, String> = HashMap()
        // The stored token is sent exactly as persisted; no scheme prefix is added here, so the
        // stored value must already be in the form the server expects.
        headersMap["Authorization"] = helpers.getPersistentData("jwt_access_token")

        val queryParams: HashMap<String, String> = HashMap()
        // If the module instance is null, null is passed on as the country and getCountryIsoCode
        // decides the result.
        queryParams["country"] = helpers.getCountryIsoCode(SEElectricianRewardsModule.getInstance()?.country)

        val response = okhttpClientBuilder.apiRequest(
            "/api/v1/convergence/geographic/list/state", headersMap, null, queryParams, "get")

        // A null response (no response object at all) also takes the failure branch, with a null
        // errorCode and a null message; isNetworkError is false in every branch.
        val responseObj = if (response?.isSuccessful == true) {
            // An OkHttp body can be read only once, so each branch reads it itself; a missing body
            // yields an empty string rather than null.
            val stateData = response?.body?.string() ?: ""

            SEElectricianRewardsBaseResponse.ResponseSuccess(stateData)
        } else {
            // On failure the raw body text, such as an error JSON, is passed through unparsed as
            // the message.
            SEElectricianRewardsBaseResponse.ResponseFailure(isNetworkError = false, errorCode = response?.code, msg = response?.body?.string())
        }

        _stateResponse.postValue(SEElectricianRewardsSingleLiveDataEvent(responseObj))
    }

    override suspend fun getCityData(
        state: String,
        helpers: Helpers,
        okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
    ) {

        val headersMap: HashMap<String, String> = HashMap()
        headersMap["Authorization"] = helpers.getPersistentData("jwt_access_token")

        val queryParams: HashMap<String, String> = HashMap()
        // The city lookup sends only the state value and, unlike the other GETs, no country
        // parameter.
        queryParams["state"] = state

        val response = okhttpClientBuilder.apiRequest(
            "/api/v1/convergence/geographic/list/city", headersMap, null, queryParams, "get")

        val responseObj = if (response?.isSuccessful == true) {
            val stateData = response?.body?.string() ?: ""

            SEElectricianRewardsBaseResponse.ResponseSuccess(stateData)
        } else {
            SEElectricianRewardsBaseResponse.ResponseFailure(isNetworkError = false, errorCode = response?.code, msg = response?.body?.string())
        }

        _cityResponse.postValue(SEElectricianRewardsSingleLiveDataEvent(responseObj))
    }

    override suspend fun getAdditionalDetails(
        helpers: Helpers,
        okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
    ) {

        val headersMap: HashMap<String, String> = HashMap()
        headersMap["Authorization"] = helpers.getPersistentData("jwt_access_token")

        val queryParams: HashMap<String, String> = HashMap()
        queryParams["country"] = helpers.getCountryIsoCode(SEElectricianRewardsModule.getInstance()?.country)

        val response = okhttpClientBuilder.apiRequest(
            "/api/v1/convergence/users/additionalDetails", headersMap, null, queryParams, "get")

        val responseObj = if (response?.isSuccessful == true) {
            // Gson returns null for a null string, so a success with no body posts
            // ResponseSuccess(null). Malformed JSON throws out of this suspend function before
            // anything is posted.
            val json = Gson().fromJson(response?.body?.string(), SEElectricianRewardsAdditionalDetailsRes::class.java)

            SEElectricianRewardsBaseResponse.ResponseSuccess(json)
        } else {
            SEElectricianRewardsBaseResponse.ResponseFailure(isNetworkError = false, errorCode = response?.code, msg = response?.body?.string())
        }

        _getResponse.postValue(SEElectricianRewardsSingleLiveDataEvent(responseObj))
    }

    override suspend fun saveAdditionalDetails(
        req: SEElectricianRewardsAdditionalDetailsReq,
        helpers: Helpers,
        okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
    ) {

        val headersMap: HashMap<String, String> = HashMap()
        headersMap["Authorization"] = helpers.getPersistentData("jwt_access_token")

        val queryParams: HashMap<String, String> = HashMap()
        queryParams["country"] = helpers.getCountryIsoCode(SEElectricianRewardsModule.getInstance()?.country)

        // The request is serialized once, before the body is created, so every call to writeTo
        // writes the same string.
        val body = Gson().toJson(req)

        // contentLength is not overridden and so stays at OkHttp's default of -1, which means the
        // length is not known in advance and the body is sent chunked.
        val requestBody = object : RequestBody() {
            override fun contentType(): MediaType? {
                return "application/json".toMediaTypeOrNull()
            }
            override fun writeTo(sink: BufferedSink) {
                sink.writeString(body, Charsets.UTF_8)
            }
        }

        val response = okhttpClientBuilder.apiRequest(
            "/api/v1/convergence/users/additionalDetails", headersMap, requestBody, queryParams, "put")

        val responseObj = if (response?.isSuccessful == true) {
            // The save result is the raw response text, not a parsed model.
            val json = response?.body?.string() ?: ""

            SEElectricianRewardsBaseResponse.ResponseSuccess(json)
        } else {
            SEElectricianRewardsBaseResponse.ResponseFailure(isNetworkError = false, errorCode = response?.code, msg = response?.body?.string())
        }

        _saveResponse.postValue(SEElectricianRewardsSingleLiveDataEvent(responseObj))
    }

    override suspend fun uploadFile(file: File, activity: Activity) {

        // Results arrive only through these listener callbacks; progress and begin events are
        // ignored, so observers see only the final outcome.
        val uploadTask = SEElectricianRewardsFileUploaderTaskV2(file, object: SEElectricianRewardsFileUploadListener {
            override fun onFileUploadProgress(inProgress: Int) {

            }

            override fun onFileUploadFailed(inError: String?) {
                // Upload failures have no HTTP status, so errorCode is always null here.
                _uploadFileResponse.postValue(SEElectricianRewardsSingleLiveDataEvent(SEElectricianRewardsBaseResponse.ResponseFailure(isNetworkError = false, errorCode = null, msg = inError)))
            }

            override fun onFileBeginUpload() {}

            override fun onFileUploadComplete(inFileUrl: String?, inActualFile: File?) {

                // The local copy is no longer needed once the upload has finished
                if(inActualFile != null && inActualFile.exists()) {
                    inActualFile.delete()
                }

                // If the upload completes with a null URL, nothing is posted, and observers of
                // uploadFileResponse receive no event for that upload.
                if(inFileUrl != null) {
                    _uploadFileResponse.postValue(SEElectricianRewardsSingleLiveDataEvent(SEElectricianRewardsBaseResponse.ResponseSuccess(inFileUrl)))
                }
            }

            override fun getFileId(): String {
                return ""
            }

        }, activity, "")

        // This method does not itself post a result; the listener above posts it when the task
        // reports back.
        uploadTask.doAsyncTask()
    }

    override suspend fun removeFile(
        endPoint: String,
        helpers: Helpers,
        okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion
    ) {

        // endPoint is appended without encoding, so "abc/123" becomes
        // "/api/v1/convergence/files/abc/123"; any slashes in it add extra path segments.
        val url = "/api/v1/convergence/files/$endPoint"

        val headersMap: HashMap<String, String> = HashMap()
        headersMap["Authorization"] = helpers.getPersistentData("jwt_access_token")

        // The delete sends no query parameters, only the Authorization header.
        val response = okhttpClientBuilder.apiRequest(
            url, headersMap, null, null, "delete")

        val responseObj = if (response?.isSuccessful == true) {
            // The success body is never read, so it is closed to release the connection. The
            // result carries endPoint so that observers can tell which file was removed.
            response?.body?.close()

            SEElectricianRewardsBaseResponse.ResponseSuccess(endPoint)
        } else {
            // Failure handling matches the other calls: the status code, plus the raw body text as
            // the message.
            SEElectricianRewardsBaseResponse.ResponseFailure(isNetworkError = false, errorCode = response?.code, msg = response?.body?.string())
        }

        _removeFileResponse.postValue(SEElectricianRewardsSingleLiveDataEvent(responseObj))
    }
}
