/*
 * Resolves a suspended call that waits for a list of RewardsTraining from a REST get response. A
 * successful body is logged and parsed, while a parse exception or a non-successful code becomes a
 * logged failure.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.google.gson.Gson
import com.welvibex.torvaTro.base.model.RewardsTraining
import com.welvibex.torvaTro.kinvey.AmplifyCoreException.ApiException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.Result
import kotlin.coroutines.Continuation

class GetRewardAutoEarnConsumer<T> (
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<List<RewardsTraining>>
) : Consumer<RestResponse> {
    override fun accept(t: RestResponse) {
        val result = t.let {
            if (it.code.isSuccessful) {
                try {
                    val method = "get"
                    // GetRewardAutoEarnTypeToken keeps the list's element type, so Gson builds
                    // RewardsTraining objects rather than generic maps.
                    Result.success((customGson ?: gson).fromJson<List<RewardsTraining>>(
                        it.data.asString().also {
                            logd("response: $method $path\n$it")
                        }, GetRewardAutoEarnTypeToken().type))
                } catch (e: Throwable) {
                    Result.failure(e.logError("get $path"))
                }
            } else {
                Result.failure(
                    (ApiException(it.code, it.data.asString())).logError("get $path")
                )
            }
        }
        // This runs once per accept call, after either branch has produced a Result.
        cont.resumeWith(result)
    }
}
