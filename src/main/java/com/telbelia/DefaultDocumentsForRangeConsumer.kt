/*
 * Resumes a suspended GET call with one REST response's outcome. The continuation receives either
 * the body parsed into the nullable List<Document> type from DefaultDocumentsForRangeTypeToken, or
 * a failure. Parsing only runs on a successful code and uses customGson, falling back to the
 * shared gson when that is null. Every failure passes through logError before it reaches the
 * caller.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.google.gson.Gson
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.Result
import kotlin.coroutines.Continuation

// Response handler of findDefaultDocumentsForRange()
class DefaultDocumentsForRangeConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(with(restResponse) {
            if (code.isSuccessful) {
                try {
                    logd("response: get $path\n${data.asString()}")
                    // The type passed to fromJson comes from the token, not from T, so the
                    // caller's T must be the same List<Document> type.
                    Result.success(
                        (customGson ?: gson).fromJson<T>(
                            data.asString(),
                            DefaultDocumentsForRangeTypeToken().type
                        )
                    )
                } catch (e: Throwable) {
                    // Any Throwable, including a Gson syntax error, is logged with the get label
                    // and becomes the failure instead of escaping accept.
                    Result.failure(e.logError("get $path"))
                }
            } else {
                // Non-successful codes skip parsing, so their body is kept as text.
                Result.failure(
                    AmplifyCoreException.ApiException(
                        code,
                        data.asString()
                    ).logError("get $path")
                )
            }
        })
    }
}
