/*
 * Declares a coroutine-based contract for project data: promo codes, invoice history, QR code
 * submission, building size lookups, file upload and download links, and sync, create, update and
 * delete for projects (as Cart), easy labels and quotes. Every method is suspend, so callers must
 * run inside a coroutine. Many methods return nullable results, and callers must handle null
 * separately from an empty result.
 */
package com.telbelia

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
import com.welvibex.torvaTro.base.model.network.UploadUrlResponse

interface ProjectRepository {

    /**
     * The first parameter is named fedId here but feId in the invoice and QR methods.
     */
    suspend fun applyPromoCode(fedId: String, siteId: String, promoCode: String, projectName: String, ): PromoCodeResponse

    suspend fun getInvoiceHistory(feId: String, siteId: String): InvoiceHistory

    suspend fun getQRCodeList(feId: String): QRCodeList

    /**
     * The submission goes in as one QRInvoiceSubmit object, and the result is never null.
     */
    suspend fun submitQRCode(qrInvoiceSubmit: QRInvoiceSubmit): QRSubmitApiResponseFormat

    /**
     * The VN and Thai size lookups take no arguments and return different types, so callers pick
     * the method by country.
     */
    suspend fun getVNBuildingSizes(): BuildingSizeTypeVN

    suspend fun getThaiBuildingSizes(): BuildingSizeTypeThai

    /**
     * Null can come back here as well as an empty list, so callers need both checks.
     */
    suspend fun getBrickProjectList(): ArrayList<ProjectBrick>?

    suspend fun createProjectSPIM(createProjectRequest: CreateProjectRequest): CreateProjectResponse?

    suspend fun updateProjectSPIM(projectId: String, createProjectRequest: CreateProjectRequest): CreateProjectResponse?

    suspend fun deleteFile(fileId: String): Any

    /**
     * Cart uploads differ from label uploads only by the extra labelId, and both return a nullable
     * UploadUrlResponse.
     */
    suspend fun getCartFileUploadUrl(fileName: String, projectId: String, size: Long): UploadUrlResponse?

    suspend fun getLabelFileUploadUrl(fileName: String, labelId: String, projectId: String, size: Long): UploadUrlResponse?

    suspend fun getProjectFiles(projectId: String): List<CartUserFile>

    /**
     * The XLS and PDF file lists are fetched in separate calls for the same quoteId.
     */
    suspend fun getQuoteEDesignFilesXLS(quoteId: String): List<QuoteEDesignFileResponse>

    suspend fun getQuoteEDesignFilesPDF(quoteId: String): List<QuoteEDesignFileResponse>

    /**
     * Only a fileId is needed here and the result is non-null, unlike getCartFileLink, which also
     * needs projectId and may return null.
     */
    suspend fun getCartFileDownloadUrl(fileId: String): FileDownloadInfo

    suspend fun getCartFileLink(projectId: String, fileId: String): CartFileResponse?

    suspend fun syncProjects(): List<Cart>

    /**
     * Takes the whole Cart rather than an id and may return null instead of a ResponseId.
     */
    suspend fun createProject(cart: Cart): ResponseId?

    suspend fun updateProject(cart: Cart): ResponseId?

    suspend fun deleteProject(projectId: String): Any

    /**
     * Sync takes no project id, but create, delete and update of easy labels each need projectId.
     */
    suspend fun syncEasyLabels(): List<EasyLabel>

    suspend fun createEasyLabel(projectId: String, easyLabel: EasyLabel): ResponseId?

    suspend fun deleteEasyLabel(projectId: String, easyLabelId: String): Any

    suspend fun updateEasyLabel(
        projectId: String,
        easyLabel: EasyLabel
    ): ResponseId?

    suspend fun syncQuotes(): List<ProjectQuote>

    suspend fun createQuote(projectId: String, quote: ProjectQuote): ResponseId?

    suspend fun deleteQuote(projectId: String, quoteId: String): Any

    /**
     * No separate quote id is passed here, unlike deleteQuote, which takes quoteId.
     */
    suspend fun updateQuote(
        projectId: String,
        quote: ProjectQuote
    ): ResponseId?
}
