/*
 * Builds GET, POST and PATCH requests on one shared OkHttp client and suspends the calling
 * coroutine until the asynchronous call completes. Each verb method parses the URL, appends any
 * query parameters, attaches the given headers and hands the request to createOkHttpRequest, which
 * resumes with the response or throws. A response that is neither successful nor a redirect is
 * closed and turned into an exception, decoded from an Apigee error body when isApigee is set.
 * Callers can then decode a successful body with parseHttpJsonResponse.
 */
package com.se.module.sesupport.helpers

import com.google.gson.Gson
import com.se.module.sesupport.exceptions.ApigeeApiErrorException
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.model.apigee.ApigeeApiError
import java.io.IOException
import java.io.Reader
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.EMPTY_REQUEST

internal object OkHttpHelper {
    const val TAG = "OkHttpHelper"
    /**
     * Media type for every body sent by post and patch, so payloads go out as UTF-8 JSON.
     */
    private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

    /**
     * One client for all requests: connect, read and write each time out after 20 seconds, and
     * AuthInterceptor is registered as the authenticator, so OkHttp consults it when a server
     * answers with an authentication challenge.
     */
    internal val client = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .authenticator(AuthInterceptor())
        .build()

    suspend fun post(url: String, headers: Headers? = null, queryParameters: Map<String, String>? = null, payload: String?, isApigee: Boolean = true): Response {
        val parsedUrl = url.toHttpUrlOrNull()
        val httpUrl = parsedUrl?.newBuilder()
        // addQueryParameter percent-encodes each key and value and appends them in the map's
        // iteration order.
        queryParameters?.forEach { (k, v) -> httpUrl?.addQueryParameter(k, v) }
        val urlStr = httpUrl?.build().toString()
        // Without a payload an empty body is posted
        val body: RequestBody = payload?.toRequestBody(JSON) ?: EMPTY_REQUEST
        val requestBuilder = Request.Builder().url(urlStr).post(body)
        // headers(it) replaces the builder's whole header set with the given one rather than
        // merging.
        headers?.let { requestBuilder.headers(it) }
        val request: Request = requestBuilder.build()
        SESupportLog.debug("POST $urlStr")

        return createOkHttpRequest(request, isApigee)
    }

    suspend fun get(url: String, headers: Headers? = null, queryParameters: Map<String, String>? = null, isApigee: Boolean = true): Response {
        val parsedUrl = url.toHttpUrlOrNull()
        val httpUrl = parsedUrl?.newBuilder()
        queryParameters?.forEach { (k, v) -> httpUrl?.addQueryParameter(k, v) }
        val urlStr = httpUrl?.build().toString()
        val requestBuilder = Request.Builder().url(urlStr)
        headers?.let { requestBuilder.headers(it) }
        val request: Request = requestBuilder.build()
        SESupportLog.debug("GET $urlStr")
        return createOkHttpRequest(request, isApigee)
    }

    suspend fun patch(url: String, headers: Headers? = null, queryParameters: Map<String, String>? = null, payload: String, isApigee: Boolean = true): Response {
        val parsedUrl = url.toHttpUrlOrNull()
        val httpUrl = parsedUrl?.newBuilder()
        queryParameters?.forEach { (k, v) -> httpUrl?.addQueryParameter(k, v) }
        val urlStr = httpUrl?.build().toString()
        // Unlike post, the payload here is non-null, so a PATCH always carries a JSON body.
        val body: RequestBody = payload.toRequestBody(JSON)
        val requestBuilder = Request.Builder().url(urlStr).patch(body)
        headers?.let { requestBuilder.headers(it) }
        val request: Request = requestBuilder.build()
        SESupportLog.debug("PATCH $urlStr")

        return createOkHttpRequest(request, isApigee)
    }

    internal suspend fun createOkHttpRequest(request: Request, isApigee: Boolean): Response {
        // suspendCoroutine bridges the enqueue callback: the coroutine is resumed once, from
        // either onFailure or onResponse, on OkHttp's dispatcher thread.
        return suspendCoroutine { continuation ->
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Network-level failures such as timeouts or refused connections reach the
                    // caller as the original IOException.
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    SESupportLog.verbose("Response code $response")
                    // A 3xx redirect response is handed back like a 2xx one, unchanged and still
                    // open.
                    val response = if (response.isRedirect) {
                        response
                    } else if (!response.isSuccessful) {
                        // The error is built before closing because parseApigeeErrorPayload reads
                        // the body. For non-Apigee calls, error 1010 wraps the response's string
                        // form, which holds protocol, code, message and URL.
                        val reason = if (isApigee) parseApigeeErrorPayload(response) else SESupportModuleException(response.toString(), 1010)
                        response.close()
                        continuation.resumeWithException(reason)
                        // Returning here keeps the resume below from running a second time on the
                        // same continuation, which would throw.
                        return
                    } else {
                        response
                    }
                    // The response is returned open, so the caller owns closing its body, for
                    // example through parseHttpJsonResponse.
                    continuation.resume(response)
                }
            })
        }
    }

    internal fun parseApigeeErrorPayload(response: Response): ApigeeApiErrorException {
        // Falls back to the HTTP status code and message when the body is empty, so Gson yields
        // null, or cannot be parsed. For example, a 404 with an unparseable body becomes code
        // "404" with the status message as userMessage.
        val apigeeApiError: ApigeeApiError? = try {
            val gson = Gson()
            gson.fromJson(response.body?.string(), ApigeeApiError::class.java)
                ?: ApigeeApiError(code = response.code.toString(), userMessage = response.message)
        } catch (e: Exception) {
            SESupportLog.error("Error parsing Apigee error payload: $e")
            ApigeeApiError(
                code = response.code.toString(),
                userMessage = response.message
            )
        }
        // Every Apigee error carries code 1003, and the originating request is kept on the
        // exception.
        return ApigeeApiErrorException(apigeeApiError = apigeeApiError!!, uniqueErrorCode = 1003, request = response.request)
    }

    /**
     * Reified so T::class.java is known at runtime. Null is returned both when there is no body
     * and when Gson fails, so the two cases look the same to the caller.
     */
    inline fun <reified T> parseHttpJsonResponse(response: Response): T? {
        var reader: Reader? = null
        return try {
            reader = response.body?.charStream()
            if (reader != null) {
                val gson = Gson()
                gson.fromJson(reader, T::class.java)
            } else {
                SESupportLog.error("reader is null")
                null
            }
        } catch (e: Exception) {
            SESupportLog.error("$e")
            null
        } finally {
            // Closing the reader closes the response body, whether parsing succeeded or not.
            reader?.close()
        }
    }
}
