/*
 * Fetches the app's force-update configuration from an Amplify REST API and returns it parsed as
 * ForceUpdateConfigModel. The Amplify success and failure consumers are bridged into one suspend
 * call. A successful status is parsed with the shared Gson. A failing status, a parse error or an
 * Amplify ApiException is logged under the same key and thrown to the caller.
 */
package com.telbelia

import com.amplifyframework.api.ApiException
import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.Consumer
import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.ForceUpdateConfigModel
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.kinvey.AmplifySDK
import com.welvibex.torvaTro.kinvey.createOptions
import com.welvibex.torvaTro.kinvey.getGson
import com.welvibex.torvaTro.kinvey.logError
import com.welvibex.torvaTro.kinvey.logd
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AppRepositoryImpl(private val amplifySDK: AmplifySDK) : AppRepository {
    override suspend fun checkForceUpdate(): ForceUpdateConfigModel {
        // Serves as both the request path passed to createOptions and the tag in every log line.
        val appKey = "app/force-update-config"
        return suspendCoroutine { continuation ->
            Amplify.API.get(
                amplifySDK.createOptions(appKey, null),
                Consumer<RestResponse> {
                    // Non-success codes are wrapped below with the raw body, so the caller can see
                    // what the server sent.
                    if (it.code.isSuccessful) {
                        try {
                            logd("response: get $appKey${'\n'}${it.data.asString()}")
                            continuation.resume((null ?: getGson())
                                .fromJson(
                                    it.data.asString(),
                                    object : TypeToken<ForceUpdateConfigModel>() {}.type
                                )
                            )
                        } catch (error: Throwable) {
                            // Parse failures are logged with the request key and resumed as an
                            // exception to the caller.
                            continuation.resumeWithException(error.logError("get $appKey"))
                        }
                    } else {
                        continuation.resumeWithException(
                            (AmplifyCoreException.ApiException(
                                    code = it.code,
                                    data = it.data.asString()
                                )).logError("get $appKey")
                        )
                    }
                },
                Consumer<ApiException> {
                    // Failures that Amplify reports as ApiException arrive here rather than as a
                    // response.
                    continuation.resumeWithException(it.logError("get $appKey"))
                }
            )
        }
    }
}
