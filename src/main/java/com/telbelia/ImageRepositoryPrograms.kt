/*
 * Retrofit service for program documents: two POST calls whose bodies are string maps, and a GET
 * keyed by a task ID path segment plus a file query parameter.
 */
package com.telbelia

import com.welvibex.torvaTro.base.model.DownloadFileProgramResponse
import com.welvibex.torvaTro.base.model.UploadFileResponse
import com.welvibex.torvaTro.base.model.UploadFirstAPIResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ImageRepositoryPrograms {
    /**
     * The body map is serialized by the configured Retrofit converter.
     */
    @POST("programs/upload-document")
    suspend fun uploadFile(
        @HeaderMap headers:Map<String,String>,
        @Body body: Map<String, String>
    ): UploadFileResponse



    @POST("programs/document/upload-url")
    suspend fun uploadFileS3(
        @HeaderMap headers:Map<String,String>,
        @Body fileName:  Map<String, String>
    ): UploadFirstAPIResponse

    @GET("programs/download-document/{taskId}")
    suspend fun downloadFile(
        @HeaderMap headers:Map<String,String>,
        @Path("taskId") taskId : String,
        @Query("file") fileName:String
    ): DownloadFileProgramResponse
}
