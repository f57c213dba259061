/*
 * Completes a coroutine waiting on InvoicesDetails from an Amplify REST get. accept picks success
 * or failure by the response code, parses or wraps the body text, and resumes the continuation
 * with that Result.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.google.gson.Gson
import com.welvibex.torvaTro.kinvey.AmplifyCoreException.ApiException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.InvoicesDetails
import kotlin.Result
import kotlin.coroutines.Continuation

class GetRewardInvoicesConsumer2<T> (
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<InvoicesDetails>
) : Consumer<RestResponse> {
    override fun accept(t: RestResponse) {
        val result = t.let {
            if (it.code.isSuccessful) {
                try {
                    val method = "get"
                    Result.success((customGson ?: gson).fromJson<InvoicesDetails>(
                        it.data.asString().also {
                            // The body is logged as "response: get" plus the path and body, before
                            // Gson sees the text.
                            logd("response: $method $path\n$it")
                        }, GetRewardInvoicesTypeToken2().type))
                } catch (e: Throwable) {
                    Result.failure(e.logError("get $path"))
                }
            } else {
                // An unsuccessful code is not parsed, and the ApiException carries the code and
                // raw body to the caller.
                Result.failure(
                    (ApiException(it.code, it.data.asString())).logError("get $path")
                )
            }
        }
        cont.resumeWith(result)
    }
}
