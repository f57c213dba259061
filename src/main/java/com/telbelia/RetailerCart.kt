/*
 * Models one retailer's cart as read by Gson, with its products split into in-stock and
 * out-of-stock lists.
 */
package com.telbelia

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys are capitalised, and JSON field names must match them exactly.
 */
data class RetailerCart(
    @SerializedName("RetailerCartId")
    val retailerCartId: String,
    @SerializedName("RetailerName")
    val retailerName: String,
    @SerializedName("RetailerLogo")
    val retailerLogo: String?,
    @SerializedName("ProductsCarriedInStock")
    val productsCarriedInStock: List<ProductRetailer>,
    @SerializedName("ProductsCarriedOutOfStock")
    val productsCarriedOutOfStock: List<ProductRetailer>,
    @SerializedName("CurrencyCode")
    val currencyCode: String

)
