/*
 * Turns three search HTTP calls into suspending functions that share one OkHttpClient from the
 * injected client. Each call builds a request, enqueues it asynchronously and resumes the
 * coroutine from OkHttp's callback. A successful body is parsed with Gson into the response model
 * and returned, and that result may be null. A non-2xx body is parsed as an ApigeeError and thrown
 * as an exception chosen by status range, and a transport failure is mapped by its IOException
 * subtype. Cancelling the coroutine cancels the call, and because all three methods repeat the
 * same mapping, a change to one must be copied to the others.
 */
package com.se.module.seinstalledbase.networks.repositories

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seinstalledbase.exceptions.SEInstalledBaseApiException
import com.se.module.seinstalledbase.exceptions.SEInstalledBaseException
import com.se.module.seinstalledbase.helpers.SEInstalledBaseLog
import com.se.module.seinstalledbase.models.GlobalSearchResponse
import com.se.module.seinstalledbase.models.GuidedSearchRequest
import com.se.module.seinstalledbase.models.GuidedSearchResponse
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

import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Keeps no state besides the injected client, and each call makes its own Gson, Request and Call,
 * so concurrent searches share only the client's OkHttpClient.
 */
internal class SearchRepository(private val seInstalledBaseApiClient: SEInstalledBaseApiClient) :
    ISearchRepository {

    /**
     * POSTs guidedSearchRequest as Gson JSON to httpUrl and suspends until the callback resumes
     * it, either with the parsed GuidedSearchResponse (null when the body is missing or can't be
     * parsed) or with one of the mapped exceptions.
     */
    override suspend fun autocompleteCommRef(
        httpUrl: HttpUrl,
        searchQuery: String,
        guidedSearchRequest: GuidedSearchRequest
    ): GuidedSearchResponse? = suspendCancellableCoroutine { cont ->

        val payload = Gson().toJson(guidedSearchRequest)
        // The whole serialized request body is written to the debug log before it is sent.
        SEInstalledBaseLog.debug("SEInstalledBaseOkHttpClient", "[Request] POST: $httpUrl, PAYLOAD: $payload")
        // "application/json" is a valid media type, so toMediaTypeOrNull yields a real type and
        // the body goes out with a JSON content type.
        val body = payload.toRequestBody("application/json".toMediaTypeOrNull())
        val request = Request.Builder().url(httpUrl).post(body).build()
        // newCall only prepares the call; nothing is sent until enqueue, which runs the exchange
        // and both callbacks on OkHttp's dispatcher threads rather than the caller's.
        val call = seInstalledBaseApiClient.okHttpClient.newCall(request)
        // This is registered before enqueue, so a cancelled coroutine always cancels the call.
        // OkHttp then reports it through onFailure, and resuming an already-cancelled continuation
        // is ignored.
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : okhttp3.Callback {

            // The when checks subtypes in order. An unknown host (UnknownHostException) or a reset
            // socket (SocketException) becomes NetworkConnectionException. ProtocolException
            // becomes UnauthorizedException, and anything else, such as a SocketTimeoutException
            // (not a SocketException subclass), becomes a SEInstalledBaseException with code -1.
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                // Only encodedPath is used, so query parameters never reach the error log.
                val errorMsg = "[Error] ${request.method}: ${call.request().url.encodedPath}"
                SEInstalledBaseLog.error("SEInstalledBaseOkHttpClient", "$errorMsg network connection failure")
                // This text is used only as the message of the generic code -1 exception in the
                // else branch.
                val msg = "API ${call.request().url.encodedPath} fails"
                when (e) {
                    is SocketException, is UnknownHostException -> {
                        cont.resumeWithException(
                            SEInstalledBaseApiException.NetworkConnectionException(e)
                        )
                    }

                    is ProtocolException -> {
                        // No response exists on this path, so the status is fixed at 401 and the
                        // ApigeeError is built locally rather than read from a body.
                        cont.resumeWithException(
                            SEInstalledBaseApiException.UnauthorizedException(
                                httpCode = HttpURLConnection.HTTP_UNAUTHORIZED,
                                apigeeError = ApigeeError("UNAUTHORIZED"),
                                ex = e
                            )
                        )
                    }

                    else -> cont.resumeWithException(SEInstalledBaseException(-1, msg, e))
                }
            }

            // isSuccessful covers codes 200 to 299. Every other code reaches the error branch,
            // including redirects that OkHttp did not follow.
            override fun onResponse(call: okhttp3.Call, response: Response) {
                if (response.isSuccessful) {
                    var model: GuidedSearchResponse? = null
                    // Any parse failure is only printed, so model stays null and the caller gets
                    // null instead of an exception. A null body also gives null, because Gson
                    // returns null for null input.
                    try {
                        model = Gson().fromJson(
                            response.body?.string(),
                            object : TypeToken<GuidedSearchResponse>() {
                            }.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    SEInstalledBaseLog.info("SEInstalledBaseOkHttpClient", "[Response] ${request.method}: ${call.request().url.encodedPath} -> $model")
                    // The body was already consumed by string() above and cannot be read again.
                    cont.resume(model)
                } else {
                    // For error responses, the body is read as Apigee's error format.
                    var model: ApigeeError? = null
                    try {
                        model = Gson().fromJson(
                            response.body?.string(),
                            object : TypeToken<ApigeeError>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The default ApigeeError replaces a null result, so the log line and the
                    // exceptions below always get a non-null model, even for an empty or non-JSON
                    // body.
                    model = model ?: ApigeeError()
                    SEInstalledBaseLog.error("SEInstalledBaseOkHttpClient","[Response] ${request.method}: ${call.request().url.encodedPath}" +
                        " Error: ${model.code}, Developer Msg: ${model.developerMessage}," +
                        " User Msg: ${model.userMessage}")
                    // A 404 becomes BadRequestException with httpCode 404, and a 401 also lands
                    // here rather than in UnauthorizedException. A 503 becomes
                    // InternalServerException, and any code outside 400..599 becomes
                    // UnknownException, which keeps neither the code nor the ApigeeError.
                    when (response.code) {
                        in 400..499 -> {
                            // The cause is a new IOException with no message, so its stack trace
                            // points at this callback rather than at a network error.
                            cont.resumeWithException(
                                SEInstalledBaseApiException.BadRequestException(
                                    httpCode = response.code,
                                    apigeeError = model,
                                    ex = IOException()
                                )
                            )
                        }

                        in 500..599 -> {
                            cont.resumeWithException(
                                SEInstalledBaseApiException.InternalServerException(
                                    httpCode = response.code,
                                    apigeeError = model,
                                    ex = IOException()
                                )
                            )
                        }

                        else -> cont.resumeWithException(
                            SEInstalledBaseApiException.UnknownException(
                                cause = IOException()
                            )
                        )
                    }
                }
            }
        })
    }

    /**
     * Sends a GET to httpUrl and resumes with the parsed GlobalSearchResponse or null. Its failure
     * and status mapping is the same as in autocompleteCommRef.
     */
    override suspend fun globalSearch(httpUrl: HttpUrl): GlobalSearchResponse? =
        suspendCancellableCoroutine { cont ->

        SEInstalledBaseLog.debug("SEInstalledBaseOkHttpClient", "[Request] GET: $httpUrl")
        // No method is set, so Request.Builder uses its default GET, which matches the "[Request]
        // GET" log line above.
        val request = Request.Builder().url(httpUrl).build()
        val call = seInstalledBaseApiClient.okHttpClient.newCall(request)
        // The call is cancelled with the coroutine, as in autocompleteCommRef; resumes that come
        // after cancellation are ignored.
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : okhttp3.Callback {

            // Same subtype order as the POST version: socket or unknown-host errors come first,
            // then ProtocolException, then the code -1 fallback.
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                val errorMsg = "[Error] ${request.method}: ${call.request().url.encodedPath}"
                SEInstalledBaseLog.error("SEInstalledBaseOkHttpClient", "$errorMsg network connection failure")
                val msg = "API ${call.request().url.encodedPath} fails"
                when (e) {
                    is SocketException, is UnknownHostException -> {
                        cont.resumeWithException(
                            SEInstalledBaseApiException.NetworkConnectionException(e)
                        )
                    }

                    is ProtocolException -> {
                        cont.resumeWithException(
                            SEInstalledBaseApiException.UnauthorizedException(
                                httpCode = HttpURLConnection.HTTP_UNAUTHORIZED,
                                apigeeError = ApigeeError("UNAUTHORIZED"),
                                ex = e
                            )
                        )
                    }

                    else -> cont.resumeWithException(SEInstalledBaseException(-1, msg, e))
                }
            }

            override fun onResponse(call: okhttp3.Call, response: Response) {
                if (response.isSuccessful) {
                    var model: GlobalSearchResponse? = null
                    try {
                        // Gson failures are swallowed, so a malformed success body resumes the
                        // caller with null.
                        model = Gson().fromJson(
                            response.body?.string(),
                            object : TypeToken<GlobalSearchResponse>() { }.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    SEInstalledBaseLog.info("SEInstalledBaseOkHttpClient", "[Response] ${request.method}: ${call.request().url.encodedPath} -> $model")
                    cont.resume(model)
                } else {
                    var model: ApigeeError? = null
                    try {
                        model = Gson().fromJson(
                            response.body?.string(),
                            object : TypeToken<ApigeeError>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The default model keeps the 4xx and 5xx exceptions non-null when the error
                    // body can't be parsed.
                    model = model ?: ApigeeError()
                    SEInstalledBaseLog.error("SEInstalledBaseOkHttpClient","[Response] ${request.method}: ${call.request().url.encodedPath}" +
                            " Error: ${model.code}, Developer Msg: ${model.developerMessage}," +
                            " User Msg: ${model.userMessage}")

                    // Status ranges map exactly as in autocompleteCommRef: 4xx is BadRequest, 5xx
                    // is InternalServer, and everything else is Unknown.
                    when (response.code) {
                        in 400..499 -> {
                            cont.resumeWithException(
                                SEInstalledBaseApiException.BadRequestException(
                                    httpCode = response.code,
                                    apigeeError = model,
                                    ex = IOException()
                                )
                            )
                        }

                        in 500..599 -> {
                            cont.resumeWithException(
                                SEInstalledBaseApiException.InternalServerException(
                                    httpCode = response.code,
                                    apigeeError = model,
                                    ex = IOException()
                                )
                            )
                        }

                        else -> cont.resumeWithException(
                            SEInstalledBaseApiException.UnknownException(
                                cause = IOException()
                            )
                        )
                    }
                }
            }
        })
    }

    /**
     * Has the same request building, parsing and error mapping as globalSearch, returning
     * GlobalSearchResponse; it differs only in the URL the caller passes.
     */
    override suspend fun searchInProgressSwb(httpUrl: HttpUrl): GlobalSearchResponse? = suspendCancellableCoroutine { cont ->
        SEInstalledBaseLog.debug("SEInstalledBaseOkHttpClient", "[Request] GET: $httpUrl")
        val request = Request.Builder().url(httpUrl).build()
        // Each invocation creates a new Call, because an OkHttp Call can be enqueued only once.
        val call = seInstalledBaseApiClient.okHttpClient.newCall(request)
        // Cancelling the coroutine cancels this call before or during the exchange.
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : okhttp3.Callback {
            // A transport failure is mapped the same way as in the two methods above.
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                val errorMsg = "[Error] ${request.method}: ${call.request().url.encodedPath}"
                SEInstalledBaseLog.error("SEInstalledBaseOkHttpClient", "$errorMsg network connection failure")
                val msg = "API ${call.request().url.encodedPath} fails"
                when (e) {
                    is SocketException, is UnknownHostException -> {
                        cont.resumeWithException(
                            SEInstalledBaseApiException.NetworkConnectionException(e)
                        )
                    }

                    is ProtocolException -> {
                        cont.resumeWithException(
                            SEInstalledBaseApiException.UnauthorizedException(
                                httpCode = HttpURLConnection.HTTP_UNAUTHORIZED,
                                apigeeError = ApigeeError("UNAUTHORIZED"),
                                ex = e
                            )
                        )
                    }

                    else -> cont.resumeWithException(SEInstalledBaseException(-1, msg, e))
                }
            }

            // The success check and the parse-to-null fallback match globalSearch.
            override fun onResponse(call: okhttp3.Call, response: Response) {
                if (response.isSuccessful) {
                    var model: GlobalSearchResponse? = null
                    try {
                        model = Gson().fromJson(
                            response.body?.string(),
                            object : TypeToken<GlobalSearchResponse>() { }.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    SEInstalledBaseLog.info("SEInstalledBaseOkHttpClient", "[Response] ${request.method}: ${call.request().url.encodedPath} -> $model")
                    // Null is a valid result here whenever the body was absent or unparsable.
                    cont.resume(model)
                } else {
                    var model: ApigeeError? = null
                    try {
                        model = Gson().fromJson(
                            response.body?.string(),
                            object : TypeToken<ApigeeError>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A null parse result falls back to the default ApigeeError.
                    model = model ?: ApigeeError()
                    SEInstalledBaseLog.error("SEInstalledBaseOkHttpClient","[Response] ${request.method}: ${call.request().url.encodedPath}" +
                            " Error: ${model.code}, Developer Msg: ${model.developerMessage}," +
                            " User Msg: ${model.userMessage}")

                    // The range checks are inclusive, so 400 and 499 both give
                    // BadRequestException, and 500 and 599 both give InternalServerException.
                    when (response.code) {
                        in 400..499 -> {
                            cont.resumeWithException(
                                SEInstalledBaseApiException.BadRequestException(
                                    httpCode = response.code,
                                    apigeeError = model,
                                    ex = IOException()
                                )
                            )
                        }

                        in 500..599 -> {
                            cont.resumeWithException(
                                SEInstalledBaseApiException.InternalServerException(
                                    httpCode = response.code,
                                    apigeeError = model,
                                    ex = IOException()
                                )
                            )
                        }

                        else -> cont.resumeWithException(
                            SEInstalledBaseApiException.UnknownException(
                                cause = IOException()
                            )
                        )
                    }
                }
            }
        })
    }
}
