/*
 * Obtains an access token by posting a client_credentials grant form, with the client id and
 * secret sent as HTTP Basic auth by the nested interceptor. The asynchronous OkHttp callback is
 * turned into a suspend result. The shared apigeeToken field is written by ApigeeTokenInterceptor
 * after a refresh and read there to build the retry's bearer header.
 */
package com.se.module.sesearch.core.network.helpers

import com.dynatrace.android.callback.OkCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.sesearch.core.network.SearchResult
import com.se.module.sesearch.core.network.config.ApigeeConfig
import com.se.module.sesearch.core.network.config.ApigeeToken
import com.se.module.sesearch.core.network.exception.RequestErrorHandler
import com.se.module.sesearch.core.network.exception.SearchModuleException
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

internal object ApigeeHelper {

    /**
     * Shared mutable token. It starts empty and is overwritten after every refresh attempt,
     * including failed ones, which store an empty string.
     */
    internal var apigeeToken: String = ""

    /**
     * Suspends until exactly one callback resumes it. The result is Success with a non-empty
     * access token, or Error.
     */
    suspend fun generateApigeeAccessToken(apigeeConfig: ApigeeConfig): SearchResult<String> {

        val requestBody: RequestBody =
            FormBody.Builder()
                .add("grant_type", "client_credentials")
                .build()
        val request: Request =
            Request.Builder()
                .url(apigeeConfig.baseApiUrl + "//token")
                .post(requestBody)
                .build()
        // The client built here has only the Basic-auth interceptor, not the timeouts,
        // NetworkInterceptor or token-refresh interceptor added by OKHttpHelper.getHttpClient.
        return suspendCoroutine { continuation ->
            OkCallback.enqueue(OKHttpHelper.getHttpClientBuilder()
                .addInterceptor(ApigeeAuthInterceptor(apigeeConfig.clientId, apigeeConfig.clientSecret))
                .build().newCall(request), object : Callback {
                // Transport failures are mapped to a module error by RequestErrorHandler.
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resume(
                        SearchResult.Error(RequestErrorHandler().getRequestError(e))
                    )
                }

                override fun onResponse(call: Call, response: Response) {
                    // A missing body or unparsable JSON yields null rather than throwing out of
                    // the callback, so the code below still resumes the coroutine.
                    val apigeeToken: ApigeeToken? = try {
                        response.body?.string()?.let { jsonResponse ->
                            Gson().fromJson<ApigeeToken?>(
                                jsonResponse,
                                object : TypeToken<ApigeeToken>() {}.type
                            )
                        }
                    } catch (e: Exception) {
                        null
                    }

                    // The HTTP status is not checked; only the parsed token decides. For example,
                    // a body that parses but has an empty accessToken resumes with Error.
                    apigeeToken?.accessToken?.takeIf { it.isNotEmpty() }?.let { token ->
                        continuation.resume(
                            SearchResult.Success(token)
                        )
                    } ?: continuation.resume(
                        SearchResult.Error(
                            SearchModuleException.Unexpected("")
                        )
                    )
                }
            })
        }
    }

    /**
     * Credentials are encoded once at construction and attached to every request sent through the
     * client this is added to.
     */
    class ApigeeAuthInterceptor(clientId: String, clientSecret: String) :
        Interceptor {
        private val credentials =
            Credentials.basic(clientId, clientSecret)

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // header() replaces any Authorization value already on the request.
            val request = chain.request().newBuilder().header("Authorization", credentials).build()
            return chain.proceed(request)
        }
    }
}
