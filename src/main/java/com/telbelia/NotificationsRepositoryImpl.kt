/*
 * Implements the notifications repository over Amplify's REST API, turning each callback-based
 * get, put or delete into a suspending call. Every method builds a path under /notifications, gets
 * request options from the injected SDK helper, sends the request and suspends until one of two
 * callbacks fires. A success status leads to Gson parsing of the body. A non-success status, a
 * parse error or a transport error is passed through logError and then resumes the caller as an
 * exception.
 */
package com.telbelia

import com.amplifyframework.core.Amplify
import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.Notification
import com.welvibex.torvaTro.base.model.network.NotificationsCountResponse
import com.welvibex.torvaTro.base.model.network.Sort
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.AmplifySDK
import com.welvibex.torvaTro.kinvey.createOptions
import com.welvibex.torvaTro.kinvey.createOptionsWithBody
import com.welvibex.torvaTro.kinvey.gson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class NotificationsRepositoryImpl(private val amplifySDK: AmplifySDK) : NotificationsRepository {
    override suspend fun getNotifications(sort: Sort.Direction): List<Notification> {
        val path = "/notifications"
        // The sort direction is sent as the value of a createdAt query parameter, so the server
        // chooses the ordering and no sorting happens here.
        val queryParams = mapOf("createdAt" to sort.value.toString())
        val options = amplifySDK.createOptions(path, queryParams)

        // suspendCoroutine parks the caller until exactly one of the success or failure callbacks
        // resumes the continuation; resuming it a second time would throw.
        return suspendCoroutine { continuation ->
            Amplify.API.get(
                options,
                { response ->
                    val result = when (response.code.isSuccessful) {
                        // Only status codes that Amplify marks as successful reach parsing; any
                        // other response, with its body text, goes to the false branch.
                        true -> {
                            // runCatching turns a Gson error on a malformed body into a failed
                            // Result instead of throwing inside the Amplify callback.
                            runCatching {
                                logd("response: get $path\n${response.data.asString()}")
                                // An anonymous TypeToken subclass keeps the List<Notification>
                                // element type at runtime, which a plain class literal would lose
                                // to type erasure.
                                val type = object : TypeToken<List<Notification>>() {}.type
                                gson.fromJson<List<Notification>>(response.data.asString(), type)
                            }.recoverCatching {
                                // Rethrowing inside recoverCatching makes the Result carry the
                                // exception returned by logError instead of the raw parse error.
                                throw it.logError("get $path")
                            }
                        }
                        // A non-success status becomes an ApiException holding the code and raw
                        // body, so callers can see why the server refused the request.
                        false -> Result.failure(
                            (AmplifyCoreException.ApiException(
                                    response.code,
                                    response.data.asString()
                                )).logError("get $path")
                        )
                    }
                    // resumeWith hands either the parsed value or the failure to the suspended
                    // caller, and a failure is then thrown from the call.
                    continuation.resumeWith(result)
                },
                { error -> continuation.resumeWithException(error.logError("get $path")) }
            )
        }
    }

    /**
     * Same flow as the list request, but it targets one notification by id, sends no query
     * parameters and parses a single object.
     */
    override suspend fun getNotificationById(id: String): Notification {
        val path = "/notifications/$id"
        val options = amplifySDK.createOptions(path, null)

        return suspendCoroutine { continuation ->
            Amplify.API.get(
                options,
                { response ->
                    val result = when (response.code.isSuccessful) {
                        true ->
                            runCatching {
                                logd("response: get $path\n${response.data.asString()}")
                                val type = object : TypeToken<Notification>() {}.type
                                gson.fromJson<Notification>(response.data.asString(), type)
                            }.recoverCatching {
                                throw it.logError("get $path")
                            }
                        false -> Result.failure(
                            (AmplifyCoreException.ApiException(
                                    response.code,
                                    response.data.asString()
                                )).logError("get $path")
                        )
                    }
                    continuation.resumeWith(result)
                },
                { error -> continuation.resumeWithException(error.logError("get $path")) }
            )
        }
    }

    /**
     * The count endpoint's body is parsed as NotificationsCountResponse; no counting is done
     * locally.
     */
    override suspend fun getUnreadNotificationsCount(): NotificationsCountResponse {
        val path = "/notifications/count"
        val options = amplifySDK.createOptions(path, null)

        return suspendCoroutine { continuation ->
            Amplify.API.get(
                options,
                { response ->
                    val result = when (response.code.isSuccessful) {
                        true ->
                            runCatching {
                                logd("response: get $path\n${response.data.asString()}")
                                val type = object : TypeToken<NotificationsCountResponse>() {}.type
                                gson.fromJson<NotificationsCountResponse>(response.data.asString(), type)
                            }.recoverCatching {
                                throw it.logError("get $path")
                            }
                        false -> Result.failure(
                            (AmplifyCoreException.ApiException(
                                    response.code,
                                    response.data.asString()
                                )).logError("get $path")
                        )
                    }
                    continuation.resumeWith(result)
                },
                { error -> continuation.resumeWithException(error.logError("get $path")) }
            )
        }
    }

    override suspend fun updateNotification(notification: Notification): Notification {
        val path = "/notifications/${notification.id}"
        // The body is a copy of the given notification with isRead forced to true, so this call
        // marks it as read whatever the input holds, while the path uses the original id.
        val options = amplifySDK.createOptionsWithBody(path, notification.copy(isRead = true))

        return suspendCoroutine { continuation ->
            Amplify.API.put(
                options,
                { response ->
                    val result = when (response.code.isSuccessful) {
                        true -> {
                            runCatching {
                                logd("response: put $path\n${response.data.asString()}")
                                val type = object : TypeToken<Notification>() {}.type
                                gson.fromJson<Notification>(response.data.asString(), type)
                            }.recoverCatching {
                                throw it.logError("put $path")
                            }
                        }
                        false -> Result.failure((AmplifyCoreException.ApiException(response.code, response.data.asString())).logError("put $path"))
                    }
                    continuation.resumeWith(result)
                },
                { error -> continuation.resumeWithException(error.logError("put $path")) }
            )
        }
    }

    /**
     * Deletes by id and returns whatever JSON the server sends back, parsed loosely as Any.
     */
    override suspend fun deleteNotification(id: String): Any {
        val path = "/notifications/$id"
        val options = amplifySDK.createOptions(path, null)

        // The explicit Any type arguments here and on recoverCatching are needed because nothing
        // else fixes the result type for inference.
        return suspendCoroutine<Any> { continuation ->
            Amplify.API.delete(
                options,
                { response ->
                    val result = when (response.code.isSuccessful) {
                        true -> {
                            runCatching {
                                logd("response: delete $path\n${response.data.asString()}")
                                // With Any as the target, Gson builds generic maps, lists,
                                // strings, numbers or booleans from the body rather than a model
                                // class.
                                val type = object : TypeToken<Any>() {}.type
                                gson.fromJson<Any>(response.data.asString(), type)
                            }.recoverCatching<Any, Any> {
                                throw it.logError("delete $path")
                            }
                        }
                        false -> Result.failure((AmplifyCoreException.ApiException(response.code, response.data.asString())).logError("delete $path"))
                    }
                    continuation.resumeWith(result)
                },
                { error -> continuation.resumeWithException(error.logError("delete $path")) }
            )
        }
    }
}
