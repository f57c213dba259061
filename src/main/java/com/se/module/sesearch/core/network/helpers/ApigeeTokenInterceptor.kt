/*
 * Retries a request once with a fresh bearer token when the server answers 401 or 403. The new
 * token is fetched by blocking the OkHttp thread on ApigeeHelper.generateApigeeAccessToken and is
 * stored in ApigeeHelper.apigeeToken. OKHttpHelper installs this interceptor only when an
 * ApigeeConfig is supplied.
 */
package com.se.module.sesearch.core.network.helpers

import com.se.module.sesearch.core.network.SearchResult
import com.se.module.sesearch.core.network.config.ApigeeConfig
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * The constructor value is the ApigeeConfig passed through to token generation.
 */
internal class ApigeeTokenInterceptor(private val apigeeToken: ApigeeConfig) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response = chain.proceed(request)
        if (response.code == 401 || response.code == 403) {
            // Token rejected: fetch a new one and retry the request once
            var token: String = ""
            // intercept is synchronous, so runBlocking bridges it to the suspend refresh. The
            // first response is closed beforehand so its connection is released.
            runBlocking(Dispatchers.IO) {
                response.close()
                token = refreshToken()
                ApigeeHelper.apigeeToken = token
            }
            // A retry happens only with a non-empty token. Its response is returned whatever its
            // status, so each request gets at most one retry.
            if (token.isNotEmpty()) {
                // Make the authentication for the new request
                val newRequest = request.newBuilder().also { builder ->
                    builder.setAuthHeader(ApigeeHelper.apigeeToken)
                }.build()

                // Return the new response from the api
                return chain.proceed(newRequest)
            }
        }
        return response
    }

    internal suspend fun refreshToken(): String {
        // Any non-Success result collapses to an empty string, which intercept treats as a failed
        // refresh.
        return when (val result = ApigeeHelper.generateApigeeAccessToken(apigeeToken)) {
            is SearchResult.Success -> result.data
            else -> ""
        }
    }

    /**
     * A null token leaves the builder unchanged. Otherwise any earlier Authorization value is
     * replaced with "Bearer <token>".
     */
    private fun Request.Builder.setAuthHeader(token: String?) {
        token?.let {
            header("Authorization", java.lang.String.format("Bearer %s", it))
        }
    }
}
