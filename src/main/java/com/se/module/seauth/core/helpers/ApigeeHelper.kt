/*
 * Fetches an Apigee access token with a client-credentials POST to the configured base URL's
 * /token path, and builds the header sets that carry that token and an optional IdP token. The
 * suspend function turns OkHttp's asynchronous callback into a single result or exception. The
 * interceptor adds basic credentials only to that token request. AuthInterceptor reads the two
 * header-name constants when it pulls tokens back out of a failed request.
 */
package com.se.module.seauth.core.helpers

import com.se.module.seauth.core.exceptions.SEAuthException
import com.se.module.seauth.core.model.apigee.ApigeeConfig
import com.se.module.seauth.core.model.apigee.ApigeeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal object ApigeeHelper {
    internal const val AUTHORIZATION_HEADER = "Authorization"
    internal const val X_IDP_AUTHORIZATION_HEADER = "X-IDP-Authorization"

    /**
     * Suspends until the callback resumes the continuation once: with the raw token (no "Bearer "
     * prefix) on success, or with SEAuthException on a network failure, a non-2xx status, or a
     * missing token.
     */
    suspend fun generateApigeeAccessToken(
        apigeeConfig: ApigeeConfig,
    ): String = suspendCoroutine { continuation ->
        // Build the request body
        val requestBody =
            FormBody.Builder()
                .add("grant_type", "client_credentials")
                .build()

        // Build the request
        val request =
            Request.Builder()
                .url("${apigeeConfig.baseApiUrl}/token")
                .post(requestBody)
                .build()
        SEAuthLog.debug("POST ${request.url}")
        // The key and secret go in as a Basic Authorization header through this interceptor rather
        // than on the request itself.
        val tokenRequestInterceptor = ApigeeAuthInterceptor(apigeeConfig.apiKey, apigeeConfig.apiSecret)

        // Each call builds its own client, so the basic-auth interceptor never touches requests
        // sent through other clients.
        val client =
            OkHttpClient()
                .newBuilder()
                .addInterceptor(tokenRequestInterceptor)
                .build()

        val call = client.newCall(request)

        // Execute the HTTP request asynchronously
        call.enqueue(
            object : Callback {
                override fun onFailure(
                    call: Call,
                    e: IOException,
                ) {
                    continuation.resumeWithException(
                        SEAuthException("Apigee token request failed", e),
                    )
                }

                override fun onResponse(
                    call: Call,
                    response: Response,
                ) {
                    // For a non-2xx status the body text, or "null" when there is no body, becomes
                    // part of the exception message.
                    if (!response.isSuccessful) {
                        val errorMessage = response.body?.string()
                        continuation.resumeWithException(
                            SEAuthException("Apigee token request failed: $errorMessage"),
                        )
                        return
                    }

                    val tokenResponse = OkHttpHelper.parseHttpJsonResponse<ApigeeToken>(response)
                    // A null parse result and an empty access_token are both treated as a failure,
                    // even after a 2xx status.
                    val accessToken = tokenResponse?.accessToken
                    if (!accessToken.isNullOrEmpty()) {
                        continuation.resume(accessToken)
                    } else {
                        continuation.resumeWithException(
                            SEAuthException(
                                "Apigee token request was successful but " +
                                    "access_token is null or empty",
                            ),
                        )
                    }
                }
            },
        )
    }

    fun buildApigeeHeader(apigeeAccessToken: String): Headers =
        Headers.Builder().add(
            AUTHORIZATION_HEADER,
            "Bearer $apigeeAccessToken",
        ).build()

    /**
     * The IdP token is sent without a "Bearer " prefix, while the Apigee token gets one.
     */
    fun buildApigeeAndIdpHeaders(
        apigeeAccessToken: String,
        idpAccessToken: String,
    ): Headers =
        Headers.Builder()
            .add(AUTHORIZATION_HEADER, "Bearer $apigeeAccessToken")
            .add(X_IDP_AUTHORIZATION_HEADER, idpAccessToken)
            .build()

    /**
     * Uses header() rather than add(), so any Authorization header already on the request is
     * replaced, not duplicated.
     */
    class ApigeeAuthInterceptor(clientId: String, clientSecret: String) : Interceptor {
        private val credentials: String = Credentials.basic(clientId, clientSecret)

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val authenticatedRequest =
                request
                    .newBuilder()
                    .header(AUTHORIZATION_HEADER, credentials)
                    .build()
            return chain.proceed(authenticatedRequest)
        }
    }
}
