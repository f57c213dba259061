/*
 * Turns an Amplify REST response into the result of a suspended call. A success code parses the
 * body into PrmBeModelTraining, and any other code becomes an ApiException. Either outcome resumes
 * the stored continuation.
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

class RewardTrainingResponseHandler<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T?>
) : Consumer<RestResponse> {

    @SuppressWarnings("BlockingMethodInNonBlockingContext")
    override fun accept(restResponse: RestResponse) {
        if (restResponse.code.isSuccessful)
            // The body is logged and then parsed. Any throwable from either step resumes cont with
            // a failure and does not escape accept.
            cont.resumeWith(try {
                "response: get $path\n${restResponse.data.asString()}".logd()
                // Gson decodes against the token's type, not against T, so the caller's T must be
                // PrmBeModelTraining. A non-null customGson replaces the shared gson.
                Result.success(
                    (customGson ?: gson).fromJson<T>(
                        restResponse.data.asString(),
                        RewardTrainingTypeToken().type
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
                        restResponse.data.asString()
                    ).logError("get $path")
                )
            )
    }
}
