/*
 * Resumes a coroutine waiting for a list of Asset once an Amplify GET response arrives. A
 * successful body is logged and parsed. A parse error or a non-success status becomes a logged
 * failure, so the caller receives one Result either way.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.google.gson.Gson
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.Result
import kotlin.coroutines.Continuation

class AssetsByComRefSerialNumberConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<List<Asset>>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        val res: Result<List<Asset>> = if (restResponse.code.isSuccessful) {
            try {
                val json = restResponse.data.asString()
                logd("response: get $path\n$json")
                val type = AssetsByComRefSerialNumberTypeToken().type
                // A non-null customGson replaces the shared instance for this parse only; null
                // falls back to the shared one.
                Result.success((customGson ?: gson).fromJson<List<Asset>>(json, type))
            } catch (t: Throwable) {
                Result.failure(t.logError("get $path"))
            }
        } else {
            // The raw body becomes the exception message, so the server's error text reaches the
            // caller.
            val code = restResponse.code
            val message = restResponse.data.asString()
            Result.failure(AmplifyCoreException.ApiException(code, message).logError("get $path"))
        }
        cont.resumeWith(res)
    }
}
