package com.se.module.senotificationcenter.network

import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * Basic wrapper of OkHttpClient for querying simple network requests as coroutine
 * No interceptors, only simple influence over created requests
 */
internal class HttpClientImpl(private val client: OkHttpClient) : HttpClient {

    override suspend fun post(url: String, body: RequestBody, headers: Headers?): Response {
        val request = Request.Builder().url(url).post(body).apply {
            headers?.let { headers(it) }
        }.build()

        val call = client.newCall(request)

        val response = call.await()

        // isSuccessful means a status code from 200 to 299.
        if (response.isSuccessful) {
            return response
        } else {
            // Closed before throwing so the connection is released; the exception still keeps the
            // code and message.
            response.body?.close()
            throw HttpException(response)
        }
    }
}
