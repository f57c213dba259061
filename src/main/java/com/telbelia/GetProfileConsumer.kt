/*
 * Bridges an Amplify REST callback to a suspended coroutine. accept reduces the response to one
 * Kotlin Result, logging the body on success and logging any error with "get" and the path. It
 * then resumes the continuation, which either returns the Profile or throws to the caller.
 */
package com.telbelia

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Consumer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.kinvey.AmplifyCoreException.ApiException
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.base.model.Profile
import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * Consumer for a REST "get" response that parses the body into a [Profile]
 * and resumes the waiting continuation with the parsed value or the logged error.
 */
class GetProfileConsumer<T> (
    private val path: String,
    private val customGson: Gson?,
    private val cont: Continuation<Profile>
) : Consumer<RestResponse> {
    override fun accept(t: RestResponse) {
        val result = t.let {
            if (it.code.isSuccessful) {
                try {
                    val method = "get"
                    // An anonymous TypeToken subclass carries Profile's Type to Gson, and a null
                    // customGson falls back to the shared gson.
                    Result.success((customGson ?: gson).fromJson<Profile>(
                        it.data.asString().also {
                            logd("response: $method $path\n$it")
                        }, object : TypeToken<Profile>() {}.type))
                } catch (e: Throwable) {
                    // Catching Throwable means a parse failure still reaches the continuation
                    // instead of leaving the caller suspended.
                    Result.failure(e.logError("get $path"))
                }
            } else {
                Result.failure(
                    (ApiException(it.code, it.data.asString())).logError("get $path")
                )
            }
        }

        cont.resumeWith(result)
    }
}
