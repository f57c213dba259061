/*
 * Resumes the awaiting coroutine once the Amplify DELETE responds: a successful status yields the
 * Gson-parsed body as Any?, and other statuses or parse errors yield a logged exception.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.kinvey.logError
import kotlin.coroutines.Continuation

class DeleteProjectConsumer<T>(private val path: String, private val cont: Continuation<Any?>)
    : Consumer<RestResponse> {
    /**
     * logError returns its throwable, which lets it sit directly inside Result.failure.
     */
    override fun accept(restResponse: RestResponse) =
        cont.resumeWith(if (restResponse.code.isSuccessful) try {
            "delete $path".let { logd("response: $it\n${restResponse.data.asString()}") }
            // An empty success body resumes with null instead of failing.
            Result.success(gson.fromJson(restResponse.data.asString(), DeleteProjectResponseType().type))
        } catch (ex: Throwable) {
            Result.failure(ex.logError("delete $path"))
        } else Result.failure((AmplifyCoreException.ApiException(restResponse.code, restResponse.data.asString())).logError("delete $path")))
}
