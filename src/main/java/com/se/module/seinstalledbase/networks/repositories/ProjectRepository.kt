/*
 * Fetches project data over HTTP with OkHttp and turns each outcome into a coroutine result:
 * Gson-parsed models on success, or typed exceptions on failure. Both methods follow the same
 * path. Each builds a GET request, enqueues it on the client's OkHttpClient and ties coroutine
 * cancellation to call cancellation, then suspends until an OkHttp callback resumes the
 * continuation. Errors are mapped in two places: transport IOExceptions in onFailure, and non-2xx
 * status codes in onResponse, where the error body is read as an ApigeeError. The methods differ
 * on an unparseable success body: the list call fails, while the detail call returns null.
 */
package com.se.module.seinstalledbase.networks.repositories

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seinstalledbase.exceptions.SEInstalledBaseApiException
import com.se.module.seinstalledbase.exceptions.SEInstalledBaseException
import com.se.module.seinstalledbase.helpers.SEInstalledBaseLog
import com.se.module.seinstalledbase.models.Project
import com.se.module.seinstalledbase.models.apigee.ApigeeError
import com.se.module.seinstalledbase.networks.SEInstalledBaseApiClient
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.ProtocolException
import java.net.SocketException
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Holds no state besides the injected client, and reads only its okHttpClient, so one instance can
 * serve concurrent calls.
 */
class ProjectRepository(private val seInstalledBaseApiClient: SEInstalledBaseApiClient) :
    IProjectRepository {

    /**
     * Suspends the caller until the enqueued call completes, then returns the parsed list or
     * rethrows the exception the callback resumed with.
     */
    override suspend fun getProjects(httpUrl: HttpUrl): List<Project> {
        // Nullable because Gson yields null for a JSON null or missing body, and that null passes
        // through resume unchanged.
        val result: List<Project>? = suspendCancellableCoroutine { continuation ->
            SEInstalledBaseLog.debug("SEInstalledBaseOkHttpClient", "[Request] GET: $httpUrl")
            // Request.Builder defaults to GET when no method is set, which is why the logs print
            // GET.
            val httpRequest = Request.Builder().url(httpUrl).build()
            // A fresh Call is made on every invocation, because an OkHttp Call can be executed
            // only once.
            val httpCall = seInstalledBaseApiClient.okHttpClient.newCall(httpRequest)
            // Cancel the pending HTTP call when the coroutine is cancelled
            continuation.invokeOnCancellation { httpCall.cancel() }
            // enqueue returns at once, and the callbacks run later on OkHttp's dispatcher threads,
            // so nothing below blocks the calling coroutine's thread.
            httpCall.enqueue(
                object : Callback {

                    // Reached when no HTTP response was obtained, for example DNS failure, a
                    // refused connection or a timeout.
                    override fun onFailure(call: Call, e: IOException) {
                        val request = call.request()
                        SEInstalledBaseLog.error(
                            "SEInstalledBaseOkHttpClient",
                            "[Error] ${httpRequest.method}: ${request.url.encodedPath} network connection failure"
                        )
                        // The order of checks decides the exception type. ConnectException is a
                        // SocketException, so a refused connection becomes
                        // NetworkConnectionException. SocketTimeoutException is not a
                        // SocketException, so a timeout falls to the else branch with code -1.
                        when (e) {
                            is SocketException, is UnknownHostException -> {
                                continuation.resumeWithException(
                                    SEInstalledBaseApiException.NetworkConnectionException(
                                        e
                                    )
                                )
                            }
                            is ProtocolException -> continuation.resumeWithException(
                                SEInstalledBaseApiException.UnauthorizedException(
                                    401,
                                    ApigeeError("UNAUTHORIZED"),
                                    e
                                )
                            )
                            else -> continuation.resumeWithException(
                                SEInstalledBaseException(
                                    -1,
                                    "API ${request.url.encodedPath} fails",
                                    e
                                )
                            )
                        }
                    }

                    // Called for every HTTP response, including 4xx and 5xx. isSuccessful is true
                    // only for codes 200 to 299.
                    override fun onResponse(call: Call, response: Response) {
                        val request = call.request()
                        if (response.isSuccessful) {
                            // Any read or parse failure fails the call. Gson returns null for a
                            // null or empty body.
                            val body: List<Project>? = try {
                                // string() consumes and closes the body, so it can be read only
                                // once per response.
                                val json = response.body?.string()
                                // The anonymous TypeToken subclass keeps the List<Project> element
                                // type, which erasure would otherwise drop, so Gson builds Project
                                // objects rather than maps.
                                val type = object : TypeToken<List<Project>>() {}.type
                                Gson().fromJson(json, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                continuation.resumeWithException(
                                    SEInstalledBaseApiException.UnknownException(cause = e)
                                )
                                // The early return keeps onResponse from reaching the resume below
                                // after the continuation has already been resumed with the
                                // exception.
                                return
                            }
                            SEInstalledBaseLog.info(
                                "SEInstalledBaseOkHttpClient",
                                "[Response] ${httpRequest.method}: ${request.url.encodedPath} -> $body"
                            )
                            // body may be null here. The caller turns that into an empty list
                            // after the coroutine returns.
                            continuation.resume(body)
                        } else {
                            // Any read or parse error, a missing body or a JSON null all fall back
                            // to a default ApigeeError. The log line and the exceptions below
                            // therefore always get a non-null error object.
                            val apigeeError: ApigeeError = try {
                                val json = response.body?.string()
                                val type = object : TypeToken<ApigeeError>() {}.type
                                Gson().fromJson(json, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            } ?: ApigeeError()
                            SEInstalledBaseLog.error(
                                "SEInstalledBaseOkHttpClient",
                                "[Response] ${httpRequest.method}: ${request.url.encodedPath} Error: " +
                                        "${apigeeError.code}, Developer Msg: ${apigeeError.developerMessage}, " +
                                        "User Msg: ${apigeeError.userMessage}"
                            )
                            // Maps by status range. For example, 404 gives
                            // BadRequestException(404, parsed error) and 503 gives
                            // InternalServerException(503, parsed error). Any other non-2xx code,
                            // such as a 3xx that reaches here, gives UnknownException with code 0
                            // and no ApigeeError, so the parsed error is dropped. Each exception
                            // gets a fresh, empty IOException as its cause.
                            when (response.code) {
                                in 400..499 -> continuation.resumeWithException(
                                    SEInstalledBaseApiException.BadRequestException(
                                        response.code,
                                        apigeeError,
                                        IOException()
                                    )
                                )
                                in 500..599 -> continuation.resumeWithException(
                                    SEInstalledBaseApiException.InternalServerException(
                                        response.code,
                                        apigeeError,
                                        IOException()
                                    )
                                )
                                else -> continuation.resumeWithException(
                                    SEInstalledBaseApiException.UnknownException(
                                        0,
                                        null,
                                        IOException()
                                    )
                                )
                            }
                        }
                    }

                })
        }
        // Null from a JSON null or empty body becomes an empty list, so callers never get null
        // from getProjects.
        return result ?: listOf()
    }

    /**
     * Same request and callback flow as getProjects, but for a single Project. The result is
     * nullable and is returned as is, with no empty-value fallback.
     */
    override suspend fun getProjectDetail(httpUrl: HttpUrl): Project? =
        suspendCancellableCoroutine { continuation ->
            SEInstalledBaseLog.debug("SEInstalledBaseOkHttpClient", "[Request] GET: $httpUrl")
            val httpRequest = Request.Builder().url(httpUrl).build()
            // A new Call per invocation, and cancelling the coroutine cancels only this call.
            val httpCall = seInstalledBaseApiClient.okHttpClient.newCall(httpRequest)
            // Cancel the pending HTTP call when the coroutine is cancelled
            continuation.invokeOnCancellation { httpCall.cancel() }
            // Callbacks run on OkHttp's threads, as in getProjects.
            httpCall.enqueue(
                object : Callback {

                    // Maps transport failures exactly as getProjects does: socket and unknown-host
                    // errors become network errors, a ProtocolException becomes an unauthorized
                    // 401, and anything else becomes code -1.
                    override fun onFailure(call: Call, e: IOException) {
                        val request = call.request()
                        SEInstalledBaseLog.error(
                            "SEInstalledBaseOkHttpClient",
                            "[Error] ${httpRequest.method}: ${request.url.encodedPath} network connection failure"
                        )
                        when (e) {
                            is SocketException, is UnknownHostException -> {
                                continuation.resumeWithException(
                                    SEInstalledBaseApiException.NetworkConnectionException(
                                        e
                                    )
                                )
                            }
                            is ProtocolException -> continuation.resumeWithException(
                                SEInstalledBaseApiException.UnauthorizedException(
                                    401,
                                    ApigeeError("UNAUTHORIZED"),
                                    e
                                )
                            )
                            else -> continuation.resumeWithException(
                                SEInstalledBaseException(
                                    -1,
                                    "API ${request.url.encodedPath} fails",
                                    e
                                )
                            )
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val request = call.request()
                        if (response.isSuccessful) {
                            // Unlike getProjects, a read or parse failure is swallowed here and
                            // yields null. Callers see the same null for a malformed body as for a
                            // JSON null or empty body.
                            val body: Project? = try {
                                val json = response.body?.string()
                                val type = object : TypeToken<Project>() {}.type
                                Gson().fromJson(json, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            SEInstalledBaseLog.info(
                                "SEInstalledBaseOkHttpClient",
                                "[Response] ${httpRequest.method}: ${request.url.encodedPath} -> $body"
                            )
                            // Resumes with either a parsed Project or null. Both reach the caller
                            // as a normal return, not an exception.
                            continuation.resume(body)
                        } else {
                            // The error body parses to a default ApigeeError on any failure, so
                            // the error fields are always present for logging.
                            val apigeeError: ApigeeError = try {
                                val json = response.body?.string()
                                val type = object : TypeToken<ApigeeError>() {}.type
                                Gson().fromJson(json, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            } ?: ApigeeError()
                            SEInstalledBaseLog.error(
                                "SEInstalledBaseOkHttpClient",
                                "[Response] ${httpRequest.method}: ${request.url.encodedPath} Error: " +
                                        "${apigeeError.code}, Developer Msg: ${apigeeError.developerMessage}, " +
                                        "User Msg: ${apigeeError.userMessage}"
                            )
                            // The same status ranges as getProjects: 4xx gives
                            // BadRequestException, 5xx gives InternalServerException, and any
                            // other code gives UnknownException with code 0.
                            when (response.code) {
                                in 400..499 -> continuation.resumeWithException(
                                    SEInstalledBaseApiException.BadRequestException(
                                        response.code,
                                        apigeeError,
                                        IOException()
                                    )
                                )
                                in 500..599 -> continuation.resumeWithException(
                                    SEInstalledBaseApiException.InternalServerException(
                                        response.code,
                                        apigeeError,
                                        IOException()
                                    )
                                )
                                else -> continuation.resumeWithException(
                                    SEInstalledBaseApiException.UnknownException(
                                        0,
                                        null,
                                        IOException()
                                    )
                                )
                            }
                        }
                    }

                })
        }
}
