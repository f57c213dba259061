/*
 * Refreshes expired credentials when OkHttp reports an authentication failure, then builds a retry
 * of the failed request. The error body is parsed as an ApigeeError, and only an "UNAUTHORIZED"
 * code triggers a refresh. In that case both the user token and the Apigee token are regenerated
 * on the calling thread. The Apigee token is also saved to the data store. The retry carries the
 * Apigee token as a Bearer header, and also the user token unless the URL matches a PIM API.
 */
package com.se.module.seinstalledbase.networks.authenticator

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
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.io.IOException

/**
 * This class tracks, refresh request failed due to 401 code and add new tokens to header & retry request
 *
 * @property context - required for regenerating access token
 */
class SEInstalledBaseAuthenticator(private val context: Context, private val seInstalledBaseDataStore: SEInstalledBaseDataStore) :
    Authenticator {
    companion object {
        /**
         * Only a parsed error code equal to this value starts a refresh; any other code, or an
         * unparseable body, ends with no retry.
         */
        private const val RESPONSE_CODE_TOKEN_EXPIRED = "UNAUTHORIZED"
        private const val USER_TOKEN_ERROR_DEVELOPER_MSG = "Access Token expired"
        private const val APIGEE_TOKEN_ERROR_DEVELOPER_MSG = "Invalid Access Token"
    }

    /**
     * OkHttp sends the returned request in place of the failed one, while null tells it to give up
     * and pass the failed response to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        var apigeeToken = ""
        var userToken = ""
        var responseCode: String
        try {
            // peekBody reads a copy of the body without consuming the response, and Long.MAX_VALUE
            // sets no size cap.
            response.peekBody(Long.MAX_VALUE).string().let { json ->
                responseCode = getResponseErrorCode(json).code.toString()
                when (responseCode) {
                    RESPONSE_CODE_TOKEN_EXPIRED -> {
                        // Both refreshes block this OkHttp thread; a failed user refresh yields an
                        // empty string instead of throwing.
                        userToken = refreshUserAccessToken()
                        apigeeToken = refreshApigeeToken()
                    }
                }
            }
            // A retry needs both tokens; for example, if the user refresh failed and userToken is
            // empty, null is returned.
            if(apigeeToken.isNotBlank() && userToken.isNotBlank()) {
                val newRequest = response.request
                    .newBuilder()
                    .header("Content-Type", "application/json")
                    .header("Authorization", "Bearer $apigeeToken")
                // PIM APIs are retried without the user token header
                for (api in SEInstalledBaseApiConstant.PIM_APIS) {
                    // This is a substring match, so any URL containing a PIM_APIS entry gets only
                    // the Bearer header.
                    if (response.request.url.toString().contains(api)) {
                        return newRequest.build()
                    }
                }
                return newRequest.header(
                    "X-IDP-Authorization",
                    userToken
                ).build()
            }
        } catch (e: IOException) {
            SEInstalledBaseLog.error("Token refresh failed :: ${e.message}")
        }
        return null
    }

    /**
     * Parses error response into Apigee Error object
     *
     * @param responseBody response body
     * @return Apigee Error object
     */
    private fun getResponseErrorCode(responseBody: String) : ApigeeError {
        return try {
            // Gson returns null for an empty body, and the default ApigeeError has an empty code,
            // so no refresh follows.
            Gson().fromJson(responseBody, ApigeeError::class.java) ?: ApigeeError()
        } catch (exception: JsonSyntaxException) {
            SEInstalledBaseLog.error(exception.message ?: "Error while parsing 401 response.")
            ApigeeError()
        }
    }

    /**
     * Regenerates user access token
     *
     * @return Regenerated user access token
     */
    private fun refreshUserAccessToken(): String = runBlocking {
        try {
            val userToken = AuthHelper.refreshUserAccessTokenAsync(context)
            userToken
        } catch (error: Exception) {
            SEInstalledBaseLog.error(error.message ?: "User token refresh failed.")
            ""
        }
    }

    /**
     * Regenerates apigee access token using API Key & API Secret
     *
     * @return Regenerated apigee access token
     */
    private fun refreshApigeeToken(): String = runBlocking {
        // The module singleton must already exist, or the !! throws before any token request is
        // made.
        val apigeeConfig =  SEInstalledBaseModule.getInstance()!!.seInstalledBaseService.apigeeConfig
        val json = ApigeeHelper.generateApigeeAccessToken(
            apigeeConfig,
            "${apigeeConfig.baseApiUrl}/token"
        )
        // The same value is stored here and returned, so the saved token matches the one used in
        // the retry header.
        seInstalledBaseDataStore.setData("SEInstalledBaseDataStore-ApigeeToken", json)
        json
    }
}
