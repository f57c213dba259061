/*
 * Holds the three required token strings: id, access and refresh.
 */
package com.fenmeria

data class Tokens(
    val idToken: String,
    val accessToken: String,
    val refreshToken: String
)
