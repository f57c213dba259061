/*
 * Bridges an Amplify REST callback for a POST to a suspended coroutine by turning the reply into a
 * Result. On a success status the body is logged and parsed into a list of DealerResponse with the
 * shared getGson() instance, since no custom Gson is accepted. Any other status, such as 500,
 * becomes a logged ApiException carrying the code and body.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.getGson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

class ProductCommerceConnectorResponseConsumer<T>(
    private val path: String,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {

    override fun accept(restResponse: RestResponse) {
        val result = if (restResponse.code.isSuccessful) {
            try {
                logd("response: post $path\n${restResponse.data.asString()}")
                val gson = getGson()
                val type = ProductCommerceConnectorTypeToken().type
                @Suppress("UNCHECKED_CAST")
                val data = gson.fromJson(restResponse.data.asString(), type) as T
                Result.success(data)
            } catch (e: Throwable) {
                // Parse errors become a failure for the coroutine rather than escaping the
                // callback.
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
        cont.resumeWith(result)
    }
}
