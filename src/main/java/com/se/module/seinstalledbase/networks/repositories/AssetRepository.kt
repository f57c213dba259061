/*
 * Turns asset endpoints into suspend functions on top of OkHttp's asynchronous API. There are
 * three GETs, a JSON POST, a JSON PATCH and a bodiless DELETE, all sent on the okHttpClient held
 * by the injected SEInstalledBaseApiClient. Each method runs the same sequence: log the request,
 * build it, tie coroutine cancellation to the Call, enqueue it, then resume the continuation from
 * whichever OkHttp callback fires on the dispatcher's thread. The repository keeps no mutable
 * state of its own, and each call builds its own Request, Gson instances and callback object, so
 * concurrent calls share no parsing state. Log lines use the fixed tag
 * SEInstalledBaseOkHttpClient: debug for requests, info for parsed replies and error for failures.
 */
package com.se.module.seinstalledbase.networks.repositories

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seinstalledbase.exceptions.SEInstalledBaseApiException
import com.se.module.seinstalledbase.exceptions.SEInstalledBaseException
import com.se.module.seinstalledbase.helpers.SEInstalledBaseLog
import com.se.module.seinstalledbase.models.AddAssetRequest
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetStatusResponse
import com.se.module.seinstalledbase.models.AssetSummary
import com.se.module.seinstalledbase.models.UpdateAssetStatusRequest
import com.se.module.seinstalledbase.models.apigee.ApigeeError
import com.se.module.seinstalledbase.networks.SEInstalledBaseApiClient
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.SocketException
import java.net.UnknownHostException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * Implements each IAssetRepository call as a suspend function over one asynchronous OkHttp call on
 * the client's okHttpClient. All six methods share the same rules. A 2xx resumes with the parsed
 * body, or with an exception when that body is empty or unparsable (deleteAsset passes on null),
 * and every other outcome resumes with an exception. onFailure maps transport errors
 * by type, and onResponse maps HTTP errors by status range.
 */
class AssetRepository(private val seInstalledBaseApiClient: SEInstalledBaseApiClient) :
    IAssetRepository {

    /**
     * Issues a GET to httpUrl and resolves with the body parsed as AssetSummary. An empty or
     * unparsable body resumes with an exception instead.
     */
    override suspend fun getAssets(httpUrl: HttpUrl): AssetSummary {
        // Suspends without blocking the calling thread. OkHttp calls exactly one of onFailure or
        // onResponse, and that callback resumes the continuation once, handing the result back to
        // the coroutine's own dispatcher.
        return suspendCancellableCoroutine { continuation ->
            SEInstalledBaseLog.debug("SEInstalledBaseOkHttpClient", "[Request] GET: $httpUrl")

            // No method is set, so the builder defaults to GET with no body. The callbacks keep
            // this request value only to put its method name in their log lines.
            val request = Request.Builder()
                .url(httpUrl)
                .build()

            // The cancellation hook is registered inside apply, before enqueue. Cancelling the
            // coroutine while the call waits in the dispatcher queue or is in flight therefore
            // also cancels the OkHttp call. apply returns that same Call, which enqueue then
            // schedules.
            seInstalledBaseApiClient.okHttpClient.newCall(request = request).apply {
                continuation.invokeOnCancellation {
                    // A cancelled Call ends in onFailure with an IOException, which the when below
                    // maps like any other. Resuming an already cancelled continuation is ignored,
                    // so the caller only sees its CancellationException.
                    cancel()
                }
            }.enqueue(object : Callback {
                // Runs when no HTTP response arrived at all, such as a DNS lookup failure, a
                // refused or reset connection, a timeout, or cancellation. Every branch below
                // resumes with an exception.
                override fun onFailure(call: Call, e: IOException) {
                    SEInstalledBaseLog.error(
                        "SEInstalledBaseOkHttpClient",
                        "[Error] ${request.method}: ${call.request().url.encodedPath} network connection failure"
                    )

                    // Mapping by class, checked top to bottom. ConnectException and other
                    // SocketException subclasses, plus UnknownHostException, become
                    // NetworkConnectionException. SocketTimeoutException extends
                    // InterruptedIOException rather than SocketException, so a timeout reaches the
                    // else branch with code -1. A ProtocolException is reported as
                    // UnauthorizedException with status 401 and an ApigeeError built locally,
                    // since no server body exists here.
                    when (e) {
                        is SocketException, is UnknownHostException ->
                            continuation.resumeWithException(
                                SEInstalledBaseApiException.NetworkConnectionException(
                                    e
                                )
                            )

                        is ProtocolException -> continuation.resumeWithException(
                            SEInstalledBaseApiException.UnauthorizedException(
                                HttpURLConnection.HTTP_UNAUTHORIZED,
                                ApigeeError("UNAUTHORIZED"),
                                e
                            )
                        )

                        else -> continuation.resumeWithException(
                            SEInstalledBaseException(-1, "API ${call.request().url.encodedPath} fails",
                                e)
                        )
                    }
                }

                // Called for every status the server returns, 4xx and 5xx included. Each branch
                // reads the body exactly once through string(), which also closes it.
                override fun onResponse(call: Call, response: Response) {
                    // isSuccessful covers codes 200 through 299. Anything else, such as a 304,
                    // takes the error branch.
                    if (response.isSuccessful) {
                        // Stays null unless Gson produces an object; the check after the log line
                        // decides success or failure from this value alone.
                        var assetSummary: AssetSummary? = null
                        try {
                            // body?.string() reads the whole body into memory and closes it, so it
                            // is called only once per response. A null or empty body makes Gson
                            // return null without throwing; that case is turned into an exception
                            // below.
                            assetSummary =
                                Gson().fromJson(response.body?.string(),
                                    object : TypeToken<AssetSummary>() {}.type)
                        } catch (e: Exception) {
                            // A malformed body is printed and leaves assetSummary null, which is
                            // resumed as an exception below.
                            e.printStackTrace()
                        }

                        // The string template prints the model's toString, or the word null when
                        // parsing failed. This info line is therefore written before the null
                        // check decides the outcome.
                        SEInstalledBaseLog.info(
                            "SEInstalledBaseOkHttpClient",
                            "[Response] ${request.method}: ${call.request().url.encodedPath} -> $assetSummary"
                        )

                        // an empty or unparsable body resumes with an exception instead of null
                        if (assetSummary == null)
                            // The message on this cause is what sets this case apart from the
                            // UnknownException for unmapped statuses further down, whose
                            // IOException has no message.
                            continuation.resumeWithException(
                                SEInstalledBaseApiException.UnknownException(
                                    cause = IOException("Empty or unparsable response body")
                                )
                            )
                        else
                            continuation.resumeWith(Result.success(assetSummary))
                    } else {
                        // The error body is read as ApigeeError so that its code and messages can
                        // be logged and attached to the exception.
                        var apigeeError: ApigeeError? = null
                        try {
                            // A non-JSON body, such as an HTML error page, makes Gson throw; an
                            // empty body makes it return null. Both cases end with the default
                            // ApigeeError below.
                            apigeeError =
                                Gson().fromJson(response.body?.string(),
                                    object : TypeToken<ApigeeError>() {}.type)
                        } catch (e: Exception) {
                            // The parse failure goes only to standard error, not to
                            // SEInstalledBaseLog.
                            e.printStackTrace()
                        }
                        if (apigeeError == null)
                            // From here on apigeeError is never null. The log line and each
                            // exception below get an object even when the server sent nothing
                            // usable.
                            apigeeError = ApigeeError()

                        SEInstalledBaseLog.error(
                            "SEInstalledBaseOkHttpClient",
                            "[Response] ${request.method}: ${call.request().url.encodedPath} Error: ${apigeeError.code}, Developer Msg: ${apigeeError.developerMessage}, User Msg: ${apigeeError.userMessage}"
                        )

                        // Worked cases: 404 gives BadRequestException(404, apigeeError, ...) and
                        // 503 gives InternalServerException(503, ...). Any other unsuccessful
                        // code, e.g. 304, gives UnknownException, which receives neither the
                        // status nor the ApigeeError. Each cause is a fresh IOException with no
                        // message.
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
                                    cause = IOException()
                                )
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * Same flow and error mapping as getAssets, resolving to the body parsed as Asset. An
     * empty or malformed 2xx body resumes with an exception.
     */
    override suspend fun getAssetDetail(httpUrl: HttpUrl): Asset {
        // Same suspension as getAssets, and only the parsed type differs. A change to the shared
        // error mapping has to be repeated in each of the six methods, since none of them calls a
        // common helper.
        return suspendCancellableCoroutine { continuation ->
            SEInstalledBaseLog.debug("SEInstalledBaseOkHttpClient", "[Request] GET: $httpUrl")

            // Plain GET through the builder's default method. No headers are added here.
            val request = Request.Builder()
                .url(httpUrl)
                .build()

            // Cancellation is linked before enqueue, for the same reason as in getAssets.
            seInstalledBaseApiClient.okHttpClient.newCall(request = request).apply {
                continuation.invokeOnCancellation {
                    cancel()
                }
            }.enqueue(object : Callback {
                // Fires without any HTTP status; the branches below choose the exception purely
                // from the IOException subclass.
                override fun onFailure(call: Call, e: IOException) {
                    SEInstalledBaseLog.error(
                        "SEInstalledBaseOkHttpClient",
                        "[Error] ${request.method}: ${call.request().url.encodedPath} network connection failure"
                    )

                    // For example, UnknownHostException while offline becomes
                    // NetworkConnectionException, ProtocolException becomes
                    // UnauthorizedException(401), and any other IOException, a read timeout
                    // included, becomes SEInstalledBaseException(-1, ...).
                    when (e) {
                        is SocketException, is UnknownHostException ->
                            continuation.resumeWithException(
                                SEInstalledBaseApiException.NetworkConnectionException(
                                    e
                                )
                            )

                        is ProtocolException -> continuation.resumeWithException(
                            SEInstalledBaseApiException.UnauthorizedException(
                                HttpURLConnection.HTTP_UNAUTHORIZED,
                                ApigeeError("UNAUTHORIZED"),
                                e
                            )
                        )

                        else -> continuation.resumeWithException(
                            SEInstalledBaseException(-1, "API ${call.request().url.encodedPath} fails",
                                e)
                        )
                    }
                }

                // Reached for any server status. The body is consumed once in whichever branch
                // runs.
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        // Remains null when the body is absent, empty or malformed, which is the
                        // condition checked after logging.
                        var asset: Asset? = null
                        try {
                            // One read of the body. A null, empty or malformed body leaves asset
                            // null, which is resumed as an exception below.
                            asset =
                                Gson().fromJson(response.body?.string(),
                                    object : TypeToken<Asset>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Logged at info before the decision, so a failed parse shows up as ->
                        // null in the log.
                        SEInstalledBaseLog.info(
                            "SEInstalledBaseOkHttpClient",
                            "[Response] ${request.method}: ${call.request().url.encodedPath} -> $asset"
                        )

                        // an empty or unparsable body resumes with an exception instead of null
                        if (asset == null)
                            // Resuming with an exception makes the suspended getAssetDetail call
                            // throw it at the caller's call site.
                            continuation.resumeWithException(
                                SEInstalledBaseApiException.UnknownException(
                                    cause = IOException("Empty or unparsable response body")
                                )
                            )
                        else
                            continuation.resumeWith(Result.success(asset))
                    } else {
                        // Error branch: the same parse-then-default pattern as getAssets, using a
                        // fresh Gson.
                        var apigeeError: ApigeeError? = null
                        try {
                            apigeeError =
                                Gson().fromJson(response.body?.string(),
                                    object : TypeToken<ApigeeError>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Guarantees a non-null error object for the log line and the exception
                        // constructors.
                        if (apigeeError == null)
                            apigeeError = ApigeeError()

                        // When parsing failed, these three values come from the ApigeeError()
                        // defaults, not from the server.
                        SEInstalledBaseLog.error(
                            "SEInstalledBaseOkHttpClient",
                            "[Response] ${request.method}: ${call.request().url.encodedPath} Error: ${apigeeError.code}, Developer Msg: ${apigeeError.developerMessage}, User Msg: ${apigeeError.userMessage}"
                        )

                        // Status ranges: 400–499 gives BadRequestException and 500–599 gives
                        // InternalServerException, both keeping the code. Anything else gives
                        // UnknownException without the code.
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
                                    cause = IOException()
                                )
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * POSTs addAssetRequest as JSON and resolves with the parsed AssetStatusResponse. As with the
     * GET calls, a 2xx with an empty or unparsable body resumes with an exception.
     */
    override suspend fun addAsset(
        httpUrl: HttpUrl,
        addAssetRequest: AddAssetRequest
    ): AssetStatusResponse {
        // The payload is built inside the suspend block, so serialization runs on the caller's
        // thread before the call is enqueued.
        return suspendCancellableCoroutine { continuation ->
            val gson = Gson()
            // Serialized once and reused for both the log line and the body, so the debug line
            // shows exactly the text sent. Gson's default settings leave null fields out of the
            // JSON.
            val payload = gson.toJson(addAssetRequest)

            // The full request JSON, every serialized field of addAssetRequest, is written to the
            // debug log.
            SEInstalledBaseLog.debug(
                "SEInstalledBaseOkHttpClient",
                "[Request] POST: $httpUrl, PAYLOAD: $payload"
            )

            // The media type names no charset, so OkHttp encodes the string as UTF-8 and sends
            // Content-Type application/json; charset=utf-8.
            val requestBody = payload.toRequestBody("application/json".toMediaTypeOrNull())
            // post() switches the method from the default GET to POST and attaches the JSON body.
            val request = Request.Builder()
                .url(httpUrl)
                .post(requestBody)
                .build()

            // Cancellation wiring is identical to the GET methods: the hook is registered first,
            // then the call is enqueued.
            seInstalledBaseApiClient.okHttpClient.newCall(request = request).apply {
                continuation.invokeOnCancellation {
                    cancel()
                }
            }.enqueue(object : Callback {
                // An IOException can also arise after the request bytes were written. A failure
                // here therefore does not show whether the server received the POST.
                override fun onFailure(call: Call, e: IOException) {
                    SEInstalledBaseLog.error(
                        "SEInstalledBaseOkHttpClient",
                        "[Error] ${request.method}: ${call.request().url.encodedPath} network connection failure"
                    )

                    // Same class-based mapping as getAssets: socket and DNS errors as network
                    // failures, protocol errors as 401, and everything else as code -1.
                    when (e) {
                        is SocketException, is UnknownHostException ->
                            continuation.resumeWithException(
                                SEInstalledBaseApiException.NetworkConnectionException(
                                    e
                                )
                            )

                        is ProtocolException -> continuation.resumeWithException(
                            SEInstalledBaseApiException.UnauthorizedException(
                                HttpURLConnection.HTTP_UNAUTHORIZED,
                                ApigeeError("UNAUTHORIZED"),
                                e
                            )
                        )

                        else -> continuation.resumeWithException(
                            SEInstalledBaseException(-1, "API ${call.request().url.encodedPath} fails",
                                e)
                        )
                    }
                }

                // Runs for every server status. The 2xx branch parses AssetStatusResponse, and the
                // other branch parses ApigeeError.
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        var assetStatusResponse: AssetStatusResponse? = null
                        try {
                            // Parsed with the gson that serialized the payload. The error branch
                            // below builds its own instance instead.
                            assetStatusResponse =
                                gson.fromJson(response.body?.string(),
                                    object : TypeToken<AssetStatusResponse>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // The parse result is logged before the null check, so -> null in the log
                        // marks a 2xx that is about to end in an exception.
                        SEInstalledBaseLog.info(
                            "SEInstalledBaseOkHttpClient",
                            "[Response] ${request.method}: ${call.request().url.encodedPath} -> $assetStatusResponse"
                        )

                        // an empty or unparsable body resumes with an exception instead of null
                        if (assetStatusResponse == null)
                            // To the caller, a 2xx without a usable body differs from other
                            // UnknownExceptions only by the message on its cause.
                            continuation.resumeWithException(
                                SEInstalledBaseApiException.UnknownException(
                                    cause = IOException("Empty or unparsable response body")
                                )
                            )
                        else
                            continuation.resumeWith(Result.success(assetStatusResponse))
                    } else {
                        // Error branch with a fresh Gson. A parse failure or an empty body falls
                        // back to ApigeeError() just below.
                        var apigeeError: ApigeeError? = null
                        try {
                            apigeeError =
                                Gson().fromJson(response.body?.string(),
                                    object : TypeToken<ApigeeError>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Never null past this point, so the log and the exceptions always receive
                        // an object.
                        if (apigeeError == null)
                            apigeeError = ApigeeError()

                        SEInstalledBaseLog.error(
                            "SEInstalledBaseOkHttpClient",
                            "[Response] ${request.method}: ${call.request().url.encodedPath} Error: ${apigeeError.code}, Developer Msg: ${apigeeError.developerMessage}, User Msg: ${apigeeError.userMessage}"
                        )

                        // Example: a 409 becomes BadRequestException(409, apigeeError, ...), a 500
                        // becomes InternalServerException(500, ...), and a 304 becomes
                        // UnknownException.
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
                                    cause = IOException()
                                )
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * PATCHes updateAssetStatusRequest as JSON and resolves with the parsed AssetStatusResponse,
     * and resumes with an exception on a 2xx with an empty or unparsable body.
     */
    override suspend fun updateAsset(
        httpUrl: HttpUrl,
        updateAssetStatusRequest: UpdateAssetStatusRequest
    ): AssetStatusResponse {
        // Same construction as addAsset, except that the JSON is sent with PATCH.
        return suspendCancellableCoroutine { continuation ->
            val gson = Gson()
            // Serialized once for both the log line and the body, with Gson's default handling of
            // null fields.
            val payload = gson.toJson(updateAssetStatusRequest)

            // Logs the method as PATCH together with the full payload.
            SEInstalledBaseLog.debug(
                "SEInstalledBaseOkHttpClient",
                "[Request] PATCH: $httpUrl, PAYLOAD: $payload"
            )

            // Sent as application/json with a UTF-8 charset, as in addAsset.
            val requestBody = payload.toRequestBody("application/json".toMediaTypeOrNull())
            // patch() sets the method. OkHttp requires a body for PATCH, and requestBody supplies
            // it, so the builder does not reject the request.
            val request = Request.Builder()
                .url(httpUrl)
                .patch(requestBody)
                .build()

            // Coroutine cancellation cancels the PATCH call, as in the other methods.
            seInstalledBaseApiClient.okHttpClient.newCall(request = request).apply {
                continuation.invokeOnCancellation {
                    cancel()
                }
            }.enqueue(object : Callback {
                // No status was received; the mapping below looks only at the IOException
                // subclass.
                override fun onFailure(call: Call, e: IOException) {
                    SEInstalledBaseLog.error(
                        "SEInstalledBaseOkHttpClient",
                        "[Error] ${request.method}: ${call.request().url.encodedPath} network connection failure"
                    )

                    // For example, a reset connection (SocketException) becomes
                    // NetworkConnectionException, and a timeout becomes
                    // SEInstalledBaseException(-1, "API <path> fails").
                    when (e) {
                        is SocketException, is UnknownHostException ->
                            continuation.resumeWithException(
                                SEInstalledBaseApiException.NetworkConnectionException(
                                    e
                                )
                            )

                        is ProtocolException -> continuation.resumeWithException(
                            SEInstalledBaseApiException.UnauthorizedException(
                                HttpURLConnection.HTTP_UNAUTHORIZED,
                                ApigeeError("UNAUTHORIZED"),
                                e
                            )
                        )

                        else -> continuation.resumeWithException(
                            SEInstalledBaseException(-1, "API ${call.request().url.encodedPath} fails",
                                e)
                        )
                    }
                }

                // Called for every status. The body is consumed once in each branch.
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        // Null until Gson yields an object, and checked after the info log.
                        var assetStatusResponse: AssetStatusResponse? = null
                        try {
                            // Shares the Gson used for the payload. A malformed body is printed
                            // and resumes with an exception below.
                            assetStatusResponse =
                                gson.fromJson(response.body?.string(),
                                    object : TypeToken<AssetStatusResponse>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Info log of the parsed status response, or of null when parsing failed.
                        SEInstalledBaseLog.info(
                            "SEInstalledBaseOkHttpClient",
                            "[Response] ${request.method}: ${call.request().url.encodedPath} -> $assetStatusResponse"
                        )

                        // an empty or unparsable body resumes with an exception instead of null
                        if (assetStatusResponse == null)
                            // Same resume as in addAsset when the 2xx body is empty or malformed.
                            continuation.resumeWithException(
                                SEInstalledBaseApiException.UnknownException(
                                    cause = IOException("Empty or unparsable response body")
                                )
                            )
                        else
                            continuation.resumeWith(Result.success(assetStatusResponse))
                    } else {
                        // Error-body handling is identical to the other methods.
                        var apigeeError: ApigeeError? = null
                        try {
                            // An empty body yields null and a non-JSON body throws; both fall back
                            // to the default below.
                            apigeeError =
                                Gson().fromJson(response.body?.string(),
                                    object : TypeToken<ApigeeError>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // This fallback means the following lines always work with an object.
                        if (apigeeError == null)
                            apigeeError = ApigeeError()

                        // Logs the server-supplied code and messages, or the ApigeeError()
                        // defaults when none parsed.
                        SEInstalledBaseLog.error(
                            "SEInstalledBaseOkHttpClient",
                            "[Response] ${request.method}: ${call.request().url.encodedPath} Error: ${apigeeError.code}, Developer Msg: ${apigeeError.developerMessage}, User Msg: ${apigeeError.userMessage}"
                        )

                        // The 400–499 and 500–599 ranges keep the status in the exception. Any
                        // other code is reported without it.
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
                                    cause = IOException()
                                )
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * Sends a bodiless DELETE and uses the same failure mapping as the other methods. On a 2xx it
     * resumes with the parse result directly, without applying their null check.
     */
    override suspend fun deleteAsset(httpUrl: HttpUrl): AssetStatusResponse {
        // Suspends the caller until one OkHttp callback resumes it.
        return suspendCancellableCoroutine { continuation ->
            SEInstalledBaseLog.debug(
                "SEInstalledBaseOkHttpClient",
                "[Request] DELETE: $httpUrl, PAYLOAD: null"
            )

            // delete(null) sets the method to DELETE and sends no request body, matching PAYLOAD:
            // null in the debug line above.
            val request = Request.Builder()
                .url(httpUrl)
                .delete(null)
                .build()

            // The cancellation hook is registered before enqueue, as in every method here.
            seInstalledBaseApiClient.okHttpClient.newCall(request = request).apply {
                continuation.invokeOnCancellation {
                    cancel()
                }
            }.enqueue(object : Callback {
                // Transport failure, so no status code is available.
                override fun onFailure(call: Call, e: IOException) {
                    SEInstalledBaseLog.error(
                        "SEInstalledBaseOkHttpClient",
                        "[Error] ${request.method}: ${call.request().url.encodedPath} network connection failure"
                    )

                    // Same mapping table: socket and DNS errors as network failures,
                    // ProtocolException as 401, and other IOExceptions as code -1.
                    when (e) {
                        is SocketException, is UnknownHostException ->
                            continuation.resumeWithException(
                                SEInstalledBaseApiException.NetworkConnectionException(
                                    e
                                )
                            )

                        is ProtocolException -> continuation.resumeWithException(
                            SEInstalledBaseApiException.UnauthorizedException(
                                HttpURLConnection.HTTP_UNAUTHORIZED,
                                ApigeeError("UNAUTHORIZED"),
                                e
                            )
                        )

                        else -> continuation.resumeWithException(
                            SEInstalledBaseException(-1, "API ${call.request().url.encodedPath} fails",
                                e)
                        )
                    }
                }

                // Runs for every status code. Each branch reads the body once.
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        // Null when the body is absent, empty or malformed.
                        var assetStatusResponse: AssetStatusResponse? = null
                        try {
                            // Parsed into AssetStatusResponse with a new Gson. Exceptions are
                            // caught and only printed.
                            assetStatusResponse =
                                Gson().fromJson(response.body?.string(),
                                    object : TypeToken<AssetStatusResponse>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Logged before resuming, so the reply, or null, is visible in the info
                        // log.
                        SEInstalledBaseLog.info(
                            "SEInstalledBaseOkHttpClient",
                            "[Response] ${request.method}: ${call.request().url.encodedPath} -> $assetStatusResponse"
                        )

                        // the parsed body is passed on as is, even when it is null
                        (continuation as Continuation<AssetStatusResponse?>).resumeWith(Result.success(assetStatusResponse))
                    } else {
                        // Error-body parsing works as in the other methods.
                        var apigeeError: ApigeeError? = null
                        try {
                            apigeeError =
                                Gson().fromJson(response.body?.string(),
                                    object : TypeToken<ApigeeError>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Defaulted so the log line and the exceptions receive an object.
                        if (apigeeError == null)
                            apigeeError = ApigeeError()

                        // Logs the ApigeeError code and both messages at error level.
                        SEInstalledBaseLog.error(
                            "SEInstalledBaseOkHttpClient",
                            "[Response] ${request.method}: ${call.request().url.encodedPath} Error: ${apigeeError.code}, Developer Msg: ${apigeeError.developerMessage}, User Msg: ${apigeeError.userMessage}"
                        )

                        // Example: 404 gives BadRequestException(404, ...), 502 gives
                        // InternalServerException(502, ...), and other codes give
                        // UnknownException.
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
                                    cause = IOException()
                                )
                            )
                        }
                    }
                }
            })
        }
    }

    @Throws(SEInstalledBaseApiException::class)
    override suspend fun validateAssetSNo(httpUrl: HttpUrl): AssetStatusResponse {
        // Suspends until one callback resumes it. The flow matches getAssets apart from the result
        // type.
        return suspendCancellableCoroutine { continuation ->
            SEInstalledBaseLog.debug("SEInstalledBaseOkHttpClient", "[Request] GET: $httpUrl")

            // Default GET with no body.
            val request = Request.Builder()
                .url(httpUrl)
                .build()

            // Links coroutine cancellation to Call.cancel before enqueue.
            seInstalledBaseApiClient.okHttpClient.newCall(request = request).apply {
                continuation.invokeOnCancellation {
                    cancel()
                }
            }.enqueue(object : Callback {
                // No response was received; the exception is chosen by its subclass.
                override fun onFailure(call: Call, e: IOException) {
                    SEInstalledBaseLog.error(
                        "SEInstalledBaseOkHttpClient",
                        "[Error] ${request.method}: ${call.request().url.encodedPath} network connection failure"
                    )

                    // UnknownHostException becomes NetworkConnectionException, ProtocolException
                    // becomes UnauthorizedException(401), and any other IOException becomes
                    // SEInstalledBaseException(-1).
                    when (e) {
                        is SocketException, is UnknownHostException ->
                            continuation.resumeWithException(
                                SEInstalledBaseApiException.NetworkConnectionException(
                                    e
                                )
                            )

                        is ProtocolException -> continuation.resumeWithException(
                            SEInstalledBaseApiException.UnauthorizedException(
                                HttpURLConnection.HTTP_UNAUTHORIZED,
                                ApigeeError("UNAUTHORIZED"),
                                e
                            )
                        )

                        else -> continuation.resumeWithException(
                            SEInstalledBaseException(-1, "API ${call.request().url.encodedPath} fails",
                                e)
                        )
                    }
                }

                // Called for every status. The body is read once in each branch.
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        // Stays null for an absent, empty or malformed body.
                        var assetStatusResponse: AssetStatusResponse? = null
                        try {
                            // One read of the body. An empty or malformed 2xx body resumes with
                            // an exception below.
                            assetStatusResponse =
                                Gson().fromJson(response.body?.string(),
                                    object : TypeToken<AssetStatusResponse>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Logged at info before the null check decides the outcome.
                        SEInstalledBaseLog.info(
                            "SEInstalledBaseOkHttpClient",
                            "[Response] ${request.method}: ${call.request().url.encodedPath} -> $assetStatusResponse"
                        )

                        // an empty or unparsable body resumes with an exception instead of null
                        if (assetStatusResponse == null)
                            // Callers of validateAssetSNo receive this as an UnknownException
                            // thrown from the suspend call.
                            continuation.resumeWithException(
                                SEInstalledBaseApiException.UnknownException(
                                    cause = IOException("Empty or unparsable response body")
                                )
                            )
                        else
                            continuation.resumeWith(Result.success(assetStatusResponse))
                    } else {
                        // Same ApigeeError parsing as in the other methods.
                        var apigeeError: ApigeeError? = null
                        try {
                            apigeeError =
                                Gson().fromJson(response.body?.string(),
                                    object : TypeToken<ApigeeError>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Falls back to a default ApigeeError so that nothing below sees null.
                        if (apigeeError == null)
                            apigeeError = ApigeeError()

                        // Logs the server's error code and both messages, or the defaults.
                        SEInstalledBaseLog.error(
                            "SEInstalledBaseOkHttpClient",
                            "[Response] ${request.method}: ${call.request().url.encodedPath} Error: ${apigeeError.code}, Developer Msg: ${apigeeError.developerMessage}, User Msg: ${apigeeError.userMessage}"
                        )

                        // For example, 400 gives BadRequestException(400, ...), 500 gives
                        // InternalServerException(500, ...), and 304 gives UnknownException.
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
                                    cause = IOException()
                                )
                            )
                        }
                    }
                }
            })
        }
    }
}
