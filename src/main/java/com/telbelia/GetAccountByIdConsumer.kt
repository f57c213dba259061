/*
 * Adapts an Amplify REST callback to a coroutine. On a successful code, accept logs the body under
 * "post" and the path and parses it as an Account through GetAccountByIdTypeToken. Errors and
 * non-successful codes become logged failures, and the continuation is then resumed once.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

class GetAccountByIdConsumer<T>(private val path: String, private val cont: Continuation<T?>) :
    Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        val result: Result<T?> = if (restResponse.code.isSuccessful) {
            try {
                val body = restResponse.data.asString()
                logd("response: post $path\n$body")
                // An empty body parses to null, so the caller gets success(null) rather than a
                // failure.
                Result.success(gson.fromJson<T?>(body, GetAccountByIdTypeToken().type))
            } catch (e: Throwable) {
                Result.failure(e.logError("post $path"))
            }
        } else {
            Result.failure(
                (AmplifyCoreException.ApiException(
                        restResponse.code,
                        restResponse.data.asString()
                    )).logError("post $path")
            )
        }
        // The continuation is resumed with the single Result built above.
        cont.resumeWith(result)
    }
}
