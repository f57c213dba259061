/*
 * Adapts an Amplify REST callback for a delete call to a coroutine. On a successful code, accept
 * logs the body and parses it with DeleteAccountTypeToken. Otherwise it wraps the code and body in
 * an ApiException. Either outcome resumes the continuation.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

class DeleteAccountConsumer<T>(private val path: String, private val cont: Continuation<T?>) :
    Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        val result: Result<T?> = if (restResponse.code.isSuccessful) {
            try {
                val body = restResponse.data.asString()
                logd("response: delete $path\n$body")
                // Gson returns null for an empty body, so an empty success response yields
                // success(null).
                Result.success(gson.fromJson<T?>(body, DeleteAccountTypeToken().type))
            } catch (e: Throwable) {
                Result.failure(e.logError("delete $path"))
            }
        } else {
            Result.failure(
                (AmplifyCoreException.ApiException(
                        restResponse.code,
                        restResponse.data.asString()
                    )).logError("delete $path")
            )
        }
        // The continuation must be resumed exactly once, so each instance is good for a single
        // response.
        cont.resumeWith(result)
    }
}
