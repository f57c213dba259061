package com.se.module.seidms.helpers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.se.module.seidms.exception.ApigeeRequestException
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.model.apigee.ApigeeApiError
import java.io.IOException
import java.io.Reader
import java.lang.reflect.Type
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

/**
 * Helper functions using OkHttp for performing network requests
 */
object OkHttpHelper {
    val JSON_CONTENT_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()

    /**
     * One client is shared by every request, so its connection pool and dispatcher are reused
     * across calls.
     */
    val client = OkHttpClient()

    /**
     * make a get request to given url with specified headers
     * @param url the request url
     * @param headers needed headers inside request
     * @param callback success and errors of HTTP requests
     * @see Result
     * @see Headers
     * @see Response
     * @see Request
     */
    fun get(
        url: String,
        isApigee: Boolean = false,
        headers: Headers? = null,
        queryParameters: Map<String, String>? = null,
        callback: (Result<Response>) -> Unit
    ) {
        val request = prepareRequestWithQueryParams(url, queryParameters).apply {
            headers?.let {
                headers(it)
            }
        }.build()
        SEIDMSLog.debug("GET ${request.url}")
        createOkHttpRequest(request, isApigee, callback)
    }

    fun put(
        url: String,
        isApigee: Boolean = false,
        headers: Headers? = null,
        queryParameters: Map<String, String>? = null,
        payload: RequestBody,
        callback: (Result<Response>) -> Unit
    ) {
        val request = prepareRequestWithQueryParams(url, queryParameters).put(payload).apply {
            headers?.let {
                headers(it)
            }
        }.build()
        SEIDMSLog.debug("PUT ${request.url}")
        createOkHttpRequest(request, isApigee, callback)
    }

    fun post(
        url: String,
        isApigee: Boolean = false,
        headers: Headers? = null,
        queryParameters: Map<String, String>? = null,
        payload: RequestBody,
        callback: (Result<Response>) -> Unit
    ) {
        val request = prepareRequestWithQueryParams(url, queryParameters).post(payload).apply {
            headers?.let {
                headers(it)
            }
        }.build()
        SEIDMSLog.verbose("POST ${request.url}")
        createOkHttpRequest(request, isApigee, callback)
    }

    fun mapToRequestBody(payload: Map<String, Any?>): RequestBody {
        // serializeNulls writes map entries and object fields whose value is null as JSON null
        // rather than leaving them out.
        val jsonString = createGsonWithNulls().toJson(payload)
        return jsonString.toRequestBody(JSON_CONTENT_TYPE)
    }

    /**
     * OkHttp request initiating
     * @param request Requested Data piped into OkHttp request
     * @param callback {Result} contains Response depending on request
     */
    internal fun createOkHttpRequest(
        request: Request,
        isApigee: Boolean = false,
        callback: (Result<Response>) -> Unit
    ) {
        // enqueue runs the call asynchronously, so the callback runs on an OkHttp worker thread,
        // never on the caller's thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback(Result.failure(e))
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // Redirect responses are accepted as successful
                SEIDMSLog.verbose("Response code $response")
                // This is checked before isSuccessful, which is true only for codes 200 to 299.
                // Without it, a 3xx reaching here would be reported as an error.
                if (response.isRedirect) {
                    callback(Result.success(response))
                } else if (!response.isSuccessful) {
                    // For Apigee calls the error body is parsed into ApigeeApiError. If parsing
                    // yields null, the exception message reads "null".
                    val error = if (isApigee) {
                        val apiError = parseHttpJsonResponse<ApigeeApiError>(response)
                        ApigeeRequestException("$apiError", apiError)
                    } else {
                        response.close()
                        SEAuthentModuleException(response.toString())
                    }

                    callback(Result.failure(error))
                } else {
                    // The body is not read or closed here, so the callback must consume and close
                    // it.
                    callback(Result.success(response))
                }
            }
        })
    }

    internal fun prepareRequestWithQueryParams(
        url: String,
        queryParameters: Map<String, String>? = null
    ): Request.Builder {
        // An unparseable url gives a null builder, so the query parameters are dropped. stringUrl
        // then becomes "null", which Request.Builder.url rejects with IllegalArgumentException.
        val urlBuilder = url.toHttpUrlOrNull()?.newBuilder()
        // addQueryParameter percent-encodes keys and values, so "a b" becomes "a%20b".
        queryParameters?.forEach { (key, value) ->
            urlBuilder?.addQueryParameter(key, value)
        }
        val stringUrl = urlBuilder?.build().toString()
        return Request.Builder().url(stringUrl)
    }

    /**
     * Gson alias with NULLS enabled
     */
    @PublishedApi
    internal fun createGsonWithNulls(): Gson =
        GsonBuilder().serializeNulls().create()

    /**
     * Convert an HTTP response containing JSON data to an object of type T
     * @param response {Response}
     * @param typeOfT type to parse into, T's class when null
     * @return response data, or null when the body is missing or can't be parsed
     */
    @Throws(IOException::class)
    inline fun <reified T> parseHttpJsonResponse(
        response: Response,
        typeOfT: Type? = null
    ): T? {
        var reader: Reader? = null
        var result: T? = null
        // Any parse error is logged and swallowed, so callers get null rather than an exception.
        // Closing the reader in finally also closes the response body.
        try {
            reader = response.body?.charStream()
            if (reader != null) {
                // typeOfT is needed for generic targets such as List<Foo>, because T::class.java
                // carries no type arguments.
                result = createGsonWithNulls().fromJson<T>(reader, typeOfT ?: T::class.java)
            } else {
                SEIDMSLog.error("reader is null")
            }
        } catch (ex: Exception) {
            SEIDMSLog.error(ex.toString())
        } finally {
            reader?.close()
        }
        return result
    }
}
