/*
 * Resolves a suspended GET call from its Amplify REST response. accept parses a successful body
 * into TransactionDetails through SearchRewardTransactionsTypeToken and resumes cont with the
 * result. Otherwise it resumes cont with an ApiException or the parse error.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.google.gson.Gson
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.kinvey.logError
import kotlin.coroutines.Continuation

class SearchRewardTransactionsGetConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                try {
                    val body = restResponse.data.asString()
                    logd("response: get $path\n$body")
                    Result.success(
                        (customGson ?: gson).fromJson<T>(
                            body, SearchRewardTransactionsTypeToken().type
                        )
                    )
                } catch (e: Throwable) {
                    // Errors from reading or parsing the body end up here, tagged with the GET
                    // path.
                    Result.failure(e.logError("get $path"))
                }
            } else Result.failure(
                (AmplifyCoreException.ApiException(restResponse.code, restResponse.data.asString())).logError("get $path")
            )
        )
    }
}
