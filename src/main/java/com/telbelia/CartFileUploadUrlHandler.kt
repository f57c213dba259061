/*
 * Resumes a suspended POST call from one Amplify REST response. The body of a successful response
 * is parsed into UploadUrlResponse, taken from CartFileUploadUrlType, always with the shared Gson
 * instance. A failed status or parse resumes the coroutine with a logged exception.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

class CartFileUploadUrlHandler<T>(
    private val path: String,
    private val cont: Continuation<T?>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                try {
                    logd("response: post $path\n${restResponse.data.asString()}")
                    // No custom Gson can be passed here, so the shared instance's settings decide
                    // the parsing.
                    Result.success(gson.fromJson<T>(restResponse.data.asString(), CartFileUploadUrlType().type))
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
        )
    }
}
