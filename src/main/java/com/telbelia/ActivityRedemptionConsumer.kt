/*
 * Bridges an Amplify REST callback into a suspended coroutine. The response becomes a Result of T
 * and is handed to the stored continuation. On a successful status the body is decoded with
 * ActivityRedemptionTypeToken's type; otherwise the status is wrapped in an ApiException.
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

class ActivityRedemptionConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
): Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if(restResponse.code.isSuccessful) {
                // Reading the body and parsing share one runCatching. A malformed JSON or
                // unreadable body therefore resumes the caller with that logged exception instead
                // of throwing out of accept.
                runCatching {
                    val response = restResponse.data.asString()
                    logd("response: get $path\n$response")
                    (customGson ?: gson).fromJson<T>(
                        response,
                        ActivityRedemptionTypeToken().type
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
