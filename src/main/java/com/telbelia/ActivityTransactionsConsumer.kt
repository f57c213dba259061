/*
 * Resumes a waiting coroutine with the outcome of a GET on path. A successful response is decoded
 * through ActivityTransactionsTypeToken's type, using the shared gson when customGson is null.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.google.gson.Gson
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

class ActivityTransactionsConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
): Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        // resumeWith runs once per accept, and a continuation may be resumed only once. Amplify
        // must therefore deliver at most one response to each instance.
        cont.resumeWith(
            if(restResponse.code.isSuccessful) {
                runCatching {
                    val response = restResponse.data.asString()
                    logd("response: get $path\n$response")
                    (customGson ?: gson).fromJson<T>(
                        response,
                        ActivityTransactionsTypeToken().type
                    )
                }.fold(
                    { Result.success(it) },
                    { Result.failure(it.logError("get $path")) }
                )
            }else{
                // Any status not counted as successful, such as 404, becomes an ApiException
                // carrying that code and the raw body text, logged under the label get plus path.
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
