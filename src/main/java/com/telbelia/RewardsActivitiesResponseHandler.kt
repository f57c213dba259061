/*
 * Bridges an Amplify REST callback to a suspended call. A success code parses the body into a List
 * of RewardsActivity, and any other code is turned into a logged ApiException. Either result
 * resumes the continuation.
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
 * Every accept call resumes cont, so one instance should handle at most one response. The path
 * only labels log lines.
 */
class RewardsActivitiesResponseHandler<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T?>
) : Consumer<RestResponse> {

    @SuppressWarnings("BlockingMethodInNonBlockingContext")
    override fun accept(restResponse: RestResponse) {
        if (restResponse.code.isSuccessful)
            // If logging or parsing throws, the throwable is logged and returned as a failed
            // Result rather than leaving accept.
            cont.resumeWith(try {
                logd("response: get $path\n${restResponse.data.asString()}")
                // The token fixes the decoded type as List<RewardsActivity>, so T must match it. A
                // non-null customGson is used instead of the shared gson.
                Result.success(
                    (customGson ?: gson).fromJson<T>(
                        restResponse.data.asString(),
                        RewardsActivitiesTypeToken().type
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
