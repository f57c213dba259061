/*
 * Reads Apigee settings from the auth_apigee_preferences store through SEPersistentData.
 */
package com.se.module.senotificationcenter.services.notificationcenter.utils

import android.content.Context
import com.se.module.semodulemanager.storage.SEPersistentData

object ApiGatewayPrefStore {

    fun getSavedApiGatewayToken(context: Context): String {
        return getStoredValue(context, "seApigeeToken")
            .orEmpty()
    }

    fun getSavedApiGatewayBaseUrl(context: Context): String {
        return getStoredValue(context, "baseURL")
            .orEmpty()
    }

    private fun getStoredValue(context: Context, key: String): String? {
        // Passes an empty default, and each public getter still maps a null result to an empty
        // string, so callers never receive null.
        return SEPersistentData.getString(context, "auth_apigee_preferences", key, "")
    }
}
