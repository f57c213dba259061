/*
 * Converts a country's eShop configuration into the search module's credentials, copying the
 * consumer key and secret and passing the access token pair as token and token secret.
 */
@file:JvmName("EShopSecretsManagerKt")

package com.welvibex.torvaTro.genericSearch

import com.welvibex.torvaTro.base.model.EShopCountryConfig
import com.se.module.sesearch.core.EShopCredentials

/**
 * Convert EShopCountryConfig to EShopCredentials.
 */
internal fun EShopCountryConfig.toEShopCredentials(): EShopCredentials {
    return EShopCredentials(
        consumerKey = this.consumerKey,
        consumerSecret = this.consumerSecret,
        token = this.accessToken,
        tokenSecret = this.accessTokenSecret,
        sessionTransferClientId = ""
    )
}
