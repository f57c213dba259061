/*
 * Resumes a suspended coroutine from an Amplify REST callback by parsing a successful body into a
 * list of QuoteEDesignFileResponse via QuoteEDesignFilesXlsType. The optional customGson lets a
 * caller supply its own parsing settings. Parse exceptions and unsuccessful statuses both end as a
 * failed Result, tagged "get" plus the path in the log.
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

class QuoteEDesignFilesXlsConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {

    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                try {
                    // The body is logged before parsing, so malformed JSON is still visible in the
                    // log next to the error.
                    val body = restResponse.data.asString()
                    logd("response: get $path\n$body")
                    val type = QuoteEDesignFilesXlsType().type
                    // Fall back to the shared Gson instance when no custom one is supplied
                    Result.success((customGson ?: getGson()).fromJson<T>(body, type))
                } catch (t: Throwable) {
                    // Any Throwable, not only JSON errors, ends here, so the coroutine is still
                    // resumed and never left hanging.
                    Result.failure(
                        t.logError("get $path")
                    )
                }
            } else {
                // The failure keeps the status code and body, so callers can tell server errors
                // from parse errors.
                Result.failure(
                    AmplifyCoreException.ApiException(
                        restResponse.code,
                        restResponse.data.asString()
                    ).logError("get $path")
                )
            }
        )
    }

}
