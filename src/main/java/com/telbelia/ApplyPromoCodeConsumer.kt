/*
 * Bridges an Amplify REST callback to a suspended coroutine: accept resumes the stored
 * continuation with a PromoCodeResponse parsed by Gson on success, or with a logged exception
 * otherwise.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.base.model.PromoCodeResponse
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.kinvey.logError
import kotlin.coroutines.Continuation

class ApplyPromoCodeConsumer<T>(
    private val path: String,
    private val cont: Continuation<PromoCodeResponse?>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) =
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                // The body is logged before parsing, so it stays visible even when Gson rejects
                // it; any Throwable becomes a failed Result instead of escaping the callback.
                try {
                    "post $path".let { logd("response: $it\n${restResponse.data.asString()}") }
                    // Gson returns null for an empty body, hence the nullable continuation type.
                    Result.success(
                        gson.fromJson(
                            restResponse.data.asString(),
                            ApplyPromoCodeResponseType().type
                        )
                    )
                } catch (ex: Throwable) {
                    Result.failure(ex.logError("post $path"))
                }
            } else {
                // Non-success statuses skip parsing and fail with the status code and raw body
                // text.
                Result.failure(
                    (AmplifyCoreException.ApiException(
                            restResponse.code,
                            restResponse.data.asString()
                        )).logError("post $path")
                )
            })
}
