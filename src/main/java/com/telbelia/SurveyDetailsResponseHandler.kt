/*
 * Converts an Amplify REST response into a coroutine result. A success code parses the body into a
 * List of RewardSurveyModel, and any other code becomes an ApiException with the status and body.
 * Both outcomes are logged under the path and resume cont.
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
 * Each accept resumes cont, so one instance should see at most one response. The path only feeds
 * log messages.
 */
class SurveyDetailsResponseHandler<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T?>
) : Consumer<RestResponse> {

    @SuppressWarnings("BlockingMethodInNonBlockingContext")
    override fun accept(restResponse: RestResponse) {
        if (restResponse.code.isSuccessful)
            // Exceptions from logging or parsing are logged and returned as a failed Result, which
            // the suspended caller receives.
            cont.resumeWith(try {
                logd("response: get $path\n${restResponse.data.asString()}")
                // The decoded type is fixed by RewardSurveyTypeToken, so T must be
                // List<RewardSurveyModel>. customGson is preferred over the shared gson when set.
                Result.success(
                    (customGson ?: gson).fromJson<T>(
                        restResponse.data.asString(),
                        RewardSurveyTypeToken().type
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
