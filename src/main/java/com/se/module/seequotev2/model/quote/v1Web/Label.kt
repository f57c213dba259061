/*
 * Maps one label record of a quote from JSON through Gson, with each @SerializedName key matching
 * its property name.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, absent keys read as empty, false or 0.0.
 */
data class Label(
    @SerializedName("coe") var coe: Double = 0.0,
    @SerializedName("labelId") var labelId: String = "",
    @SerializedName("loadIcon") var loadIcon: String = "",
    @SerializedName("loadText") var loadText: String = "",
    @SerializedName("locationIcon") var locationIcon: String = "",
    @SerializedName("shortLabel") var shortLabel: Boolean = false,
    @SerializedName("type") var type: String = "",
    @SerializedName("wiserLinkSensor") var wiserLinkSensor: String = ""
)
