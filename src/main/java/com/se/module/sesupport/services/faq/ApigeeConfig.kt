/*
 * Holds an API key, a secret and a base URL as read-only values.
 */
package com.se.module.sesupport.services.faq

class ApigeeConfig(
    val apiKey: String,
    val apiSecret: String,
    val baseApiUrl: String
)
