/*
 * Implements the online-case service over HTTP against two URL families built from baseApiUrl:
 * partner-case endpoints for lists, categories and filters, and case-entity endpoints for comments
 * and files. Each network method calls retrieveApigeeAndAuthTokens first, builds headers from
 * apigeeAccessToken and authAccessToken, sends the request through OkHttpHelper, and most then
 * parse the body with Gson. Read methods catch errors while parsing and return null, but errors
 * from the request itself reach the caller. showMenu and isAvailable sit on top of these calls and
 * decide which screen to show or whether the feature can be offered.
 */
package com.se.module.sesupport.services.onlinecase

import android.app.Activity

import com.google.gson.Gson
import com.se.module.sesupport.SEOnlineCaseSupport
import com.se.module.sesupport.SESupportModule
import com.se.module.sesupport.exceptions.ApigeeApiErrorException
import com.se.module.sesupport.exceptions.FileChooserException
import com.se.module.sesupport.exceptions.SESupportAuthenticationRequiredException
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.helpers.ApigeeHelper
import com.se.module.sesupport.helpers.CIAMHelper
import com.se.module.sesupport.helpers.OkHttpHelper
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.model.onlinecase.AutoFollowUpPatchPayload
import com.se.module.sesupport.model.onlinecase.AutoFollowUpStageCustomerResponse
import com.se.module.sesupport.model.onlinecase.CaseCategories
import com.se.module.sesupport.model.onlinecase.CaseComment
import com.se.module.sesupport.model.onlinecase.CaseCommentPostRequest
import com.se.module.sesupport.model.onlinecase.CaseCommentPostResponse
import com.se.module.sesupport.model.onlinecase.CaseDetails
import com.se.module.sesupport.model.onlinecase.CaseFilePostRequest
import com.se.module.sesupport.model.onlinecase.CaseFilePostResponse
import com.se.module.sesupport.model.onlinecase.CaseFileToUpload
import com.se.module.sesupport.model.onlinecase.CaseFiles
import com.se.module.sesupport.model.onlinecase.CaseFilters
import com.se.module.sesupport.model.onlinecase.CaseList
import com.se.module.sesupport.model.onlinecase.CreateCaseRequest
import com.se.module.sesupport.model.onlinecase.CreateCaseResponse
import com.se.module.sesupport.model.onlinecase.ReopenCasePayload
import com.se.module.sesupport.services.BaseApigeeService

import java.io.Reader
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okio.Source

internal class SEApigeeOnlineCaseService : BaseApigeeService(), SEOnlineCaseService {

    /**
     * Created on first use and then reused by every callback-style isAvailable call, so that work
     * runs on the IO dispatcher rather than on the caller's thread.
     */
    private val serviceScopeIO: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO)
    }

    /**
     * These URLs are getters rather than stored values, so each access reads baseApiUrl again; for
     * example, "<base>" gives "<base>/v1/customer-support/partner-case/cases" for casesUrl.
     */
    private val partnerCaseUrl: String
        get() = "$baseApiUrl/v1/customer-support/partner-case"

    private val casesUrl: String
        get() = "$partnerCaseUrl/cases"

    private val categoriesUrl: String
        get() = "$partnerCaseUrl/categories"

    private val customerCasesUrl: String
        get() = "$partnerCaseUrl/customer-cases"

    private val filtersUrl: String
        get() = "$partnerCaseUrl/filters"

    private val caseEntityUrl: String
        get() = "$baseApiUrl/v1/customer-support/case-entity"

    private val commentsUrl: String
        get() = "$caseEntityUrl/comments"

    private val customerFilesUrl: String
        get() = "$caseEntityUrl/customer-files"

    companion object {
        /**
         * Substring searched for inside the user's AIL string by isUserOnlineCaseEnrolled.
         */
        private const val OCM_AIL = "(Application;OCM)"
    }

    /**
     * A logged-out user gets an exception rather than a screen; an enrolled user sees the case
     * list, and anyone else is sent to case creation.
     */
    override fun showMenu(activity: Activity) {
        if (!CIAMHelper.isLoggedIn()) {
            throw SESupportAuthenticationRequiredException()
        } else if (isUserOnlineCaseEnrolled()) {
            SEOnlineCaseSupport.showCasesListMenu(activity)
        } else {
            SEOnlineCaseSupport.showCreateCaseMenu(activity)
        }
    }

    override fun isAvailable(callback: (result: Result<Boolean>) -> Unit) {
        // runCatching turns any exception from the suspend version into Result.failure, so the
        // callback always runs, but it runs on an IO thread.
        serviceScopeIO.launch() { callback(runCatching { isAvailable() }) }
    }

    override suspend fun isAvailable(): Boolean {
        val categories = getCaseCategories()
        // A null CaseCategories, null labels or an empty label list all give false, so a failed
        // categories request shows up as "not available".
        return !(categories?.getCategoriesLabels().isNullOrEmpty())
    }

    /**
     * Returns true if user's AIL contains "(Application;OCM)"
     */
    override fun isUserOnlineCaseEnrolled() = CIAMHelper.ciamAIL.contains(OCM_AIL)

    /**
     * params is forwarded unchanged as query parameters.
     */
    override suspend fun getCasesList(params: Map<String, String>): CaseList? {
        retrieveApigeeAndAuthTokens()

        val url = casesUrl
        var rd: Reader? = null

        // This request sits outside the try, so network and API errors propagate; only reading and
        // parsing failures below become a null result.
        val response = OkHttpHelper.get(
            url,
            ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, authAccessToken),
            params
        )
        try {
            rd = response.body?.charStream()

            return if (rd != null) {
                Gson().fromJson(rd, CaseList::class.java)
            } else {
                SESupportLog.error("reader is null")
                null
            }
        } catch (e: Exception) {
            SESupportLog.error(e.toString())
            return null
        } finally {
            // Closing in finally releases the body stream on success, on a parse failure and on
            // the null path.
            rd?.close()
        }
    }

    override suspend fun getCaseCategories(): CaseCategories? {
        retrieveApigeeAndAuthTokens()

        // Language is lowercased with Locale.ROOT so the result does not depend on the device
        // locale; "EN" always becomes "en".
        val params = mutableMapOf(
            "source" to "OCM,torvaTro app,Seamless",
            "language" to SESupportModule.language.lowercase(Locale.ROOT)
        )

        val url = categoriesUrl
        var rd: Reader? = null

        val response = OkHttpHelper.get(
            url,
            ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, authAccessToken),
            params
        )
        try {
            rd = response.body?.charStream()

            return if (rd != null) {
                Gson().fromJson(rd, CaseCategories::class.java)
            } else {
                SESupportLog.error("reader is null")
                null
            }
        } catch (e: Exception) {
            SESupportLog.error(e.toString())
            return null
        } finally {
            rd?.close()
        }
    }

    override suspend fun getCaseFilters(): CaseFilters? {
        retrieveApigeeAndAuthTokens()

        val url = filtersUrl
        var rd: Reader? = null

        // Unlike the other reads, this sends no query parameters.
        val response = OkHttpHelper.get(
            url,
            ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, authAccessToken)
        )
        try {
            rd = response.body?.charStream()

            return if (rd != null) {
                Gson().fromJson(rd, CaseFilters::class.java)
            } else {
                SESupportLog.error("reader is null")
                null
            }
        } catch (e: Exception) {
            SESupportLog.error(e.toString())
            return null
        } finally {
            rd?.close()
        }
    }

    override suspend fun getCaseDetails(caseId: String): CaseDetails? {
        retrieveApigeeAndAuthTokens()

        val url = customerCasesUrl
        var rd: Reader? = null

        // The same customer-cases URL serves GET here, POST in createCase and PATCH in the two
        // patch methods; the case is picked by the "caseid" query parameter.
        val response = OkHttpHelper.get(
            url,
            ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, authAccessToken),
            createCaseIdQueryParam(caseId)
        )
        try {
            rd = response.body?.charStream()

            return if (rd != null) {
                Gson().fromJson(rd, CaseDetails::class.java)
            } else {
                SESupportLog.error("reader is null")
                null
            }
        } catch (e: Exception) {
            SESupportLog.error(e.toString())
            return null
        } finally {
            rd?.close()
        }
    }

    override suspend fun createCase(payload: CreateCaseRequest): CreateCaseResponse? {
        retrieveApigeeAndAuthTokens()

        val url = customerCasesUrl
        var rd: Reader? = null

        val body = Gson().toJson(payload)
        // Sends no query parameters; everything the server needs travels in the serialized
        // CreateCaseRequest body.
        val response = OkHttpHelper.post(
            url,
            ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, authAccessToken),
            null,
            body
        )
        try {
            rd = response.body?.charStream()

            return if (rd != null) {
                Gson().fromJson(rd, CreateCaseResponse::class.java)
            } else {
                SESupportLog.error("reader is null")
                null
            }
        } catch (e: Exception) {
            SESupportLog.error(e.toString())
            return null
        } finally {
            rd?.close()
        }
    }

    override suspend fun getCaseComments(caseId: String): Array<CaseComment>? {
        retrieveApigeeAndAuthTokens()

        val url = commentsUrl
        var rd: Reader? = null

        val response = OkHttpHelper.get(
            url,
            ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, authAccessToken),
            createCaseDashIdQueryParam(caseId)
        )
        try {
            rd = response.body?.charStream()

            return if (rd != null) {
                // Parsed as a JSON array, so the response is expected to be a top-level list
                // rather than an object.
                Gson().fromJson(rd, Array<CaseComment>::class.java)
            } else {
                SESupportLog.error("reader is null")
                null
            }
        } catch (e: Exception) {
            SESupportLog.error(e.toString())
            return null
        } finally {
            rd?.close()
        }
    }

    override suspend fun postCaseComment(
        caseId: String,
        comment: CaseCommentPostRequest
    ): CaseCommentPostResponse? {
        retrieveApigeeAndAuthTokens()

        val url = commentsUrl
        var rd: Reader? = null

        val payload = Gson().toJson(comment)
        // Uses the "case-id" key, the same one as getCaseComments, with the comment serialized as
        // the body.
        val response = OkHttpHelper.post(
            url,
            ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, authAccessToken),
            createCaseDashIdQueryParam(caseId),
            payload
        )
        try {
            rd = response.body?.charStream()

            return if (rd != null) {
                Gson().fromJson(rd, CaseCommentPostResponse::class.java)
            } else {
                SESupportLog.error("reader is null")
                null
            }
        } catch (e: Exception) {
            SESupportLog.error(e.toString())
            return null
        } finally {
            rd?.close()
        }
    }

    override suspend fun getCaseAllFiles(caseId: String): CaseFiles? {
        retrieveApigeeAndAuthTokens()

        val url = customerFilesUrl
        var rd: Reader? = null

        // The case id travels under the "recordid" key, which is also used for downloads and
        // uploads.
        val response = OkHttpHelper.get(
            url,
            ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, authAccessToken),
            createRecordIdQueryParam(caseId)
        )
        try {
            rd = response.body?.charStream()

            return if (rd != null) {
                Gson().fromJson(rd, CaseFiles::class.java)
            } else {
                SESupportLog.error("reader is null")
                null
            }
        } catch (e: Exception) {
            SESupportLog.error(e.toString())
            return null
        } finally {
            rd?.close()
        }
    }

    /**
     * The returned Source reads straight from the open response body, so the caller owns it and
     * must close it once the download has been consumed.
     */
    override suspend fun getCaseFileForDownload(caseId: String, fileId: String): Source {
        retrieveApigeeAndAuthTokens()

        val url = "$customerFilesUrl/$fileId"
        val response = OkHttpHelper.get(
            url,
            ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, authAccessToken),
            createRecordIdQueryParam(caseId)
        )
        // A missing body is turned into a SESupportModuleException with code 1210 rather than an
        // empty stream.
        if (response.body == null) {
            throw SESupportModuleException(
                "null body for $fileId", 1210
            )
        }
        return response.body!!.source()
    }

    override suspend fun postCaseFile(file: CaseFileToUpload, caseId: String): String {
        retrieveApigeeAndAuthTokens()

        val url = customerFilesUrl
        var rd: Reader? = null
        // The whole file is held as base64 and encoded into one JSON string, so a large file can
        // exhaust memory here.
        val payload = try {
            Gson().toJson(with(file) {
                // The file name fills both pathOnClient and description, and the case id becomes
                // firstPublishLocationId.
                CaseFilePostRequest(
                    firstPublishLocationId = caseId,
                    pathOnClient = fileName,
                    description = fileName,
                    networkId = bfoNetworkId(),
                    versionData = base64Data
                )
            })
        } catch (e: OutOfMemoryError) {
            // The OutOfMemoryError is rethrown as FileChooserException with code 1230, keeping the
            // file name so the caller can report which file failed.
            throw FileChooserException(file.fileName, "File too big for GSON encoding", 1230, null, e)
        }

        // API errors get tagged with the file name before being rethrown
        val response = try {
            OkHttpHelper.post(
                url,
                ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, authAccessToken),
                createRecordIdQueryParam(caseId),
                payload
            )
        } catch (e: ApigeeApiErrorException) {
            SESupportLog.error(e.toString())
            e.setFileName(file.fileName)
            throw e
        }

        try {
            rd = response.body?.charStream()

            return if (rd != null) {
                // The result is the created file id; an empty string stands for a missing body, a
                // missing id or a parse failure alike.
                Gson().fromJson(rd, CaseFilePostResponse::class.java)?.id ?: ""
            } else {
                SESupportLog.error("reader is null")
                ""
            }
        } catch (e: Exception) {
            SESupportLog.error(e.toString())
            return ""
        } finally {
            rd?.close()
        }

    }

    /**
     * No response body is read, and nothing here catches exceptions, so failures from the PATCH
     * request reach the caller.
     */
    override suspend fun patchCaseAutoFollowUpStage(value: AutoFollowUpStageCustomerResponse, caseId: String) {
        retrieveApigeeAndAuthTokens()
        val url = customerCasesUrl

        val payload = Gson().toJson(AutoFollowUpPatchPayload(value))

        OkHttpHelper.patch(
            url,
            ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, authAccessToken),
            createCaseIdQueryParam(caseId),
            payload
        )
    }

    override suspend fun patchCaseReopen(caseId: String) {
        retrieveApigeeAndAuthTokens()
        val url = customerCasesUrl

        // Reopening is sent as a PATCH that sets the case status to "In Progress" through
        // ReopenCasePayload.
        val payload = Gson().toJson(ReopenCasePayload("In Progress"))

        OkHttpHelper.patch(
            url,
            ApigeeHelper.buildApigeeIdmsHeaders(apigeeAccessToken, authAccessToken),
            createCaseIdQueryParam(caseId),
            payload
        )
    }

    /**
     * Fixed value sent as networkId with every upload from postCaseFile.
     */
    private fun bfoNetworkId() = "0DB12000000KyopGAC"

    /**
     * Each endpoint expects the case id under its own key, "caseid", "case-id" or "recordid", so
     * the helper must match the URL it is used with.
     */
    internal fun createCaseIdQueryParam(caseId: String): Map<String, String> = mutableMapOf("caseid" to caseId)

    internal fun createCaseDashIdQueryParam(caseId: String): Map<String, String> = mutableMapOf("case-id" to caseId)

    internal fun createRecordIdQueryParam(caseId: String): Map<String, String> = mutableMapOf("recordid" to caseId)
}
