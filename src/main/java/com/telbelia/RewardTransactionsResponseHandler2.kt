/*
 * Resumes a suspended caller from an Amplify REST callback. A success code yields the body parsed
 * as RewardTransactions through RewardTransactionsTypeToken2, while any other code yields a logged
 * ApiException. Each accept call resumes the continuation exactly once.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.google.gson.Gson
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

/**
 * Because accept always resumes cont, a handler instance is meant for a single request. The path
 * serves only to label logs.
 */
class RewardTransactionsResponseHandler2<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T?>
) : Consumer<RestResponse> {

    @SuppressWarnings("BlockingMethodInNonBlockingContext")
    override fun accept(restResponse: RestResponse) {
        if (restResponse.code.isSuccessful)
            // Exceptions thrown while reading, logging or parsing the body become a failed Result
            // instead of propagating out of accept.
            cont.resumeWith(try {
                logd("response: get $path\n${restResponse.data.asString()}")
                // T is not checked against the token's type, so the caller has to request
                // RewardTransactions. A null customGson falls back to the shared gson.
                Result.success(
                    (customGson ?: gson).fromJson<T>(
                        restResponse.data.asString(),
                        RewardTransactionsTypeToken2().type
                    )
                )
            } catch (t: Throwable) {
                Result.failure(t.logError("get $path"))
            })
        else
            cont.resumeWith(
                Result.failure(
                    AmplifyCoreException.ApiException(
                        restResponse.code,
                        restResponse.data.asString(),
                    ).logError("get $path")
                )
            )
    }
}
