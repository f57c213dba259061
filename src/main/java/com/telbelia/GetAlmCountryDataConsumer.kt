/*
 * Converts an Amplify GET callback into a coroutine result holding country data. accept picks
 * customGson over the shared gson when it is set and parses a successful body with
 * GetAlmCountryDataTypeToken. Thrown errors and non-successful codes become ApiException or other
 * failures, which are logged before the continuation is resumed.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.google.gson.Gson
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.Continuation

class GetAlmCountryDataConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T?>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        val result: Result<T?> = if (restResponse.code.isSuccessful) {
            try {
                val body = restResponse.data.asString()
                logd("response: get $path\n$body")
                // A body of [] gives an empty list, and an empty body gives null.
                Result.success((customGson ?: gson).fromJson<T?>(body, GetAlmCountryDataTypeToken().type))
            } catch (e: Throwable) {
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
        // Each instance resumes its continuation a single time.
        cont.resumeWith(result)
    }
}
