/*
 * Backs the special-events screen: it uploads files, deletes uploaded files on the server, submits
 * an event with file names, loads the special-events list and keeps notes in memory. Each network
 * operation launches a coroutine in viewModelScope and posts its result to its own LiveData as a
 * success or failure SEElectricianRewardsBaseResponse. All results except the events list are
 * wrapped in SEElectricianRewardsSingleLiveDataEvent. Uploads go through
 * SEElectricianRewardsFileUploaderTaskV2, and the results of its listener callbacks are forwarded
 * with postValue. Requests carry the persisted "jwt_access_token" as the Authorization header.
 */
package com.se.module.seelectricianrewards.specialEvents.viewmodel

import android.app.Activity
import android.os.RemoteException
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.google.gson.Gson
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.home.models.SESpecialEvent
import com.se.module.seelectricianrewards.invoice.ui.interfaces.SEElectricianRewardsFileUploadListener
import com.se.module.seelectricianrewards.invoice.ui.interfaces.SEElectricianRewardsFileUploaderTaskV2
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.specialEvents.model.NotesFile
import com.se.module.seelectricianrewards.specialEvents.model.SESpecialEventArray
import com.se.module.seelectricianrewards.specialEvents.model.SubmitReq
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsSingleLiveDataEvent

import java.io.File

import kotlin.text.Charsets

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

/**
 * Takes the Helpers object and the companion of SEElectricianRewardsOkhttpClientBuilder; Factory
 * passes exactly these, so the fields name the same singletons that getSpecialEventsData calls
 * directly.
 */
internal class SEElectricianRewardsSpecialEventsViewModel(
    private val helpers: Helpers,
    private val okhttpClientBuilder: SEElectricianRewardsOkhttpClientBuilder.Companion,
) : ViewModel() {

    /**
     * Lives only as long as this ViewModel; it is read and written only through setNotesMap,
     * getNotesMap and allNotesMap.
     */
    private val _notesMap = mutableMapOf<Int, String>()

    // Result of a single file upload
    private val _uploadFileResponse =
        MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<Any>>()
    /**
     * A success carries the uploaded file URL, which may be null; a failure carries the uploader's
     * error text with no error code.
     */
    val uploadFileResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<Any>> =
        _uploadFileResponse

    /**
     * Holds the event chosen through setUserSpecialEventData; observers read it through
     * userSpecialEventData.
     */
    var _userSpecialEventData =
        MutableLiveData<SESpecialEvent>()
    val userSpecialEventData: LiveData<SESpecialEvent> get() = _userSpecialEventData

    /**
     * Uploads one file with an empty file id and ignores the begin and progress callbacks; the
     * outcome arrives only through uploadFileResponse.
     */
    fun uploadFile(file: File, activity: Activity) {
        viewModelScope.launch {
            SEElectricianRewardsFileUploaderTaskV2(
                inFile = file,
                inListener = object : SEElectricianRewardsFileUploadListener {
                    override fun getFileId(): String {
                        return ""
                    }

                    override fun onFileBeginUpload() {
                    }

                    override fun onFileUploadComplete(
                        inFileUrl: String?,
                        inActualFile: File?
                    ) {
                        // Delete actual file
                        if (inActualFile != null) {
                            // The local copy is deleted only if it still exists, and the outcome
                            // of the delete is only logged.
                            if (inActualFile.exists()) {
                                if (inActualFile.delete()) {
                                    Log.d("SpecialEventsViewModel","file deleted")
                                } else {
                                    Log.d("SpecialEventsViewModel","file not deleted")
                                }
                            }
                        }
                        // Success is posted even when the local delete failed.
                        _uploadFileResponse.postValue(
                            SEElectricianRewardsSingleLiveDataEvent(
                                SEElectricianRewardsBaseResponse.ResponseSuccess(
                                    inFileUrl
                                )
                            )
                        )
                    }

                    override fun onFileUploadProgress(inProgress: Int) {

                    }

                    override fun onFileUploadFailed(inError: String?) {
                        _uploadFileResponse.postValue(
                            SEElectricianRewardsSingleLiveDataEvent(
                                SEElectricianRewardsBaseResponse.ResponseFailure(
                                    false,
                                    errorCode = null,
                                    msg = inError
                                )
                            )
                        )
                    }
                },
                inContext = activity,
                inFileId = ""
            ).doAsyncTask()

        }
    }

    // Result of uploading several note files
    private val _uploadNotesFileResponse =
        MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<Any>>()
    val uploadNotesFileResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<Any>> =
        _uploadNotesFileResponse

    /**
     * Uploads every file in its own child coroutine, collects the last path segment of each
     * returned URL into one space-separated string, waits for all uploads and then posts that
     * string as a success. Any exception inside a child cancels the other children and the parent
     * and reaches exceptionHandler, which posts a failure with the exception's message.
     */
    fun uploadNotesFile(files: List<File>, activity: Activity) {
        // Installed on the parent launch, so failures from the child launches and from the
        // empty-result check below all end here.
        val exceptionHandler = CoroutineExceptionHandler { _, t ->
            _uploadNotesFileResponse.postValue(
                SEElectricianRewardsSingleLiveDataEvent(
                    SEElectricianRewardsBaseResponse.ResponseFailure(false, errorCode = null, msg = t.message)
                )
            )
        }
        viewModelScope.launch(exceptionHandler) {
            // Shared by every child upload; names are appended in the order the uploads complete,
            // not in the order of files.
            val message = StringBuilder()
            val asyncJobs = mutableListOf<Job>()
            for (file in files)
                // Each launch is a child of the outer coroutine, which is what lets joinAll wait
                // for it and lets its failure reach the handler.
                asyncJobs += launch {
                    SEElectricianRewardsFileUploaderTaskV2(
                        inFile = file,
                        inListener = object : SEElectricianRewardsFileUploadListener {
                            override fun getFileId(): String {
                                return ""
                            }

                            override fun onFileBeginUpload() {
                            }

                            override fun onFileUploadComplete(
                                inFileUrl: String?,
                                inActualFile: File?
                            ) {
                                isFileDeleted(inActualFile)
                                // Takes the segment after the last slash, e.g. "x/y/c.pdf/" splits
                                // to ["x","y","c.pdf",""], the trailing empty entry is dropped and
                                // "c.pdf " is appended; a null URL appends nothing.
                                inFileUrl?.split("/".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.let {
                                    message.append(it[it.size - 1] + " ")
                                }

                            }

                            override fun onFileUploadProgress(inProgress: Int) {

                            }

                            override fun onFileUploadFailed(inError: String?) {
                                // Turns an upload failure into an exception so the whole batch
                                // fails with the localized generic message instead of posting a
                                // partial result.
                                throw RemoteException(activity.getString(R.string.seelectricianrewards_something_went_wrong))
                            }

                        },
                        inContext = activity,
                        inFileId = ""
                    ).doAsyncTask()
                }

            asyncJobs.joinAll()

            // If no upload appended a name, trim gives "" and split gives [""], so the check
            // throws and the handler posts a failure. The posted value is the untrimmed text, e.g.
            // "a.pdf b.pdf ".
            val splitedMessages = message.trim().split(" ")
            if (splitedMessages.all { it.isEmpty() }) {
                throw RemoteException(activity.getString(R.string.seelectricianrewards_something_went_wrong))
            }
            _uploadNotesFileResponse.postValue(
                SEElectricianRewardsSingleLiveDataEvent(
                    SEElectricianRewardsBaseResponse.ResponseSuccess(
                        message.toString()
                    )
                )
            )

        }
    }

    /**
     * Returns nothing; it deletes the file when it exists and only logs whether the delete worked.
     */
    private fun isFileDeleted(inActualFile: File?) {
        if (inActualFile != null) {
            if (inActualFile.exists()) {
                if (inActualFile.delete()) {
                    Log.d("SpecialEventsViewModel", "file deleted")
                } else {
                    Log.d("SpecialEventsViewModel", "file not deleted")
                }
            }
        }
    }

    private val _removeFileResponse =
        MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>>()
    val removeFileResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>> =
        _removeFileResponse

    /**
     * Sends a DELETE to the files path with endPoint appended. Success echoes endPoint back so the
     * observer can tell which file was removed; otherwise the failure carries the HTTP code and
     * body text.
     */
    fun removeFileApiCall(endPoint: String) {
        val path = "/api/v1/convergence/files/" + endPoint
        viewModelScope.launch {
            val response = okhttpClientBuilder.apiRequest(path, hashMapOf(
                    Pair(
                        "Authorization",
                        helpers.getPersistentData("jwt_access_token")
                    )
                ), null, null, "delete")
            _removeFileResponse.postValue(
                SEElectricianRewardsSingleLiveDataEvent(
                    if (response?.isSuccessful == true) {
                        SEElectricianRewardsBaseResponse.ResponseSuccess(endPoint)
                    } else {
                        SEElectricianRewardsBaseResponse.ResponseFailure(
                            false,
                            errorCode = response?.code,
                            msg = response?.body?.string()
                        )
                    }
                )
            )
        }
    }

    fun setNotesMap(key: Int, value: String) {
        _notesMap[key] = value
    }

    /**
     * A key that was never set reads as an empty string.
     */
    fun getNotesMap(key: Int): String {
        return _notesMap[key] ?: ""
    }

    /**
     * Returns the backing mutable map itself, so changes made through it change the stored notes.
     */
    val allNotesMap get() = _notesMap

    // Builds the special event submission body
    private fun createRequest(
        eventId: String,
        files: List<NotesFile>
    ) = SubmitReq(eventId, files)

    //API call to Submit user inputs
    private val _submitAPIResponse =
        MutableLiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>>()
    val submitAPIResponse: LiveData<SEElectricianRewardsSingleLiveDataEvent<SEElectricianRewardsBaseResponse<String>>> =
        _submitAPIResponse

    /**
     * Posts the event id and the given file names, each wrapped in NotesFile, as a Gson-serialized
     * SubmitReq. Success carries the literal "success"; otherwise the failure carries the HTTP
     * code and body text.
     */
    fun submitAPI(eventId: String, files: List<String>) {
        viewModelScope.launch {
            val headerParams = hashMapOf(
                Pair(
                    "Authorization",
                    helpers.getPersistentData("jwt_access_token")
                )
            )
            val json = Gson().toJson(
                createRequest(
                    eventId,
                    files.map { NotesFile(it) })
            )
            // Writes the prepared JSON as UTF-8 with an application/json content type;
            // contentLength is not overridden, so OkHttp treats the length as unknown.
            val requestBody = object : RequestBody() {
                override fun contentType(): MediaType? {
                    return "application/json".toMediaTypeOrNull()
                }

                override fun writeTo(sink: BufferedSink) {
                    sink.writeString(json, Charsets.UTF_8)
                }

            }
            val response = okhttpClientBuilder.apiRequest("/api/v1/convergence/users/special-events", headerParams, requestBody, null, "post")
            _submitAPIResponse.postValue(
                SEElectricianRewardsSingleLiveDataEvent(
                    if (response?.isSuccessful == true) {
                        SEElectricianRewardsBaseResponse.ResponseSuccess(
                            "success"
                        )
                    } else {
                        SEElectricianRewardsBaseResponse.ResponseFailure(
                            false,
                            errorCode = response?.code,
                            msg = response?.body?.string()
                        )
                    }
                )
            )
        }
    }


    //API call to get Special Events Data
    private val _getSpecialEventDataResponse =
        MutableLiveData<SEElectricianRewardsBaseResponse<SESpecialEventArray>>()
    /**
     * Unlike the other results this one is not wrapped in a single-use event, so a newly attached
     * observer receives the last posted response again.
     */
    val getSpecialEventDataResponse: LiveData<SEElectricianRewardsBaseResponse<SESpecialEventArray>> =
        _getSpecialEventDataResponse

    /**
     * Fetches the special events with a GET and parses a successful body into SESpecialEventArray
     * with Gson. Non-successful or null responses become a failure with code and body, and any
     * thrown exception becomes a failure with its message.
     */
    fun getSpecialEventsData() {
        viewModelScope.launch {
            try {
                // The let receiver is unused; the block only builds the header and makes the
                // request through the companion objects rather than the constructor fields.
                val response = Helpers.let {
                    val header = hashMapOf(
                        "Authorization" to Helpers.getPersistentData(
                            "jwt_access_token"
                        )
                    )

                    SEElectricianRewardsOkhttpClientBuilder.apiRequest("/api/v1/convergence/users/special-events", header, null, null, "get")

                }

                _getSpecialEventDataResponse.postValue(
                    if (response?.isSuccessful == true) {
                        // The body is read once here, so the failure branch never reads a body
                        // that was already consumed.
                        val user = Gson().fromJson(
                            response.body?.string(),
                            SESpecialEventArray::class.java
                        )
                        SEElectricianRewardsBaseResponse.ResponseSuccess(user)
                    } else {
                        SEElectricianRewardsBaseResponse.ResponseFailure(
                            false,
                            errorCode = response?.code,
                            msg = response?.body?.string()
                        )
                    }
                )
            } catch (e: Exception) {
                // Network and parse exceptions are printed and posted as a failure carrying the
                // exception message.
                e.printStackTrace()
                _getSpecialEventDataResponse.postValue(
                    SEElectricianRewardsBaseResponse.ResponseFailure(
                        false,
                        errorCode = null,
                        msg = e.message
                    )
                )
            }
        }
    }

    /**
     * Uses setValue rather than postValue, so LiveData requires this to be called on the main
     * thread.
     */
    fun setUserSpecialEventData(value: SESpecialEvent) {
        _userSpecialEventData.value = value
    }

    companion object {

        /**
         * Supplies the singletons to the constructor, so callers obtain this ViewModel through
         * this factory instead of constructing it with arguments.
         */
        val Factory = viewModelFactory {
            initializer {
                SEElectricianRewardsSpecialEventsViewModel(
                    Helpers,
                    SEElectricianRewardsOkhttpClientBuilder,
                )
            }
        }
    }
}
