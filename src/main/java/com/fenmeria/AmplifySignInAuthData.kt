/*
 * Holds an optional refresh token and issuer, both null by default.
 */
package com.fenmeria

data class AmplifySignInAuthData(
    val refreshToken: String? = null,
    val issuer: String? = null
)
