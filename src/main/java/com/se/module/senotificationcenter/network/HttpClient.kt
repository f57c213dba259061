/*
 * Abstraction for suspending HTTP POST requests with optional headers, returning the response.
 */
package com.se.module.senotificationcenter.network

import okhttp3.Headers
import okhttp3.RequestBody
import okhttp3.Response

internal interface HttpClient {
    suspend fun post(url: String, body: RequestBody, headers: Headers? = null): Response
}
