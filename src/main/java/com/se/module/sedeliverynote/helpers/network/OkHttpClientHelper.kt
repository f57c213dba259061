/*
 * Wraps OkHttp so the module can send GET, POST and PATCH requests, routing each send through the
 * Dynatrace OkCallback `execute` or `enqueue` wrappers. The two blocking methods take a client
 * from the caller. The asynchronous methods share the object's client and return at once. Most of
 * them return the `Call` so callers can cancel it. Each async builder parses the URL string,
 * appends query parameters, then sets the method and body and finally any headers.
 * `parseHttpJsonResponse` turns a finished response body into a typed object with Gson, logging
 * failures to the module bus and returning null.
 */
package com.se.module.sedeliverynote.helpers.network

import android.util.Log

import com.dynatrace.android.callback.OkCallback
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.services.SEDeliveryNoteServiceImpl
import com.se.module.semodulemanager.bus.message.log.SEBusLog

import java.io.IOException
import java.io.Reader
import java.net.URL
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.EMPTY_REQUEST

import org.json.JSONException

object OkHttpClientHelper {
    val TAG = "OkHttpHelper"
    /**
     * Shared JSON content type for the bodies built by `asyncPostRequest` and `patch`.
     */
    private val json = "application/json; charset=utf-8".toMediaTypeOrNull()
    /**
     * Used by every asynchronous method. Connect, read and write each time out after 20 seconds,
     * so a stalled server fails the callback instead of hanging.
     */
    private var client = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .build()

    /**
     * Blocks until the response arrives, so it must run off the Android main thread. It returns
     * the body text even for non-2xx statuses. It returns null when there is no body or when an
     * IOException is caught.
     */
    fun getRequest(sUrl: String, client: OkHttpClient): String? {
        var imageData: String? = null
        try {
            // A malformed string throws MalformedURLException, which is an IOException, so the
            // catch below handles it.
            val url = URL(sUrl)

            // `use` closes the response after the body is read, releasing the connection.
            OkCallback.execute(client.newCall(Request.Builder().url(url).build())).use { response ->
                imageData = response.body?.string()
            }

        } catch (e: IOException) {
            val errorMesage = "Error when executing get request: " + e.localizedMessage
            System.out.print(errorMesage)
        }

        return imageData
    }

    /**
     * Also blocking. The payload is sent with no content type, and any non-2xx status is raised to
     * the caller as an IOException.
     */
    @Throws(IOException::class)
    fun postRequest(payload: String, client: OkHttpClient, sUrl: String) {
        val body = payload.toRequestBody()
        OkCallback.execute(
            client.newCall(
                Request.Builder()
                    .post(body)
                    .url(sUrl)
                    .build()
            )
        ).use { response ->
            if (!response.isSuccessful) {
                throw IOException("Unexpected code $response")
            }
        }
    }

    fun asyncGetRequest(
        url: String? = null,
        headers: Headers? = null,
        queryParameters: MutableMap<String, String>? = null,
        callback: Callback
    ): Call {
        var urlBuilder: HttpUrl.Builder? = url?.toHttpUrlOrNull()?.newBuilder()
        // `addQueryParameter` percent-encodes each key and value and appends it in the map's
        // iteration order. Duplicate names are appended rather than replaced.
        queryParameters?.forEach { (k, v) -> urlBuilder?.addQueryParameter(k, v) }
        // If the URL could not be parsed, `urlBuilder` is null and this yields the literal string
        // "null". `Request.Builder.url` then throws IllegalArgumentException on the calling
        // thread, before anything is enqueued.
        val finalUrl = urlBuilder?.build().toString()
        val requestBuilder: Request.Builder = Request.Builder()
            .url(finalUrl)
        if (headers != null) {
            // `headers()` replaces the builder's whole header set. It runs last, so it only
            // affects headers and leaves the method and body alone.
            requestBuilder.headers(headers)
        }
        val request = requestBuilder.build()
        val call: Call = client.newCall(request)
        // Returns immediately. The callback later runs on an OkHttp dispatcher thread, not the
        // caller's thread.
        OkCallback.enqueue(call, callback)
        return call
    }

    fun asyncPostRequest(
        url: String? = null,
        headers: Headers? = null,
        queryParameters: Map<String, String>? = null,
        payload: String?,
        callback: Callback
    ) {
        var urlBuilder: HttpUrl.Builder? = url?.toHttpUrlOrNull()?.newBuilder()
        queryParameters?.forEach { (k, v) -> urlBuilder?.addQueryParameter(k, v) }
        val finalUrl = urlBuilder?.build().toString()
        // OkHttp refuses a POST without a body, so a null payload is sent as a zero-length body
        // instead.
        val body: RequestBody = payload?.let { it.toRequestBody(json) } ?: EMPTY_REQUEST
        val requestBuilder: Request.Builder = Request.Builder()
            .post(body)
            .url(finalUrl)
        if (headers != null) {
            requestBuilder.headers(headers)
        }
        val request = requestBuilder.build()
        OkCallback.enqueue(client.newCall(request), callback)
    }

    /**
     * Send a PATCH HTTP request
     *
     * @param url     Url should include the protocol, and any query parameters
     * @param headers [Headers] to send along the request (OPTIONAL)
     * @param payload the encoded parameters in the request body
     * @param callback Http [okhttp3.Callback] handle the future asynchronous response
     */
    fun patch(
        url: String, headers: Headers? = null,
        queryParameters: Map<String, String>? = null,
        payload: String,
        callback: Callback
    ): Call {
        var urlBuilder: HttpUrl.Builder? =
            url.toHttpUrlOrNull()?.newBuilder()
        if (queryParameters != null) {
            for ((key, value) in queryParameters) {
                urlBuilder?.addQueryParameter(key, value)
            }
        }
        val finalUrl = urlBuilder?.build().toString()
        // The body is always tagged as UTF-8 JSON, whatever the payload contains.
        val body: RequestBody = payload.toRequestBody(json)
        val requestBuilder: Request.Builder = Request.Builder()
            .url(finalUrl)
            .patch(body)
        if (headers != null) {
            requestBuilder.headers(headers)
        }
        val request = requestBuilder.build()
        val call: Call = client.newCall(request)
        OkCallback.enqueue(call, callback)
        return call
    }

    /**
     * `reified` lets `T::class.java` reach Gson, which requires the function to be inline. Because
     * it is public and inline, anything it references, such as `TAG`, must be public. For a
     * generic T, the type arguments are erased before Gson sees the class.
     */
    inline fun <reified T> parseHttpJsonResponse(response: Response): T? {
        var result: T? = null
        var reader: Reader? = null
        try {
            reader = response.body?.charStream()
            if (reader != null) {
                // Gson returns null for an empty body, so the result can be null without any error
                // being logged.
                result = Gson().fromJson(reader, T::class.java)
            } else {
                SEBusLog.logError(TAG, "reader is null", SEDeliveryNoteModule.getInstance())
            }
        } catch (e: JSONException) {
            SEBusLog.logError(TAG, e.toString(), SEDeliveryNoteModule.getInstance())
        } catch (e: JsonParseException) {
            SEBusLog.logError(TAG, e.toString(), SEDeliveryNoteModule.getInstance())
        } finally {
            // Closing the reader also closes the response body stream. This runs even when parsing
            // fails.
            reader?.close()
        }
        return result
    }

    fun get(
        url: String, headers: Headers? = null,
        queryParameters: Map<String, String>? = null,
        callback: Callback
    ): Call {
        var urlBuilder = url.toHttpUrlOrNull()?.newBuilder()
        if (queryParameters != null) {
            for ((key, value) in queryParameters) {
                urlBuilder?.addQueryParameter(key, value)
            }
        }
        val finalUrl = urlBuilder?.build().toString()
        val requestBuilder = Request.Builder()
            .url(finalUrl)
        if (headers != null) {
            requestBuilder.headers(headers)
        }
        val request = requestBuilder.build()
        // The full URL, including query parameters, is logged to the module bus before sending.
        SEBusLog.logDebug(TAG, "GET $finalUrl", SEDeliveryNoteModule.getInstance())
        val call: Call = client.newCall(request)
        OkCallback.enqueue(call, callback)
        // This runs after `enqueue`, so it can appear before or after the response is handled.
        Log.d("HTTPS_CALL_LOGS_GET_CALL","URL : ${urlBuilder} \n Params : ${queryParameters} \n Request : ${request} \n Headers : ${headers}  ")
        return call
    }

    fun post(
        url: String,
        headers: Headers? = null,
        body: RequestBody,
        callback: Callback
    ): Call {
        var urlBuilder: HttpUrl.Builder? = url.toHttpUrlOrNull()?.newBuilder()
        val finalUrl = urlBuilder?.build().toString()
        val requestBuilder = Request.Builder()
            .url(finalUrl)
            .post(body)

        if (headers != null) {
            requestBuilder.headers(headers)
        }
        val request = requestBuilder.build()
        val call: Call = client.newCall(request)
        OkCallback.enqueue(call, callback)
        Log.d("HTTPS_CALL_LOGS_POST_CALL","URL : ${urlBuilder} \n callback : ${callback} \n Request : ${request} \n Headers : ${headers}  ")
        return call
    }

    /**
     * The caller supplies the `RequestBody`, so its content type is whatever the caller chose.
     */
    fun postParameter(
        url: String,
        headers: Headers? = null,
        queryParameters: Map<String, String>? = null,
        payload: RequestBody,
        callback: Callback
    ): Call {
        var urlBuilder = url.toHttpUrlOrNull()?.newBuilder()
        if (queryParameters != null) {
            for ((key, value) in queryParameters) {
                urlBuilder?.addQueryParameter(key, value)
            }
        }
        val finalUrl = urlBuilder?.build().toString()
        val requestBuilder = Request.Builder()
            .url(finalUrl)
            .post(payload)
        if (headers != null) {
            requestBuilder.headers(headers)
        }
        val request = requestBuilder.build()
        val call: Call = client.newCall(request)
        OkCallback.enqueue(call, callback)
        return call
    }

    fun postBfoToken(
        url: String,
        headers: Headers? = null,
        queryParameters: Map<String, String>? = null,
        payload: String?,
        callback: Callback
    ): Call {
        var urlBuilder: HttpUrl.Builder? = url.toHttpUrlOrNull()?.newBuilder()
        if (queryParameters != null) {
            for ((key, value) in queryParameters) {
                urlBuilder?.addQueryParameter(key, value)
            }
        }
        val finalUrl = urlBuilder?.build().toString()
        // Uses the service's `JSON` media type instead of this object's `json`. A null payload
        // falls back to an empty body, as in `asyncPostRequest`.
        val body: RequestBody = payload?.let { it.toRequestBody(SEDeliveryNoteServiceImpl.JSON) } ?: EMPTY_REQUEST
        val requestBuilder = Request.Builder()
            .url(finalUrl)
            .post(body)
        if (headers != null) {
            requestBuilder.headers(headers)
        }
        val request = requestBuilder.build()
        val call: Call = client.newCall(request)
        OkCallback.enqueue(call, callback)
        return call
    }
}
