/*
 * Gson reads retailer carts and a status from capitalized JSON keys; either may be null.
 */
package com.telbelia

import com.google.gson.annotations.SerializedName

data class CartResponse(
    @SerializedName("RetailerCarts")
    val retailerCarts: List<RetailerCart>?,
    @SerializedName("Status")
    val status: String?
)
