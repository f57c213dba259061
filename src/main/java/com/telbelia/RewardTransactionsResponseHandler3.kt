/*
 * Converts an Amplify REST response into a coroutine result. A success code parses the body as
 * TransactionDetails, and any other code becomes an ApiException with the status code and body
 * text. Both paths log under the path and resume cont.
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

/**
 * One response per instance, since accept resumes cont every time it runs. The path is used only
 * in log messages.
 */
class RewardTransactionsResponseHandler3<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T?>
) : Consumer<RestResponse> {

    @SuppressWarnings("BlockingMethodInNonBlockingContext")
    override fun accept(restResponse: RestResponse) {
        if (restResponse.code.isSuccessful)
            // Any throwable raised while logging or decoding is wrapped as a failure, so the
            // caller's suspended call ends with that exception.
            cont.resumeWith(try {
                logd("response: get $path\n${restResponse.data.asString()}")
                // Parsing uses TransactionDetailsTypeToken's type regardless of T, so T must be
                // TransactionDetails. customGson takes precedence over the shared gson when
                // non-null.
                Result.success(
                    (customGson ?: gson).fromJson<T>(
                        restResponse.data.asString(),
                        TransactionDetailsTypeToken().type
                    )
                )
            } catch (t: Throwable) {
                Result.failure(t.logError("get $path"))
            })
        else
            cont.resumeWith(
                Result.failure(
                    AmplifyCoreException.ApiException(
                        restResponse.code,
                        restResponse.data.asString(),
                    ).logError("get $path")
                )
            )
    }
}
