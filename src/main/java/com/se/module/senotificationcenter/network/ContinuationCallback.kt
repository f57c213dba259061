package com.se.module.senotificationcenter.network

import java.io.IOException

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * OkHttpClient with Dynatrace support sets [okhttp3.Call] during onResponse as RequestCallback argument,
 * which is not passed as argument to any of our internal callbacks
 */
@Suppress("TooGenericExceptionCaught")
internal class ContinuationCallback(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>,
) : Callback, (Throwable?) -> Unit {
    /**
     * The caller now owns the response and must close it.
     */
    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response) { _, _, _ -> response.close() }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Once the call is cancelled, the coroutine is already cancelled, so the failure is
        // dropped and not resumed twice.
        if (!call.isCanceled) {
            continuation.resumeWithException(e)
        }
    }

    /**
     * Registered through invokeOnCancellation, so cancelling the coroutine also cancels the HTTP
     * call.
     */
    override fun invoke(cause: Throwable?) {
        try {
            call.cancel()
        } catch (_: Throwable) {
            // Failures while cancelling are ignored
        }
    }
}
