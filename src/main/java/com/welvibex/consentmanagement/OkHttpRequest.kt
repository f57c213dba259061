/*
 * Wraps an OkHttpClient to send JSON PUT and POST bodies and plain GET requests asynchronously,
 * applying one shared header set to each request. Every method builds its request, enqueues it
 * with the caller's Callback and returns the Call, so the caller can cancel it. The response or
 * failure reaches the Callback on OkHttp's background threads, not on the calling thread.
 */
package com.welvibex.consentmanagement

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class OkHttpRequest(client: OkHttpClient, headers: Headers) {

    companion object {
        /**
         * MediaType.parse returns null for a malformed type string, hence the nullable type.
         */
        val JSON: MediaType? = MediaType.parse("application/json; charset=utf-8")
    }

    private var client: OkHttpClient = OkHttpClient()
    private var headers: Headers? = null

    init {
        this.client = client
        this.headers = headers
    }

    fun PUT(url: String, json: String, callback: Callback): Call {
        val body = RequestBody.create(JSON, json)
        val builder = Request.Builder().url(url).put(body)
        // builder.headers replaces all headers already on the builder, so the shared set must hold
        // every header the request needs.
        headers?.let {
            builder.headers(it)
        }
        val request = builder.build()
        val call = client.newCall(request)
        call.enqueue(callback)
        return call
    }

    fun POST(url: String, json: String, callback: Callback): Call {
        val body = RequestBody.create(JSON, json)
        val builder = Request.Builder().url(url).post(body)
        headers?.let {
            builder.headers(it)
        }
        val request = builder.build()
        val call = client.newCall(request)
        call.enqueue(callback)
        return call
    }

    /**
     * GET sends no body, so only the URL and the shared headers go into the request.
     */
    fun GET(url: String, callback: Callback): Call{
        val builder = Request.Builder().url(url)
        headers?.let {
            builder.headers(it)
        }
        val request=builder.build()
        val call = client.newCall(request)
        call.enqueue(callback)
        return call
    }
}
