/*
 * Resumes a coroutine waiting on an Amplify POST, passing either the ResponseId that Gson reads
 * from a successful body or a logged failure.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.kinvey.logError
import kotlin.coroutines.Continuation

class CreateEasyLabelConsumer<T>(private val path: String, private val cont: Continuation<ResponseId?>)
    : Consumer<RestResponse> {
    /**
     * Non-success statuses skip parsing and fail with an ApiException that holds the code and raw
     * body.
     */
    override fun accept(restResponse: RestResponse) =
        cont.resumeWith(if (restResponse.code.isSuccessful) try {
            "post $path".let { logd("response: $it\n${restResponse.data.asString()}") }
            // A Gson error is caught below and delivered as a failure; an empty body yields a null
            // ResponseId.
            Result.success(gson.fromJson(restResponse.data.asString(), CreateEasyLabelResponseType().type))
        } catch (ex: Throwable) {
            Result.failure(ex.logError("post $path"))
        } else Result.failure((AmplifyCoreException.ApiException(restResponse.code, restResponse.data.asString())).logError("post $path")))
}
