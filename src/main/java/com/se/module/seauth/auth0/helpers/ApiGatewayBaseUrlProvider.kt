/*
 * Supplies the gateway base URL stored through ApiGatewayPrefStore and fails fast when none is
 * set.
 */
package com.se.module.seauth.auth0.helpers

import com.se.module.seauth.core.SEAuthModule

object ApiGatewayBaseUrlProvider {

    val baseApiUrl: String
        get() {
            val url = getStoredBaseApiUrl()
            check(url.isNotBlank()) {
                "Base API URL is not configured."
            }
            return url
        }

    private fun getStoredBaseApiUrl(): String {
        // With no module instance or app context this falls back to an empty string, which the
        // check turns into IllegalStateException.
        return SEAuthModule.instance?.appContext?.let {
            ApiGatewayPrefStore.getSavedApiGatewayBaseUrl(it)
        } ?: ""
    }

}
