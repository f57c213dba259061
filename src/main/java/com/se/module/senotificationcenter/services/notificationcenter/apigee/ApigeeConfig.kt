/*
 * Holds the base URL and the client credentials used to request an access token.
 */
package com.se.module.senotificationcenter.services.notificationcenter.apigee

data class ApigeeConfig(
    val baseAPIUrl: String,
    val clientId: String,
    val clientSecret: String
)
