/*
 * Resumes a suspended coroutine with the result of an Amplify REST put. A successful status code
 * parses the body with gson. A parse error, or an unsuccessful code carried in an ApiException,
 * becomes a logged failure.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.kinvey.logError
import kotlin.coroutines.Continuation

class AssetsUpdateConsumer<T>(private val path: String, private val cont: Continuation<T>) :
    Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                try {
                    val body = restResponse.data.asString()
                    logd("response: put $path\n$body")

                    // The Type for gson comes from UpdateAssetTypeToken, not from T, since T is
                    // erased at runtime. The parsed object therefore has that token's type
                    // whatever T the caller chose.
                    val type = UpdateAssetTypeToken().type
                    Result.success(gson.fromJson<T>(body, type))
                } catch (e: Throwable) {
                    Result.failure(e.logError("put $path"))
                }
            } else {
                Result.failure(
                    (AmplifyCoreException.ApiException(restResponse.code, restResponse.data.asString())).logError("put $path")
                )
            }
        )
    }
}
