/*
 * Bridges an Amplify REST callback to a suspended coroutine by turning a GET reply into a Result.
 * On a success status the body is logged and parsed into DocumentFiltersTypeToken's type, using
 * the given Gson or, when that is null, getGson(). Any other status, such as 404, becomes a logged
 * ApiException carrying the code and body.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.google.gson.Gson
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.getGson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

class DocumentFiltersResponseConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {

    override fun accept(restResponse: RestResponse) {
        val result = if (restResponse.code.isSuccessful) {
            try {
                logd("response: get $path\n${restResponse.data.asString()}")
                val gson = customGson ?: getGson()
                val type = DocumentFiltersTypeToken().type
                @Suppress("UNCHECKED_CAST")
                val data = gson.fromJson(restResponse.data.asString(), type) as T
                Result.success(data)
            } catch (e: Throwable) {
                // Parse errors are caught here, so the coroutine receives them as a failure
                // instead of the callback throwing.
                Result.failure(e.logError("get $path"))
            }
        } else {
            Result.failure(
                (AmplifyCoreException.ApiException(
                        restResponse.code,
                        restResponse.data.asString()
                    )).logError("get $path")
            )
        }
        cont.resumeWith(result)
    }
}
