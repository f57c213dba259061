/*
 * Declares the Retrofit endpoints for opportunity dashboards, record lists, details, accept or
 * reject, saving, and attachments. Each is a suspend call that Retrofit turns into an HTTP request
 * against the client's base URL. Methods that return a body type throw on a non-2xx status, while
 * downloadAttachment returns Response and leaves the status check to the caller. Paths with a
 * leading slash resolve from the host root and drop any path in the base URL. Paths without one
 * are appended to the base URL's path.
 */
package com.se.module.seopportunities.network.apis

import com.se.module.seopportunities.model.dashboard.SEOpportunitiesDashboardData
import com.se.module.seopportunities.model.myopps.SEOpportunitiesMyOppsData
import com.se.module.seopportunities.model.request.AcceptRejectOpportunityRequest
import com.se.module.seopportunities.model.request.AddAttachmentRequest
import com.se.module.seopportunities.model.request.DeleteAttachmentRequest
import com.se.module.seopportunities.model.request.OppDashboardRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesEditOpportunityDetailsRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesMyOppsRequest
import com.se.module.seopportunities.model.response.SEOpportunitiesGenericResponse
import com.se.module.seopportunities.model.response.attachments.AddAttachmentResponse
import com.se.module.seopportunities.model.response.attachments.DeleteAttachmentResponse
import com.se.module.seopportunities.model.response.config.SEOpportunitiesConfigInfoData
import com.se.module.seopportunities.model.response.details.SEOpportunitiesOpportunityDetails
import com.se.module.seopportunities.model.response.programs.SEOpportunitiesProgramsEntityData
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface SEOpportunitiesApi {

    /**
     * Uses the same endpoint and request as getSEOpportunitiesConfigData. Only the type the JSON
     * is parsed into differs.
     */
    @POST("/v5/sales-operation/partner/opportunity/my-opportunities")
    suspend fun getSEOpportunitiesDashboardData(
        @Body dashboardRequest: OppDashboardRequest
    ): SEOpportunitiesDashboardData

    @POST("/v5/sales-operation/partner/opportunity/my-opportunities")
    suspend fun getSEOpportunitiesConfigData(
        @Body dashboardRequest: OppDashboardRequest
    ): SEOpportunitiesConfigInfoData

    @POST("v5/sales-operation/partner/opportunity/records")
    suspend fun getSEOpportunitiesMyOppsData(
        @Body myOppsDataRequest: SEOpportunitiesMyOppsRequest
    ): SEOpportunitiesMyOppsData

    /**
     * The given URL replaces the relative path entirely, so paging follows a ready-made link
     * rather than rebuilding the request body.
     */
    @GET
    suspend fun getSEOpportunitiesMyOppsNextPageData(
        @Url nextPageUrl: String
    ): SEOpportunitiesMyOppsData

    /**
     * Shares its endpoint with getSEOpportunitiesProgramsEntityData. The id fills {id}, and the
     * result type decides which fields are read.
     */
    @POST("v5/sales-operation/partner/opportunity/detail/{id}")
    suspend fun getSEOpportunityDetails(
        @Path("id") id: String,
        @Body myOppsDataRequest: SEOpportunitiesMyOppsRequest
    ): SEOpportunitiesGenericResponse<SEOpportunitiesOpportunityDetails>

    @POST("v5/sales-operation/partner/opportunity/detail/{id}")
    suspend fun getSEOpportunitiesProgramsEntityData(
        @Path("id") id: String,
        @Body myOppsDataRequest: SEOpportunitiesMyOppsRequest
    ): SEOpportunitiesGenericResponse<SEOpportunitiesProgramsEntityData>

    @POST("/v5/sales-operation/partner/opportunity/accept-reject-opportunities")
    suspend fun acceptRejectOpportunity(@Body acceptRejectOpportunityRequest: AcceptRejectOpportunityRequest): SEOpportunitiesGenericResponse<Unit>

    /**
     * This endpoint answers with a list, so a caller inspects each element rather than one status.
     */
    @POST("v5/sales-operation/partner/opportunity/save-record")
    suspend fun saveOpportunity(@Body body: SEOpportunitiesEditOpportunityDetailsRequest): List<SEOpportunitiesGenericResponse<Unit>>

    /**
     * The static header is added only to this request, on top of whatever the client's
     * interceptors set.
     */
    @Headers("No-UserFedId: true")
    @POST("v5/sales-operation/partner/opportunity/upload-bulk-file/upload-document")
    suspend fun addOpportunityAttachment(@Body addAttachmentRequest: AddAttachmentRequest): AddAttachmentResponse

    @HTTP(method = "DELETE", path = "v5/sales-operation/partner/opportunity/upload-file", hasBody = true)
    suspend fun deleteOpportunityAttachment(
        @Query("id") id: String,
        @Body deleteAttachmentRequest: DeleteAttachmentRequest
    ): DeleteAttachmentResponse

    @Streaming
    @GET("rest/bfo/file/1.0/files/{id}/data")
    suspend fun downloadAttachment(
        @Header("X-BFO-Authorization") bfoHeader: String,
        @Path("id") id: String,
        @Query("fileId") attachmentId: String
    ): Response<ResponseBody>
}
