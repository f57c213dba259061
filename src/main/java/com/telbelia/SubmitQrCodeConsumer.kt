/*
 * Completes a suspended POST by resuming its continuation with a Result built from the Amplify
 * response. A successful body is parsed into QRSubmitApiResponseFormat through SubmitQrCodeType,
 * always with the shared Gson. Exceptions and unsuccessful statuses become failures logged as
 * "post" plus the path.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.getGson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

class SubmitQrCodeConsumer<T>(
    private val path: String,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {

    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                try {
                    val body = restResponse.data.asString()
                    logd("response: post $path\n$body")
                    val type = SubmitQrCodeType().type
                    // If the body is empty, Gson returns null, and the coroutine resumes with
                    // success carrying null.
                    Result.success(getGson().fromJson<T>(body, type))
                } catch (t: Throwable) {
                    Result.failure(t.logError("post $path"))
                }
            } else {
                // An unsuccessful status is never parsed, so the raw body is passed through inside
                // the ApiException.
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
