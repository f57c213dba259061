/*
 * Uploads a Uri's content as the body of an HTTP PUT to the given URL, on the supplied dispatcher.
 * Each call builds a new OkHttpClient with one-minute connect and write timeouts and a
 * three-minute read timeout, and runs the call through Dynatrace's OkCallback.execute. A
 * successful response returns the upload URL itself, and any other code throws IOException. A
 * FileNotFoundException while reading the Uri is rethrown with the Uri in its message.
 */
package com.se.module.seinstalledbase.services.upload

import android.content.Context
import android.net.Uri
import com.dynatrace.android.callback.OkCallback
import com.se.module.seinstalledbase.utils.asRequestBody
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class SEInstalledBaseFileUploader : ISEInstalledBaseFileUploader {
    override suspend fun uploadFile(
        context: Context,
        uploadRemoteUrl: String,
        binaryFileUri: Uri,
        dispatcher: CoroutineDispatcher
    ): String = withContext(dispatcher) {
        val client = OkHttpClient().newBuilder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(3, TimeUnit.MINUTES)
            .build()

        try {
            val requestBody = binaryFileUri.asRequestBody(context)

            val request = Request.Builder().url(uploadRemoteUrl).put(requestBody).build()

            // use closes the response even when the status check throws.
            OkCallback.execute(client.newCall(request)).use { response ->
                try {
                    if (!response.isSuccessful) throw IOException("Unexpected code ${response.code}")
                    uploadRemoteUrl
                } finally {
                    response.body?.close()
                }
            }

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            throw FileNotFoundException("Unexpected code while uploading the file $binaryFileUri")
        }
    }
}
