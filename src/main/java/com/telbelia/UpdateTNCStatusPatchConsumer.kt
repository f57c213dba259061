/*
 * Resolves a suspended PATCH call from its Amplify REST response. On a successful code, the body
 * is logged and parsed into Unit through UpdateTNCStatusTypeToken, using customGson if it is given
 * and the shared gson otherwise. A bad code or any Throwable while reading or parsing resumes cont
 * with a logged failure.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.google.gson.Gson
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.kinvey.logError
import kotlin.coroutines.Continuation

class UpdateTNCStatusPatchConsumer<T>(
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<T>
) : Consumer<RestResponse> {
    override fun accept(restResponse: RestResponse) {
        cont.resumeWith(
            if (restResponse.code.isSuccessful) {
                try {
                    val body = restResponse.data.asString()
                    logd("response: patch $path\n$body")
                    Result.success(
                        (customGson ?: gson).fromJson<T>(
                            body, UpdateTNCStatusTypeToken().type
                        )
                    )
                } catch (e: Throwable) {
                    // The failure is logged with the PATCH path before it is handed back to the
                    // coroutine.
                    Result.failure(e.logError("patch $path"))
                }
            } else Result.failure(
                (AmplifyCoreException.ApiException(restResponse.code, restResponse.data.asString())).logError("patch $path")
            )
        )
    }
}
