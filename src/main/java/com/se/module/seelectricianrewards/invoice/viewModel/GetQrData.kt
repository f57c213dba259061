/*
 * Maps one QR upload record from JSON by Gson key names, renaming _id and __v to id and v, with
 * its QR codes, online and offline sellers, upload target and location.
 */
package com.se.module.seelectricianrewards.invoice.viewModel

import com.google.gson.annotations.SerializedName
import com.se.module.seelectricianrewards.invoice.models.QRCodes
import com.se.module.seelectricianrewards.invoice.models.SellerModel
import com.se.module.seelectricianrewards.invoice.models.UploadAgainst

/**
 * Gson does not enforce Kotlin nullability, so a missing created, federatedId or _id key can still
 * arrive as null, and a missing __v gives 0.
 */
data class GetQrData(
    @SerializedName("created")
    val created:String,
    @SerializedName("federatedId")
    val federatedId:String,
    @SerializedName("_id")
    val id:String,
    @SerializedName("qrcodes")
    val qrCodes:List<QRCodes>?,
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
    @SerializedName("updated")
    val updated: String?,
    @SerializedName("user")
    val user: String?,
    @SerializedName("__v")
    val v:Int
    )
