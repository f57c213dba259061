/*
 * Holds a token response deserialized by Gson and decides whether the token has expired by adding
 * the expiry duration to the issue time and comparing the result with the current clock.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.annotations.SerializedName

data class ApigeeTokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: String,
    @SerializedName("issued_at")
    val issuedAt: String
) {
    fun isAccessTokenExpired(): Boolean {
        val expiresIn = this.expiresIn.toDoubleOrNull()
        val issuedAt = this.issuedAt.toDoubleOrNull()

        // A value that does not parse as a number counts as expired.
        if (expiresIn == null || issuedAt == null) {
            return true
        }

        // issued_at and expires_in are in seconds, current time in milliseconds
        val accessTokenExpiryDate = (issuedAt + expiresIn) * 1000
        val currentTime = System.currentTimeMillis()

        return currentTime > accessTokenExpiryDate
    }
}
