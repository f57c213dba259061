package com.se.module.sesupport.services.onlinecase

import android.app.Activity
import com.se.module.sesupport.model.onlinecase.AutoFollowUpStageCustomerResponse
import com.se.module.sesupport.model.onlinecase.CaseCategories
import com.se.module.sesupport.model.onlinecase.CaseComment
import com.se.module.sesupport.model.onlinecase.CaseCommentPostRequest
import com.se.module.sesupport.model.onlinecase.CaseCommentPostResponse
import com.se.module.sesupport.model.onlinecase.CaseDetails
import com.se.module.sesupport.model.onlinecase.CaseFileToUpload
import com.se.module.sesupport.model.onlinecase.CaseFiles
import com.se.module.sesupport.model.onlinecase.CaseFilters
import com.se.module.sesupport.model.onlinecase.CaseList
import com.se.module.sesupport.model.onlinecase.CreateCaseRequest
import com.se.module.sesupport.model.onlinecase.CreateCaseResponse
import okio.Source

/**
 * Only showMenu, isUserOnlineCaseEnrolled and the callback form of isAvailable are not suspend
 * functions. The callback overload lets callers outside a coroutine check availability, and it
 * reports the outcome, including failure, as a Result. getCaseFileForDownload returns an okio
 * Source, which is Closeable, so whoever reads the file should close it. postCaseFile returns only
 * the new file's Id, not a file object.
 */
interface SEOnlineCaseService {
    /**
     * Retrieves a list of cases based on the provided parameters.
     *
     * @param params A Map containing key-value pairs representing the filter criteria.
     *
     * @return A [CaseList] object containing the retrieved data.
     */
    suspend fun getCasesList(params: Map<String, String>) : CaseList?

    /**
     * Fetches all the files associated with a Service Everywhere case.
     *
     * @param caseId A unique identifier string representing the Service Everywhere case for which files need to be fetched.
     *
     * @return A [CaseFiles] instance containing the files associated with the SE case with the provided [caseId].
     */
    suspend fun getCaseAllFiles(caseId: String) : CaseFiles?

    /**
     * Update a case to status to reopen (Change status)
     *
     * @param caseId The Case ID
     */
    suspend fun patchCaseReopen(caseId: String)

    /**
     * Update a case to update the AutoFollowUpStage
     *
     * @param value The object contain the stage
     *
     * @param caseId The Case ID
     */
    suspend fun patchCaseAutoFollowUpStage(value: AutoFollowUpStageCustomerResponse, caseId: String)

    /**
     * Launch the Service Everywhere Online Case flow.
     *
     * @param activity The current activity used to start the flow
     */
    fun showMenu(activity: Activity)

    /**
     * Checks if Service Everywhere Online Case product is available.
     *
     * @return `true` if SEOnlineCase product is available, `false` otherwise.
     */
    suspend fun isAvailable(): Boolean

    /**
     * Checks if the service is available, with the result given to a callback
     *
     * @param callback the callback result of the call
     */
    fun isAvailable(callback: (Result<Boolean>) -> Unit)

    /**
     * Checks if the current user is enrolled for online case.
     *
     * @return `true` if the user is enrolled for online case
     */
    fun isUserOnlineCaseEnrolled(): Boolean

    /**
     * Get categories to assign to a new case.
     *
     * @return The case categories.
     */
    suspend fun getCaseCategories(): CaseCategories?

    /**
     * Upload a file to a case
     *
     * @return The File Id.
     */
    suspend fun postCaseFile(file: CaseFileToUpload, caseId: String): String

    /**
     * Create a case.
     *
     * @return The case creation response.
     */
    suspend fun createCase(payload: CreateCaseRequest): CreateCaseResponse?

    /**
     * Access his case details.
     *
     * @return The case details for the provided case ID.
     */
    suspend fun getCaseDetails(caseId: String): CaseDetails?

    /**
     * Get the case filters.
     *
     * @return The Case filter view.
     */
    suspend fun getCaseFilters(): CaseFilters?

    /**
     * Returns the list of comments for the given case
     *
     * @return The list of case comments view.
     */
    suspend fun getCaseComments(caseId: String): Array<CaseComment>?

    /**
     * Post a comment to refer a case ID
     *
     * @return The comment post response.
     */
    suspend fun postCaseComment(caseId: String, comment: CaseCommentPostRequest): CaseCommentPostResponse?

    /**
     * Download a file by the case ID and the file ID
     *
     * @return The case file requested.
     */
    suspend fun getCaseFileForDownload(caseId:String, fileId:String): Source
}
