/*
 * Gets an Apigee client-credentials access token and reuses the one cached in ApigeeTokenManager
 * while it is present and not expired. Otherwise it sends a Basic-authenticated form POST to the
 * config's token endpoint through an asynchronous OkHttp call, and suspends until the callback
 * resumes the coroutine. A parsed response with a non-empty access token is cached and returned;
 * any other outcome ends in an exception.
 */
package com.telbelia

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.ApigeeTokenResponse
import com.welvibex.torvaTro.base.model.NotificationsApigeeConfig
import com.welvibex.torvaTro.utils.ApigeeTokenManager
import com.se.module.seauth.core.exceptions.SEAuthException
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
import java.io.IOException
import java.lang.reflect.Type

class ApigeeTokenRepositoryImpl : ApigeeTokenRepository {

    override suspend fun generateApigeeAccessToken(apigeeConfig: NotificationsApigeeConfig?): ApigeeTokenResponse? {
        // A null config returns null without touching the cache or the network.
        if(apigeeConfig == null) {
            return null
        }

        // Reuse the cached token while it is still valid
        if(ApigeeTokenManager.apigeeToken!=null && !ApigeeTokenManager.isAccessTokenExpired())
        {
            return ApigeeTokenManager.apigeeToken
        }

        // Credentials.basic builds the Basic Authorization header value from client and secret.
        val credential = Credentials.basic(apigeeConfig.client, apigeeConfig.secret)
        val body = FormBody.Builder()
            .add("grant_type", "client_credentials")
            .build()
        val request = Request.Builder()
            .url("${apigeeConfig.url}/token")
            .header("Authorization", credential)
            .post(body)
            .build()
        // One of the two callbacks resumes the continuation, so a network failure is thrown from
        // this suspend call as the IOException.
        return suspendCoroutine { continuation ->
            OkHttpClient().newBuilder().build().newCall(request).enqueue(object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // A missing body or unparseable JSON is logged and becomes null, which then
                    // takes the empty-token failure path below.
                    val result = try {
                        val responseString = response.body?.string()
                        val type: Type? =
                            object : TypeToken<ApigeeTokenResponse?>() {}.type
                        Gson().fromJson<ApigeeTokenResponse>(responseString, type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // The HTTP status is not checked here; only the parsed body decides success.
                    if (result == null || result.accessToken.isNullOrEmpty()) {
                        continuation.resumeWithException(SEAuthException("Could not generate Apigee token"))
                    } else {
                        // Caching the token here lets the next call return early through the
                        // expiry check above.
                        ApigeeTokenManager.apigeeToken = result
                        continuation.resume(result)
                    }
                }
            })
        }
    }
}
