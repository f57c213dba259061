/*
 * Feeds one REST response back into a suspended GET call. A successful code parses the body into
 * the CountryCityResponse type given by CityListTypeToken. Parsing uses customGson, or the shared
 * gson when none is given. A failed code, or a parse error, resumes the continuation with a logged
 * failure instead.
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

// Response handler of getCityList()
class CityListConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(with(restResponse) {
            if (code.isSuccessful) {
                try {
                    logd("response: get $path\n${data.asString()}")
                    // The body string is read once for the debug log and again here for parsing. A
                    // null parse result is still passed on as a success.
                    Result.success((customGson ?: gson).fromJson<T>(data.asString(), CityListTypeToken().type))
                } catch (e: Throwable) {
                    Result.failure(e.logError("get $path"))
                }
            } else {
                // Non-successful codes never reach Gson, and the raw body stays text inside the
                // ApiException.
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
