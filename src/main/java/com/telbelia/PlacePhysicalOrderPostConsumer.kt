/*
 * Bridges the Amplify REST callback for a physical-order POST to a coroutine. accept resumes cont
 * with the body parsed by the shared gson into RewardsApiResponseFormat via
 * PlacePhysicalOrderTypeToken, or with a failure.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.kinvey.logError
import kotlin.coroutines.Continuation

class PlacePhysicalOrderPostConsumer<T> (private val path: String, private val cont: Continuation<T>) :
    Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                try {
                    val body = restResponse.data.asString()
                    // The "post" prefix and path tag each log line, so responses from different
                    // endpoints can be told apart.
                    logd("response: post $path\n$body")
                    Result.success(gson.fromJson<T>(body, PlacePhysicalOrderTypeToken().type))
                } catch (e: Throwable) {
                    Result.failure(e.logError("post $path"))
                }
            } else Result.failure(
                (AmplifyCoreException.ApiException(restResponse.code, restResponse.data.asString())).logError("post $path")
            )
        )
    }
}
