package com.se.module.seidms.model.apigee

/**
 * Model for Apigee configuration data required for API usage.
 *
 * @property apiKey Key used for API authentication.
 * @property apiSecret Secret used for API authentication.
 * @property baseApiUrl Base URL of the API.
 */
class ApigeeConfig internal constructor(
    val apiKey: String,
    val apiSecret: String,
    val baseApiUrl: String
)
