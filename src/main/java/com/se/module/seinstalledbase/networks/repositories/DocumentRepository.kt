/*
 * Sends document requests through the OkHttp client held by SEInstalledBaseApiClient and turns
 * each asynchronous callback into a suspend result. Every method builds a Request, enqueues it,
 * cancels the call if the coroutine is cancelled, and resumes the continuation once, from either
 * onFailure or onResponse. Transport failures become NetworkConnectionException,
 * UnauthorizedException or a generic SEInstalledBaseException, chosen by the IOException subtype.
 * Responses outside 2xx are parsed as ApigeeError and thrown as BadRequest, InternalServer or
 * Unknown exceptions according to the status range. A 2xx body is parsed with Gson into the
 * method's model type; a parse failure gives null, except in getDocuments, which throws.
 */
package com.se.module.seinstalledbase.networks.repositories

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seinstalledbase.exceptions.SEInstalledBaseApiException
import com.se.module.seinstalledbase.exceptions.SEInstalledBaseException
import com.se.module.seinstalledbase.helpers.SEInstalledBaseLog
import com.se.module.seinstalledbase.models.AssetStatusResponse
import com.se.module.seinstalledbase.models.Document
import com.se.module.seinstalledbase.models.GlobalSearchResponse
import com.se.module.seinstalledbase.models.apigee.ApigeeError
import com.se.module.seinstalledbase.networks.SEInstalledBaseApiClient
import java.io.IOException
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
 * Holds no state beyond the injected client; each call creates its own Request, Call and Gson
 * instances, and nothing is kept between calls.
 */
class DocumentRepository(private val seInstalledBaseApiClient: SEInstalledBaseApiClient) : IDocumentRepository {

    /**
     * Resolves with the Document parsed from a 2xx body, or null when that body is empty, absent
     * or unparseable; transport failures and non-2xx statuses are thrown as SEInstalledBase
     * exceptions.
     */
    override suspend fun addDocument(httpUrl: HttpUrl, document: Document): Document? {
        // Serialization happens once, before suspending, so the same string is both logged below
        // and sent as the body.
        val jsonString = Gson().toJson(document)
        return suspendCancellableCoroutine { continuation ->
            SEInstalledBaseLog.debug("SEInstalledBaseOkHttpClient", "[Request] POST: $httpUrl, PAYLOAD: $jsonString")
            // With no charset in the media type, OkHttp encodes the string as UTF-8.
            val requestBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
            val request = Request.Builder()
                .url(httpUrl)
                .post(requestBody)
                .build()
            // newCall only prepares the exchange; nothing goes over the network until enqueue
            // below.
            val call = seInstalledBaseApiClient.okHttpClient.newCall(request)
            // Registered before enqueue so that a cancellation at any moment aborts the HTTP
            // exchange; OkHttp then reports the cancel through onFailure, and a resume on an
            // already cancelled continuation is ignored.
            continuation.invokeOnCancellation { call.cancel() }
            // enqueue runs the request on OkHttp's dispatcher threads, so both callbacks below run
            // off the caller's thread, and each of their paths resumes the continuation once.
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Logs only the encoded path, so query parameters of the URL do not appear in
                    // this message.
                    SEInstalledBaseLog.error("SEInstalledBaseOkHttpClient", "[Error] ${request.method}: ${call.request().url.encodedPath} network connection failure")
                    // SocketException and UnknownHostException count as lost connectivity; a
                    // ProtocolException is reported as a 401 carrying an ApigeeError with
                    // "UNAUTHORIZED"; any other IOException becomes a generic exception with code
                    // -1 and the path in its message.
                    when(e) {
                        is SocketException, is UnknownHostException -> continuation.resumeWithException(SEInstalledBaseApiException.NetworkConnectionException(e))
                        is ProtocolException -> continuation.resumeWithException(SEInstalledBaseApiException.UnauthorizedException(401, ApigeeError("UNAUTHORIZED"), e))
                        else -> continuation.resumeWithException(SEInstalledBaseException(-1, "API ${call.request().url.encodedPath} fails", e))
                    }
                }

                // Reaching here means the server answered; isSuccessful is true for codes 200 to
                // 299, and that one flag decides both how the body is parsed and how the
                // continuation is resumed.
                override fun onResponse(call: Call, response: Response) {
                    // The value is inferred as Any?: on success it is a Document or null, and
                    // otherwise it is always a non-null ApigeeError, which is what lets the casts
                    // below hold.
                    val responseResponse = try {
                        // Gson returns null for a null or empty body string, so an empty 2xx reply
                        // resolves the call with null rather than an error.
                        if (response.isSuccessful) Gson().fromJson<Document?>(response.body?.string(), object : TypeToken<Document?>() {}.type)
                        else Gson().fromJson<ApigeeError?>(response.body?.string(), object : TypeToken<ApigeeError?>() {}.type).takeIf { it != null } ?: ApigeeError()
                    } catch(e: Exception) {
                        // Catches JSON syntax errors and body read failures alike; the stack trace
                        // goes to standard error, not to SEInstalledBaseLog.
                        e.printStackTrace()
                        // A malformed 2xx body falls back to null, while a malformed error body
                        // becomes a default ApigeeError so that the status mapping below still
                        // runs.
                        if (response.isSuccessful) null else ApigeeError()
                    }

                    if (response.isSuccessful) {
                        SEInstalledBaseLog.info("SEInstalledBaseOkHttpClient", "[Response] ${request.method}: ${call.request().url.encodedPath} -> $responseResponse")
                        // On this branch the value is already a Document or null, so the cast only
                        // fixes the type passed to resume.
                        continuation.resume(responseResponse as Document?)
                    } else {
                        // This bare cast smart-casts the value so its fields can be read below; it
                        // cannot fail because every non-2xx path above yields an ApigeeError.
                        responseResponse as ApigeeError
                        // Code and messages come from the parsed body, so they hold ApigeeError
                        // defaults when the body was empty or unparseable.
                        SEInstalledBaseLog.error("SEInstalledBaseOkHttpClient", "[Response] ${request.method}: ${call.request().url.encodedPath} Error: ${responseResponse.code}, Developer Msg: ${responseResponse.developerMessage}, User Msg: ${responseResponse.userMessage}")
                        // The HTTP status, not the body's code, selects the exception: a 404
                        // becomes BadRequestException with 404 and the parsed error, a 503
                        // InternalServerException, and a 3xx that reaches here UnknownException;
                        // each gets a new IOException as its cause.
                        when(response.code) {
                            in 400..499 -> continuation.resumeWithException(SEInstalledBaseApiException.BadRequestException(response.code, responseResponse, IOException()))
                            in 500..599 -> continuation.resumeWithException(SEInstalledBaseApiException.InternalServerException(response.code, responseResponse, IOException()))
                            else -> continuation.resumeWithException(SEInstalledBaseApiException.UnknownException(cause = IOException()))
                        }
                    }
                }
            })
        }
    }

    /**
     * Issues a GET and resolves with the parsed list; unlike the other methods, a malformed 2xx
     * body throws instead of yielding null.
     */
    override suspend fun getDocuments(httpUrl: HttpUrl): List<Document> {
        // The coroutine may yield null when a 2xx body is empty. The elvis after
        // the block turns that into an empty list, so this method never returns null.
        return suspendCancellableCoroutine<List<Document>?> { continuation ->
            SEInstalledBaseLog.debug("SEInstalledBaseOkHttpClient", "[Request] GET: $httpUrl")
            // With no method set, Request.Builder builds a GET.
            val request = Request.Builder()
                .url(httpUrl)
                .build()
            val call = seInstalledBaseApiClient.okHttpClient.newCall(request)
            // Cancelling the coroutine cancels the HTTP call, as in addDocument.
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    SEInstalledBaseLog.error("SEInstalledBaseOkHttpClient", "[Error] ${request.method}: ${call.request().url.encodedPath} network connection failure")
                    // Same transport error mapping as in addDocument.
                    when(e) {
                        is SocketException, is UnknownHostException -> continuation.resumeWithException(SEInstalledBaseApiException.NetworkConnectionException(e))
                        is ProtocolException -> continuation.resumeWithException(SEInstalledBaseApiException.UnauthorizedException(401, ApigeeError("UNAUTHORIZED"), e))
                        else -> continuation.resumeWithException(SEInstalledBaseException(-1, "API ${call.request().url.encodedPath} fails", e))
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    val responseResponse = try {
                        // The TypeToken keeps the List<Document> element type that erasure would
                        // drop, so Gson builds Document objects rather than generic maps.
                        if (response.isSuccessful) Gson().fromJson<List<Document>?>(response.body?.string(), object : TypeToken<List<Document>?>() {}.type)
                        else Gson().fromJson<ApigeeError?>(response.body?.string(), object : TypeToken<ApigeeError?>() {}.type).takeIf { it != null } ?: ApigeeError()
                    } catch(e: Exception) {
                        e.printStackTrace()
                        // The return ends onResponse right after resuming with the exception;
                        // without it, execution would reach the success branch and resume the
                        // continuation a second time. resumeWithException returns Unit, which
                        // matches onResponse.
                        if (response.isSuccessful) return continuation.resumeWithException(SEInstalledBaseException(-1, "API ${call.request().url.encodedPath} fails", e))
                        // A non-2xx reply with an unparseable body still yields a default
                        // ApigeeError for the status mapping.
                        ApigeeError()
                    }
                    if (response.isSuccessful) {
                        SEInstalledBaseLog.info("SEInstalledBaseOkHttpClient", "[Response] ${request.method}: ${call.request().url.encodedPath} -> $responseResponse")
                        // The suppression is needed because a cast to a generic List is checked at
                        // run time only as List, not as a list of Document.
                        @Suppress("UNCHECKED_CAST")
                        continuation.resume(responseResponse as List<Document>?)
                    } else {
                        // Cannot fail: every non-2xx path above yields an ApigeeError.
                        responseResponse as ApigeeError
                        SEInstalledBaseLog.error("SEInstalledBaseOkHttpClient", "[Response] ${request.method}: ${call.request().url.encodedPath} Error: ${responseResponse.code}, Developer Msg: ${responseResponse.developerMessage}, User Msg: ${responseResponse.userMessage}")
                        // 4xx, 5xx and other codes map to the same exceptions as in addDocument.
                        when(response.code) {
                            in 400..499 -> continuation.resumeWithException(SEInstalledBaseApiException.BadRequestException(response.code, responseResponse, IOException()))
                            in 500..599 -> continuation.resumeWithException(SEInstalledBaseApiException.InternalServerException(response.code, responseResponse, IOException()))
                            else -> continuation.resumeWithException(SEInstalledBaseApiException.UnknownException(cause = IOException()))
                        }
                    }
                }
            })
        } ?: emptyList()
    }

    /**
     * Fetches one document by GET; an empty or unparseable 2xx body yields null, as in
     * addDocument.
     */
    override suspend fun getDocument(httpUrl: HttpUrl): Document? {
        return suspendCancellableCoroutine { continuation ->
            SEInstalledBaseLog.debug("SEInstalledBaseOkHttpClient", "[Request] GET: $httpUrl")
            val request = Request.Builder()
                .url(httpUrl)
                .build()
            val call = seInstalledBaseApiClient.okHttpClient.newCall(request)
            // Ties cancellation of the coroutine to the OkHttp call.
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    SEInstalledBaseLog.error("SEInstalledBaseOkHttpClient", "[Error] ${request.method}: ${call.request().url.encodedPath} network connection failure")
                    when(e) {
                        is SocketException, is UnknownHostException -> continuation.resumeWithException(SEInstalledBaseApiException.NetworkConnectionException(e))
                        is ProtocolException -> continuation.resumeWithException(SEInstalledBaseApiException.UnauthorizedException(401, ApigeeError("UNAUTHORIZED"), e))
                        else -> continuation.resumeWithException(SEInstalledBaseException(-1, "API ${call.request().url.encodedPath} fails", e))
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    val responseResponse = try {
                        // The non-null type argument does not stop Gson from returning null for an
                        // empty body; the cast below treats the value as nullable.
                        if (response.isSuccessful) Gson().fromJson<Document>(response.body?.string(), object : TypeToken<Document>() {}.type)
                        else Gson().fromJson<ApigeeError?>(response.body?.string(), object : TypeToken<ApigeeError?>() {}.type).takeIf { it != null } ?: ApigeeError()
                    } catch(e: Exception) {
                        e.printStackTrace()
                        // Parse failures on success resolve with null, not an exception.
                        if (response.isSuccessful) null else ApigeeError()
                    }
                    if (response.isSuccessful) {
                        SEInstalledBaseLog.info("SEInstalledBaseOkHttpClient", "[Response] ${request.method}: ${call.request().url.encodedPath} -> $responseResponse")
                        continuation.resume(responseResponse as Document?)
                    } else {
                        // Smart-casts to ApigeeError for the error log; every non-2xx path above
                        // guarantees that type.
                        responseResponse as ApigeeError
                        SEInstalledBaseLog.error("SEInstalledBaseOkHttpClient", "[Response] ${request.method}: ${call.request().url.encodedPath} Error: ${responseResponse.code}, Developer Msg: ${responseResponse.developerMessage}, User Msg: ${responseResponse.userMessage}")
                        // Status ranges map to the same exceptions as in the other methods.
                        when(response.code) {
                            in 400..499 -> continuation.resumeWithException(SEInstalledBaseApiException.BadRequestException(response.code, responseResponse, IOException()))
                            in 500..599 -> continuation.resumeWithException(SEInstalledBaseApiException.InternalServerException(response.code, responseResponse, IOException()))
                            else -> continuation.resumeWithException(SEInstalledBaseApiException.UnknownException(cause = IOException()))
                        }
                    }
                }
            })
        }
    }

    /**
     * Runs a GET whose query is carried entirely by the caller-built httpUrl, and parses a 2xx
     * body as GlobalSearchResponse.
     */
    override suspend fun documentSearch(httpUrl: HttpUrl): GlobalSearchResponse? {
        return suspendCancellableCoroutine { continuation ->
            SEInstalledBaseLog.debug("SEInstalledBaseOkHttpClient", "[Request] GET: $httpUrl")
            val request = Request.Builder()
                .url(httpUrl)
                .build()
            val call = seInstalledBaseApiClient.okHttpClient.newCall(request)
            // Cancels the HTTP call if the coroutine is cancelled.
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    SEInstalledBaseLog.error("SEInstalledBaseOkHttpClient", "[Error] ${request.method}: ${call.request().url.encodedPath} network connection failure")
                    when(e) {
                        is SocketException, is UnknownHostException -> continuation.resumeWithException(SEInstalledBaseApiException.NetworkConnectionException(e))
                        is ProtocolException -> continuation.resumeWithException(SEInstalledBaseApiException.UnauthorizedException(401, ApigeeError("UNAUTHORIZED"), e))
                        else -> continuation.resumeWithException(SEInstalledBaseException(-1, "API ${call.request().url.encodedPath} fails", e))
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    val responseResponse = try {
                        // An empty 2xx body gives null here despite the non-null type argument.
                        if (response.isSuccessful) Gson().fromJson<GlobalSearchResponse>(response.body?.string(), object : TypeToken<GlobalSearchResponse>() {}.type)
                        else Gson().fromJson<ApigeeError?>(response.body?.string(), object : TypeToken<ApigeeError?>() {}.type).takeIf { it != null } ?: ApigeeError()
                    } catch(e: Exception) {
                        e.printStackTrace()
                        // A malformed 2xx body resolves with null rather than throwing.
                        if (response.isSuccessful) null else ApigeeError()
                    }
                    if (response.isSuccessful) {
                        SEInstalledBaseLog.info("SEInstalledBaseOkHttpClient", "[Response] ${request.method}: ${call.request().url.encodedPath} -> $responseResponse")
                        // The value is a GlobalSearchResponse or null on this branch.
                        continuation.resume(responseResponse as GlobalSearchResponse?)
                    } else {
                        responseResponse as ApigeeError
                        SEInstalledBaseLog.error("SEInstalledBaseOkHttpClient", "[Response] ${request.method}: ${call.request().url.encodedPath} Error: ${responseResponse.code}, Developer Msg: ${responseResponse.developerMessage}, User Msg: ${responseResponse.userMessage}")
                        // The HTTP status range picks BadRequest, InternalServer or Unknown, as
                        // above.
                        when(response.code) {
                            in 400..499 -> continuation.resumeWithException(SEInstalledBaseApiException.BadRequestException(response.code, responseResponse, IOException()))
                            in 500..599 -> continuation.resumeWithException(SEInstalledBaseApiException.InternalServerException(response.code, responseResponse, IOException()))
                            else -> continuation.resumeWithException(SEInstalledBaseApiException.UnknownException(cause = IOException()))
                        }
                    }
                }
            })
        }
    }

    /**
     * Sends a DELETE and resolves with the AssetStatusResponse from a 2xx body; a 204 reply has an
     * empty body, so Gson yields null and the call resolves with null.
     */
    override suspend fun deleteDocument(httpUrl: HttpUrl): AssetStatusResponse? {
        return suspendCancellableCoroutine { continuation ->
            SEInstalledBaseLog.debug("SEInstalledBaseOkHttpClient", "[Request] DELETE: $httpUrl, PAYLOAD: null")
            val request = Request.Builder()
                .url(httpUrl)
                .delete(null)
                .build()
            val call = seInstalledBaseApiClient.okHttpClient.newCall(request)
            // Cancelling the coroutine aborts the DELETE request in flight.
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    SEInstalledBaseLog.error("SEInstalledBaseOkHttpClient", "[Error] ${request.method}: ${call.request().url.encodedPath} network connection failure")
                    // Same transport error mapping as in the other methods.
                    when(e) {
                        is SocketException, is UnknownHostException -> continuation.resumeWithException(SEInstalledBaseApiException.NetworkConnectionException(e))
                        is ProtocolException -> continuation.resumeWithException(SEInstalledBaseApiException.UnauthorizedException(401, ApigeeError("UNAUTHORIZED"), e))
                        else -> continuation.resumeWithException(SEInstalledBaseException(-1, "API ${call.request().url.encodedPath} fails", e))
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    val responseResponse = try {
                        if (response.isSuccessful) Gson().fromJson<AssetStatusResponse?>(response.body?.string(), object : TypeToken<AssetStatusResponse?>() {}.type)
                        else Gson().fromJson<ApigeeError?>(response.body?.string(), object : TypeToken<ApigeeError?>() {}.type).takeIf { it != null } ?: ApigeeError()
                    } catch(e: Exception) {
                        e.printStackTrace()
                        // An unparseable 2xx body resolves with null; an unparseable error body
                        // becomes a default ApigeeError.
                        if (response.isSuccessful) null else ApigeeError()
                    }
                    if (response.isSuccessful) {
                        SEInstalledBaseLog.info("SEInstalledBaseOkHttpClient", "[Response] ${request.method}: ${call.request().url.encodedPath} -> $responseResponse")
                        // On this branch the value is an AssetStatusResponse or null.
                        continuation.resume(responseResponse as AssetStatusResponse?)
                    } else {
                        responseResponse as ApigeeError
                        SEInstalledBaseLog.error("SEInstalledBaseOkHttpClient", "[Response] ${request.method}: ${call.request().url.encodedPath} Error: ${responseResponse.code}, Developer Msg: ${responseResponse.developerMessage}, User Msg: ${responseResponse.userMessage}")
                        // As elsewhere, the HTTP status rather than the body decides which
                        // exception is thrown.
                        when(response.code) {
                            in 400..499 -> continuation.resumeWithException(SEInstalledBaseApiException.BadRequestException(response.code, responseResponse, IOException()))
                            in 500..599 -> continuation.resumeWithException(SEInstalledBaseApiException.InternalServerException(response.code, responseResponse, IOException()))
                            else -> continuation.resumeWithException(SEInstalledBaseApiException.UnknownException(cause = IOException()))
                        }
                    }
                }
            })
        }
    }
}
