/*
 * Adapts an Amplify REST callback to a suspended coroutine awaiting a list of Product. accept
 * turns the response into one Result: a successful status is logged and parsed with the shared
 * Gson, and anything else becomes a logged failure. The continuation is then resumed with that
 * Result.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.Result
import kotlin.coroutines.Continuation

class AssetProductSuggestionsConsumer<T>(
    private val path: String,
    private val cont: Continuation<List<Product>>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        // Non-success statuses skip parsing and fail with an ApiException holding the status code
        // and raw body.
        val res: Result<List<Product>> = if (restResponse.code.isSuccessful) {
            try {
                val json = restResponse.data.asString()
                logd("response: post $path\n$json")
                val type = AssetProductSuggestionsTypeToken().type
                Result.success(gson.fromJson<List<Product>>(json, type))
            } catch (t: Throwable) {
                Result.failure(t.logError("post $path"))
            }
        } else {
            val code = restResponse.code
            val message = restResponse.data.asString()
            Result.failure(AmplifyCoreException.ApiException(code, message).logError("post $path"))
        }
        cont.resumeWith(res)
    }
}
