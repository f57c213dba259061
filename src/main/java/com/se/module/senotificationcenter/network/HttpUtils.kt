/*
 * Coroutine and Gson helpers for OkHttp. await suspends on an enqueued call and resumes with its
 * response, while parseBody and fromJson decode JSON, log and return null on malformed input.
 */
package com.se.module.senotificationcenter.network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.se.module.senotificationcenter.SENotificationCenterLog

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Response

import org.json.JSONException

internal inline fun <reified T> Response.parseBody(gson: Gson): T? =
    try { gson.fromJson(this.body?.charStream(), object : TypeToken<T>() {}.type)
    } catch (e: JsonParseException) {
        SENotificationCenterLog.logError("HttpResponseParsing: $e")
        null
    } finally {
        // Closes the response whether or not parsing succeeded, so its body can't be read again.
        close()
    }

internal inline fun <reified T> String.fromJson(gson: Gson): T? =
    try {
        gson.fromJson(this, object : TypeToken<T>() {}.type)
    } catch (e: JsonParseException) {
        SENotificationCenterLog.logError("HttpResponseParsing: $e")
        null
    }

internal suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    val callback = ContinuationCallback(this, continuation)
    enqueue(callback)
    // Cancelling the coroutine runs the callback's invoke, which cancels the OkHttp call.
    continuation.invokeOnCancellation(callback)
}
