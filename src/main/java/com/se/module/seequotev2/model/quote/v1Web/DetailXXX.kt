/*
 * Holds a detail entry like DetailXX, but its data field is a DataX and it carries no quantity.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

/**
 * Defaults on every parameter let Gson build an instance when any of these keys is missing.
 */
data class DetailXXX(
    @SerializedName("componentTypeValueId")
    var componentTypeValueId: String = "",
    @SerializedName("data")
    var `data`: DataX = DataX(),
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
    @SerializedName("reference")
    var reference: String = "",
    @SerializedName("width")
    var width: Int = 0
)
