/*
 * Record with a required id and QR code list; every other field is optional.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.annotations.SerializedName

data class Data(
    val _id: String,
    val qrcodes: List<QRCode>,
    val offlineRetailer: OfflineRetailer? = null,
    @SerializedName("retailer") val retailerQr: RetailerQr? = null,
    val user: String? = null,
    val federatedId: String? = null,
    val city: String?= null,
    val country: String? = null,
    val state: String?= null
)
