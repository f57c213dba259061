/*
 * Maps one REST response onto a suspended GET call for documents. On a successful code the body is
 * logged and parsed into the List<Document> type from DocumentsTypeToken, using customGson or,
 * when it is null, the shared gson. Any other code, or a parse error, resumes the continuation
 * with a logged failure.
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

// Response handler of findDocuments()
class DocumentsConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(with(restResponse) {
            if (code.isSuccessful) {
                try {
                    logd("response: get $path\n${data.asString()}")
                    // A null parse result is passed on as a success. T must match the token's list
                    // type, because the result is not checked here.
                    Result.success((customGson ?: gson).fromJson<T>(data.asString(), DocumentsTypeToken().type))
                } catch (e: Throwable) {
                    Result.failure(e.logError("get $path"))
                }
            } else {
                // The ApiException carries the status code and raw body text.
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
