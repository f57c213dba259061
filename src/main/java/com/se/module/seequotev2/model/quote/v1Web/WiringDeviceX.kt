/*
 * Gson-mapped wiring-device entry with the same shape as WiringDevice, except its details are
 * DetailXXX items and it has no nSingleGangs count.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "isSingleFunction" and "singleFunction" fill two independent booleans,
 * isSingleFunction and singleFunc; a missing key keeps its default.
 */
data class WiringDeviceX(
    @SerializedName("details")
    var details: List<DetailXXX> = listOf(),
    @SerializedName("functionFixedId")
    var functionFixedId: String = "",
    @SerializedName("functionId")
    var functionId: String = "",
    @SerializedName("isSingleFunction")
    var isSingleFunction: Boolean = false,
    @SerializedName("price")
    var price: Double = 0.0,
    @SerializedName("quantity")
    var quantity: Int = 0,
    @SerializedName("singleFunction")
    var singleFunc: Boolean = false
)
