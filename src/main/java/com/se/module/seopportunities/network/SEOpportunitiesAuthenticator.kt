package com.se.module.seopportunities.network

import android.content.Context

import com.se.module.seopportunities.datastore.SEOpportunitiesDataStore
import com.se.module.seopportunities.datastore.getDataStore
import com.se.module.seopportunities.helpers.ApigeeHelper
import com.se.module.seopportunities.helpers.AuthHelper
import com.se.module.seopportunities.helpers.SEOpportunitiesLog
import com.se.module.seopportunities.model.apigee.ApigeeConfig
import com.se.module.seopportunities.utils.safeGet

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import org.json.JSONObject

/**
 * Authenticator to refresh Access Token upon expiration.
 *
 **/
internal class SEOpportunitiesAuthenticator(
    private val context: Context,
    private val apigeeConfig: ApigeeConfig
) : Authenticator {

    /**
     * Check API response code of an unauthorized response.
     * Response code received in response for expired Apigee Access Token = UNAUTHORIZED
     * Response code received in response for expired IDMS Token = INVALID_SESSION_ID
     *
     * **/
    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null tells OkHttp to stop and hand the 401 response to the caller.
        return try {
            val originalResponse =
                getResponseByKey(response.peekBody(Long.MAX_VALUE).string(), "code")
            var userAccessToken = ""
            var apigeeAccessToken = ""

            // Either code refreshes both tokens, because either one may be the expired one.
            if (originalResponse == RESPONSE_CODE_USER_TOKEN_EXPIRED || originalResponse == RESPONSE_CODE_APIGEE_TOKEN_EXPIRED) {
                //Refreshing IDMS Access Token
                userAccessToken = refreshUserAccessToken()
                //Refreshing Apigee Access Token
                apigeeAccessToken = refreshApigeeToken()
            }
            // Unrecognised codes leave both tokens empty, so this also ends the retry instead of
            // repeating the request.
            if (apigeeAccessToken.isBlank() || userAccessToken.isBlank()) return null

            // header() replaces the values the interceptor added; the request body is reused
            // unchanged.
            response.request.newBuilder()
                .header("Authorization", "Bearer $apigeeAccessToken")
                .header("Content-Type", "application/json")
                .header("X-IDMS-Authorization", userAccessToken)
                .build()

        } catch (ex: Exception) {
            // Any failure during token refresh ends the retry and returns null.
            null.also {
                SEOpportunitiesLog.error("Token refresh failed :: ${ex.message}")
            }
        }

    }

    // Retrieve response string as per key.
    private fun getResponseByKey(responseBody: String, key: String): String {
        try {
            val jsonResponse = JSONObject(responseBody)
            // A missing key gives "Unknown" and an unparsable body gives "", so neither matches a
            // refresh code.
            return jsonResponse.optString(key, "Unknown")
        } catch (ex: Exception) {
            SEOpportunitiesLog.error(
                TAG, ex.message
                    .safeGet("Error while parsing 401 response.")
            )
            return ""
        }
    }

    // Generate a new Apigee Access Token and store it
    private fun refreshApigeeToken(): String = runBlocking {
        val dataStore = SEOpportunitiesDataStore.getInstance(getDataStore(context))
        val apigeeToken = ApigeeHelper.generateApigeeAccessToken(apigeeConfig)
        // Stored so the interceptor reuses it on later requests.
        dataStore.setData("APIGEE_ACCESS_TOKEN", apigeeToken)
        return@runBlocking apigeeToken
    }

    //Refresh IDMS Access Token via AuthHelper.refreshUserAccessTokenAsync()
    private fun refreshUserAccessToken(): String = runBlocking {
        try {
            return@runBlocking AuthHelper.refreshUserAccessTokenAsync(context)
        } catch (ex: Exception) {
            SEOpportunitiesLog.error(TAG, ex.message.safeGet("User token refresh failed."))
            // An empty result makes authenticate return null.
            return@runBlocking ""
        }
    }

    companion object {
        private const val TAG = "SEOpportunitiesAuthenticator"
        private const val RESPONSE_CODE_USER_TOKEN_EXPIRED = "INVALID_SESSION_ID"
        private const val RESPONSE_CODE_APIGEE_TOKEN_EXPIRED = "UNAUTHORIZED"
    }
}
