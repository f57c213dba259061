/*
 * Resumes a coroutine suspended on a GET with the outcome of an Amplify response. A successful
 * body is parsed into BuildingSizeTypeVN through VnBuildingSizesType, using customGson when given.
 * A thrown exception or an unsuccessful status becomes a failure logged as "get" plus the path.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.google.gson.Gson
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.getGson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

class VnBuildingSizesConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {

    override fun accept(restResponse: RestResponse) {
        // Resuming inside accept delivers the result on whatever thread Amplify uses to call back,
        // and the continuation dispatches from there.
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                try {
                    val body = restResponse.data.asString()
                    logd("response: get $path\n$body")
                    // T must be BuildingSizeTypeVN, because Gson creates the token's type, not T.
                    val type = VnBuildingSizesType().type
                    // Fall back to the shared Gson instance when no custom one is supplied
                    Result.success((customGson ?: getGson()).fromJson<T>(body, type))
                } catch (t: Throwable) {
                    Result.failure(
                        t.logError("get $path")
                    )
                }
            } else {
                // For example, a 500 response fails with an ApiException holding 500 and the error
                // body.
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
