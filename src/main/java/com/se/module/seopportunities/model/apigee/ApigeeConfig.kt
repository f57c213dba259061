/*
 * Groups an API key, secret and base URL as one immutable value.
 */
package com.se.module.seopportunities.model.apigee

data class ApigeeConfig(
    val apiKey: String,
    val apiSecret: String,
    val baseApiUrl: String,
)
