/*
 * Bundles an API base URL with client and user credentials, plus a check that every value is
 * filled.
 */
package com.se.module.sedeliverynote.data.remote.model

data class SEBfoTechnicalUser(
    val baseApiUrl: String,
    val clientId: String,
    val clientSecret: String,
    val username: String,
    val password: String

) {
    fun hasNonEmptyValues(): Boolean {
        // True only when all five strings are non-empty; a value of only spaces still passes.
        return baseApiUrl.isNotEmpty() &&
                clientId.isNotEmpty() &&
                clientSecret.isNotEmpty() &&
                username.isNotEmpty() &&
                password.isNotEmpty()
    }
}
