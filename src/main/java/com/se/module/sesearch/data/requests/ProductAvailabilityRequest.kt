/*
 * Request body holding a pincode and a list of SKUs, written by Gson under the keys "pincode" and
 * "sku"; both fields default to null.
 */
package com.se.module.sesearch.data.requests

import com.google.gson.annotations.SerializedName

data class ProductAvailabilityRequest(
    @SerializedName("pincode") val pinCode: String? = null,
    @SerializedName("sku") val sku: List<String>? = null
)
