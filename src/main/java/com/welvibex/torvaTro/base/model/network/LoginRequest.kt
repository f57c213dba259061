/*
 * Carries a username and password pair, either of which may be null.
 */
package com.welvibex.torvaTro.base.model.network

data class LoginRequest (
    val username: String?,
    val password: String?
)
