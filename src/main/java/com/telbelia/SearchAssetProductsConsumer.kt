/*
 * Bridges an Amplify POST response to a coroutine expecting a single Product. accept builds one
 * Result from the status and body, then resumes the continuation with it.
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

class SearchAssetProductsConsumer<T>(
    private val path: String,
    private val cont: Continuation<Product>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        val res: Result<Product> = if (restResponse.code.isSuccessful) {
            try {
                val json = restResponse.data.asString()
                logd("response: post $path\n$json")
                val type = SearchAssetProductsTypeToken().type
                // The body must hold one JSON object; an array or malformed text throws and lands
                // in the failure branch below.
                Result.success(gson.fromJson<Product>(json, type))
            } catch (t: Throwable) {
                Result.failure(t.logError("post $path"))
            }
        } else {
            val code = restResponse.code
            val message = restResponse.data.asString()
            // Error bodies are read but not parsed, only carried as the exception message.
            Result.failure(AmplifyCoreException.ApiException(code, message).logError("post $path"))
        }
        cont.resumeWith(res)
    }
}
