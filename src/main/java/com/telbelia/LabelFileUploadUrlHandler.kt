/*
 * Completes a suspended POST request when Amplify delivers its REST response. A successful status
 * has its body logged and parsed by the shared Gson into UploadUrlResponse, named by
 * LabelFileUploadUrlType. An unsuccessful status resumes the coroutine with an ApiException
 * holding the status and raw body.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

class LabelFileUploadUrlHandler<T>(
    private val path: String,
    private val cont: Continuation<T?>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                try {
                    logd("response: post $path\n${restResponse.data.asString()}")

                    val type = LabelFileUploadUrlType().type

                    Result.success(gson.fromJson<T>(restResponse.data.asString(), type))
                } catch (e: Throwable) {
                    // Parse errors and read errors both end here, so they reach the caller as a
                    // failed result.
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
