/*
 * Completes a suspended call from an Amplify REST callback. A successful status resumes the
 * continuation with the body decoded via InvoiceFormTypeToken and either customGson or the shared
 * gson. Any other status resumes it with a logged ApiException holding the code and body.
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

class InvoiceFormConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
): Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if(restResponse.code.isSuccessful) {
                // Wrapping both read and parse means any failure here reaches the caller as
                // Result.failure instead of escaping accept.
                runCatching {
                    val response = restResponse.data.asString()
                    logd("response: get $path\n$response")
                    (customGson ?: gson).fromJson<T>(
                        response,
                        InvoiceFormTypeToken().type
                    )
                }.fold(
                    { Result.success(it) },
                    { Result.failure(it.logError("get $path")) }
                )
            }else{
                // logError is applied before Result.failure and its return value is the stored
                // exception.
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
