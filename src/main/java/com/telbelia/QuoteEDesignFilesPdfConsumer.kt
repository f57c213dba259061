/*
 * Bridges an Amplify REST callback to a suspended coroutine: accept turns one response into a
 * Result and resumes the continuation with it. On a successful status the body is logged and
 * parsed with the QuoteEDesignFilesPdfType token. A parse error, or any other status, becomes a
 * failure logged under "get" plus the path.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.google.gson.Gson
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.getGson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

class QuoteEDesignFilesPdfConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {

    override fun accept(restResponse: RestResponse) {
        // Each accept resumes the continuation, so it must run at most once per request, since
        // continuations from suspendCoroutine throw when resumed twice.
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                try {
                    val body = restResponse.data.asString()
                    logd("response: get $path\n$body")
                    // Gson builds the token's type rather than T, so the caller's T must match it.
                    val type = QuoteEDesignFilesPdfType().type
                    // Fall back to the shared Gson instance when no custom one is supplied
                    Result.success((customGson ?: getGson()).fromJson<T>(body, type))
                } catch (t: Throwable) {
                    Result.failure(
                        t.logError("get $path")
                    )
                }
            } else {
                // Any other status, such as a 404, fails with an ApiException that carries the
                // status code and the raw body.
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
