/*
 * Groups the base API URL, client id and client secret into one value.
 */
package com.se.module.sesearch.core.network.config

data class ApigeeConfig(
    val baseApiUrl: String,
    val clientId: String,
    val clientSecret: String
)
