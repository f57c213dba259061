/*
 * Fetches a list of Site records with an HTTP GET by wrapping OkHttp's asynchronous enqueue in a
 * cancellable coroutine. The request is built from the given URL and run on the OkHttpClient held
 * by the API client. The callback then either resumes with the list parsed by Gson or resumes with
 * a typed exception chosen from the kind of I/O failure or the HTTP status. Cancelling the
 * coroutine cancels the call.
 */
package com.se.module.seinstalledbase.networks.repositories

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seinstalledbase.exceptions.SEInstalledBaseApiException
import com.se.module.seinstalledbase.exceptions.SEInstalledBaseException
import com.se.module.seinstalledbase.helpers.SEInstalledBaseLog
import com.se.module.seinstalledbase.models.Site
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
 * Log tag shared by every log call in this file.
 */
private const val TAG = "SEInstalledBaseOkHttpClient"

internal class SiteRepository constructor(
    private val seInstalledBaseApiClient: SEInstalledBaseApiClient
) : ISiteRepository {
    override suspend fun getSites(httpUrl: HttpUrl): List<Site> {
        // The coroutine's result type is nullable so that a body that is missing or can't be
        // parsed resumes with null. The trailing elvis then returns an empty list instead of
        // failing.
        return suspendCancellableCoroutine<List<Site>?> {
            SEInstalledBaseLog.debug(TAG, "[Request] GET: $httpUrl")

            val request: Request = Request.Builder()
                .url(httpUrl)
                .build()

            val call = seInstalledBaseApiClient.okHttpClient.newCall(request)
            // Registered before enqueue, so a coroutine cancelled while the request is in flight
            // also aborts the OkHttp call.
            it.invokeOnCancellation {
                call.cancel()
            }

            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    SEInstalledBaseLog.error(TAG, "[Error] ${request.method}: ${call.request().url.encodedPath} network connection failure")
                    // Socket and unknown-host failures become connection errors. Any other I/O
                    // failure becomes a generic exception with code -1.
                    when (e) {
                        is SocketException, is UnknownHostException -> it.resumeWithException(SEInstalledBaseApiException.NetworkConnectionException(e))
                        // A protocol failure is reported as an unauthorized request
                        is ProtocolException -> it.resumeWithException(
                            SEInstalledBaseApiException.UnauthorizedException(401, ApigeeError(code = "UNAUTHORIZED"), e)
                        )
                        else -> it.resumeWithException(SEInstalledBaseException(-1, "API ${call.request().url.encodedPath} fails", e))
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        // Any exception while reading or parsing the body is printed and
                        // swallowed, giving null and so an empty list. A null body string also
                        // makes Gson return null.
                        val data = try {
                            val jsonResponse = response.body?.string()
                            Gson().fromJson<List<Site>>(jsonResponse, object : TypeToken<List<Site>>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        SEInstalledBaseLog.info(TAG, "[Response] ${request.method}: ${call.request().url.encodedPath} -> $data")
                        it.resume(data)
                    } else {
                        // If the error body can't be read or parsed, a default ApigeeError is
                        // used. This means the log line and the exceptions below always have an
                        // error object.
                        val httpError = try {
                            val jsonResponse = response.body?.string()
                            Gson().fromJson<ApigeeError>(jsonResponse, object : TypeToken<ApigeeError>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        } ?: ApigeeError()
                        SEInstalledBaseLog.error(
                            TAG,
                            "[Response] ${request.method}: ${call.request().url.encodedPath} Error: ${httpError.code}, " +
                                "Developer Msg: ${httpError.developerMessage}, User Msg: ${httpError.userMessage}"
                        )
                        // Non-2xx statuses map by range. For example, 404 gives
                        // BadRequestException and 503 gives InternalServerException. A status
                        // outside 400 to 599, such as an unfollowed 3xx, gives UnknownException.
                        // Each one gets a fresh IOException as its cause.
                        when (response.code) {
                            in 400..499 -> it.resumeWithException(SEInstalledBaseApiException.BadRequestException(response.code, httpError, IOException()))
                            in 500..599 -> it.resumeWithException(SEInstalledBaseApiException.InternalServerException(response.code, httpError, IOException()))
                            else -> it.resumeWithException(SEInstalledBaseApiException.UnknownException(cause = IOException()))
                        }
                    }
                }
            })
        } ?: listOf()
    }
}
