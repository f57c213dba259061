/*
 * Exposes the API gateway base URL read from persistent storage, and throws instead of returning a
 * blank value.
 */
package com.se.module.sesupport.helpers

import android.content.Context

import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.sesupport.SESupportModule

object ApiGatewayBaseUrlProvider {

    // Reads the baseURL stored in the "auth_apigee_preferences" persistent data
    val baseApiUrl: String
        get() {
            val storedValue = getStoredBaseApiUrl()
            if (storedValue.isBlank()) {
                throw IllegalStateException("Base API URL is not configured.")
            }
            return storedValue
        }

    private fun getStoredBaseApiUrl(): String {
        // Without a module instance there is no context, so an empty string is returned and the
        // getter then throws.
        val context: Context = SESupportModule.instance?.appContext ?: return ""

        return SEPersistentData.getString(
            context,
            "auth_apigee_preferences",
            "baseURL",
            ""
        ).orEmpty()
    }
}
