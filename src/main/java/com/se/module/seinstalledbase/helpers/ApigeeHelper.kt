/*
 * Fetches an access token by POSTing client credentials to a caller-given URL, and turns OkHttp's
 * asynchronous callback into a suspending call. The request carries HTTP Basic auth built from the
 * config's key and secret, plus a form body with grant_type=client_credentials. The callback
 * parses the JSON body with Gson and resumes the coroutine exactly once. It resumes with the token
 * when one is present. Otherwise it throws SEInstalledBaseException with code 3 for a missing or
 * empty token, or code 4 for a transport failure.
 */
package com.se.module.seinstalledbase.helpers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.seinstalledbase.exceptions.SEInstalledBaseException
import com.se.module.seinstalledbase.models.apigee.ApigeeConfig
import com.se.module.seinstalledbase.models.apigee.ApigeeToken
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object ApigeeHelper {

    /**
     * suspendCoroutine is not cancellable, so cancelling the caller does not abort the HTTP call.
     * The caller continues only after one of the callbacks below resumes it.
     */
    suspend fun generateApigeeAccessToken(
        apigeeConfig: ApigeeConfig,
        url: String
    ): String =
        suspendCoroutine<String> { continuation ->
            val credential = Credentials.basic(apigeeConfig.apiKey, apigeeConfig.apiSecret)
            val requestBody = FormBody.Builder().add("grant_type", "client_credentials").build()
            val requestObject =
                Request.Builder().url(url).header("Authorization", credential)
                    .post(requestBody).build()
            SEBusLog.logDebug(
                "SEInstalledBaseOkHttpClient",
                "[Request] POST: " + requestObject.url,
                SEInstalledBaseModule.getInstance()
            );
            // A new client is built on every call rather than reused.
            val okHttpClient = OkHttpClient().newBuilder().build()
            okHttpClient.newCall(requestObject).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // A parse error or an unreadable body is printed and turned into null. It then
                    // falls through to the code-3 failure below instead of escaping the callback
                    // unresumed.
                    val apigeeToken = try {
                        val json = response.body?.string()
                        val type: Type =
                            object : TypeToken<ApigeeToken?>() {}.type
                        val gson = Gson()
                        gson.fromJson<ApigeeToken?>(json, type)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        null
                    }
                    val accessToken = apigeeToken?.accessToken
                    // The HTTP status is never checked. An error response whose JSON has no access
                    // token, a null body, or an empty token all end in the code-3 failure.
                    if (!accessToken.isNullOrEmpty()) {
                        SEBusLog.logInfo(
                            "SEInstalledBaseOkHttpClient",
                            "[Response] POST: " + call.request().url.encodedPath.toString(),
                            SEInstalledBaseModule.getInstance()
                        )
                        continuation.resume(
                            accessToken
                        )

                    } else {
                        SEBusLog.logError(
                            "SEInstalledBaseOkHttpClient",
                            "[Error] POST: " + call.request().url.encodedPath.toString() + "::Failed to generate apigee token",
                            SEInstalledBaseModule.getInstance()
                        )
                        continuation.resumeWithException(SEInstalledBaseException(3, "Could not generate Apigee token"))
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    SEBusLog.logError(
                        "SEInstalledBaseOkHttpClient",
                        "[Error] POST: " + call.request().url.encodedPath.toString() + "::Failed to generate apigee token",
                        SEInstalledBaseModule.getInstance()
                    )
                    // Network-level failures such as timeouts or refused connections arrive here,
                    // and the IOException is wrapped with code 4.
                    continuation.resumeWithException(SEInstalledBaseException(4, e))
                }

            })
        }
}
