/*
 * Resumes a coroutine suspended on a PUT with a Result from an Amplify REST response. A successful
 * body is parsed into CreateProjectResponse via UpdateProjectSpimType using the shared Gson.
 * Exceptions and unsuccessful statuses become failures logged as "put" plus the path.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.getGson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

class UpdateProjectSpimConsumer<T>(
    private val path: String,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {

    override fun accept(restResponse: RestResponse) {
        // One Result is built from either branch and handed over in a single resumeWith call.
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                try {
                    val body = restResponse.data.asString()
                    logd("response: put $path\n$body")
                    // Unlike UpdateProjectConsumer, this parses into CreateProjectResponse rather
                    // than ResponseId.
                    val type = UpdateProjectSpimType().type
                    Result.success(getGson().fromJson<T>(body, type))
                } catch (t: Throwable) {
                    Result.failure(t.logError("put $path"))
                }
            } else {
                // The status code is not checked further, so every unsuccessful status is handled
                // here the same way.
                Result.failure(
                    AmplifyCoreException.ApiException(
                        restResponse.code,
                        restResponse.data.asString()
                    ).logError("put $path")
                )
            }
        )
    }
}
