/*
 * Completes a suspended PUT by resuming its continuation with the outcome of an Amplify response.
 * A successful body is parsed into ResponseId through UpdateEasyLabelType with the shared Gson.
 * Thrown exceptions and unsuccessful statuses are logged as "put" plus the path and returned as
 * failures.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.getGson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

class UpdateEasyLabelConsumer<T>(
    private val path: String,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {

    override fun accept(restResponse: RestResponse) {
        // accept must be invoked only once, because each call resumes the same continuation.
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                try {
                    val body = restResponse.data.asString()
                    logd("response: put $path\n$body")
                    val type = UpdateEasyLabelType().type
                    Result.success(getGson().fromJson<T>(body, type))
                } catch (t: Throwable) {
                    // Catching Throwable means even errors from logging or type creation still
                    // resume the coroutine with a failure.
                    Result.failure(t.logError("put $path"))
                }
            } else {
                Result.failure(
                    AmplifyCoreException.ApiException(
                        restResponse.code,
                        restResponse.data.asString()
                    ).logError("put $path")
                )
            }
        )
    }
}
