/*
 * Holds one detail entry parsed from JSON by Gson, each property bound to its SerializedName key.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, giving a no-argument constructor, so keys missing from the JSON
 * keep 0 or an empty string.
 */
data class DetailXX(
    @SerializedName("componentTypeValueId")
    var componentTypeValueId: String = "",
    @SerializedName("data")
    var `data`: Data = Data(),
    @SerializedName("detailType")
    var detailType: String = "",
    @SerializedName("ean")
    var ean: String = "",
    @SerializedName("height")
    var height: Int = 0,
    @SerializedName("price")
    var price: Double = 0.0,
    @SerializedName("productType")
    var productType: String = "",
    @SerializedName("quantity")
    var quantity: Int = 0,
    @SerializedName("reference")
    var reference: String = "",
    @SerializedName("width")
    var width: Int = 0
)
