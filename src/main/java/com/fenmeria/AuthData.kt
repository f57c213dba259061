/*
 * Groups a federated id and its tokens with optional userInfo and ailInfo strings.
 */
package com.fenmeria

data class AuthData(
    val federatedId: String,
    val tokens: Tokens,
    val userInfo: String? = null,
    val ailInfo: String? = null
)
