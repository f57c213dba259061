/*
 * Resumes a suspended GET call with the outcome of one REST response. On a successful code the
 * body is parsed as the nullable List<Category> type that CatalogCategoriesTypeToken describes,
 * and the list becomes the success value. Other codes become an ApiException carrying the code and
 * raw body. Either failure is logged before resuming.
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

// Response handler of getCatalogCategories()
class CatalogCategoriesConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(with(restResponse) {
            if (code.isSuccessful) {
                try {
                    logd("response: get $path\n${data.asString()}")
                    // A null customGson falls back to the shared gson. The target type comes from
                    // the token, so T must be the same list type for the caller's cast to hold.
                    Result.success(
                        (customGson ?: gson).fromJson<T>(
                            data.asString(),
                            CatalogCategoriesTypeToken().type
                        )
                    )
                } catch (e: Throwable) {
                    Result.failure(e.logError("get $path"))
                }
            } else {
                // The status code and body text go into the exception unparsed, and logError
                // records it under the get label before it becomes the failure.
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
