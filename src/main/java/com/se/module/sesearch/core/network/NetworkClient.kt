/*
 * Sends JSON-over-HTTP calls through OkHttp and turns each outcome into an ApiResult instead of
 * throwing. The get and post helpers capture the response class through reified generics and
 * forward to request, which builds the URL, body and Request, then runs the blocking call on the
 * given dispatcher. Non-2xx responses, JSON parse failures and thrown exceptions all become
 * ApiResult.Error with a NetworkError subtype, while coroutine cancellation is rethrown. Gson is
 * shared for both encoding request bodies and decoding responses.
 */
package com.se.module.sesearch.core.network

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.EMPTY_REQUEST

class NetworkClient(
    private val client: OkHttpClient,
    private val gson: Gson,
    private val baseUrl: String,
) {
    enum class Method {
        GET,
        POST
    }

    /**
     * Runs the whole build-and-execute sequence inside withContext, so the blocking OkHttp
     * execute() happens on the dispatcher, Dispatchers.IO by default. Only the execute-and-parse
     * step sits inside the try, so the building steps run outside the error mapping.
     */
    internal suspend fun <T, B> request(
        method: Method,
        url: String,
        query: Map<String, String?>,
        headers: Map<String, String>,
        requestBody: B? = null,
        parseResponseTo: Class<T>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): ApiResult<T> =
        withContext(dispatcher) {
            val httpUrl = buildUrl(url, query)
            val body = buildRequestBody(method, requestBody)
            val request = buildRequest(method, httpUrl, headers, body)

            try {
                executeAndParse(request, parseResponseTo)
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                ApiResult.Error(mapThrowable(t))
            }
        }

    /**
     * The body type is fixed to Any and the body is null, so buildRequestBody yields no body.
     */
    internal suspend inline fun <reified T> get(
        path: String,
        query: Map<String, String?> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
    ): ApiResult<T> =
        request<T, Any>(
            method = Method.GET,
            url = path,
            query = query,
            headers = headers,
            requestBody = null,
            parseResponseTo = T::class.java,
        )

    /**
     * T must be given explicitly, while B can be inferred from body; the body is serialized with
     * Gson as JSON.
     */
    internal suspend inline fun <reified T, B> post(
        path: String,
        body: B,
        query: Map<String, String?> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
    ): ApiResult<T> =
        request<T, B>(
            method = Method.POST,
            url = path,
            query = query,
            headers = headers,
            requestBody = body,
            parseResponseTo = T::class.java,
        )

    // Query parameters with a null value are left out of the URL.
    private fun buildUrl(
        path: String,
        query: Map<String, String?>,
    ): HttpUrl {
        val httpUrl = (baseUrl.trimEnd('/') + "/" + path.trimStart('/')).toHttpUrlOrNull()!!
        val builder = httpUrl.newBuilder()
        for ((key, value) in query) {
            if (value != null) {
                // addQueryParameter percent-encodes key and value; for example, {"q" to "a b",
                // "page" to null} yields "?q=a%20b".
                builder.addQueryParameter(key, value)
            }
        }
        return builder.build()
    }

    private fun <B> buildRequestBody(
        method: Method,
        body: B?,
    ): RequestBody? =
        when (method) {
            // GET never carries a body, even if one is passed.
            Method.GET -> null
            Method.POST ->
                if (body == null) {
                    null
                } else {
                    gson.toJson(body).toRequestBody(JSON)
                }
        }

    private fun buildRequest(
        method: Method,
        url: HttpUrl,
        headers: Map<String, String>,
        requestBody: RequestBody?,
    ): Request {
        val builder =
            Request
                .Builder()
                .url(url)

        // addHeader appends, so a header already present is not replaced.
        for ((key, value) in headers) {
            builder.addHeader(key, value)
        }

        when (method) {
            Method.GET -> builder.get()
            Method.POST -> {
                // OkHttp requires a non-null body for POST, so a null body is sent as an empty
                // one.
                builder.post(requestBody ?: EMPTY_REQUEST)
            }
        }
        return builder.build()
    }

    private fun <T> executeAndParse(
        request: Request,
        responseType: Class<T>,
    ): ApiResult<T> {
        // use closes the response after the body is read, on every return path.
        client.newCall(request).execute().use { response: Response ->
            val raw = response.body?.string()

            // isSuccessful is true only for codes 200 to 299; anything else, such as 404, becomes
            // HttpError without parsing.
            if (!response.isSuccessful) {
                return ApiResult.Error(
                    NetworkError.HttpError(
                        code = response.code,
                        statusMessage = response.message,
                        rawBody = raw,
                    ),
                )
            }

            return try {
                val parsed = gson.fromJson(raw, responseType)
                ApiResult.Success(parsed, response.code)
            } catch (e: JsonSyntaxException) {
                ApiResult.Error(
                    NetworkError.DeserializationError(
                        body = raw,
                        original = e,
                    ),
                )
            }
        }
    }

    /**
     * Timeouts, DNS, connect and TLS handshake failures are IOExceptions too, so they and every
     * other IOException end up as ConnectionError; everything else becomes UnexpectedError.
     */
    private fun mapThrowable(t: Throwable): NetworkError =
        when (t) {
            is JsonSyntaxException -> NetworkError.DeserializationError(body = null, original = t)
            is SocketTimeoutException,
            is UnknownHostException,
            is ConnectException,
            is SSLHandshakeException,
            -> NetworkError.ConnectionError(t)

            is IOException -> NetworkError.ConnectionError(t)
            else -> NetworkError.UnexpectedError(t)
        }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
