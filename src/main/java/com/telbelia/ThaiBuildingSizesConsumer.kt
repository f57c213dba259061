/*
 * Resumes a coroutine suspended on a GET with the outcome of an Amplify REST response. A
 * successful body is parsed into BuildingSizeTypeThai via ThaiBuildingSizesType, using customGson
 * when present. Any thrown exception or unsuccessful status is logged under "get" plus the path
 * and delivered as a failed Result.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.google.gson.Gson
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.getGson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

class ThaiBuildingSizesConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {

    override fun accept(restResponse: RestResponse) {
        // The whole if-else is a single Result expression, so every path resumes the continuation
        // exactly once.
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                try {
                    val body = restResponse.data.asString()
                    logd("response: get $path\n$body")
                    // Gson builds the type from the token, not from T, so the caller's T must be
                    // BuildingSizeTypeThai.
                    val type = ThaiBuildingSizesType().type
                    // Fall back to the shared Gson instance when no custom one is supplied
                    Result.success((customGson ?: getGson()).fromJson<T>(body, type))
                } catch (t: Throwable) {
                    Result.failure(
                        t.logError("get $path")
                    )
                }
            } else {
                // The status code and body are kept in the exception, so the caller can inspect
                // why the request was rejected.
                Result.failure(
                    AmplifyCoreException.ApiException(
                        restResponse.code,
                        restResponse.data.asString()
                    ).logError("get $path")
                )
            }
        )
    }
}
