/*
 * Resumes the awaiting coroutine with a CreateProjectResponse parsed from a successful POST body;
 * error statuses and unparsable bodies resume it with an exception that logError has already
 * logged.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.base.model.CreateProjectResponse
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.kinvey.logError
import kotlin.coroutines.Continuation

class CreateProjectSpimConsumer<T>(private val path: String, private val cont: Continuation<CreateProjectResponse?>)
    : Consumer<RestResponse> {
    /**
     * Exactly one of the three branches (parsed, parse failure, HTTP failure) feeds each
     * resumeWith call.
     */
    override fun accept(restResponse: RestResponse) =
        cont.resumeWith(if (restResponse.code.isSuccessful) try {
            "post $path".let { logd("response: $it\n${restResponse.data.asString()}") }
            // An empty body parses to null, which the nullable continuation accepts as success.
            Result.success(gson.fromJson(restResponse.data.asString(), CreateProjectSpimResponseType().type))
        } catch (ex: Throwable) {
            Result.failure(ex.logError("post $path"))
        } else Result.failure((AmplifyCoreException.ApiException(restResponse.code, restResponse.data.asString())).logError("post $path")))
}
