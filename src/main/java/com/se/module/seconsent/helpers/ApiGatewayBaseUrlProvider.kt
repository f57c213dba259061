package com.se.module.seconsent.helpers

import com.se.module.seconsent.SEConsentModule

/**
 * Provides the base API URL needed for network requests.
 */
object ApiGatewayBaseUrlProvider {

    /**
     * Returns the base API URL from local storage.
     * Throws `IllegalStateException` if the URL is not set.
     */
    fun getBaseApiUrl(): String =
        getStoredBaseApiUrl().takeIf { it.isNotBlank() }
            ?: error("Base API URL is not configured.")

    private fun getStoredBaseApiUrl(): String {
        // With no module instance or app context this yields an empty URL, so getBaseApiUrl throws
        // rather than building requests against a blank host.
        val ctx = SEConsentModule.getInstance()?.appContext ?: return ""
        return ApiGatewayPrefStore.getSavedApiGatewayBaseUrl(ctx)
    }
}
