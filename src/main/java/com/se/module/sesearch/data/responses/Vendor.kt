/*
 * Gson model for one vendor record; every field is nullable and stays null when its JSON key is
 * absent.
 */
package com.se.module.sesearch.data.responses

import com.google.gson.annotations.SerializedName

data class Vendor(
    @SerializedName("seller_name") val sellerName: String? = null,
    @SerializedName("vendor_id") val vendorId: String? = null,
    @SerializedName("available_stock") val availableStock: Int? = null,
    @SerializedName("url") val url: String? = null
)
