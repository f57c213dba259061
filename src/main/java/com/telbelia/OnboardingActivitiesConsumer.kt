/*
 * Converts an Amplify REST response into the result of a waiting coroutine. A successful body is
 * decoded through OnboardingActivitiesTypeToken's list type, and any other status produces an
 * ApiException. Both outcomes are logged with the label get plus path.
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

class OnboardingActivitiesConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
): Consumer<RestResponse> {
    /**
     * Each call resumes cont exactly once, so a second delivery to the same instance would hit an
     * already-resumed continuation.
     */
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if(restResponse.code.isSuccessful) {
                runCatching {
                    val response = restResponse.data.asString()
                    // The shared gson is used only when customGson is null.
                    logd("response: get $path\n$response")
                    (customGson ?: gson).fromJson<T>(
                        response,
                        OnboardingActivitiesTypeToken().type
                    )
                }.fold(
                    { Result.success(it) },
                    { Result.failure(it.logError("get $path")) }
                )
            }else{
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
