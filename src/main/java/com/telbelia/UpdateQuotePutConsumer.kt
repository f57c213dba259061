/*
 * Bridges a callback-style REST response into a suspended coroutine by resuming the continuation
 * it was built with. A success code yields the body parsed by Gson, and any other outcome yields a
 * logged failure.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.getGson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

/**
 * A Continuation may be resumed only once, so each instance should receive exactly one response.
 */
class UpdateQuotePutConsumer<T : Any> (private val path: String, private val cont: Continuation<T>) : Consumer<RestResponse> {

    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(if (restResponse.code.isSuccessful) try {
            val resp = restResponse.data.asString()
            logd("response: put $path\n$resp")
            // The body is parsed with UpdateQuoteType's type, not with a type built from T.
            val type = UpdateQuoteType().type
            Result.success(getGson().fromJson<T>(resp, type))
        } catch (e: Throwable) {
            // The failure carries whatever logError hands back
            Result.failure<T>(e.logError("put $path"))
        } else {
            // A non-success code fails with an ApiException that holds the status code and the raw
            // body.
            Result.failure<T>((AmplifyCoreException.ApiException(
                restResponse.code,
                restResponse.data.asString()
            )).logError("put $path"))
        })
    }
}
