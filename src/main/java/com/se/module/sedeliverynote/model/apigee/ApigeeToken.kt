/*
 * Wraps a single non-null access token string as a data class.
 */
package com.se.module.sedeliverynote.model.apigee

data class ApigeeToken(
    val access_token:String
)
