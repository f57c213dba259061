/*
 * Groups one country's e-shop endpoints, key, secret and token values, session transfer URL and
 * default city name.
 */
package com.welvibex.torvaTro.base.model

data class EShopCountryConfig(
    val countryCode: String,
    val pincodeApiUrl: String,
    val availabilityApiUrl: String,
    val consumerKey: String,
    val consumerSecret: String,
    val accessToken: String,
    val accessTokenSecret: String,
    val sessionTransferUrl: String,
    val defaultCityName: String,
)
