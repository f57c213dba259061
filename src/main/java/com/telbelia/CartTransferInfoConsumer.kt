/*
 * Completes a suspended POST call from a single REST response. accept builds a Result and passes
 * it to the continuation in one resumeWith call. A successful code yields the body parsed into the
 * CartTransferInfoTypeToken type. Any other code, or any error while parsing, yields a failure
 * that is logged first.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.Result
import kotlin.coroutines.Continuation

// Response handler of getCartTransferInfo()
class CartTransferInfoConsumer<T>(private val path: String, private val cont: Continuation<T>) :
    Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(with(restResponse) {
            if (code.isSuccessful) {
                try {
                    logd("response: post $path\n${data.asString()}")
                    // T is not checked against the token's nullable CartTransferResponse type, so
                    // the caller's T has to match it. A null parse result still resumes as a
                    // success.
                    Result.success(
                        gson.fromJson<T>(
                            data.asString(),
                            CartTransferInfoTypeToken().type
                        )
                    )
                } catch (e: Throwable) {
                    // Catching Throwable keeps malformed JSON or a logging error from escaping
                    // accept, so the continuation is still resumed, with a failure.
                    Result.failure(e.logError("post $path"))
                }
            } else {
                Result.failure(
                    AmplifyCoreException.ApiException(
                        code,
                        data.asString()
                    ).logError("post $path")
                )
            }
        })
    }
}
