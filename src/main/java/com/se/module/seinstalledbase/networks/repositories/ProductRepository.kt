/*
 * Turns two JSON POST searches into suspending calls. Each method serializes its request object
 * with Gson, posts it through the OkHttp client held by the injected API client, and suspends
 * until OkHttp's asynchronous callback resumes the coroutine. A successful body is parsed into the
 * result type, and a parse failure gives null rather than an error. A non-success body is parsed
 * as an ApigeeError and mapped by status range to an exception, while transport failures are
 * mapped by exception type, and cancelling the coroutine cancels the HTTP call.
 */
package com.se.module.seinstalledbase.networks.repositories

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seinstalledbase.exceptions.SEInstalledBaseApiException
import com.se.module.seinstalledbase.exceptions.SEInstalledBaseException
import com.se.module.seinstalledbase.helpers.SEInstalledBaseLog
import com.se.module.seinstalledbase.models.ProductSearch
import com.se.module.seinstalledbase.models.ProductSearchRequest
import com.se.module.seinstalledbase.models.RangeSearch
import com.se.module.seinstalledbase.models.RangeSearchRequest
import com.se.module.seinstalledbase.models.apigee.ApigeeError
import com.se.module.seinstalledbase.networks.SEInstalledBaseApiClient
import java.io.IOException
import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.SocketException
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Keeps no state besides the API client; every call builds its own Gson and OkHttp call, so
 * concurrent searches share only the OkHttp client.
 */
internal class ProductRepository(private val seInstalledBaseApiClient: SEInstalledBaseApiClient) :
    IProductRepository {

    /**
     * Returns the parsed ProductSearch, or null when the success body is absent or unparsable;
     * every other outcome is thrown as one of the mapped exceptions below.
     */
    override suspend fun getProductSearch(
        httpUrl: HttpUrl,
        productSearchRequest: ProductSearchRequest
    ): ProductSearch? {
        // Create a payload for use in the http request
        val payload = Gson().toJson(productSearchRequest)

        // The block runs before the coroutine suspends, and every callback path below ends in
        // exactly one resume or resumeWithException, which is what lets the suspended caller
        // continue.
        return suspendCancellableCoroutine { continuation ->

            SEInstalledBaseLog.debug(
                "SEInstalledBaseOkHttpClient",
                "[Request] POST: $httpUrl, PAYLOAD: $payload"
            )
            // The literal is a valid media type, so toMediaTypeOrNull yields a real value and the
            // body is sent as application/json.
            val body = payload.toRequestBody("application/json".toMediaTypeOrNull())
            val request = Request.Builder().url(httpUrl).post(body).build()

            // An OkHttp Call can be executed only once, so a fresh one is created on every
            // invocation.
            val call = seInstalledBaseApiClient.okHttpClient.newCall(request)
            // Registered before enqueue so a cancellation at any later moment aborts the in-flight
            // request; a resume that arrives after cancellation is ignored by the continuation.
            continuation.invokeOnCancellation { call.cancel() }

            // enqueue returns at once, and the callbacks run on OkHttp's dispatcher threads rather
            // than on the caller's coroutine dispatcher.
            call.enqueue(
                object : Callback {
                    // Reached only when no HTTP response was obtained; any status code, including
                    // 4xx and 5xx, goes to onResponse instead.
                    override fun onFailure(call: Call, e: IOException) {
                        SEInstalledBaseLog.error(
                            "SEInstalledBaseOkHttpClient",
                            "[Error] ${request.method}: ${call.request().url.encodedPath} network connection failure"
                        )
                        // ConnectException subclasses SocketException and lands here, but
                        // SocketTimeoutException extends InterruptedIOException, so a timeout
                        // falls through to the generic branch with code -1.
                        if (e is SocketException || e is UnknownHostException) {
                            // Unable to connect to server
                            continuation.resumeWithException(
                                SEInstalledBaseApiException.NetworkConnectionException(e)
                            )
                        } else if (e is ProtocolException) {
                            // A ProtocolException is reported as unauthorized with code 401
                            // (HTTP_UNAUTHORIZED) and a fixed ApigeeError, whatever its actual
                            // message.
                            continuation.resumeWithException(
                                SEInstalledBaseApiException.UnauthorizedException(HttpURLConnection.HTTP_UNAUTHORIZED, ApigeeError("UNAUTHORIZED"), e)
                            )
                        } else {
                            // Network error
                            continuation.resumeWithException(
                                SEInstalledBaseException(-1, "API ${call.request().url.encodedPath} fails", e)
                            )
                        }
                    }

                    // OkHttp hands over every completed exchange here, whatever its status.
                    override fun onResponse(call: Call, response: Response) {
                        // isSuccessful is true only for codes 200 through 299.
                        if (response.isSuccessful) {
                            // Any failure while reading or parsing the body becomes null, so a
                            // malformed success body reaches the caller as a null result, not an
                            // exception.
                            val data: ProductSearch? = try {
                                //Server returns json response
                                val jsonBody = response.body?.string()
                                // Gson returns null for a null string, so a missing body also
                                // yields null without throwing.
                                Gson().fromJson(jsonBody, object : TypeToken<ProductSearch>() {}.type)
                            } catch (e: Exception) {
                                // The parse error is only printed, not logged through
                                // SEInstalledBaseLog or rethrown.
                                e.printStackTrace()
                                null
                            }
                            SEInstalledBaseLog.info(
                                "SEInstalledBaseOkHttpClient",
                                "[Response] ${request.method}: ${call.request().url.encodedPath} -> $data"
                            )
                            // Resumes with data even when it is null, so callers must handle a
                            // null ProductSearch.
                            continuation.resume(data)

                        } else {
                            // The error body is parsed the same tolerant way; an unreadable error
                            // body becomes null.
                            val data: ApigeeError? = try {
                                //Server returns error response
                                val errorBody = response.body?.string()
                                Gson().fromJson(errorBody, object : TypeToken<ApigeeError>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }

                            // Falls back to a default ApigeeError so the log line and the
                            // exceptions below always get a non-null error object.
                            val apigeeError = data ?: ApigeeError()

                            SEInstalledBaseLog.error(
                                "SEInstalledBaseOkHttpClient",
                                "[Response] ${request.method}: ${call.request().url.encodedPath} Error: ${apigeeError.code}, Developer Msg: ${apigeeError.developerMessage}, User Msg: ${apigeeError.userMessage}"
                            )

                            // For example, 404 gives BadRequestException(404, ...) and 503 gives
                            // InternalServerException(503, ...). Any other non-success code, such
                            // as a 3xx the client did not follow, gives UnknownException with code
                            // 0 and no ApigeeError. The IOException passed as cause carries no
                            // message.
                            when (response.code) {
                                in 400..499 -> continuation.resumeWithException(
                                    SEInstalledBaseApiException.BadRequestException(response.code, apigeeError, IOException())
                                )
                                in 500..599 -> continuation.resumeWithException(
                                    SEInstalledBaseApiException.InternalServerException(response.code, apigeeError, IOException())
                                )
                                else -> continuation.resumeWithException(
                                    SEInstalledBaseApiException.UnknownException(0, null, IOException())
                                )
                            }

                        }

                    }
                }
            )
        }
    }

    /**
     * Follows the same request, cancellation and mapping steps as getProductSearch, differing only
     * in the request type and in parsing a RangeSearch.
     */
    override suspend fun getRangeSearch(
        httpUrl: HttpUrl,
        rangeSearchRequest: RangeSearchRequest
    ): RangeSearch? {
        // Create a payload for use in the http request
        val payload = Gson().toJson(rangeSearchRequest)

        // As above, each branch of the callback resumes the continuation exactly once.
        return suspendCancellableCoroutine { continuation ->

            SEInstalledBaseLog.debug(
                "SEInstalledBaseOkHttpClient",
                "[Request] POST: $httpUrl, PAYLOAD: $payload"
            )
            val body = payload.toRequestBody("application/json".toMediaTypeOrNull())
            val request = Request.Builder().url(httpUrl).post(body).build()

            // A new single-use Call per invocation, sent through the shared client.
            val call = seInstalledBaseApiClient.okHttpClient.newCall(request)
            // Ties coroutine cancellation to the HTTP call, so a cancelled caller does not leave
            // the request running.
            continuation.invokeOnCancellation { call.cancel() }

            call.enqueue(
                object : Callback {
                    // Handles only transport failures; HTTP error statuses arrive in onResponse.
                    override fun onFailure(call: Call, e: IOException) {
                        SEInstalledBaseLog.error(
                            "SEInstalledBaseOkHttpClient",
                            "[Error] ${request.method}: ${call.request().url.encodedPath} network connection failure"
                        )
                        // Uses the same exception-type mapping as the product search: socket or
                        // DNS failures, protocol errors as 401, and everything else as code -1.
                        if (e is SocketException || e is UnknownHostException) {
                            // Unable to connect to server
                            continuation.resumeWithException(
                                SEInstalledBaseApiException.NetworkConnectionException(e)
                            )
                        } else if (e is ProtocolException) {
                            continuation.resumeWithException(
                                SEInstalledBaseApiException.UnauthorizedException(HttpURLConnection.HTTP_UNAUTHORIZED, ApigeeError("UNAUTHORIZED"), e)
                            )
                        } else {
                            // Network error
                            continuation.resumeWithException(
                                SEInstalledBaseException(-1, "API ${call.request().url.encodedPath} fails", e)
                            )
                        }
                    }

                    // Runs on an OkHttp thread once a status line has been received.
                    override fun onResponse(call: Call, response: Response) {
                        if (response.isSuccessful) {
                            // A missing or malformed body gives null instead of an exception.
                            val data: RangeSearch? = try {
                                //Server returns json response
                                val jsonBody = response.body?.string()
                                Gson().fromJson(jsonBody, object : TypeToken<RangeSearch>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            SEInstalledBaseLog.info(
                                "SEInstalledBaseOkHttpClient",
                                "[Response] ${request.method}: ${call.request().url.encodedPath} -> $data"
                            )
                            // The caller receives null here whenever parsing failed.
                            continuation.resume(data)

                        } else {
                            val data: ApigeeError? = try {
                                //Server returns error response
                                val errorBody = response.body?.string()
                                Gson().fromJson(errorBody, object : TypeToken<ApigeeError>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }

                            // A default ApigeeError stands in when the error body cannot be
                            // parsed.
                            val apigeeError = data ?: ApigeeError()

                            SEInstalledBaseLog.error(
                                "SEInstalledBaseOkHttpClient",
                                "[Response] ${request.method}: ${call.request().url.encodedPath} Error: ${apigeeError.code}, Developer Msg: ${apigeeError.developerMessage}, User Msg: ${apigeeError.userMessage}"
                            )

                            // A 4xx status maps to BadRequestException and a 5xx status to
                            // InternalServerException, both keeping the real code; anything else
                            // maps to UnknownException with code 0.
                            when (response.code) {
                                in 400..499 -> continuation.resumeWithException(
                                    SEInstalledBaseApiException.BadRequestException(response.code, apigeeError, IOException())
                                )
                                in 500..599 -> continuation.resumeWithException(
                                    SEInstalledBaseApiException.InternalServerException(response.code, apigeeError, IOException())
                                )
                                else -> continuation.resumeWithException(
                                    SEInstalledBaseApiException.UnknownException(0, null, IOException())
                                )
                            }

                        }

                    }
                }
            )
        }
    }
}
