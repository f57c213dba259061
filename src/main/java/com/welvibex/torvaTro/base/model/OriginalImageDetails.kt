/*
 * Wraps one optional expiration date read by Gson from the JSON key "Expiration Date", with
 * equality, hashing and text output based only on that date.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.annotations.SerializedName

data class OriginalImageDetails(
    @SerializedName("Expiration Date")
    val expirationDate: String? = null
){
    override fun hashCode(): Int {
        // A null date hashes to zero.
        return expirationDate.hashCode()
    }

    override fun equals(other: Any?): Boolean = this === other ||
        other is OriginalImageDetails &&
        expirationDate == other.expirationDate

    override fun toString(): String = "OriginalImageDetails(${"" +
        "expirationDate=$expirationDate"})"
}
