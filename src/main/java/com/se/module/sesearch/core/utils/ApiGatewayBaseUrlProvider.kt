/*
 * Supplies the stored API base URL and throws IllegalStateException when the stored value is
 * blank.
 */
package com.se.module.sesearch.core.utils

import android.content.Context

class ApiGatewayBaseUrlProvider(private val context: Context) {
    fun getBaseApiUrl() = getStoredBaseApiUrl().ifBlank { error("Base API URL is not configured.") }
    private fun getStoredBaseApiUrl():String = ApiGatewayPrefStore.getSavedApiGatewayBaseUrl(context)
}
