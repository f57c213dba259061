/*
 * Turns an Amplify PUT response into a coroutine result by resuming the stored continuation.
 * Successful bodies are parsed into ResponseId via UpdateProjectType and the shared Gson.
 * Failures, whether thrown or signalled by status, are logged as "put" plus the path.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.getGson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

class UpdateProjectConsumer<T>(
    private val path: String,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {

    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                try {
                    val body = restResponse.data.asString()
                    logd("response: put $path\n$body")
                    // The caller's T has to be ResponseId, because Gson builds the token's type
                    // regardless of T.
                    val type = UpdateProjectType().type
                    Result.success(getGson().fromJson<T>(body, type))
                } catch (t: Throwable) {
                    // The throwable returned by logError is what reaches the caller as the
                    // failure.
                    Result.failure(t.logError("put $path"))
                }
            } else {
                // Unsuccessful statuses skip parsing and fail with an ApiException holding the
                // code and raw body.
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
