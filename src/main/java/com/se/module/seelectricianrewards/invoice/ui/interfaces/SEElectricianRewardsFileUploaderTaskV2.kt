/*
 * Sends one file to the upload endpoint as a multipart form, with the stored access token, and
 * reports to the listener. It calls begin first, then either progress 100 followed by completion
 * with the server's stored name, or failure with the reply text. doAsyncTask is a suspend
 * function, so it must be called from a coroutine.
 */
package com.se.module.seelectricianrewards.invoice.ui.interfaces

import android.content.Context
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsConstants
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

/**
 * Uploads one file as multipart form part "file" to the files endpoint and reports the stored
 * file name (the JSON reply's "file") to the listener.
 */
class SEElectricianRewardsFileUploaderTaskV2(
    private val inFile: File,
    private val inListener: SEElectricianRewardsFileUploadListener,
    private val inContext: Context,
    private val inFileId: String
) {
    suspend fun doAsyncTask() {
        inListener.onFileBeginUpload()
        val type = if (inFile.extension.equals("pdf", true)) "application/pdf" else "image/*"
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", inFile.name, inFile.asRequestBody(type.toMediaTypeOrNull()))
            .apply { if (inFileId.isNotEmpty()) addFormDataPart("fileId", inFileId) }
            .build()
        val headers = hashMapOf("Authorization" to Helpers.getPersistentData("jwt_access_token"))
        val response = SEElectricianRewardsOkhttpClientBuilder.apiRequest(
            SEElectricianRewardsConstants.SEELECTRICIANREWARDS_FILE_UPLOAD_URL_V3, headers, body, null, "post"
        )
        val text = response?.body?.string()
        // Success needs a reply, a 2xx status and a readable body; a 2xx reply with no body is
        // reported as failure.
        if (response != null && response.isSuccessful && text != null) {
            inListener.onFileUploadProgress(100)
            // The body must be JSON or JSONObject throws JSONException; a reply without "file"
            // falls back to the local file name.
            inListener.onFileUploadComplete(JSONObject(text).optString("file", inFile.name), inFile)
        } else {
            inListener.onFileUploadFailed(text ?: "upload failed")
        }
    }
}
