/*
 * Loads enrolled program details into LiveData and runs task file uploads and downloads, reporting
 * each outcome through a ProgramStatusListener. An upload has three steps: a first request
 * registers the file name and task id and returns an id, Uploader sends the file using that
 * response, and a second request links the returned id to the task. A download asks the service
 * for a file URL and MIME type, then passes the URL to Downloader, which saves it in the download
 * directory under the requested name. In both flows the first request runs on the IO dispatcher,
 * and everything after it, listener calls included, runs inside a Main context. setData and
 * setClickedPosition only store values in public fields for callers to read back.
 */
package com.welvibex.torvaTro.programs.viewmodels.enrolled

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelia.ImageRepositoryPrograms
import com.telbelia.ProgramsRepository
import com.telbelia.ProgramsRepositoryImpl
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.ProgramDetailsDto
import com.welvibex.torvaTro.base.model.ProgramsDetailsApiResponse
import com.welvibex.torvaTro.download.DownloadResultProgram
import com.welvibex.torvaTro.download.Downloader
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.kinvey.getTokenFromAmplifySDK
import com.welvibex.torvaTro.programs.getDownloadDirectoryPath
import com.welvibex.torvaTro.projects.getBaseUrlForProgram
import com.welvibex.torvaTro.upload.UploadResult
import com.welvibex.torvaTro.upload.Uploader
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.qrcode.tocase.R
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class EnrolledDetailsViewModel @JvmOverloads constructor(private val repository: ProgramsRepository = ProgramsRepositoryImpl(AmplifySDKImpl())) :
    ViewModel() {

    /**
     * Starts as Loading, so observers see a loading state before the first fetch finishes. A fetch
     * replaces it with Success or Error.
     */
    val fetchEnrolledProgramDetailsLiveData =
        MutableLiveData<LiveDataState<ProgramsDetailsApiResponse>>(LiveDataState.Loading)

    val loader = MutableLiveData<Boolean>(true)

    var mClickedPos: Int? = null
    var mDataFromServer: ProgramDetailsDto? = null


    fun fetchEnrolledProgramsDetails(
        id:String
    ) {

        // viewModelScope runs on the main dispatcher, which is why the LiveData value can be
        // assigned directly instead of posted. The job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val mDataFromServer = repository.fetchEnrolledProgramsDetailsWithId(id)
                // flowOf emits the single fetched result once, so this block runs once and wraps
                // that result in a response whose first argument is null.
                flowOf(mDataFromServer).collectLatest { intList ->
                    fetchEnrolledProgramDetailsLiveData.value =
                        LiveDataState.Success(ProgramsDetailsApiResponse(null, intList))
                }
            } catch (ex: Throwable) {
                // Catching Throwable turns any repository failure into an Error state instead of
                // letting it escape the coroutine.
                fetchEnrolledProgramDetailsLiveData.value = LiveDataState.Error(ex)
            }
        }
    }

    fun setData(item: ProgramDetailsDto?) {
        mDataFromServer = item
    }

    fun setClickedPosition(mClickedPosition: Int?) {
        mClickedPos = mClickedPosition
    }

    fun uploadDocument(
        headers: java.util.HashMap<String, String>,
        myLevelTaskId: String,
        file: File,
        mProgramStatusListener: ProgramStatusListener) {

        // Each upload builds a new Retrofit and OkHttpClient through retrofitInstance.
        val mService = retrofitInstance().create(ImageRepositoryPrograms::class.java)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The first request carries only the file name and task id. The id in its response
                // is the key for both later steps.
                val callFirstAPIResponse = mService.uploadFileS3(
                    headers,
                    mapOf(
                        "fileName" to file.name,
                        "taskId" to myLevelTaskId,
                    ),
                )

                withContext(Dispatchers.Main) {
                    // TextUtils.isEmpty is true for both null and "", so a missing id counts as a
                    // failure. In that case the response's fileName field is used as the error
                    // text when present, and the generic upload error string otherwise.
                    if (TextUtils.isEmpty(callFirstAPIResponse.id)) {
                        val errorMessage =
                            callFirstAPIResponse.fileName ?: getSydalioString(R.string.mysa_file_upload_error_server)

                        mProgramStatusListener.onFailure(errorMessage, myLevelTaskId)

                    } else {
                        val filePath = Uri.fromFile(file)
                        // This generic binary type is the fallback when the server gives no MIME
                        // type.
                        val mimeType =
                            callFirstAPIResponse.mimeType ?: "application/octet-stream"
                        // Uploader receives the whole first response, the MIME type, null and a
                        // file Uri. The result decides whether the second request is made.
                        when (val uploadResult = Uploader.uploadFileProgram(
                            callFirstAPIResponse,
                            mimeType,
                            null,
                            filePath)) {
                            is UploadResult.Success -> {
                                // This request is reached only after a successful upload. It pairs
                                // the task id with the id from the first response.
                                val callSecondAPIResponse = mService.uploadFile(
                                    headers,
                                    mapOf(
                                        "myLevelTaskId" to myLevelTaskId,
                                        "file" to callFirstAPIResponse.id)
                                )

                                // An empty uploadedFilename is treated as failure, and the
                                // server's message, if any, becomes the error text.
                                if (TextUtils.isEmpty(callSecondAPIResponse.uploadedFilename)) {
                                    val errorMessage =
                                        callSecondAPIResponse.message ?: getSydalioString(R.string.mysa_file_upload_error_server)

                                    mProgramStatusListener.onFailure(errorMessage, myLevelTaskId)
                                } else {

                                    mProgramStatusListener.onSuccess(callSecondAPIResponse, myLevelTaskId)
                                }

                            }
                            is UploadResult.Failure -> {
                                // Failure carries no detail here, so the generic upload error
                                // string is reported.
                                mProgramStatusListener.onFailure(
                                    getSydalioString(R.string.mysa_file_upload_error_server),
                                    myLevelTaskId
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // This covers exceptions from either request or the upload. The listener is called
                // on the main thread, like the other outcomes.
                withContext(Dispatchers.Main) {
                    mProgramStatusListener.onFailure(
                        getSydalioString(R.string.mysa_file_upload_error_server),
                        myLevelTaskId
                    )
                }
            }
        }
    }


    /**
     * Each call returns a new LiveData that stays empty until the token arrives. postValue
     * delivers the token to observers on the main thread.
     */
    fun getAmplifyToken(): MutableLiveData<String> {
        val mTokenDetails = MutableLiveData<String>()
        viewModelScope.launch {
            val mAuthToken = getTokenFromAmplifySDK(AmplifySDKImpl())
            mTokenDetails.postValue(mAuthToken)
        }
        return mTokenDetails
    }

    fun downloadAndSaveFile(
        taskId: String,
        fileName: String,
        headers: Map<String, String>,
        mProgramStatusListener: ProgramStatusListener
    ) {
        // Like the upload, each download builds its own Retrofit client.
        val mService = retrofitInstance().create(ImageRepositoryPrograms::class.java)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The response supplies the download URL in file, along with a MIME type.
                val downloadFileResponse = mService.downloadFile(headers, taskId, fileName)

                // Both fields must be present to continue. The MIME type is only checked here and
                // is not used afterward.
                if (downloadFileResponse.file != null && downloadFileResponse.mimeType != null) {
                    withContext(Dispatchers.Main) {
                        val fileUrl = downloadFileResponse.file
                        val downloadDir = getDownloadDirectoryPath()
                        // The saved file keeps the name the caller requested, inside the directory
                        // returned by getDownloadDirectoryPath.
                        val savedFileName = File(downloadDir, fileName)

                        // The !! cannot throw here, because file was checked for null above. The
                        // same headers are passed on to Downloader.
                        when (val downloadResult =
                            Downloader.downloadFileFromUrl(fileUrl!!, savedFileName,headers)) {
                            is DownloadResultProgram.Success -> {
                                mProgramStatusListener.onDownloadSuccess(taskId)
                            }

                            is DownloadResultProgram.Failure -> {
                                mProgramStatusListener.onFailure(
                                    getSydalioString(R.string.mysa_file_download_server_error),
                                    taskId
                                )
                            }
                        }
                    }
                } else {
                    // Failure - File or MIME type missing in the response
                    withContext(Dispatchers.Main) {
                        // A response missing either field is reported with the same download error
                        // string as the other failures.
                        mProgramStatusListener.onFailure(
                            getSydalioString(R.string.mysa_file_download_server_error),
                            taskId
                        )
                    }
                }
            } catch (e: Exception) {
                // Failure - Exception occurred during API call
                withContext(Dispatchers.Main) {
                    // An exception from the request or the download ends up here and is reported
                    // on the main thread, matching the other outcomes.
                    mProgramStatusListener.onFailure(
                        getSydalioString(R.string.mysa_file_download_server_error),
                        taskId
                    )
                }
            }
        }
    }

    /**
     * Builds a client with 60-second connect, read and write timeouts. The base URL comes from
     * getBaseUrlForProgram, and Gson parses JSON responses into the service's types.
     */
    private fun retrofitInstance(): Retrofit {
        // Create the OkHttpClient with increased timeouts
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .baseUrl(getBaseUrlForProgram())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()) // Use the GSON converter
            .build()
    }

}
