/*
 * Turns Amplify's callback-based REST calls into suspending functions for the FAQ catalog, FAQ
 * feedback and favorite-FAQ sync endpoints. Each method builds RestOptions through the AmplifySDK
 * helpers: createOptions for GETs, with an optional query map, and createOptionsWithBody for
 * POSTs. It then sends the request through the global Amplify.API and suspends until the response
 * callback or the error callback resumes the continuation. A successful status has its body logged
 * and parsed with Gson into the return type. Failures surface to the caller as exceptions: a
 * non-success status becomes AmplifyCoreException.ApiException, and read or parse errors and
 * Amplify errors are logged first.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestOptions
import com.amplifyframework.core.Amplify
import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.data.remote.FavoriteFAQ
import com.welvibex.torvaTro.base.model.FAQ
import com.welvibex.torvaTro.base.model.FAQDetails
import com.welvibex.torvaTro.base.model.FAQRating
import com.welvibex.torvaTro.base.model.network.FAQFeedbackRequest
import com.welvibex.torvaTro.faq.FAQType
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.AmplifySDK
import com.welvibex.torvaTro.kinvey.createOptions
import com.welvibex.torvaTro.kinvey.createOptionsWithBody
import com.welvibex.torvaTro.kinvey.getGson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.suspendCoroutine

class FAQRepositoryImpl(amplifySDK: AmplifySDK) : FAQRepository {
    /**
     * Used only to build request options; the requests themselves go through the static
     * Amplify.API, not through this instance.
     */
    private val amplifySDK: AmplifySDK = amplifySDK

    /**
     * Parses into a TypeToken of Any, so the caller gets whatever untyped structure Gson builds
     * from the JSON rather than a model class.
     */
    override suspend fun sendFAQFeedback(feedback: FAQFeedbackRequest): Any = suspendCoroutine { cont ->
        val path = "/catalog/faq/feedback"
        val options: RestOptions =
            amplifySDK.createOptionsWithBody(path, feedback)
        // The first lambda handles any HTTP response and the second handles errors Amplify reports
        // when no response is delivered; both resume the same continuation.
        Amplify.API.post(options, { response ->
            val result: Result<Any> = if (response.code.isSuccessful) {
                try {
                    // Reading the body sits inside the try, so a failure in asString is caught
                    // alongside a Gson parse error.
                    val data = response.data.asString()
                    logd(
                        "response: post $path\n" + data
                    )
                    Result.success(getGson().fromJson<Any>(data, object : TypeToken<Any>() {}.type))
                } catch (e: Throwable) {
                    // logError is used as an expression here, so it returns the throwable that is
                    // then wrapped in the failure.
                    Result.failure(e.logError("post $path"))
                }
            } else {
                // The exception carries both the status code and the raw body text, so callers can
                // inspect what the server sent back.
                Result.failure(
                    (AmplifyCoreException.ApiException(response.code, response.data.asString())).logError("post $path")
                )
            }
            // A failure Result makes the suspended call throw in the caller's coroutine; a success
            // returns the parsed value.
            cont.resumeWith(result)
        }, { error -> cont.resumeWith(Result.failure(error.logError("post $path"))) })
    }

    /**
     * faqId is placed in the path without going through urlEncoded.
     */
    override suspend fun getFaqRating(faqId: String): FAQRating = suspendCoroutine { cont ->
        val path = "/catalog/faq/$faqId/rating"
        val options: RestOptions =
            amplifySDK.createOptions(path, null)
        Amplify.API.get(options, { response ->
            val result: Result<FAQRating> = if (response.code.isSuccessful) {
                try {
                    val data = response.data.asString()
                    logd(
                        "response: get $path\n" + data
                    )
                    Result.success(getGson().fromJson<FAQRating>(data, object : TypeToken<FAQRating?>() {}.type))
                } catch (e: Throwable) {
                    Result.failure(e.logError("get $path"))
                }
            } else {
                Result.failure(
                    (AmplifyCoreException.ApiException(response.code, response.data.asString())).logError("get $path")
                )
            }
            cont.resumeWith(result)
        }, { error -> cont.resumeWith(Result.failure(error.logError("get $path"))) })
    }

    /**
     * Same request and parse flow as getFaqRating, but on the path of the FAQ itself and parsed as
     * FAQDetails.
     */
    override suspend fun getFaqDetails(faqId: String): FAQDetails = suspendCoroutine { cont ->
        val path = "/catalog/faq/$faqId"
        val options: RestOptions =
            amplifySDK.createOptions(path, null)
        Amplify.API.get(options, { response ->
            val result: Result<FAQDetails> = if (response.code.isSuccessful) {
                try {
                    val data = response.data.asString()
                    logd(
                        "response: get $path\n" + data
                    )
                    Result.success(getGson().fromJson<FAQDetails>(data, object : TypeToken<FAQDetails?>() {}.type))
                } catch (e: Throwable) {
                    Result.failure(e.logError("get $path"))
                }
            } else {
                Result.failure(
                    (AmplifyCoreException.ApiException(response.code, response.data.asString())).logError("get $path")
                )
            }
            cont.resumeWith(result)
        }, { error -> cont.resumeWith(Result.failure(error.logError("get $path"))) })
    }

    override suspend fun getFAQList(queryValue: String, faqType: FAQType): List<FAQ> = suspendCoroutine { cont ->
        val queryParamName = when (faqType) {
            FAQType.RANGE_FAQ -> "rangeName"
            FAQType.PRODUCT_FAQ -> "productId"
            else -> "query"
        }

        val path = "/catalog/faq"
        // The value is passed through urlEncoded before it goes into the query map, while the
        // parameter name is used as is.
        val options: RestOptions =
            amplifySDK.createOptions(path, mapOf(queryParamName to queryValue.urlEncoded))
        Amplify.API.get(options, { response ->
            val result: Result<List<FAQ>> = if (response.code.isSuccessful) {
                try {
                    val data = response.data.asString()
                    logd(
                        "response: get $path\n" + data
                    )
                    // The body is expected to be a JSON array and is parsed into a list of FAQ.
                    Result.success(getGson().fromJson<List<FAQ>>(data, object : TypeToken<List<FAQ>?>() {}.type))
                } catch (e: Throwable) {
                    Result.failure(e.logError("get $path"))
                }
            } else {
                Result.failure(
                    (AmplifyCoreException.ApiException(response.code, response.data.asString())).logError("get $path")
                )
            }
            cont.resumeWith(result)
        }, { error -> cont.resumeWith(Result.failure(error.logError("get $path"))) })
    }

    /**
     * Posts the request object as the body and returns the favorite list parsed from the response.
     */
    override suspend fun syncFavoriteFAQs(favoriteFaqRequest: FavoriteFaqRequest):  List<FavoriteFAQ> = suspendCoroutine { cont ->
        val path = "/collection/favorite-faq/sync"
        val options: RestOptions =
                amplifySDK.createOptionsWithBody(path, favoriteFaqRequest)
        Amplify.API.post(options, { response ->
            val result: Result<List<FavoriteFAQ>> = if (response.code.isSuccessful) {
                try {
                    val data = response.data.asString()
                    logd("response: post $path\n" + data)
                    Result.success(
                        getGson().fromJson<List<FavoriteFAQ>>(
                            data,
                            object : TypeToken<List<FavoriteFAQ>?>() {}.type
                        )
                    )
                } catch (e: Throwable) {
                    Result.failure(e.logError("post $path"))
                }
            } else {
                Result.failure(
                    (AmplifyCoreException.ApiException(response.code, response.data.asString())).logError("post $path")
                )
            }
            cont.resumeWith(result)
        }, { error -> cont.resumeWith(Result.failure(error.logError("post $path"))) })
    }

    override suspend fun getFaqByCommercialReference(productId: String): List<FAQ> = suspendCoroutine { cont ->
        val path = "/catalog/faq/commercial-reference/${productId.urlEncoded}"
        val options: RestOptions = amplifySDK.createOptions(path, null)
        Amplify.API.get(options, { response ->
            val result: Result<List<FAQ>> = if (response.code.isSuccessful) {
                try {
                    val data = response.data.asString()
                    logd(
                        "response: get $path\n" + data
                    )
                    // Parsed the same way as getFAQList, as a list of FAQ.
                    Result.success(getGson().fromJson<List<FAQ>>(data, object : TypeToken<List<FAQ>?>() {}.type))
                } catch (e: Throwable) {
                    Result.failure(e.logError("get $path"))
                }
            } else {
                Result.failure(
                    (AmplifyCoreException.ApiException(response.code, response.data.asString())).logError("get $path")
                )
            }
            cont.resumeWith(result)
        }, { error -> cont.resumeWith(Result.failure(error.logError("get $path"))) })
    }
}
