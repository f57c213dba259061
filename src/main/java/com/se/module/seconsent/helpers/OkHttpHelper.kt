/*
 * Builds GET and POST requests with optional headers and query parameters and runs them
 * asynchronously on one shared OkHttp client, reporting through a Result callback. A 2xx response
 * is handed back as a success with its body left unread for the caller. Any other status is read
 * here, parsed as an ApigeeApiError where possible, and turned into an ApigeeRequestException
 * failure.
 */
package com.se.module.seconsent.helpers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.se.module.seconsent.exceptions.ApigeeRequestException
import com.se.module.seconsent.models.apigee.ApigeeApiError
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/** OkHttp calls of the consent module; a non-2xx answer fails with the gateway's error payload. */
internal object OkHttpHelper {
    val JSON_CONTENT_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()
    /**
     * One client serves every call, so all requests share its connection pool and dispatcher.
     */
    private val client = OkHttpClient()

    fun get(url: String, headers: Headers? = null, queryParameters: Map<String, String>? = null, callback: (Result<Response>) -> Unit) {
        enqueue(request(url, headers, queryParameters).build(), callback)
    }

    fun post(url: String, headers: Headers? = null, queryParameters: Map<String, String>? = null, requestBody: RequestBody, callback: (Result<Response>) -> Unit) {
        enqueue(request(url, headers, queryParameters).post(requestBody).build(), callback)
    }

    fun createGsonWithNulls(): Gson = GsonBuilder().serializeNulls().create()

    private fun request(url: String, headers: Headers?, queryParameters: Map<String, String>?): Request.Builder {
        val urlBuilder = url.toHttpUrlOrNull()?.newBuilder()
        // Each map entry is encoded and appended after any query parameters already in the URL.
        queryParameters?.forEach { (key, value) -> urlBuilder?.addQueryParameter(key, value) }
        return Request.Builder().url(urlBuilder?.build().toString()).apply { headers?.let { headers(it) } }
    }

    private fun enqueue(request: Request, callback: (Result<Response>) -> Unit) {
        SEConsentLog.debug("${request.method} ${request.url}")
        client.newCall(request).enqueue(object : Callback {
            // Network errors such as timeouts or a lost connection arrive here; OkHttp runs both
            // callbacks on its background threads, not the main thread.
            override fun onFailure(call: Call, e: IOException) = callback(Result.failure(e))

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    callback(Result.success(response))
                } else {
                    // A body that is not valid error JSON yields null instead of failing, so the
                    // status code still reaches the caller; e.g. a 502 with an HTML body gives the
                    // message "HTTP 502 null".
                    val error = try {
                        Gson().fromJson(response.body?.string(), ApigeeApiError::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    callback(Result.failure(ApigeeRequestException("HTTP ${response.code} $error", error)))
                }
            }
        })
    }
}
