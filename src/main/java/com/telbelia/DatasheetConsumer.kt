/*
 * Bridges an Amplify response callback to a suspended POST call. accept checks the status code,
 * parses a successful body into the DatasheetResponse type from DatasheetTypeToken with the shared
 * gson, and resumes the continuation once with that value or with a failure.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.Result
import kotlin.coroutines.Continuation

// Response handler of getDatasheet()
class DatasheetConsumer<T>(private val path: String, private val cont: Continuation<T>) :
    Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(with(restResponse) {
            if (code.isSuccessful) {
                try {
                    logd("response: post $path\n${data.asString()}")
                    // T is not checked against the token's type. If they differ, the mismatch
                    // surfaces at the caller, not here.
                    Result.success(gson.fromJson<T>(data.asString(), DatasheetTypeToken().type))
                } catch (e: Throwable) {
                    Result.failure(e.logError("post $path"))
                }
            } else {
                // The ApiException keeps the code and the unparsed body, and is logged under the
                // post label.
                Result.failure(
                    AmplifyCoreException.ApiException(
                        code,
                        data.asString()
                    ).logError("post $path")
                )
            }
        })
    }
}
