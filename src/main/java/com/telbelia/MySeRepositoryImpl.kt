/*
 * Wraps Amplify REST callbacks in suspending calls that fetch temporary accounts, delivery
 * schedules and order tracking data, plus one price-and-availability lookup run through a
 * background task. Each direct call builds a path and either a JSON body (POST) or a query map
 * (GET), then suspends until a callback resumes the continuation. On a successful status the body
 * is parsed with gson into a TypeToken-described type. A non-success status or a parse error
 * becomes a logged failure. Transport errors go to PostErrorConsumer or GetErrorConsumer, which
 * receive the same continuation and path. All order queries share "/myse/order" and differ only by
 * their query parameters, chiefly "type".
 */
package com.telbelia

import com.amplifyframework.core.Amplify
import com.amplifyframework.core.Consumer
import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.OrderDeliveryDetails
import com.welvibex.torvaTro.base.model.OrderDetails
import com.welvibex.torvaTro.base.model.OrderSearchCount
import com.welvibex.torvaTro.base.model.OrderTrack
import com.welvibex.torvaTro.base.model.PriceAndAvailabilityResponse
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.base.model.network.OrderDeliveryDetailsRequest
import com.welvibex.torvaTro.base.model.network.PriceAndAvailabilityRequest
import com.welvibex.torvaTro.base.model.network.TemporaryAccountRequest
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.AmplifySDK
import com.welvibex.torvaTro.kinvey.AsyncTaskBody
import com.welvibex.torvaTro.kinvey.AsyncTasks
import com.welvibex.torvaTro.kinvey.AsyncType
import com.welvibex.torvaTro.kinvey.GetErrorConsumer
import com.welvibex.torvaTro.kinvey.PostErrorConsumer
import com.welvibex.torvaTro.kinvey.createOptions
import com.welvibex.torvaTro.kinvey.createOptionsWithBody
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.suspendCoroutine

/**
 * Keeps no mutable state of its own: amplifySDK only builds request options (path plus body or
 * query map), and asyncTasks is used only by getPriceAndAvailability, so calls may run
 * concurrently without sharing anything here.
 */
internal class MySeRepositoryImpl(
    private val amplifySDK: AmplifySDK,
    private val asyncTasks: AsyncTasks
) : MySeRepository {

    /**
     * POSTs the request as the body and parses a JSON array into the account list. The coroutine
     * resumes from exactly one of the two callbacks: the success Consumer for any HTTP response,
     * or PostErrorConsumer when the request itself fails.
     */
    override suspend fun getTemporaryAccount(temporaryAccountRequest: TemporaryAccountRequest): List<TemporaryAccount> {
        val path = "/myse/temporary-account"
        return suspendCoroutine { continuation ->
            Amplify.API.post(
                amplifySDK.createOptionsWithBody(path, temporaryAccountRequest),
                Consumer { value ->
                    continuation.resumeWith(
                        if (value.code.isSuccessful) {
                            // Reading and parsing both sit inside the try, so malformed or
                            // unexpected JSON turns into a Result.failure instead of throwing on
                            // Amplify's callback thread and leaving the coroutine suspended.
                            try {
                                val body = value.data.asString()
                                // Logs the full raw body before parsing, so a response that fails
                                // to parse can still be seen in the debug log.
                                logd("response: post $path\n$body")
                                Result.success(
                                    gson.fromJson<List<TemporaryAccount>>(
                                        body,
                                        object : TypeToken<List<TemporaryAccount>>() {}.type
                                    )
                                )
                            } catch (e: Throwable) {
                                // logError's return value is the throwable handed to
                                // Result.failure, so logging and failing happen in one expression,
                                // tagged with the verb and path.
                                Result.failure<List<TemporaryAccount>>(e.logError("post $path"))
                            }
                        } else {
                            // Keeps both the status code and the raw response text in the
                            // exception, so callers can act on server error details after the
                            // coroutine resumes with failure.
                            val exception = AmplifyCoreException.ApiException(value.code, value.data.asString())
                            Result.failure<List<TemporaryAccount>>(exception.logError("post $path"))
                        }
                    )
                },
                PostErrorConsumer(continuation, path)
            );
        }
    }

    /**
     * Unlike the other methods, this does not call Amplify directly: it hands a typed task to
     * asyncTasks.start together with the target type, and whatever start returns or throws becomes
     * this method's result.
     */
    override suspend fun getPriceAndAvailability(request: PriceAndAvailabilityRequest): List<PriceAndAvailabilityResponse> {
        // The request is nested under the key "body" inside the task's data map rather than sent
        // as the payload itself; the type string from AsyncType selects which task runs.
        val params = mapOf( "body" to request )
        val asyncTaskBody = AsyncTaskBody(type = AsyncType.PRICE_AND_AVAILABILITY.type, data = params)
        // The anonymous TypeToken subclass carries the full generic
        // List<PriceAndAvailabilityResponse> type past erasure, so start can deserialize list
        // elements into the right class.
        return asyncTasks.start(
            asyncTaskBody,
            object : TypeToken<List<PriceAndAvailabilityResponse>>() {}.type,
            120000L
        )
    }

    /**
     * Same POST pattern as getTemporaryAccount, but the response is parsed as a single
     * OrderDeliveryDetails object, so a JSON array body would fail parsing and resume with
     * failure.
     */
    override suspend fun getOrderDeliveryDetails(requestOrder: OrderDeliveryDetailsRequest): OrderDeliveryDetails {
        val path = "/myse/get-shipping-schedule"
        return suspendCoroutine { continuation ->
            Amplify.API.post(
                amplifySDK.createOptionsWithBody(path, requestOrder),
                Consumer { value ->
                    continuation.resumeWith(
                        if (value.code.isSuccessful) {
                            try {
                                val body = value.data.asString()
                                logd("response: post $path\n$body")
                                Result.success(
                                    gson.fromJson<OrderDeliveryDetails>(
                                        body,
                                        object : TypeToken<OrderDeliveryDetails>() {}.type
                                    )
                                )
                            } catch (e: Throwable) {
                                Result.failure<OrderDeliveryDetails>(e.logError("post $path"))
                            }
                        } else {
                            val exception = AmplifyCoreException.ApiException(value.code, value.data.asString())
                            Result.failure<OrderDeliveryDetails>(exception.logError("post $path"))
                        }
                    )
                },
                PostErrorConsumer(continuation, path)
            );
        }
    }

    /**
     * Fetches one page of tracked orders without a "type" parameter. Only page is always sent.
     * Null purchaserId or businessUnit leaves its key out instead of sending "null". For example,
     * page=2, purchaserId=null, businessUnit="X" yields page=2 and businessUnit=X, in HashMap
     * iteration order.
     */
    override suspend fun getOrderTrack(
        page: Int,
        purchaserId: String?,
        businessUnit: String?
    ): List<OrderTrack> {
        val path = "/myse/order"
        // The query map is built synchronously inside the suspend block, before the request is
        // issued, so it is complete when createOptions reads it.
        return suspendCoroutine { continuation ->
            val queryParams = hashMapOf<String, String>()
            queryParams["page"] = page.toString()

            // The query key is spelled purchaserID, while the Kotlin parameter is purchaserId;
            // keep the key as written when adding call sites.
            purchaserId?.let {
                queryParams["purchaserID"] = it
            }
            businessUnit?.let {
                queryParams["businessUnit"] = it
            }

            // GET requests report transport failures through GetErrorConsumer rather than the POST
            // variant used above.
            Amplify.API.get(
                amplifySDK.createOptions(path, queryParams),
                Consumer { value ->
                    continuation.resumeWith(
                        if (value.code.isSuccessful) {
                            try {
                                val body = value.data.asString()
                                logd("response: get $path\n$body")
                                Result.success(
                                    gson.fromJson<List<OrderTrack>>(
                                        body,
                                        object : TypeToken<List<OrderTrack>>() {}.type
                                    )
                                )
                            } catch (e: Throwable) {
                                Result.failure<List<OrderTrack>>(e.logError("get $path"))
                            }
                        } else {
                            val exception = AmplifyCoreException.ApiException(value.code, value.data.asString())
                            Result.failure<List<OrderTrack>>(exception.logError("get $path"))
                        }
                    )
                },
                GetErrorConsumer(continuation, path)
            );
        }
    }

    /**
     * A superset of getOrderTrack: optional type and searchString are added only when non-null, so
     * with both null it sends exactly the same query as getOrderTrack for the same page and
     * filters.
     */
    override suspend fun getOrderTrackBy(
        searchType: String?,
        searchString: String?,
        page: Int,
        purchaserId: String?,
        businessUnit: String?
    ): List<OrderTrack> {
        val path = "/myse/order"
        return suspendCoroutine { continuation ->
            val queryParams = hashMapOf<String, String>()
            // A caller-supplied type here shares the key that getOrderTrackSearch,
            // getOrderAvailableFilters and getOrderTrackByOrderNumber fix to "count",
            // "availableFilters" and "details".
            searchType?.let {
                queryParams["type"] = it
            }
            searchString?.let {
                queryParams["searchString"] = it
            }
            queryParams["page"] = page.toString()
            purchaserId?.let {
                queryParams["purchaserID"] = it
            }
            businessUnit?.let {
                queryParams["businessUnit"] = it
            }

            Amplify.API.get(
                amplifySDK.createOptions(path, queryParams),
                Consumer { value ->
                    continuation.resumeWith(
                        if (value.code.isSuccessful) {
                            try {
                                val body = value.data.asString()
                                logd("response: get $path\n$body")
                                Result.success(
                                    gson.fromJson<List<OrderTrack>>(
                                        body,
                                        object : TypeToken<List<OrderTrack>>() {}.type
                                    )
                                )
                            } catch (e: Throwable) {
                                Result.failure<List<OrderTrack>>(e.logError("get $path"))
                            }
                        } else {
                            val exception = AmplifyCoreException.ApiException(value.code, value.data.asString())
                            Result.failure<List<OrderTrack>>(exception.logError("get $path"))
                        }
                    )
                },
                GetErrorConsumer(continuation, path)
            );
        }
    }

    /**
     * Sends type=count with a required searchString and no page, and parses the response as
     * OrderSearchCount entries rather than orders. purchaserID and businessUnit are again added
     * only when non-null.
     */
    override suspend fun getOrderTrackSearch(
        searchString: String,
        purchaserId: String?,
        businessUnit: String?
    ): List<OrderSearchCount> {
        val path = "/myse/order"
        return suspendCoroutine { continuation ->
            val queryParams = hashMapOf<String, String>()
            queryParams["type"] = "count"
            queryParams["searchString"] = searchString

            purchaserId?.let {
                queryParams["purchaserID"] = it
            }
            businessUnit?.let {
                queryParams["businessUnit"] = it
            }

            Amplify.API.get(
                amplifySDK.createOptions(path, queryParams),
                Consumer { value ->
                    continuation.resumeWith(
                        if (value.code.isSuccessful) {
                            try {
                                val body = value.data.asString()
                                logd("response: get $path\n$body")
                                Result.success(
                                    gson.fromJson<List<OrderSearchCount>>(
                                        body,
                                        object : TypeToken<List<OrderSearchCount>>() {}.type
                                    )
                                )
                            } catch (e: Throwable) {
                                Result.failure<List<OrderSearchCount>>(e.logError("get $path"))
                            }
                        } else {
                            val exception = AmplifyCoreException.ApiException(value.code, value.data.asString())
                            Result.failure<List<OrderSearchCount>>(exception.logError("get $path"))
                        }
                    )
                },
                GetErrorConsumer(continuation, path)
            );
        }
    }

    /**
     * Takes no arguments, so the query is a fixed immutable map with just type=availableFilters.
     * The reply is parsed into the same OrderSearchCount type as the count search.
     */
    override suspend fun getOrderAvailableFilters(): List<OrderSearchCount> {
        val path = "/myse/order"
        return suspendCoroutine { continuation ->
            val queryParams = mapOf("type" to "availableFilters")

            Amplify.API.get(
                amplifySDK.createOptions(path, queryParams),
                Consumer { value ->
                    continuation.resumeWith(
                        if (value.code.isSuccessful) {
                            try {
                                val body = value.data.asString()
                                logd("response: get $path\n$body")
                                Result.success(
                                    gson.fromJson<List<OrderSearchCount>>(
                                        body,
                                        object : TypeToken<List<OrderSearchCount>>() {}.type
                                    )
                                )
                            } catch (e: Throwable) {
                                Result.failure<List<OrderSearchCount>>(e.logError("get $path"))
                            }
                        } else {
                            val exception = AmplifyCoreException.ApiException(value.code, value.data.asString())
                            Result.failure<List<OrderSearchCount>>(exception.logError("get $path"))
                        }
                    )
                },
                GetErrorConsumer(continuation, path)
            );
        }
    }

    /**
     * Looks up one order number with type=details but still parses a JSON array, so the result is
     * a list of OrderDetails. Its parameters put businessUnit before purchaserID, the reverse of
     * the other order methods, so positional callers must match this order.
     */
    override suspend fun getOrderTrackByOrderNumber(
        orderNumber: String,
        businessUnit: String?,
        purchaserID: String?
    ): List<OrderDetails> {
        val path = "/myse/order"
        return suspendCoroutine { continuation ->
            val queryParams = hashMapOf<String, String>()
            // Fixed keys are set first. Optional businessUnit and purchaserID are added only when
            // non-null, and an empty orderNumber is sent as given without any check.
            queryParams["type"] = "details"
            queryParams["orderNumber"] = orderNumber
            businessUnit?.let {
                queryParams["businessUnit"] = it
            }
            purchaserID?.let {
                queryParams["purchaserID"] = it
            }

            Amplify.API.get(
                amplifySDK.createOptions(path, queryParams),
                Consumer { value ->
                    continuation.resumeWith(
                        if (value.code.isSuccessful) {
                            // Same parse-or-fail handling as the other GETs. Only the TypeToken
                            // differs, so a change to error handling has to be repeated in every
                            // method of this class.
                            try {
                                val body = value.data.asString()
                                logd("response: get $path\n$body")
                                Result.success(
                                    gson.fromJson<List<OrderDetails>>(
                                        body,
                                        object : TypeToken<List<OrderDetails>>() {}.type
                                    )
                                )
                            } catch (e: Throwable) {
                                Result.failure<List<OrderDetails>>(e.logError("get $path"))
                            }
                        } else {
                            val exception = AmplifyCoreException.ApiException(value.code, value.data.asString())
                            Result.failure<List<OrderDetails>>(exception.logError("get $path"))
                        }
                    )
                },
                GetErrorConsumer(continuation, path)
            );
        }
    }
}
