/*
 * Holds one invoice record as Gson maps it from JSON, matching the key in each @SerializedName
 * rather than the Kotlin name, so "productFamily" fills productDetailModels and "qrcodesData"
 * fills mQrCodes. Every property is nullable with a null default, so a key missing from the
 * response leaves null and readers must check. @Parcelize writes the Parcelable code, so the
 * record and its nested seller, product, QR-code and site models can travel in an Intent.
 */
package com.se.module.seelectricianrewards.invoice.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Amounts use BigDecimal, so a sent value such as 0.1 keeps its exact digits instead of binary
 * floating-point rounding. Parcelize writes only primary-constructor properties, and every field
 * here is one.
 */
@Parcelize
data class InvoiceDetailsModel(
    @SerializedName("distributor")
    var mDistributor: SellerModel? = null,
    @SerializedName("purchaseDate")
    var purchaseDate: String? = null,
    @SerializedName("amount")
    var amount: BigDecimal? = null,
    @SerializedName("reward")
    var reward: BigDecimal? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("verifiedAmount")
    var verifiedAmount: BigDecimal? = null,
    @SerializedName("created")
    var created: String? = null,
    @SerializedName("invoice")
    var invoice: String? = null,
    @SerializedName("invoiceId")
    var invoiceId: String? = null,
    @SerializedName("invoices")
    var invoices: List<String>? = null,
    @SerializedName("productFamily")
    var productDetailModels: List<ProductDetailsModel>? = null,
    @SerializedName("retailer")
    var mRetailer: SellerModel? = null,
    @SerializedName("user")
    var user: String? = null,
    @SerializedName("__v")
    var mVersion: Long? = null,
    @SerializedName("_id")
    var mId: String? = null,
    @SerializedName("uploadedAgainst")
    var uploadedAgainst: UploadAgainst? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("offlineRetailer")
    var mOfflineRetailer: SellerModel? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("verificationNote")
    var verificationNote: String? = null,
    @SerializedName("qrcodes")
    var qrcodes: List<QRCodes>? = null,
    @SerializedName("qrcodesData")
    var mQrCodes: List<String>? = null,
    @SerializedName("site")
    var siteModel: Site? = null,
    @SerializedName("siteId")
    var siteId: String? = null,
    @SerializedName("comment")
    var comment: String? = null

) : Parcelable
