/*
 * Resumes a coroutine with the result of a POST to path. A successful body is decoded with
 * InvoiceFileUploadUrlTypeToken's type, and any other status fails with a logged ApiException.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

/**
 * There is no customGson parameter, so parsing always goes through the shared gson instance.
 */
class InvoiceFileUploadUrlConsumer<T>(
    private val path: String,
    private val cont: Continuation<T>
): Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if(restResponse.code.isSuccessful) {
                runCatching {
                    val response = restResponse.data.asString()
                    // Log and error labels say post rather than get; for path /x this line reads
                    // "response: post /x" followed by the body.
                    logd("response: post $path\n$response")
                    gson.fromJson<T>(
                        response,
                        InvoiceFileUploadUrlTypeToken().type
                    )
                }.fold(
                    { Result.success(it) },
                    { Result.failure(it.logError("post $path")) }
                )
            }else{
                Result.failure(
                    AmplifyCoreException.ApiException(
                        restResponse.code,
                        restResponse.data.asString()
                    ).logError("post $path")
                )
            }
        )
    }
}
