/*
 * Delivers an Amplify REST response to a waiting coroutine. On a success code the body is parsed
 * as AddressData, and on any other code an ApiException with the code and body is created. The
 * logged result then resumes cont.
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

/**
 * accept resumes cont unconditionally, so each instance is for one request. The path appears only
 * in logs.
 */
class RewardsAddressListResponseHandler<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T?>
) : Consumer<RestResponse> {

    @SuppressWarnings("BlockingMethodInNonBlockingContext")
    override fun accept(restResponse: RestResponse) {
        if (restResponse.code.isSuccessful)
            // Errors from reading, logging or parsing the body are caught and become the
            // coroutine's failure.
            cont.resumeWith(try {
                logd("response: get $path\n${restResponse.data.asString()}")
                // Gson decodes into AddressData from the token, ignoring T, so callers must use
                // AddressData for T. customGson overrides the shared gson if provided.
                Result.success(
                    (customGson ?: gson).fromJson<T>(
                        restResponse.data.asString(),
                        AddressDataTypeToken().type
                    )
                )
            } catch (t: Throwable) {
                Result.failure(t.logError("get $path"))
            })
        else
            cont.resumeWith(
                Result.failure(
                    AmplifyCoreException.ApiException(
                        restResponse.code,
                        restResponse.data.asString(),
                    ).logError("get $path")
                )
            )
    }
}
