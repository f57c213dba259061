/*
 * Turns an Amplify REST response into a resumed coroutine. A successful body is parsed with
 * EligibleProductsTypeToken's type via customGson or the shared gson, and any other status yields
 * a logged ApiException.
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

class EligibleProductsConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
): Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if(restResponse.code.isSuccessful) {
                // Exceptions from asString or fromJson are caught here, logged with the label get
                // plus path, and passed to the caller as a failed Result rather than thrown.
                runCatching {
                    val response = restResponse.data.asString()
                    logd("response: get $path\n$response")
                    (customGson ?: gson).fromJson<T>(
                        response,
                        EligibleProductsTypeToken().type
                    )
                }.fold(
                    { Result.success(it) },
                    { Result.failure(it.logError("get $path")) }
                )
            }else{
                // For example, a 500 reply resumes the caller with ApiException(500, body).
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
