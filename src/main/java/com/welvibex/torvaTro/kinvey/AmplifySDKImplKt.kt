/*
 * Wraps Amplify's callback-based REST API in suspend helpers that run on an AmplifySDK receiver,
 * and adds a way to read the user pool access token. Each verb helper builds RestOptions with its
 * path, optional query parameters, the two client headers and an optional JSON body. It then
 * suspends until one of Amplify's two consumers fires. A successful response body is decoded with
 * Gson into the caller's reified type R. Any other status becomes an ApiException, and a transport
 * failure resumes the caller with its underlying cause. All of them share the gson instance and
 * the header values computed once when the file is initialised.
 */
package com.welvibex.torvaTro.kinvey

import android.os.Build
import com.amplifyframework.api.rest.RestOptions
import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.Consumer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.TorvaTroApplication
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * One Gson with default settings, shared by every helper for encoding bodies and decoding
 * responses, except the patch body encoding. Gson holds no per-call state, so callbacks on
 * different threads can use it together.
 */
val gson = GsonBuilder().create()

/**
 * The property gson already compiles to a JVM getter named getGson. This function therefore takes
 * another JVM name to avoid a signature clash, while Kotlin code still calls getGson().
 */
@JvmName("defaultGson")
fun getGson(): Gson = gson
/**
 * Top-level values are initialised on first access to this file, which reads
 * TorvaTroApplication.instance. The application must therefore exist before any request is
 * built. A null versionName becomes an empty header value.
 */
val appVersion =
    TorvaTroApplication.instance.packageManager
        .getPackageInfo(TorvaTroApplication.instance.packageName, 0)
        .versionName
        .orEmpty()
/**
 * Spaces are replaced with underscores, so a release string of "13 beta" is sent as "13_beta"
 * inside the device information header.
 */
val osVersion = Build.VERSION.RELEASE.replace(" ", "_")
/**
 * Built once when the file is initialised and sent unchanged on every request made through the
 * options builders. The JSON field names follow DeviceInformation's properties.
 */
val deviceInformation = gson.toJson(
    com.welvibex.torvaTro.kinvey.DeviceInformation(
        "ANDROID",
        osVersion
    )
)

/**
 * POST with an EmptyObject body. The TypeToken subclass inside this inline reified function
 * captures R's full generic type, so an R such as List<Item> decodes to a list of Item rather than
 * raw maps. A decode error thrown by Gson is caught by runCatching and reaches the caller like an
 * HTTP error.
 */
suspend inline fun <reified R> AmplifySDK.post(path: String): R {
    return suspendCoroutine { cont ->
        val options = createOptionsWithBody(path, EmptyObject)

        // Exactly one of the two consumers runs, and suspendCoroutine must be resumed exactly
        // once. The second consumer handles failures with no HTTP response and resumes with the
        // wrapped cause when one exists, so callers catch the underlying exception rather than
        // Amplify's wrapper.
        Amplify.API.post(
            options,
            Consumer { restResponse ->
                cont.resumeWith(
                    runCatching {
                        // Only a code that Amplify counts as successful has its body parsed. Every
                        // other code, including ones with a readable body, goes to the exception
                        // branch.
                        if (restResponse.code.isSuccessful) {
                            val http = "post $path"
                            restResponse.data.asString().also {
                                logd("response: $http\n$it")
                            }.let<String, R> {
                                gson.fromJson(
                                    it,
                                    object : TypeToken<R>() {}.type
                                )
                            }
                        } else {
                            // Thrown inside runCatching, so it becomes the failure result.
                            // onFailure logs it once, and resumeWith then rethrows it at the
                            // suspended call site. The raw body text travels with the code for
                            // callers to inspect.
                            throw AmplifyCoreException.ApiException(
                                restResponse.code,
                                restResponse.data.asString()
                            )
                        }
                    }.onFailure { it.logError("post $path") }
                )
            },
            Consumer { error ->
                cont.resumeWithException(
                    // Since this error is caught on the "Consumer" level, its cause must be
                    // examined in order to discover what actually happened.
                    error.cause?.logError("post $path") ?: error.logError("post $path")
                )
            })
    }
}

/**
 * PUT with an EmptyObject body. Decoding, error mapping and logging match the POST helper.
 */
suspend inline fun <reified R> AmplifySDK.put(path: String): R {
    return suspendCoroutine { cont ->
        val options = createOptionsWithBody(path, EmptyObject)

        Amplify.API.put(
            options,
            Consumer { restResponse ->
                cont.resumeWith(
                    runCatching {
                        if (restResponse.code.isSuccessful) {
                            val http = "put $path"
                            restResponse.data.asString().also {
                                logd("response: $http\n$it")
                            }.let<String, R> {
                                gson.fromJson(
                                    it,
                                    object : TypeToken<R>() {}.type
                                )
                            }
                        } else {
                            throw AmplifyCoreException.ApiException(
                                restResponse.code,
                                restResponse.data.asString()
                            )
                        }
                    }.onFailure { it.logError("put $path") }
                )
            },
            Consumer { error ->
                cont.resumeWithException(
                    // Since this error is caught on the "Consumer" level, its cause must be
                    // examined in order to discover what actually happened.
                    error.cause?.logError("put $path") ?: error.logError("put $path")
                )
            })
    }
}

/**
 * PUT with a caller-supplied body, serialised by the shared gson in createOptionsWithBody. Because
 * the body type is non-null Any, a body is always attached.
 */
suspend inline fun <reified R> AmplifySDK.put(path: String, body: Any): R {
    return suspendCoroutine { cont ->
        val options = createOptionsWithBody(path, body)

        Amplify.API.put(
            options,
            Consumer { restResponse ->
                cont.resumeWith(
                    runCatching {
                        if (restResponse.code.isSuccessful) {
                            val http = "put $path"
                            restResponse.data.asString().also {
                                logd("response: $http\n$it")
                            }.let<String, R> {
                                gson.fromJson(
                                    it,
                                    object : TypeToken<R>() {}.type
                                )
                            }
                        } else {
                            throw AmplifyCoreException.ApiException(
                                restResponse.code,
                                restResponse.data.asString()
                            )
                        }
                    }.onFailure { it.logError("put $path") }
                )
            },
            Consumer { error ->
                cont.resumeWithException(
                    // Since this error is caught on the "Consumer" level, its cause must be
                    // examined in order to discover what actually happened.
                    error.cause?.logError("put $path") ?: error.logError("put $path")
                )
            })
    }
}

/**
 * POST with a caller-supplied body. The body is encoded to UTF-8 JSON bytes before sending, and
 * the response is decoded into R as in the other verbs.
 */
suspend inline fun <reified R> AmplifySDK.post(path: String, body: Any): R {
    return suspendCoroutine { cont ->
        val options = createOptionsWithBody(path, body)

        Amplify.API.post(
            options,
            Consumer { restResponse ->
                cont.resumeWith(
                    runCatching {
                        if (restResponse.code.isSuccessful) {
                            val http = "post $path"
                            restResponse.data.asString().also {
                                logd("response: $http\n$it")
                            }.let<String, R> {
                                gson.fromJson(
                                    it,
                                    object : TypeToken<R>() {}.type
                                )
                            }
                        } else {
                            throw AmplifyCoreException.ApiException(
                                restResponse.code,
                                restResponse.data.asString()
                            )
                        }
                    }.onFailure { it.logError("post $path") }
                )
            },
            Consumer { error ->
                cont.resumeWithException(
                    // Since this error is caught on the "Consumer" level, its cause must be
                    // examined in order to discover what actually happened.
                    error.cause?.logError("post $path") ?: error.logError("post $path")
                )
            })
    }
}

/**
 * GET with optional query parameters and no body. customGson replaces the shared instance only
 * when decoding the response. Passing null, the default, keeps the shared instance.
 */
internal suspend inline fun <reified R> AmplifySDK.get(
    path: String,
    queryParams: Map<String, String>? = null,
    customGson: Gson? = null // Nullable parameter to supply an optional gson instance
): R {
    return suspendCoroutine { cont ->
        val options = createOptions(path, queryParams)
        // The options come from createOptions, so the request still carries both client headers.
        Amplify.API.get(
            options,
            Consumer { restResponse ->
                cont.resumeWith(
                    runCatching {
                        if (restResponse.code.isSuccessful) {
                            val http = "get $path"
                            restResponse.data.asString().also {
                                logd("response: $http\n$it")
                            }.let<String, R> { result ->
                                (customGson ?: gson).fromJson(
                                    result,
                                    object : TypeToken<R>() {}.type
                                )
                            }
                        } else {
                            throw AmplifyCoreException.ApiException(
                                restResponse.code,
                                restResponse.data.asString()
                            )
                        }
                    }.onFailure { it.logError("get $path") }
                )
            },
            Consumer { error ->
                cont.resumeWithException(
                    // Since this error is caught on the "Consumer" level, its cause must be
                    // examined in order to discover what actually happened.
                    error.cause?.logError("get $path") ?: error.logError("get $path")
                )
            })
    }
}

/**
 * DELETE with optional query parameters and no body. Unlike get, it always decodes with the shared
 * gson.
 */
suspend inline fun <reified R> AmplifySDK.delete(
    path: String,
    queryParams: Map<String, String>? = null
): R {
    return suspendCoroutine { cont ->
        val options = createOptions(path, queryParams)
        Amplify.API.delete(
            options,
            Consumer { restResponse ->
                cont.resumeWith(
                    runCatching {
                        if (restResponse.code.isSuccessful) {
                            val http = "delete $path"
                            restResponse.data.asString().also {
                                logd("response: $http\n$it")
                            }.let<String, R> {
                                gson.fromJson(
                                    it,
                                    object : TypeToken<R>() {}.type
                                )
                            }
                        } else {
                            throw AmplifyCoreException.ApiException(
                                restResponse.code,
                                restResponse.data.asString()
                            )
                        }
                    }.onFailure { it.logError("delete $path") }
                )
            },
            Consumer { error ->
                cont.resumeWithException(
                    // Since this error is caught on the "Consumer" level, its cause must be
                    // examined in order to discover what actually happened.
                    error.cause?.logError("delete $path") ?: error.logError("delete $path")
                )
            })
    }
}

/**
 * Passing null typed as Nothing? makes createOptionsWithBody skip its body branch. The result
 * carries only the path, the optional query and the two headers.
 */
fun AmplifySDK.createOptions(path: String, queryParams: Map<String, String>?): RestOptions {
    return createOptionsWithBody<Nothing?>(path, null, queryParams)
}

/**
 * Builds the options shared by post, put, get and delete. A null queryParams adds no query, while
 * an empty map still goes through addQueryParameters. A null body attaches no body. Any non-null
 * body, EmptyObject included, is serialised by gson and attached as UTF-8 bytes.
 */
fun <T> AmplifySDK.createOptionsWithBody(
    path: String,
    body: T?,
    queryParams: Map<String, String>? = null
): RestOptions {
    // logd has an empty body at the end of this file, so these calls print nothing, though their
    // strings are still built.
    logd("request: $path")
    logd("headers: X-Amplify-Client-App-Version : $appVersion X-Amplify-Client-Device-Information : $deviceInformation")
    // apply returns the same builder, so the conditional query step sits inside the chain without
    // breaking it.
    val options = RestOptions.builder().addPath(path).apply {
        if (queryParams != null) {
            logd("query: $queryParams")
            addQueryParameters(queryParams)
        }
    }.addHeader("X-Amplify-Client-App-Version", appVersion)
        .addHeader("X-Amplify-Client-Device-Information", deviceInformation).apply {
            // The body is attached last, after both headers. Its JSON text is logged first and
            // then encoded as UTF-8.
            body?.let {
                val bodyJson = gson.toJson(body)
                logd("body: $bodyJson")
                addBody(bodyJson.toByteArray(Charsets.UTF_8))
            }
        }.build()
    return options
}

/**
 * POST whose options come from createOptionsWithBodyForFile. The body type T is non-null, so a
 * body is always attached. Response handling matches the other verbs.
 */
suspend inline fun <T : Any, reified R> AmplifySDK.postFile(path: String, body: T): R {
    return suspendCoroutine { cont ->
        val options = createOptionsWithBodyForFile(path, body)

        Amplify.API.post(
            options,
            Consumer { restResponse ->
                cont.resumeWith(
                    runCatching {
                        if (restResponse.code.isSuccessful) {
                            val http = "post $path"
                            restResponse.data.asString().also {
                                logd("response: $http\n$it")
                            }.let<String, R> {
                                gson.fromJson(
                                    it,
                                    object : TypeToken<R>() {}.type
                                )
                            }
                        } else {
                            throw AmplifyCoreException.ApiException(
                                restResponse.code,
                                restResponse.data.asString()
                            )
                        }
                    }.onFailure { it.logError("post $path") }
                )
            },
            Consumer { error ->
                cont.resumeWithException(
                    // Since this error is caught on the "Consumer" level, its cause must be
                    // examined in order to discover what actually happened.
                    error.cause?.logError("post $path") ?: error.logError("post $path")
                )
            })
    }
}

/**
 * PATCH built directly with RestOptions.builder. Unlike the other verbs, it adds neither client
 * header nor query parameters. The payload map is serialised by a new default Gson, not the shared
 * one, and customGson affects only how the response is decoded.
 */
internal suspend inline fun <reified R> AmplifySDK.patch(
    path: String,
    payload: Map<String, *>? = null,
    customGson: Gson? = null // Nullable parameter to supply an optional gson instance
): R {
    return suspendCoroutine { cont ->
        val jsonStr = payload?.let { Gson().toJson(it) } ?: ""
        val options = RestOptions.builder().addPath(path)
            .addBody(jsonStr.toByteArray(Charsets.UTF_8)).build()
        Amplify.API.patch(
            options,
            Consumer { restResponse ->
                cont.resumeWith(
                    runCatching {
                        if (restResponse.code.isSuccessful) {
                            val http = "patch $path"
                            restResponse.data.asString().also {
                                logd("response: $http\n$it")
                            }.let<String, R> { result ->
                                (customGson ?: gson).fromJson(
                                    result,
                                    object : TypeToken<R>() {}.type
                                )
                            }
                        } else {
                            throw AmplifyCoreException.ApiException(
                                restResponse.code,
                                restResponse.data.asString()
                            )
                        }
                    }.onFailure { it.logError("patch $path") }
                )
            },
            Consumer { error ->
                cont.resumeWithException(
                    // Since this error is caught on the "Consumer" level, its cause must be
                    // examined in order to discover what actually happened.
                    error.cause?.logError("patch $path") ?: error.logError("patch $path")
                )
            })
    }
}

/**
 * Same steps as createOptionsWithBody, plus a Content-Type header set to multipart/form-data. The
 * body is still turned into JSON text by gson and attached as UTF-8 bytes.
 */
fun <T> AmplifySDK.createOptionsWithBodyForFile(
    path: String,
    body: T?,
    queryParams: Map<String, String>? = null
): RestOptions {
    logd("request: $path")
    logd("headers: X-Amplify-Client-App-Version : $appVersion X-Amplify-Client-Device-Information : $deviceInformation")
    val options = RestOptions.builder().addPath(path).apply {
        if (queryParams != null) {
            logd("query: $queryParams")
            addQueryParameters(queryParams)
        }
    }.addHeader("X-Amplify-Client-App-Version", appVersion)
        .addHeader("X-Amplify-Client-Device-Information", deviceInformation)
        .addHeader("Content-Type", "multipart/form-data")
        .apply {
            body?.let {
                val bodyJson = gson.toJson(body)
                logd("body: $bodyJson")
                addBody(bodyJson.toByteArray(Charsets.UTF_8))
            }
        }.build()
    return options
}

/**
 * Runs the same decode step as the verb helpers for a caller that already holds a RestResponse. It
 * does not check the status code, so an error body is parsed as if it were R.
 */
inline fun <reified R> RestResponse.parseJsonBody(path: String, customGson: Gson? = null): R {
    return data.asString().also {
        logd("response: $path\n$it")
    }.let<String, R> { result ->
        (customGson ?: gson).fromJson(
            result,
            object : TypeToken<R>() {}.type
        )
    }
}

/**
 * Returns the receiver through apply, so callers can log and pass on the same throwable in one
 * expression, as the error consumers do with resumeWithException.
 */
fun Throwable.logError(path: String) = apply {
    if (this is AmplifyCoreException.ApiException) {
        // For an ApiException, the message puts the value of code.hashCode() before the path. Any
        // other throwable is logged with the path alone.
        loge("error: ${code.hashCode()} $path", this)
    } else {
        loge("error: $path", this)
    }
}

/**
 * Returns the user pool access token, or null when signed out, when the session is not a Cognito
 * session, when the user pool tokens lookup did not succeed, or when fetching throws. Callers cannot
 * tell these cases apart.
 */
suspend fun getTokenFromAmplifySDK(amplifySDK: AmplifySDK): String? {
    // Covers both the suspend fetch and the token access below. Any exception from either
    // collapses to null.
    try {
        val session = amplifySDK.fetchAuthSession()
        // A signed-out session skips the when block and reaches the final return null.
        if (session.isSignedIn) {
            // The safe cast gives null for a session that is not a Cognito session. The when
            // subject is then null, and the null branch is taken.
            val cognitoAuthSession = session as? AWSCognitoAuthSession
            // The branch is chosen by the user pool tokens result, and the value returned comes
            // from that same result.
            when (cognitoAuthSession?.userPoolTokensResult?.type) {

                AuthSessionResult.Type.SUCCESS -> {
                    // A SUCCESS type with a null value, or a null accessToken, still returns null
                    // here.
                    return cognitoAuthSession.userPoolTokensResult.value?.accessToken
                }

                AuthSessionResult.Type.FAILURE -> {
                    return null
                }

                null -> {
                    return null
                }
            }
        }
    } catch (exception: Exception) {
        return null
    }
    // Reached only when the session is not signed in.
    return null
}

/**
 * Both logging functions have empty bodies, so every logd and loge call in this file produces no
 * output, while its message strings and exceptions are still evaluated.
 */
fun logd(value: String) {}
fun loge(value: String, throwable: Throwable?) {}
