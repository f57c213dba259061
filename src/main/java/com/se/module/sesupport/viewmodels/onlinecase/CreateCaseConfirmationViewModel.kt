/*
 * Backs the confirmation step of online case creation: it holds the case request, the attachments
 * the user picked and the category labels used for analytics, and reports progress through one
 * state LiveData. postCase creates the case on the IO dispatcher, then hands the returned case and
 * the current attachment list to uploadAllFiles, which uploads each file against the case id and
 * ends in Success carrying the files that failed. caseSummary must be assigned before postCase
 * runs.
 */
package com.se.module.sesupport.viewmodels.onlinecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.se.module.sesupport.SEOnlineCaseSupport
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.helpers.SESupportAnalytics
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.model.onlinecase.CaseFileToUpload
import com.se.module.sesupport.model.onlinecase.CreateCaseRequest
import com.se.module.sesupport.model.onlinecase.CreateCaseResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

@Suppress("TooManyFunctions")
internal class CreateCaseConfirmationViewModel(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * Loading(false) doubles as the idle state, so observers see it both before any request and
     * after a null creation response.
     */
    sealed interface CasesConfirmationState {
        data class Loading(val isLoading: Boolean) : CasesConfirmationState
        data class Success(
            val caseResponse: CreateCaseResponse?,
            val failedFilesUpload: List<CaseFileToUpload> = emptyList(),
        ) : CasesConfirmationState
        data class Error(val error: SESupportModuleException) : CasesConfirmationState
    }

    private val _state = MutableLiveData<CasesConfirmationState>(CasesConfirmationState.Loading(false))
    var caseCategoryLabel = ""
    var caseCategoryLevel1Label: String? = null
    var caseCategoryLevel2Label: String? = null

    companion object {
        /**
         * Built once on first use; every view model it creates uses the default Dispatchers.IO.
         */
        val factory: ViewModelProvider.Factory by lazy {
            viewModelFactory {
                initializer { CreateCaseConfirmationViewModel() }
            }
        }
    }
    lateinit var caseSummary: CreateCaseRequest
    private val _caseFilesToUpload = MutableLiveData<List<CaseFileToUpload>>(emptyList())
    /**
     * Read once at construction, so a later change in enrollment is not reflected in the analytics
     * user type.
     */
    val isEnrolled = SEOnlineCaseSupport.isUserOnlineCaseEnrolled()

    val state: LiveData<CasesConfirmationState>
        get() = _state

    val caseFilesToUpload: LiveData<List<CaseFileToUpload>>
        get() = _caseFilesToUpload

    fun setLoadingState(value: Boolean) {
        _state.value = CasesConfirmationState.Loading(value)
    }

    fun setError(error: SESupportModuleException) {
        _state.value = CasesConfirmationState.Error(error)
    }

    /**
     * Assigns a new list instead of mutating, so observers receive a fresh value; for example [a]
     * plus b gives [a, b].
     */
    fun addFileToUpload(file: CaseFileToUpload) {
        val list = _caseFilesToUpload.value ?: listOf()
        _caseFilesToUpload.value = list + file
    }

    fun removeFileToUpload(position: Int) {
        val list = _caseFilesToUpload.value ?: listOf()
        // Drops only the element at that index, for example [a, b, c] with position 1 gives [a,
        // c]; a position out of range leaves the list unchanged.
        _caseFilesToUpload.value = list.filterIndexed { index, _ -> index != position }
    }

    fun getCaseFilenames(): ArrayList<String> {
        val list = _caseFilesToUpload.value ?: listOf()
        return ArrayList(list.map { file -> file.fileName })
    }

    fun isCaseFilesEmpty(): Boolean {
        val list = _caseFilesToUpload.value ?: listOf()
        return list.isEmpty()
    }

    fun postCase() = viewModelScope.launch {
        setLoadingState(true)
        try {
            // Only the case creation runs on the IO dispatcher; the upload job runs in
            // viewModelScope, so its state updates happen on the main thread.
            val createdCase = withContext(ioDispatcher) {
                // uploadAllFiles launches its own coroutine, so the analytics below are sent
                // without waiting for the uploads. A null response logs, ends the loading state
                // and sends no analytics.
                SEOnlineCaseSupport.createCase(caseSummary)?.also { caseResponse ->
                    uploadAllFiles(caseResponse, _caseFilesToUpload.value ?: listOf())
                } ?: run {
                    SESupportLog.error("Case creation seemed to have succeed, but the response was null or could not be parsed")
                    null
                }
            }
            if (createdCase == null) {
                setLoadingState(false)
                return@launch
            }
            // Send analytics tags
            val userType = if (isEnrolled) {
                SESupportAnalytics.OnlineCaseUserType.Enrolled
            } else {
                SESupportAnalytics.OnlineCaseUserType.NotEnrolled
            }

            SESupportAnalytics.onlineCaseCreated(userType, caseCategoryLabel, caseCategoryLevel1Label, caseCategoryLevel2Label)
        } catch (error: SESupportModuleException) {
            setError(error)
        }
    }

    /**
     * Each async is awaited right after it starts, so files upload one after another, not in
     * parallel; supervisorScope keeps one failed upload from cancelling the rest.
     */
    fun uploadAllFiles(caseResponse: CreateCaseResponse, filesToUpload: List<CaseFileToUpload>) = viewModelScope.launch {
        setLoadingState(true)
        try {
            val failedFiles = ArrayList<CaseFileToUpload>()
            supervisorScope {
                filesToUpload.forEach { fileToUpload ->
                    SESupportLog.debug("Upload file ${fileToUpload.fileName}")
                    try {
                        // An exception from postCaseFile surfaces at await and is caught below, so
                        // with three files where the second throws, the result lists only the
                        // second.
                        async(ioDispatcher) {
                            uploadSingleFileAsync(fileToUpload, caseResponse.caseId)
                        }.await()
                    } catch (error: Exception) {
                        // Keep track of the files that failed to upload
                        failedFiles.add(fileToUpload)
                    }
                }
            }
            // Success is set even if every upload failed; the list is empty when all succeed or
            // there were no files.
            _state.value = CasesConfirmationState.Success(caseResponse, failedFiles)
        } catch (error: SESupportModuleException) {
            setError(error)
        }
    }

    /**
     * A null result becomes an empty string and the value is not used by uploadAllFiles, so only a
     * thrown exception marks a file as failed.
     */
    private suspend fun uploadSingleFileAsync(fileToUpload: CaseFileToUpload, caseId: String): String =
        SEOnlineCaseSupport.postCaseFile(fileToUpload, caseId) ?: ""
}
