/*
 * Gson maps five JSON keys onto mutable fields; labels elements stay untyped, and absent keys keep
 * empty-string, false or empty-list defaults.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

data class ProductDetailX(
    @SerializedName("componentType")
    var componentType: String = "",
    @SerializedName("hasMobileWiserSensor")
    var hasMobileWiserSensor: Boolean = false,
    @SerializedName("id")
    var id: String = "",
    @SerializedName("labels")
    var labels: List<Any> = listOf(),
    @SerializedName("subTitle")
    var subTitle: String = ""
)
