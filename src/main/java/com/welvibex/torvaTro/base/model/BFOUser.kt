/*
 * Gson-mapped user response where every field may be absent. isSuccess is true only when code is
 * present and equals 200.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.annotations.SerializedName

data class BFOUser(
    @SerializedName("accountId")
    val accountId: String? = null,

    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("contactId")
    val contactId: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("userFedId")
    val userFedId: String? = null,

    @SerializedName("userId")
    val userId: String? = null
) {
    val isSuccess: Boolean
    get() {
        // A missing code gives false rather than null.
        return code?.let {
            it == 200
        } ?: false
    }
}
