/*
 * Loads one support case's details, files and public comments from SEOnlineCaseSupport and
 * publishes them through LiveData, and also posts comments and files, answers the auto follow-up
 * prompt and reopens the case. Each action launches in viewModelScope, switches to ioDispatcher
 * for the remote call, then sets LiveData back on the main thread. A single state LiveData carries
 * loading flags, errors and one-shot events (Reload, Finish, ReopenCaseSuccess, DownloadFile) for
 * the screen to act on. Only SESupportModuleException is caught, and setError replaces the current
 * Loading value with Error rather than clearing it first.
 */
package com.se.module.sesupport.viewmodels.onlinecase

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.se.module.sesupport.R
import com.se.module.sesupport.SEOnlineCaseSupport
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.helpers.DateHelper
import com.se.module.sesupport.model.onlinecase.AutoFollowUpStageCustomerResponse
import com.se.module.sesupport.model.onlinecase.CaseComment
import com.se.module.sesupport.model.onlinecase.CaseCommentPostRequest
import com.se.module.sesupport.model.onlinecase.CaseDetails
import com.se.module.sesupport.model.onlinecase.CaseFileRecord
import com.se.module.sesupport.model.onlinecase.CaseFileToUpload
import com.se.module.sesupport.model.onlinecase.CaseFiles

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okio.Source

/**
 * The dispatcher is a constructor parameter so the remote calls can run on a different dispatcher,
 * such as in tests; the factory below always uses the Dispatchers.IO default.
 */
class CaseDetailsViewModel(
    val caseId: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    interface CaseDetailsState {
        data class Loading(val isLoading: Boolean) : CaseDetailsState
        data class Error(val error: SESupportModuleException) : CaseDetailsState
        object Reload : CaseDetailsState
        object Finish : CaseDetailsState
        object ReopenCaseSuccess : CaseDetailsState
        data class DownloadFile(val filename: String, val source: Source) : CaseDetailsState
    }

    /**
     * Starts as Loading(false), so an observer gets a defined state before any call is made.
     */
    private val _state: MutableLiveData<CaseDetailsState> =
        MutableLiveData(CaseDetailsState.Loading(false))

    private val _caseDetails = MutableLiveData<CaseDetails?>()
    private val _caseFiles = MutableLiveData<CaseFiles?>()
    private val _caseComments = MutableLiveData<List<CaseComment>?>()

    val state: LiveData<CaseDetailsState> get() = _state
    val caseDetails: LiveData<CaseDetails?> get() = _caseDetails
    val caseFiles: LiveData<CaseFiles?> get() = _caseFiles
    val caseComments: LiveData<List<CaseComment>?> get() = _caseComments

    fun setLoadingState(isLoading: Boolean) {
        _state.value = CaseDetailsState.Loading(isLoading)
    }

    fun setError(error: SESupportModuleException) {
        _state.value = CaseDetailsState.Error(error)
    }


    /**
     * This does not touch the loading state. A null result keeps whatever details were published
     * before.
     */
    fun getCurrentCaseDetails() = viewModelScope.launch {
        try {
            val details = withContext(ioDispatcher) {
                SEOnlineCaseSupport.getCaseDetails(caseId)
            }
            details?.let {
                _caseDetails.value = it
            }
        } catch (e: SESupportModuleException) {
            setError(e)
        }
    }

    /**
     * A null response becomes an empty array, so observers get an empty list instead of null. Only
     * comments with isPublic set are kept.
     */
    fun getComments() = viewModelScope.launch {
        setLoadingState(true)
        try {
            val caseComments = withContext(ioDispatcher) {
                SEOnlineCaseSupport.getCaseComments(caseId)
            } ?: arrayOf()
            _caseComments.value = caseComments.filter { it.isPublic }
            setLoadingState(false)
        } catch (e: SESupportModuleException) {
            setError(e)
        }
    }

    /**
     * Posts the comment with the flag set to true, then emits Reload. This method never sets
     * Loading(false) itself.
     */
    fun postCommentAndReload(comment: String) = viewModelScope.launch {
        setLoadingState(true)
        try {
            withContext(ioDispatcher) {
                SEOnlineCaseSupport.postCaseComment(caseId, CaseCommentPostRequest(comment, true))
            }
            _state.value = CaseDetailsState.Reload
        } catch (e: SESupportModuleException) {
            setError(e)
        }
    }

    /**
     * This is not a coroutine. The try only covers getString and starting the launch. Failures of
     * the post are caught inside postCommentAndReload's own coroutine.
     */
    fun postRequestClosureComment(context: Context) {
        setLoadingState(true)
        try {
            val comment = context.getString(R.string.sesupport_case_request_closure_sent)
            postCommentAndReload(comment)
        } catch (e: SESupportModuleException) {
            setError(e)
        }
    }

    /**
     * A null response is replaced by CaseFiles(0, listOf()), which stands for no files.
     */
    fun getFiles() = viewModelScope.launch {
        setLoadingState(true)
        try {
            val caseFiles = withContext(ioDispatcher) {
                SEOnlineCaseSupport.getCaseAllFiles(caseId)
            } ?: CaseFiles(0, listOf())
            _caseFiles.value = caseFiles
            setLoadingState(false)
        } catch (e: SESupportModuleException) {
            setError(e)
        }
    }



    /**
     * A null source is turned into an exception with the file title and code 1224, which the same
     * catch reports as Error. Example: title "report" and extension "pdf" give the filename
     * "report.pdf".
     */
    fun downloadFile(record: CaseFileRecord) = viewModelScope.launch {
        setLoadingState(true)
        try {
            val source = withContext(ioDispatcher) {
                SEOnlineCaseSupport.getCaseFileForDownload(caseId, record.fileId)
            } ?: throw SESupportModuleException(record.fileTitle, 1224)
            val filename = "${record.fileTitle}.${record.fileExtension}"
            _state.value = CaseDetailsState.DownloadFile(filename, source)
            setLoadingState(false)
        } catch (e: SESupportModuleException) {
            setError(e)
        }
    }

    /**
     * Reload and then Loading(false) are set one after the other, so an observer that is active
     * sees both values.
     */
    fun postCaseFileAndReload(fileToUpload: CaseFileToUpload) = viewModelScope.launch {
        setLoadingState(true)
        try {
            withContext(ioDispatcher) {
                SEOnlineCaseSupport.postCaseFile(fileToUpload, caseId)
            }
            _state.value = CaseDetailsState.Reload
            setLoadingState(false)
        } catch (e: SESupportModuleException) {
            setError(e)
        }
    }

    /**
     * postCommentAndReload starts its own coroutine. Because viewModelScope runs on
     * Main.immediate, that coroutine sets Loading(true) and suspends, and then Loading(false)
     * below runs before the comment post finishes. Any failure of the post is reported by that
     * coroutine, not by this catch.
     */
    fun patchAutoFollowUpStageNo(comment: String) = viewModelScope.launch {
        setLoadingState(true)
        try {
            withContext(ioDispatcher) {
                SEOnlineCaseSupport.patchCaseAutoFollowUpStage(
                    AutoFollowUpStageCustomerResponse.NO,
                    caseId
                )
            }
            postCommentAndReload(comment)
            setLoadingState(false)
        } catch (e: SESupportModuleException) {
            setError(e)
        }
    }

    /**
     * A YES answer ends the flow with Finish instead of reloading.
     */
    fun patchAutoFollowUpStageYes() = viewModelScope.launch {
        setLoadingState(true)
        try {
            withContext(ioDispatcher) {
                SEOnlineCaseSupport.patchCaseAutoFollowUpStage(
                    AutoFollowUpStageCustomerResponse.YES,
                    caseId
                )
            }
            _state.value = CaseDetailsState.Finish
            setLoadingState(false)
        } catch (e: SESupportModuleException) {
            setError(e)
        }
    }

    fun shouldShowReopenButton(details: CaseDetails): Boolean {
        return (details.isCaseClosed // are we closed?
                && isWithinCaseReopenWindow(details))
    }

    /**
     * A missing close date counts as outside the window. Example: a case closed 7 days ago gives
     * true, 8 days ago gives false, and a negative count (a close date in the future) gives false.
     */
    private fun isWithinCaseReopenWindow(details: CaseDetails): Boolean {
        val lastClosed = details.closedDateAsDate() ?: return false

        // Get the elapsed days since the close date
        val daysSinceCaseClosed: Long = DateHelper.daysSince(lastClosed)
        return (0 <= daysSinceCaseClosed && daysSinceCaseClosed <= DAYS_ALLOWED_FOR_CASE_REOPEN)
    }

    /**
     * The caseId parameter shadows the property, so the reopen targets whatever id is passed in.
     */
    fun reopenCase(caseId: String) = viewModelScope.launch {
        setLoadingState(true)
        try {
            withContext(ioDispatcher) {
                SEOnlineCaseSupport.patchCaseReopen(caseId)
            }
            //Update with new details after Reopening the case. Or get exception and show error
            getCurrentCaseDetails()
            _state.value = CaseDetailsState.ReopenCaseSuccess
        } catch (e: SESupportModuleException) {
            setError(e)
        } finally {
            // This runs after both success and the catch, so Loading(false) is the last value set
            // in either outcome.
            setLoadingState(false)
        }

    }

    companion object {
        /**
         * The limit is inclusive, measured in whole days as returned by DateHelper.daysSince.
         */
        private const val DAYS_ALLOWED_FOR_CASE_REOPEN = 7
    }

    /**
     * Builds the view model with the given caseId and the default IO dispatcher. Any other
     * requested class fails with code 1225.
     */
    class CaseDetailsViewModelFactory(private val caseId: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CaseDetailsViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return CaseDetailsViewModel(caseId) as T
            }
            throw SESupportModuleException(
                "Internal Error: modelClass not assignable to CaseDetailsViewModel",
                1225)
        }

    }

}
