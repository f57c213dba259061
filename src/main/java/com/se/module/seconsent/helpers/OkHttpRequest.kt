/*
 * Sends asynchronous GET and POST requests through a supplied OkHttpClient, attaching one fixed
 * header set to every request. Each call is enqueued through Dynatrace's OkCallback instead of
 * Call.enqueue, and the Call is returned so the caller can cancel it. Results reach the caller's
 * Callback on an OkHttp worker thread.
 */
package com.se.module.seconsent.helpers

import com.dynatrace.android.callback.OkCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class OkHttpRequest(client: OkHttpClient, headers: Headers) {
    /**
     * This default client is always replaced by the constructor argument in init.
     */
    private var client: OkHttpClient = OkHttpClient()
    private var headers: Headers? = null

    init {
        this.client = client
        this.headers = headers
    }

    companion object {
        /**
         * Used as the content type of every POST body; it is null only if the media type text
         * fails to parse.
         */
        val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    }

    fun post(url: String, json: String, callback: Callback): Call {
        val body = json.toRequestBody(JSON)
        val requestBuilder = Request.Builder().url(url).post(body)
        if (headers != null) {
            // Builder.headers replaces any headers already on the builder with this whole set.
            requestBuilder.headers(headers!!)
        }
        val request = requestBuilder.build()
        val call = client.newCall(request)
        OkCallback.enqueue(call, callback)
        return call
    }

    fun get(url: String, callback: Callback): Call {
        val requestBuilder = Request.Builder().url(url)
        if (headers != null) {
            requestBuilder.headers(headers!!)
        }
        val request = requestBuilder.build()
        val call = client.newCall(request)
        OkCallback.enqueue(call, callback)
        return call
    }

    fun get(url: String, queryParameters: MutableMap<String, String>, callback: Callback): Call {
        // When url cannot be parsed the builder is null, every query parameter is skipped, and the
        // request URL becomes the text "null", which Request.Builder.url rejects with
        // IllegalArgumentException.
        val httpUrlBuilder = url.toHttpUrlOrNull()?.newBuilder()
        queryParameters.forEach { (key, value) ->
            httpUrlBuilder?.addQueryParameter(key, value)
        }

        val requestBuilder = Request.Builder().url(httpUrlBuilder?.build().toString())
        if (headers != null) {
            requestBuilder.headers(headers!!)
        }
        val request = requestBuilder.build()
        val call = client.newCall(request)
        OkCallback.enqueue(call, callback)
        return call
    }

}
