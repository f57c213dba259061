/*
 * Request body that sends QR codes with seller, upload target and location details, using the same
 * JSON keys that GetQrData reads.
 */
package com.se.module.seelectricianrewards.invoice.viewModel

import com.google.gson.annotations.SerializedName
import com.se.module.seelectricianrewards.invoice.models.SellerModel
import com.se.module.seelectricianrewards.invoice.models.UploadAgainst

/**
 * Unlike GetQrData, the codes here are plain strings, and updateRetailer is a required Boolean
 * flag.
 */
data class QRReqV2(
    @SerializedName("qrcodes")
    val qrCodes:List<String>?,
    @SerializedName("retailer")
    val retailer: SellerModel?,
    @SerializedName("offlineRetailer")
    val offlineRetailer: SellerModel?,
    @SerializedName("uploadedAgainst")
    val uploadedAgainst: UploadAgainst?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("updateRetailer")
    val updateRetailer: Boolean
)
