/*
 * Holds an API base URL plus client and user credentials.
 */
package com.se.module.sesupport.model.onlinecase

data class SEBfoTechnicalUser(
    val baseApiUrl: String,
    val clientId: String,
    val clientSecret: String,
    val username: String,
    val password: String
) {
    /**
     * True only if all five strings are non-empty; a value of only spaces still passes.
     */
    fun hasNonEmptyValues(): Boolean {
        return this.baseApiUrl.isNotEmpty() && this.clientId.isNotEmpty() &&
            this.clientSecret.isNotEmpty() && this.username.isNotEmpty() &&
            this.password.isNotEmpty()
    }
}
