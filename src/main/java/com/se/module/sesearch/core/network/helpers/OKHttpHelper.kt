/*
 * Sends JSON POST requests and returns the body text or an error as a SearchResult, suspending
 * until the enqueued call finishes. post builds the URL with its query parameters, attaches the
 * caller's headers, logs, and enqueues. Both callback paths resume the continuation, and responses
 * go through handleHttpResponse. getHttpClient builds a new client for each call, with 20-second
 * timeouts and the connectivity check, plus the token-refresh interceptor when an ApigeeConfig is
 * given. buildApigeeHeaders makes the bearer header that callers can pass as headers.
 */
package com.se.module.sesearch.core.network.helpers

import com.dynatrace.android.callback.OkCallback
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.core.network.SearchResult
import com.se.module.sesearch.core.network.config.ApigeeConfig
import com.se.module.sesearch.core.network.exception.RequestErrorHandler
import com.se.module.sesearch.core.network.exception.SearchModuleException
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

internal object OKHttpHelper {

    /**
     * Content type used for every POST body.
     */
    private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    const val TAG = "OkHttpHelper"

    suspend fun post(
        url: String,
        headers: Headers? = null,
        queryParameters: Map<String, String>? = null,
        apigeeConfig: ApigeeConfig? = null,
        payload: String
    ): SearchResult<Any> =
        suspendCancellableCoroutine { continuation ->
            val urlBuilder = url.toHttpUrlOrNull()?.newBuilder()
            // addQueryParameter percent-encodes each key and value. For example, q mapped to "a b"
            // becomes ?q=a%20b.
            queryParameters?.forEach { (key, value) ->
                urlBuilder?.addQueryParameter(key, value)
            }
            val formattedUrl = urlBuilder?.build().toString()

            val requestBody = payload.toRequestBody(JSON)
            val requestBuilder =
                Request.Builder()
                    .url(formattedUrl)
                    .post(requestBody)

            // headers() replaces all headers on the builder, which has none at this point.
            headers?.let { it -> requestBuilder.headers(it) }

            val request: Request = requestBuilder.build()

            SEBusLog.logDebug(
                TAG,
                message = "POST $formattedUrl",
                module = SESearchModule.instance,
            )

            // Cancelling the coroutine cancels the HTTP call. A resume arriving after cancellation
            // is ignored by the cancellable continuation.
            val call = getHttpClient(apigeeConfig).newCall(request).also {
                continuation.invokeOnCancellation { _ -> it.cancel() }
            }
            OkCallback.enqueue(call, object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    continuation.resume(handleHttpResponse(response))
                }

                override fun onFailure(call: Call, e: IOException) {
                    continuation.resume(
                        SearchResult.Error(RequestErrorHandler().getRequestError(e))
                    )
                }
            })
        }

    /**
     * On a non-2xx status the body is closed unread, and the Error carries the reason phrase, such
     * as "Not Found" for a 404.
     */
    internal fun handleHttpResponse(response: Response): SearchResult<Any> {
        return if (response.isSuccessful) {
            handleSuccessfulApiResponse(response)
        } else {
            response.close()
            SearchResult.Error(
                SearchModuleException.Unexpected(response.message)
            )
        }
    }

    private fun handleSuccessfulApiResponse(response: Response): SearchResult<Any> {
        // string() reads the whole body into memory and closes it. The text is returned unparsed
        // as Any.
        return response.body?.string()?.let { body ->
            SearchResult.Success(body)
        } ?: SearchResult.Error(
            SearchModuleException.Unexpected("Unexpected Error")
        )
    }

    /**
     * A bare builder with no timeouts or interceptors. ApigeeHelper uses it for the token request.
     */
    fun getHttpClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
    }

    private fun getHttpClient(apigeeConfig: ApigeeConfig? = null): OkHttpClient {
        val builder = getHttpClientBuilder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)

        // Added first, so an offline device fails before any request is sent or any token refresh
        // is attempted.
        builder.addInterceptor(NetworkInterceptor())

        apigeeConfig?.let {
            builder.addInterceptor(ApigeeTokenInterceptor(it))
        }
        return builder.build()
    }

    /**
     * Builds only the Authorization header. Callers must already hold a token, such as
     * ApigeeHelper.apigeeToken.
     */
    fun buildApigeeHeaders(apigeeAccessToken: String): Headers {
        return Headers.Builder()
            .add("Authorization", "Bearer $apigeeAccessToken")
            .build()
    }

}
