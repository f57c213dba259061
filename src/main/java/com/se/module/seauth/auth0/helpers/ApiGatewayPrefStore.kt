/*
 * Keeps the gateway token and base URL as strings under separate keys in one named preference
 * store via SEPersistentData. The getters return an empty string when nothing is stored.
 */
package com.se.module.seauth.auth0.helpers

import android.content.Context
import com.se.module.semodulemanager.storage.SEPersistentData

internal object ApiGatewayPrefStore {

    private const val AUTH_APIGEE_PREFERENCE_NAME = "auth_apigee_preferences"

    private const val APIGEE_TOKEN_KEY = "seApigeeToken"
    private const val APIGEE_BASE_URL_KEY = "baseURL"

    fun saveApiGatewayToken(context: Context, token: String) {
        storeValue(context, APIGEE_TOKEN_KEY, token)
    }

    fun getSavedApiGatewayToken(context: Context): String {
        return getStoredValue(context, APIGEE_TOKEN_KEY) ?: ""
    }

    fun saveApiGatewayBaseUrl(context: Context, url: String) {
        storeValue(context, APIGEE_BASE_URL_KEY, url)
    }

    fun getSavedApiGatewayBaseUrl(context: Context): String {
        return getStoredValue(context, APIGEE_BASE_URL_KEY) ?: ""
    }

    private fun storeValue(context: Context, key: String, value: String): Boolean {
        // The Boolean from putString is returned here, but both public save methods discard it.
        return SEPersistentData.putString(context, AUTH_APIGEE_PREFERENCE_NAME, key, value, "seauth", true)
    }

    private fun getStoredValue(context: Context, key: String): String? {
        // An empty default is passed, yet the result is typed nullable, so the getters still map
        // null to an empty string.
        return SEPersistentData.getString(context, AUTH_APIGEE_PREFERENCE_NAME, key, "")
    }
}
