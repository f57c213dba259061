/*
 * Holds one product's identifiers for Gson; only productId has an explicit JSON key, "ProductId".
 */
package com.se.module.seequotev2.model.quote

import com.google.gson.annotations.SerializedName

data class ProductDetails(
    @SerializedName("ProductId")
    val productId: Int? = null,
    val reference: String? = null,
    val eanReference: String? = null
)
