/*
 * Gson reads this transfer reply from capitalized JSON keys; each field defaults to an empty
 * string but can still be null.
 */
package com.telbelia

import com.google.gson.annotations.SerializedName

data class CartTransferResponse(
    @SerializedName("RedirectUrl")
    val url: String? = "",
    @SerializedName("Status")
    val status: String? = "",
    @SerializedName("Message")
    val message: String? = ""
)
