/*
 * Turns an Amplify REST callback into a coroutine result. accept resumes cont with either the POST
 * body parsed by the shared gson into the type from InvoiceUploadTypeToken, or a failure.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.kinvey.logError
import kotlin.coroutines.Continuation

class InvoiceUploadPostConsumer<T> (private val path: String, private val cont: Continuation<T>) :
    Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                try {
                    val body = restResponse.data.asString()
                    // The body is logged before parsing, so a malformed body still shows up in the
                    // debug log.
                    logd("response: post $path\n$body")
                    Result.success(gson.fromJson<T>(body, InvoiceUploadTypeToken().type))
                } catch (e: Throwable) {
                    Result.failure(e.logError("post $path"))
                }
            } else Result.failure(
                (AmplifyCoreException.ApiException(restResponse.code, restResponse.data.asString())).logError("post $path")
            )
        )
    }
}
