/*
 * Gson maps JSON into one wiring-device entry: its function ids, price, quantity, single-gang
 * count and a list of DetailXX items.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a key absent from the JSON leaves an empty string, empty list,
 * zero or false; "isSingleFunction" and "singleFunction" fill two separate flags.
 */
data class WiringDevice(
    @SerializedName("details")
    var details: List<DetailXX> = listOf(),
    @SerializedName("functionFixedId")
    var functionFixedId: String = "",
    @SerializedName("functionId")
    var functionId: String = "",
    @SerializedName("isSingleFunction")
    var isSingleFunction: Boolean = false,
    @SerializedName("nSingleGangs")
    var nSingleGangs: Int = 0,
    @SerializedName("price")
    var price: Double = 0.0,
    @SerializedName("quantity")
    var quantity: Int = 0,
    @SerializedName("singleFunction")
    var singleFunc: Boolean = false
)
