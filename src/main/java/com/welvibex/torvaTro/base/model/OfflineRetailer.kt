/*
 * Retailer record mapped from JSON by Gson, where each SerializedName fixes the expected key,
 * including _id.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.annotations.SerializedName

data class OfflineRetailer(
    @SerializedName("companyName")
    val companyName: String,
    @SerializedName("accountType")
    val accountType: String,
    @SerializedName("_id")
    val _id: String
    )
