/*
 * Completes a suspended GET call for a product's default documents from one REST response. The
 * status code decides the branch. A successful code parses the body into the nullable
 * List<Document> type of DefaultDocumentsForProductTypeToken, using customGson when given and the
 * shared gson otherwise. Other codes, and any parse error, become a logged failure. The
 * continuation is resumed once per accept call.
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

// Response handler of findDefaultDocumentsForProduct()
class DefaultDocumentsForProductConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(with(restResponse) {
            if (code.isSuccessful) {
                try {
                    logd("response: get $path\n${data.asString()}")
                    // An empty list and a null result both resume as success, since only thrown
                    // errors lead to the failure branch.
                    Result.success(
                        (customGson ?: gson).fromJson<T>(
                            data.asString(),
                            DefaultDocumentsForProductTypeToken().type
                        )
                    )
                } catch (e: Throwable) {
                    // Catching Throwable turns malformed JSON into a failure, so the suspended
                    // caller is always resumed instead of left waiting.
                    Result.failure(e.logError("get $path"))
                }
            } else {
                // The code and raw body are wrapped unparsed.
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
