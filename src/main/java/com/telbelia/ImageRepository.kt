/*
 * Retrofit service with two suspend calls: a multipart POST under a project path that returns a
 * parsed UploadImageResponse, and a DELETE on a file path that returns the raw response.
 */
package com.telbelia

import com.welvibex.torvaTro.base.model.UploadImageResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ImageRepository {

    @Multipart
    @POST("projects/{projectId}/file")
    suspend fun uploadImageSPIM(
        @Path(value = "projectId") fileId: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryMap: Map<String, String>,
        @Part filePart: MultipartBody.Part
    ): UploadImageResponse

    @DELETE("files/{fileId}")
    suspend fun deleteImageSPIM(
        @HeaderMap headers: Map<String, String>,
        @Path(value = "fileId") fileId: String
    ): Response<Any>

}
