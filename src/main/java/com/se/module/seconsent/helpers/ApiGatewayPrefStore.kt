package com.se.module.seconsent.helpers

import android.content.Context

import com.se.module.semodulemanager.storage.SEPersistentData

/**
 * Utility for reading the Apigee token and base URL from persistent storage.
 */
object ApiGatewayPrefStore {

    /**
     * An unset token and a stored empty token both come back as "", so callers cannot tell them
     * apart.
     */
    fun getSavedApiGatewayToken(context: Context): String =
        getStoredValue(context, "seApigeeToken") ?: ""

    fun getSavedApiGatewayBaseUrl(context: Context): String =
        getStoredValue(context, "baseURL") ?: ""

    /** Single source of truth for storage file/key names */
    private fun getStoredValue(context: Context, key: String): String? =
        SEPersistentData.getString(
            context,
            "auth_apigee_preferences",
            key,
            ""
        )
}
