/*
 * Turns one Amplify REST POST response into a Kotlin Result and resumes a suspended coroutine with
 * it. A successful status has its body parsed by Gson into the type given by
 * AddNewAddressPostTypeToken; any other status becomes an ApiException holding the code and body.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.getGson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

class AddNewAddressPostConsumer<T>(
    private val path: String,
    private val cont: Continuation<Any?>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {

        // Only the status code picks the branch, so a successful code with a body Gson cannot
        // parse still ends as a failure through the catch below.
        val result: Result<Any?> = if (restResponse.code.isSuccessful) {
            try {
                logd("response: post $path\n" + restResponse.data.asString())
                val type = AddNewAddressPostTypeToken().getType()
                Result.success(getGson().fromJson(restResponse.data.asString(), type))
            } catch (throwable: Throwable) {
                Result.failure(throwable.logError("post $path"))
            }
        } else {
            Result.failure(
                (AmplifyCoreException.ApiException(
                        restResponse.code,
                        restResponse.data.asString()
                    )).logError("post $path")
            )
        }
        // The continuation is resumed on every path, and a continuation may be resumed only once,
        // so each instance handles a single response.
        cont.resumeWith(result)
    }
}
