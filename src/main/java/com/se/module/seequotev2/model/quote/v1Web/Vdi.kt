/*
 * Gson-mapped price block pairing a list of ComponentX entries with a totalPrice, both empty or
 * zero by default.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

data class Vdi(
    @SerializedName("components")
    var components: List<ComponentX> = listOf(),
    @SerializedName("totalPrice")
    var totalPrice: Double = 0.0
)
