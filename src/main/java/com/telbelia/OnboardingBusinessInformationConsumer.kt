/*
 * Feeds an Amplify REST response into a suspended coroutine. A successful body is parsed with
 * OnboardingBusinessInformationTypeToken's list type using customGson or the shared gson, and any
 * other status resumes with a logged ApiException.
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

class OnboardingBusinessInformationConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
): Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if(restResponse.code.isSuccessful) {
                // Read, debug log and parse run inside one runCatching; a thrown exception is
                // logged and returned as the failure.
                runCatching {
                    val response = restResponse.data.asString()
                    logd("response: get $path\n$response")
                    (customGson ?: gson).fromJson<T>(
                        response,
                        OnboardingBusinessInformationTypeToken().type
                    )
                }.fold(
                    { Result.success(it) },
                    { Result.failure(it.logError("get $path")) }
                )
            }else{
                // The raw body is read again here so the exception carries the server's text
                // alongside the code.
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
