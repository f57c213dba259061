package com.welvibex.torvaTro.kinvey

import com.amplifyframework.api.ApiException
import com.amplifyframework.core.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * Resumes with the failure of a GET that got no response; the cause is what actually happened.
 */
class GetErrorConsumer<T>(private val cont: Continuation<T>, private val path: String) : Consumer<ApiException> {
    override fun accept(error: ApiException) {
        cont.resumeWithException(error.cause?.logError("get $path") ?: error.logError("get $path"))
    }
}

/**
 * Resumes with the failure of a POST that got no response; the cause is what actually happened.
 */
class PostErrorConsumer<T>(private val cont: Continuation<T>, private val path: String) : Consumer<ApiException> {
    override fun accept(error: ApiException) {
        cont.resumeWithException(error.cause?.logError("post $path") ?: error.logError("post $path"))
    }
}
