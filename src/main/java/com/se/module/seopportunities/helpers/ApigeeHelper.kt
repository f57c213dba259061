/*
 * Fetches an Apigee access token with the OAuth client-credentials grant and exposes it as a
 * suspend function. The request posts grant_type=client_credentials to baseApiUrl + "/token" with
 * HTTP Basic credentials built from the key and secret. It runs asynchronously on a newly built
 * OkHttp client. The callback then resumes the suspended coroutine with either the token string or
 * an SEOpportunitiesException.
 */
package com.se.module.seopportunities.helpers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.seopportunities.SEOpportunitiesModule
import com.se.module.seopportunities.exceptions.SEOpportunitiesException
import com.se.module.seopportunities.model.apigee.ApigeeConfig
import com.se.module.seopportunities.model.apigee.ApigeeToken
import java.io.IOException
import kotlin.coroutines.suspendCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

internal object ApigeeHelper {
    const val TAG = "SEApigeeHelper"

    /**
     * Suspends until OkHttp invokes one of the two callbacks, each of which resumes the
     * continuation once, on OkHttp's callback thread.
     */
    suspend fun generateApigeeAccessToken(
        apigeeConfig: ApigeeConfig
    ): String =
        suspendCoroutine { cont ->
            val clientCredentials = Credentials.basic(
                apigeeConfig.apiKey, apigeeConfig.apiSecret
            )
            val requestBody: RequestBody = FormBody.Builder()
                .add("grant_type", "client_credentials")
                .build()
            // The URL is plain concatenation, so a base ending in a slash would produce "//token".
            val request: Request = Request.Builder().url(apigeeConfig.baseApiUrl + "/token")
                .header("Authorization", clientCredentials)
                .post(requestBody)
                .build()

            SEBusLog.logDebug(TAG, "[Request] POST: ${request.url}",from = SEOpportunitiesModule.instance)

            // A fresh client is built for each token request, so no connection pool or
            // interceptors are shared with other requests.
            val dClient = OkHttpClient().newBuilder().build()
            val dCall = dClient.newCall(request)

                dCall.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        SEBusLog.logError(
                            "SENetworkHelper", "[Error] POST: ${call.request().url.encodedPath}::Failed to generate apigee token",
                            from = SEOpportunitiesModule.instance
                        )
                        // I/O failures such as no connection or a timeout carry the IOException as
                        // the cause.
                        cont.resumeWith(Result.failure(SEOpportunitiesException(4,e)))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // Success is decided by the body alone: any response whose body parses to
                        // an ApigeeToken is used, while a missing body or a parse error gives
                        // null.
                        val responseToken: ApigeeToken? = try {
                            val jsonString = response.body?.string()
                            val type = object : TypeToken<ApigeeToken>() {}.type
                            Gson().fromJson<ApigeeToken>(jsonString, type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        // A body without an access token, an empty token or an unparsable body all
                        // take the failure branch.
                        if (responseToken?.accessToken != null && responseToken.accessToken.isNotEmpty()) {

                            SEBusLog.logInfo("SENetworkHelper", "[Response] POST: ${call.request().url.encodedPath}",from = SEOpportunitiesModule.instance)
                            cont.resumeWith(Result.success(responseToken.accessToken))
                        } else {
                            SEBusLog.logError(
                                "SENetworkHelper", "[Error] POST: ${call.request().url.encodedPath}::Failed to generate apigee token",
                                from = SEOpportunitiesModule.instance
                            )
                            // Uses the message-only constructor with no cause, which logs the
                            // error again when the exception is created.
                            cont.resumeWith(Result.failure(SEOpportunitiesException(3,"Could not generate Apigee token")))
                        }
                    }
                })
        }

}
