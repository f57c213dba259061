/*
 * Turns an Amplify POST response into an AssetVerificationUrl for a suspended coroutine. The
 * status decides between parsing with the shared Gson and failing with an ApiException. Either
 * outcome is logged and passed to the continuation.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.base.model.AssetVerificationUrl
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.Result
import kotlin.coroutines.Continuation

class VerificationUrlConsumer<T>(
    private val path: String,
    private val cont: Continuation<AssetVerificationUrl>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        val res: Result<AssetVerificationUrl> = if (restResponse.code.isSuccessful) {
            try {
                val json = restResponse.data.asString()
                logd("response: post $path\n$json")
                val type = VerificationUrlTypeToken().type
                Result.success(gson.fromJson<AssetVerificationUrl>(json, type))
            } catch (t: Throwable) {
                Result.failure(t.logError("post $path"))
            }
        } else {
            val code = restResponse.code
            val message = restResponse.data.asString()
            // The status code and raw body are kept in the exception so callers can branch on the
            // status.
            Result.failure(AmplifyCoreException.ApiException(code, message).logError("post $path"))
        }
        cont.resumeWith(res)
    }
}
