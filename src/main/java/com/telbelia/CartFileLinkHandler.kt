/*
 * Bridges an Amplify REST callback for a GET request to a coroutine. accept either parses the body
 * into CartFileResponse, the type carried by CartFileLinkType, or builds an ApiException from the
 * status and body and logs it with the path. It then resumes the continuation with that result.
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

class CartFileLinkHandler<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T?>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                try {
                    // Logging sits inside the try, so an error while reading the body for the log
                    // also ends as a failure.
                    logd("response: get $path\n${restResponse.data.asString()}")

                    val type = CartFileLinkType().type

                    Result.success(
                        // Falls back to the shared Gson instance when no custom one is set
                        (customGson ?: gson).fromJson<T>(
                            restResponse.data.asString(),
                            type
                        )
                    )
                } catch (e: Throwable) {
                    Result.failure(e.logError("get $path"))
                }
            } else {
                // A rejected status keeps its code and raw body in the exception.
                Result.failure(
                    (AmplifyCoreException.ApiException(
                            restResponse.code,
                            restResponse.data.asString()
                        )).logError("get $path")
                )
            }
        )
    }
}
