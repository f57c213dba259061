/*
 * Resumes a suspended caller with the outcome of an Amplify REST call. A success code parses the
 * body into a List of GiftCategoryDto, and any other code becomes a logged ApiException. The
 * continuation is resumed once per accept.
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

/**
 * Since accept always resumes cont, a handler serves one response. The path is used only for log
 * labels.
 */
class RewardsCatalogueResponseHandler<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T?>
) : Consumer<RestResponse> {

    @SuppressWarnings("BlockingMethodInNonBlockingContext")
    override fun accept(restResponse: RestResponse) {
        if (restResponse.code.isSuccessful)
            // Any throwable from logging or the parse ends the call as a failure instead of
            // escaping this callback.
            cont.resumeWith(try {
                logd("response: get $path\n${restResponse.data.asString()}")
                // The parse type is List<GiftCategoryDto> from the token, not T, so T must match.
                // A non-null customGson replaces the shared gson.
                Result.success(
                    (customGson ?: gson).fromJson<T>(
                        restResponse.data.asString(),
                        GiftCategoryTypeToken().type
                    )
                )
            } catch (t: Throwable) {
                Result.failure(t.logError("get $path"))
            })
        else
            cont.resumeWith(
                Result.failure(
                    AmplifyCoreException.ApiException(
                        restResponse.code,
                        restResponse.data.asString(),
                    ).logError("get $path")
                )
            )
    }
}
