/*
 * Fetches an access token through AuthHelper and builds OkHttp header sets around it: each builder
 * sends that token as a Bearer value in Authorization, and the IDMS and BFO variants add one more
 * header carrying a second token verbatim, with no Bearer prefix.
 */
package com.se.module.sesupport.helpers

import okhttp3.Headers

object ApigeeHelper {
    const val AUTHORIZATION_HEADER = "Authorization"
    const val X_IDMS_AUTHORIZATION_HEADER = "X-IDMS-Authorization"
    const val X_BFO_AUTHORIZATION_HEADER = "X-BFO-Authorization"

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun generateApigeeAccessToken(): String {
        return AuthHelper.getApigeeToken()
    }

    fun buildApigeeHeaders(apigeeAccessToken: String): Headers {
        return Headers.Builder()
            .add(AUTHORIZATION_HEADER, "Bearer $apigeeAccessToken")
            .build()
    }

    fun buildApigeeIdmsHeaders(apigeeAccessToken: String, idmsAccessToken: String): Headers {
        return Headers.Builder()
            .add(AUTHORIZATION_HEADER, "Bearer $apigeeAccessToken")
            .add(X_IDMS_AUTHORIZATION_HEADER, idmsAccessToken)
            .build()
    }

    fun buildApigeeBfoHeaders(apigeeAccessToken: String, bfoToken: String): Headers {
        return Headers.Builder()
            .add(AUTHORIZATION_HEADER, "Bearer $apigeeAccessToken")
            .add(X_BFO_AUTHORIZATION_HEADER, bfoToken)
            .build()
    }
}
