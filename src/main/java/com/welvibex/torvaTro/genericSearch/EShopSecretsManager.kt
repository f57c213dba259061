package com.welvibex.torvaTro.genericSearch

import android.net.Uri
import android.util.Log

import com.welvibex.torvaTro.base.model.EShopSecrets
import com.se.module.sesearch.core.EShopCredentials

/**
 * Singleton manager for eShop credentials.
 * Caches the credentials of every country.
 */
object EShopSecretsManager {

    private const val TAG = "EShopSecretsManager"

    /**
     * This stays null until initialize() is called. Passing null to initialize() resets it, and
     * every lookup then returns null.
     */
    private var cachedSecrets: EShopSecrets? = null

    /**
     * Initialize the manager with the given credentials.
     *
     * @param secrets The EShopSecrets object to cache.
     */
    fun initialize(secrets: EShopSecrets?) {
        cachedSecrets = secrets
    }

    /**
     * Get eShop credentials for a specific country code.
     *
     * @param countryCode The country code, compared ignoring case.
     * @return EShopCredentials for the country, or null if not found.
     */
    fun getCredentialsForCountry(countryCode: String): EShopCredentials? {
        // Read once into a local so the null check and the search use the same reference, even if
        // initialize() runs in between.
        val secrets = cachedSecrets
        if (secrets == null) {
            Log.w(TAG, "EShop secrets not initialized - cannot get credentials for $countryCode")
            return null
        }

        // Matching ignores case, so "fr" finds "FR". If several configs share a code, the first
        // one wins.
        val config = secrets.countries.find {
            it.countryCode.equals(countryCode, ignoreCase = true)
        }

        if (config == null) {
            Log.d(TAG, "No eShop credentials found for country: $countryCode")
            return null
        }

        return config.toEShopCredentials()
    }

    /** The eShop's address for a country: the scheme and host of its availability endpoint. */
    fun getBaseUrlForCountry(countryCode: String): String? = cachedSecrets?.countries
        ?.find { it.countryCode.equals(countryCode, ignoreCase = true) }?.availabilityApiUrl
        ?.let { Uri.parse(it).run { "$scheme://$encodedAuthority" } }

    /**
     * Check if eShop secrets have been initialized.
     */
    fun isInitialized(): Boolean = cachedSecrets != null
}
