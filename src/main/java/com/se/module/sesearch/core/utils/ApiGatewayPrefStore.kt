package com.se.module.sesearch.core.utils

import android.content.Context
import com.se.module.semodulemanager.storage.SEPersistentData

object ApiGatewayPrefStore {
    /**
     * Token and base URL are both read from this one preferences store.
     */
    private const val SE_APPEARANCE_PREFERENCE_DATABASE = "auth_apigee_preferences"

    // Internal key used in Apigee SharedPreferences
    private const val API_GATEWAY_TOKEN_KEY = "seApigeeToken"

    private const val API_GATEWAY_BASE_URL_KEY = "baseURL"

    /**
     * Fetches the stored API Gateway token from shared preferences.
     * @return The token string or an empty string if not found.
     */
    fun getSavedApiGatewayToken(context: Context): String =
        getStoredValue(context, API_GATEWAY_TOKEN_KEY) ?: ""

    /**
     * Gives "" when no base URL is stored, which callers treat as not configured.
     */
    fun getSavedApiGatewayBaseUrl(context: Context): String =
        getStoredValue(context, API_GATEWAY_BASE_URL_KEY) ?: ""

    /**
     * The default "" covers a missing key, and the callers' ?: "" covers a null result.
     */
    private fun getStoredValue(context: Context,key: String): String? =
        SEPersistentData.getString(context, SE_APPEARANCE_PREFERENCE_DATABASE, key, "")
}
