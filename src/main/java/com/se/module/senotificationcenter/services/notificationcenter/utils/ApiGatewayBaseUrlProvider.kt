/*
 * Supplies the gateway base URL saved in the module's preferences, reading it again on every
 * access.
 */
package com.se.module.senotificationcenter.services.notificationcenter.utils

import com.se.module.senotificationcenter.SENotificationCenterModule

object ApiGatewayBaseUrlProvider {

    val baseApiUrl: String
        get() {
            val url = getStoredBaseApiUrl()
            // Blank covers both an unset preference and a missing module instance or context, so
            // callers fail here.
            if (url.isBlank()) {
                throw IllegalStateException("Base API URL is not configured.")
            }
            return url
        }

    private fun getStoredBaseApiUrl(): String {
        return SENotificationCenterModule.instance?.appContext?.let {
            ApiGatewayPrefStore.getSavedApiGatewayBaseUrl(it)
        } ?: ""
    }
}
