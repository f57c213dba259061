/*
 * Sends GET and PUT requests through one shared OkHttp client and turns each reply into either a
 * returned Response or a thrown exception. get and put build the URL with query parameters, attach
 * any headers, log the call and pass the request to createOkHttpRequest, which suspends until
 * OkHttp's asynchronous callback fires. A reply that is neither 2xx nor a redirect becomes an
 * ApigeeRequestException when its body is parsed as an Apigee error, or an SEAuthException
 * carrying the raw body otherwise. Both parse helpers read the body with Gson, log and swallow
 * parse failures, and close the reader.
 */
package com.se.module.seauth.core.helpers

import com.google.gson.GsonBuilder
import com.se.module.seauth.core.exceptions.ApigeeRequestException
import com.se.module.seauth.core.exceptions.SEAuthException
import com.se.module.seauth.core.model.apigee.ApigeeApiError
import java.io.IOException
import java.io.Reader
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.EMPTY_REQUEST

object OkHttpHelper {
    private val JSON = "application/json; charset=utf-8".toMediaType()
    /**
     * Every request uses this client; AuthInterceptor is set as its OkHttp authenticator, which
     * OkHttp calls when a response asks for authentication.
     */
    val client = OkHttpClient.Builder().authenticator(AuthInterceptor()).build()

    suspend fun get(
        url: String,
        headers: Headers? = null,
        queryParameters: Map<String, String?>? = null,
        withStandardApigeeError: Boolean = true
    ): Response {
        val builder = "$url".toHttpUrlOrNull()?.newBuilder()
        // Pairs are appended in map order; a null value adds the key with no value.
        queryParameters?.map { (key, value) -> builder?.addQueryParameter(key, value) }
        val urlWithQueryParameter = builder?.build().toString()

        val requestBuilder = Request.Builder()
            .url(urlWithQueryParameter)
        if (headers != null) {
            requestBuilder.headers(headers)
        }

        val request = requestBuilder.build()

        SEAuthLog.debug("GET $urlWithQueryParameter")

        return createOkHttpRequest(request, withStandardApigeeError)
    }

    suspend fun put(
        url: String,
        payload: String?,
        headers: Headers? = null,
        queryParameters: Map<String, String?>? = null,
        withStandardApigeeError: Boolean = true
    ): Response {
        val builder = "$url".toHttpUrlOrNull()?.newBuilder()
        queryParameters?.map { (key, value) -> builder?.addQueryParameter(key, value) }
        val urlWithQueryParameter = builder?.build().toString()

        // A null payload still sends a PUT, with an empty body instead of JSON.
        val requestBody = payload?.toRequestBody(JSON) ?: EMPTY_REQUEST

        val requestBuilder = Request.Builder()
            .url(urlWithQueryParameter)
            .put(requestBody)

        if (headers != null) {
            requestBuilder.headers(headers)
        }

        val request = requestBuilder.build()

        SEAuthLog.debug("PUT $urlWithQueryParameter")

        return createOkHttpRequest(request, withStandardApigeeError)
    }

    internal suspend fun createOkHttpRequest(
        request: Request,
        withStandardApigeeError: Boolean
    ): Response {
        // Bridges OkHttp's callback API to a suspend call: enqueue runs the request on OkHttp's
        // dispatcher, and onFailure or onResponse resumes the coroutine with the result or the
        // error.
        return suspendCoroutine { continuation ->
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    SEAuthLog.verbose("Response code $response")

                    when {
                        // This is checked before isSuccessful because a 3xx falls outside the 2xx
                        // success range and would otherwise be raised as an error; the redirect
                        // response is returned as it is.
                        response.isRedirect -> {
                            continuation.resume(response)
                        }

                        !response.isSuccessful -> {
                            val exception = if (withStandardApigeeError) {
                                val apigeeApiError = parseApigeeStandardErrorPayload(response)
                                ApigeeRequestException(
                                    "$apigeeApiError",
                                    apigeeApiError
                                )
                            } else {
                                // Reads the whole body as a string; if it is null or empty, the
                                // message falls back to the Response's toString, which shows the
                                // protocol, code and URL.
                                SEAuthException(response.body?.string().let {
                                    if (it.isNullOrEmpty())
                                        "$response"
                                    else it
                                })
                            }
                            continuation.resumeWithException(exception)
                        }

                        else -> {
                            // The caller gets the open response and owns its body, including
                            // closing it.
                            continuation.resume(response)
                        }
                    }
                }
            })
        }
    }

    /**
     * Never returns null: a missing body, a Gson error or an empty parse falls back to an error
     * whose code is the HTTP status, and a parsed error with an empty code takes the status too,
     * so a 404 whose JSON has no code yields code "404".
     */
    fun parseApigeeStandardErrorPayload(response: Response): ApigeeApiError {
        var reader: Reader? = null
        var result: ApigeeApiError? = null
        try {
            reader = response.body?.charStream()
            if (reader != null) {
                val gson = GsonBuilder()
                    .serializeNulls()
                    .create()
                result = gson.fromJson(reader, ApigeeApiError::class.java)
            } else {
                SEAuthLog.error("reader is null")
            }
        } catch (e: Exception) {
            SEAuthLog.error("$e")
        } finally {
            reader?.close()
        }
        if(result == null)
            result = ApigeeApiError("${response.code}")
        else if((result.code as String?).isNullOrEmpty())
            result = result.copy(code = "${response.code}")

        return result
    }

    /**
     * Inline and reified so that T's class is known at runtime; pass typeOfT for generic targets
     * such as lists, because T::class.java loses type arguments. Returns null after logging when
     * the body is missing or cannot be parsed.
     */
    inline fun <reified T> parseHttpJsonResponse(response: Response, typeOfT: Type? = null): T? {
        var reader: Reader? = null
        var result: Any? = null
        try {
            reader = response.body?.charStream()
            if (reader != null) {
                val gson = GsonBuilder()
                    .serializeNulls()
                    .create()
                result = gson.fromJson(reader, typeOfT ?: T::class.java)
            } else {
                SEAuthLog.error("reader is null")
            }
        } catch (e: Exception) {
            SEAuthLog.error("$e")
        } finally {
            reader?.close()
        }
        return result as T?
    }
}
