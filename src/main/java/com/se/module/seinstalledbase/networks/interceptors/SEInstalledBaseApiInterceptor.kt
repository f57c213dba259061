/*
 * Adds a JSON content type, an Apigee bearer token and, for any URL not matching an entry in
 * PIM_APIS, the user's IDP token to each outgoing request. The Apigee token is read from the data
 * store, or generated and saved when absent. After the call, a 400 whose body carries a specific
 * code and developer message counts as an expired IDP token. The user token is then refreshed and
 * the request is sent once more with the same Apigee token. If the refresh fails or yields a blank
 * token, the first response is returned.
 */
package com.se.module.seinstalledbase.networks.interceptors

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.seinstalledbase.constants.SEInstalledBaseApiConstant
import com.se.module.seinstalledbase.datastore.SEInstalledBaseDataStore
import com.se.module.seinstalledbase.helpers.ApigeeHelper
import com.se.module.seinstalledbase.helpers.AuthHelper
import com.se.module.seinstalledbase.helpers.SEInstalledBaseLog
import com.se.module.seinstalledbase.models.apigee.ApigeeError

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class SEInstalledBaseApiInterceptor(
    private val context: Context,
    private val seInstalledBaseDataStore: SEInstalledBaseDataStore
) : Interceptor {
    companion object {
        const val CONTENT_TYPE_HEADER_KEY = "Content-Type"
        const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        const val APIGEE_AUTHORIZATION_HEADER_VALUE = "Bearer "
        const val APIGEE_AUTHORIZATION_HEADER_KEY = "Authorization"
        const val IDP_AUTHORIZATION_HEADER_KEY = "X-IDP-Authorization"
        /**
         * Both this code and the message below must match exactly for a 400 to be treated as an
         * expired IDP token.
         */
        private const val RESPONSE_CODE_IDP_TOKEN_EXPIRED = "BAD_REQUEST"
        private const val RESPONSE_MSG_IDP_TOKEN_EXPIRED =
            "Missing federatedUserId parameter."
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = AuthHelper.getAccessToken(context)

        // Blocks the calling OkHttp thread while the data store is read and, if needed, a token is
        // fetched.
        val apigeeAccessToken = getApigeeAccessToken()

        val newRequestBuilder = chain.request().newBuilder()
            .header(CONTENT_TYPE_HEADER_KEY, CONTENT_TYPE_HEADER_VALUE)
            .header(APIGEE_AUTHORIZATION_HEADER_KEY, "$APIGEE_AUTHORIZATION_HEADER_VALUE$apigeeAccessToken")

        // PIM APIs are called without the IDP token
        if (SEInstalledBaseApiConstant.PIM_APIS.none { api -> chain.request().url.toString().contains(api) }) {
            newRequestBuilder.header(IDP_AUTHORIZATION_HEADER_KEY, accessToken)
        }

        val response = chain.proceed(newRequestBuilder.build())

        if (isUnauthorizedResponse(response = response)) {
            // Blocks until the refresh finishes; any exception becomes null, which skips the
            // retry.
            val userAccessToken = runBlocking {
                try {
                    AuthHelper.refreshUserAccessTokenAsync(context)
                } catch (e: Exception) {
                    SEInstalledBaseLog.error(message = e.message ?: "User token refresh failed.")
                    null
                }
            }

            if (!userAccessToken.isNullOrBlank()) {
                // Releases the first response's body and connection before the chain is proceeded
                // a second time.
                response.close()
                // Headers are rebuilt from the original request, so only the IDP value differs
                // from the first attempt. The retry's response is returned as-is even if it is
                // another 400; there is no further loop.
                val retryRequest = newRequest(
                    request = chain.request(),
                    chain = chain,
                    apigeeToken = apigeeAccessToken,
                    refreshIDPToken = userAccessToken
                )
                return retryRequest
            } else {
                SEInstalledBaseLog.error("User access token is null or blank after refresh. Returning original response.")
            }
        }

        return response
    }

    private fun isUnauthorizedResponse(response: Response): Boolean {
        try {
            if (response.code == 400) {
                // peekBody copies the body without consuming it, so the original response stays
                // readable if it is returned; the whole body is buffered in memory.
                val responseErrorBody = response.peekBody(Long.MAX_VALUE).string()

                // An empty body parses to null, hence the safe calls below. A non-JSON body throws
                // JsonSyntaxException and yields false; other exceptions are not caught here.
                val errorResponse = Gson().fromJson(
                    responseErrorBody,
                    ApigeeError::class.java
                )
                if (errorResponse?.code == RESPONSE_CODE_IDP_TOKEN_EXPIRED && errorResponse?.developerMessage == RESPONSE_MSG_IDP_TOKEN_EXPIRED) {
                    return true
                }
            }
        } catch (e: JsonSyntaxException) {
            SEInstalledBaseLog.error(message = e.message ?: "Error while parsing error response body.")
            return false
        }
        return false
    }

    private fun newRequest(
        request: Request,
        chain: Interceptor.Chain,
        apigeeToken: String,
        refreshIDPToken: String
    ): Response {
        val newRequestBuilder = request.newBuilder()
            .header(CONTENT_TYPE_HEADER_KEY, CONTENT_TYPE_HEADER_VALUE)
            .header(APIGEE_AUTHORIZATION_HEADER_KEY, "$APIGEE_AUTHORIZATION_HEADER_VALUE$apigeeToken")
        // Same PIM URL rule as in intercept, so PIM calls stay without the IDP header on retry.
        if (SEInstalledBaseApiConstant.PIM_APIS.none { api -> request.url.toString().contains(api) }) {
            newRequestBuilder.header(IDP_AUTHORIZATION_HEADER_KEY, refreshIDPToken)
        }
        return chain.proceed(newRequestBuilder.build())
    }

    private fun getApigeeAccessToken(): String {
        return runBlocking {
            val storedApigeeAccessToken =
                seInstalledBaseDataStore.getData("SEInstalledBaseDataStore-ApigeeToken").first()
            // Any non-blank stored value is returned without further checks; otherwise a new token
            // is generated and saved under the same key before use.
            if (storedApigeeAccessToken.isNullOrBlank()) {
                val refreshApigeeAccessToken = generateApigeeAccessToken()
                saveRefreshAccessToken(refreshApigeeToken = refreshApigeeAccessToken)
                return@runBlocking refreshApigeeAccessToken
            } else {
                storedApigeeAccessToken
            }
        }
    }

    private suspend fun saveRefreshAccessToken(refreshApigeeToken: String) {
        seInstalledBaseDataStore.setData(
            "SEInstalledBaseDataStore-ApigeeToken",
            refreshApigeeToken
        )
    }

    private suspend fun generateApigeeAccessToken(): String {
        // Requires the module instance to be set; otherwise the !! throws.
        val moduleConfig = SEInstalledBaseModule.instance!!.seInstalledBaseService.apigeeConfig
        // The token endpoint is the configured base URL with "/token" appended.
        val seTokenApigeeUrl = "${moduleConfig.baseApiUrl}/token"
        return ApigeeHelper.generateApigeeAccessToken(
            apigeeConfig = moduleConfig,
            url = seTokenApigeeUrl
        )
    }
}
