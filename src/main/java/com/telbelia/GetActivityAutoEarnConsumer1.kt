/*
 * Converts one Amplify REST GET response into a Result and resumes the waiting coroutine with it.
 * A successful status has its body parsed into AutoEarnDetails through
 * GetActivityAutoEarnTypeToken1, using customGson when given and the shared getGson() otherwise.
 * Any other status becomes a logged ApiException with the code and body.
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

class GetActivityAutoEarnConsumer1<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<Any?>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {

        // Parse errors under a successful code are caught and returned as a failure, not thrown.
        val result: Result<Any?> = if (restResponse.code.isSuccessful) {
            try {
                logd("response: get $path\n" + restResponse.data.asString())
                val type = GetActivityAutoEarnTypeToken1().getType()
                Result.success((customGson ?: getGson()).fromJson(restResponse.data.asString(), type))
            } catch (throwable: Throwable) {
                Result.failure(throwable.logError("get $path"))
            }
        } else {
            Result.failure(
                (AmplifyCoreException.ApiException(
                        restResponse.code,
                        restResponse.data.asString()
                    )).logError("get $path")
            )
        }
        // One resume per accept on every branch, so each instance serves one response.
        cont.resumeWith(result)
    }
}
