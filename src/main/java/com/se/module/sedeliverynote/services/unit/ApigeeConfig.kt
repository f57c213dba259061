package com.se.module.sedeliverynote.services.unit

/**
 * Settings class that holds all necessary information for the Apigee api call usage
 */
class ApigeeConfig(
    // The header Key for the usage of the API.
    val apiKey: String,
    // The header Secret for the usage of the API.
    val apiSecret: String,
    // Apigee API Base Url
    val baseApiUrl: String,


)
