/*
 * Implements ProjectRepository by turning each operation into one HTTP call through the get, post,
 * put and delete helpers on amplifySDK, built from a path with project, quote, label or file ids
 * put into it, plus an optional query map or body. The return type each method declares is the
 * type the helper is asked to produce. The three sync methods instead submit a typed task body to
 * asyncTasks and wait for a list result. The class keeps no state beyond its two injected
 * collaborators, so calls need no set order.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.BuildingSizeTypeThai
import com.welvibex.torvaTro.base.model.BuildingSizeTypeVN
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.CreateProjectRequest
import com.welvibex.torvaTro.base.model.CreateProjectResponse
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.InvoiceHistory
import com.welvibex.torvaTro.base.model.ProjectBrick
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.PromoCodeResponse
import com.welvibex.torvaTro.base.model.QRCodeList
import com.welvibex.torvaTro.base.model.QRInvoiceSubmit
import com.welvibex.torvaTro.base.model.QRSubmitApiResponseFormat
import com.welvibex.torvaTro.base.model.network.CartFileResponse
import com.welvibex.torvaTro.base.model.network.QuoteEDesignFileResponse
import com.welvibex.torvaTro.base.model.network.UploadCartFileUrlRequest
import com.welvibex.torvaTro.base.model.network.UploadLabelFileUrlRequest
import com.welvibex.torvaTro.base.model.network.UploadUrlResponse
import com.welvibex.torvaTro.kinvey.AmplifySDK
import com.welvibex.torvaTro.kinvey.AsyncTaskBody
import com.welvibex.torvaTro.kinvey.AsyncTasks
import com.welvibex.torvaTro.kinvey.AsyncType
import com.welvibex.torvaTro.kinvey.delete
import com.welvibex.torvaTro.kinvey.get
import com.welvibex.torvaTro.kinvey.post
import com.welvibex.torvaTro.kinvey.put

class ProjectRepositoryImpl(
    private val amplifySDK: AmplifySDK,
    private val asyncTasks: AsyncTasks
) : ProjectRepository {

    /**
     * The PDF and XLS lookups share one endpoint and differ only in the "type" query value.
     */
    override suspend fun getQuoteEDesignFilesPDF(quoteId: String): List<QuoteEDesignFileResponse> {
        val apiName = "/project/files/options/common"
        val queryMap = mapOf(
            Pair("quoteId", quoteId),
            Pair("type", "pdf")
        )
        return amplifySDK.get(apiName, queryMap)
    }

    override suspend fun getQuoteEDesignFilesXLS(quoteId: String): List<QuoteEDesignFileResponse> {
        val apiName = "/project/files/options/common"
        val queryMap = mapOf(
            Pair("quoteId", quoteId),
            Pair("type", "xls")
        )
        return amplifySDK.get(apiName, queryMap)
    }

    /**
     * Creation posts to a fixed path, while the update below sends a PUT with the projectId added
     * to the path.
     */
    override suspend fun createProjectSPIM(createProjectRequest: CreateProjectRequest): CreateProjectResponse {
        val spimProjectApiName = "/project/createSpimProject"
        return amplifySDK.post(spimProjectApiName, createProjectRequest)
    }

    override suspend fun updateProjectSPIM(projectId: String, createProjectRequest: CreateProjectRequest): CreateProjectResponse {
        val spimProjectApiName = "/project/updateSpimProject/$projectId"
        return amplifySDK.put(spimProjectApiName, createProjectRequest)
    }

    /**
     * The file name, project id and size go in the request body, and the response carries the URL
     * to upload to.
     */
    override suspend fun getCartFileUploadUrl(fileName: String, projectId: String, size: Long): UploadUrlResponse {
        val apiName = "/project/files"
        val request = UploadCartFileUrlRequest(fileName, projectId, size)
        return amplifySDK.post(apiName, request)
    }

    override suspend fun getLabelFileUploadUrl(
        fileName: String,
        labelId: String,
        projectId: String,
        size: Long,
    ): UploadUrlResponse {
        // Label files are addressed under both the project and the label, and the body repeats
        // both ids along with the fixed tag "easyLabel".
        val apiName = "/project/$projectId/label/$labelId/files"
        val request = UploadLabelFileUrlRequest(fileName, labelId, projectId, size, "easyLabel")
        return amplifySDK.post(apiName, request)
    }

    /**
     * The path is the same one deleteFile uses, so only the HTTP verb separates fetching download
     * info from deleting the file.
     */
    override suspend fun getCartFileDownloadUrl(fileId: String): FileDownloadInfo {
        val apiName = "/project/files/$fileId"
        return amplifySDK.get(apiName)
    }

    /**
     * Unlike getCartFileDownloadUrl, the ids travel as query parameters rather than in the path.
     */
    override suspend fun getCartFileLink(projectId: String, fileId: String): CartFileResponse {
        val apiName = "/project/files/options/file"
        val queryParams = mapOf(
            Pair("projectId", projectId),
            Pair("fileId", fileId),
        )
        return amplifySDK.get(apiName, queryParams)
    }

    override suspend fun getProjectFiles(projectId: String): List<CartUserFile> {
        val apiName = "/project/$projectId/files"
        // Asks for the project's files with the query source=user.
        val queryParams = mapOf(Pair("source", "user"))
        return amplifySDK.get(apiName, queryParams)
    }

    /**
     * The delete result comes back untyped as Any, and the deleteProject, deleteQuote and
     * deleteEasyLabel methods do the same.
     */
    override suspend fun deleteFile(fileId: String): Any {
        val apiName = "/project/files/$fileId"
        return amplifySDK.delete(apiName)
    }


    override suspend fun syncProjects(): List<Cart> {
        // The task body is a map whose only entry is "body", holding a bare Any() object, and
        // syncQuotes and syncEasyLabels build it the same way.
        val bodyMap = mapOf<String, Any>(Pair("body", Any()))
        val asyncTaskBody = AsyncTaskBody(AsyncType.SYNC_PROJECTS.type, bodyMap)
        // The anonymous TypeToken subclass keeps the full generic type List<Cart> at runtime, so
        // asyncTasks gets a Type it can parse into Cart elements instead of an erased List. All
        // three sync methods pass 120000L as the third argument.
        val resultToken: TypeToken<List<Cart>> = object : TypeToken<List<Cart>>() {}
        val asyncTaskResult: List<Cart> =
            asyncTasks.start(asyncTaskBody, resultToken.type, 120000L)

        return asyncTaskResult
    }

    override suspend fun syncQuotes(): List<ProjectQuote> {
        val bodyMap = mapOf<String, Any>(Pair("body", Any()))
        val asyncTaskBody = AsyncTaskBody(AsyncType.SYNC_QUOTES.type, bodyMap)
        // Same pattern as syncProjects, with the SYNC_QUOTES task type and a List<ProjectQuote>
        // result type.
        val resultToken: TypeToken<List<ProjectQuote>> = object : TypeToken<List<ProjectQuote>>() {}
        val asyncTaskResult: List<ProjectQuote> =
            asyncTasks.start(asyncTaskBody, resultToken.type, 120000L)

        return asyncTaskResult
    }

    override suspend fun syncEasyLabels(): List<EasyLabel> {
        val bodyMap = mapOf<String, Any>(Pair("body", Any()))
        val asyncTaskBody = AsyncTaskBody(AsyncType.SYNC_EASY_LABELS.type, bodyMap)
        // Same pattern again, for the SYNC_EASY_LABELS task type and an EasyLabel list.
        val resultToken: TypeToken<List<EasyLabel>> = object : TypeToken<List<EasyLabel>>() {}
        val asyncTaskResult: List<EasyLabel> =
            asyncTasks.start(asyncTaskBody, resultToken.type, 120000L)

        return asyncTaskResult
    }

    /**
     * Sends a copy of the cart with an empty files list, so attached files never go in the project
     * body, and the caller's cart is left unchanged. Files are managed through the separate
     * /project/files endpoints.
     */
    override suspend fun createProject(cart: Cart): ResponseId =
        amplifySDK.post("/project", cart.copy(files = arrayListOf()))

    /**
     * Uses the same "/project" path as creation with PUT, so the project is identified only by
     * what the cart body carries.
     */
    override suspend fun updateProject(cart: Cart): ResponseId =
        amplifySDK.put("/project", cart.copy(files = arrayListOf()))

    override suspend fun deleteProject(projectId: String): Any {
        val apiName = "/project/$projectId"
        return amplifySDK.delete(apiName)
    }

    /**
     * The Thai and VN lookups call the same endpoint and differ only in the result type the
     * response is parsed into.
     */
    override suspend fun getThaiBuildingSizes(): BuildingSizeTypeThai =
        amplifySDK.get("/project/getBuildingSize")

    override suspend fun getVNBuildingSizes(): BuildingSizeTypeVN =
        amplifySDK.get("/project/getBuildingSize")

    /**
     * The result is nullable, so callers must handle a null list.
     */
    override suspend fun getBrickProjectList(): ArrayList<ProjectBrick>? =
        amplifySDK.get("project/getProjectList")

    override suspend fun applyPromoCode(
        fedId: String,
        siteId: String,
        promoCode: String,
        projectName: String,
    ): PromoCodeResponse {
        // Although it is named queryParams, this map is passed to post where the other post calls
        // pass their body.
        val apiName = "project/submitPromoCode"
        val queryParams = mapOf(
            Pair("fedId", fedId),
            Pair("siteId", siteId),
            Pair("promoCode", promoCode),
            Pair("projectName", projectName),
        )
        return amplifySDK.post(apiName, queryParams)
    }

    override suspend fun getInvoiceHistory(feId: String, siteId: String): InvoiceHistory {
        val apiName = "project/getInvoiceStatus"
        // The feId argument is sent under the key "fedId".
        val queryParams = mapOf(
            Pair("fedId", feId),
            Pair("siteId", siteId),
        )
        return amplifySDK.get(apiName, queryParams)
    }

    override suspend fun createQuote(projectId: String, quote: ProjectQuote): ResponseId {
        val apiName = "/project/$projectId/quotes"
        // The quote is posted with spimFiles cleared to null on a copy, so those files are not
        // part of the quote body.
        return amplifySDK.post(apiName, quote.copy(spimFiles = null))
    }

    override suspend fun updateQuote(projectId: String, quote: ProjectQuote): ResponseId {
        // The path is built from quote._id, so the quote must already carry its id before it is
        // updated.
        val apiName = "/project/$projectId/quotes/${quote._id}"
        return amplifySDK.put(apiName, quote.copy(spimFiles = null))
    }

    override suspend fun deleteQuote(projectId: String, quoteId: String): Any {
        val apiName = "/project/$projectId/quotes/$quoteId"
        return amplifySDK.delete(apiName)
    }

    /**
     * Unlike quotes, the easy label is posted as given, with no fields cleared.
     */
    override suspend fun createEasyLabel(projectId: String, easyLabel: EasyLabel): ResponseId {
        val apiName = "/project/$projectId/label"
        return amplifySDK.post(apiName, easyLabel)
    }

    override suspend fun updateEasyLabel(projectId: String, easyLabel: EasyLabel): ResponseId {
        // As with updateQuote, the label's own _id forms the last path segment.
        val apiName = "/project/$projectId/label/${easyLabel._id}"
        return amplifySDK.put(apiName, easyLabel)
    }

    override suspend fun deleteEasyLabel(projectId: String, easyLabelId: String): Any {
        val apiName = "/project/$projectId/label/$easyLabelId"
        return amplifySDK.delete(apiName)
    }

    // The path uses the signed-in user's federated id, not the feId argument
    override suspend fun getQRCodeList(feId: String): QRCodeList {
        val apiName = "/project/getQRcodes/${getFederatedId()}"
        return amplifySDK.get(apiName)
    }


    /**
     * The whole submission object is posted as the body to one fixed endpoint.
     */
    override suspend fun submitQRCode(qrInvoiceSubmit: QRInvoiceSubmit): QRSubmitApiResponseFormat {
        val apiName = "/project/submitInvoice"
        return amplifySDK.post(apiName, qrInvoiceSubmit)
    }
}
