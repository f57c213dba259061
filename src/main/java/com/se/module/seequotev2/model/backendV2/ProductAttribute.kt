/*
 * Carries a product's electrical attributes as Gson decodes them, with each key taken from its
 * @SerializedName.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/**
 * Most values stay strings. Only powerLossPerPole is numeric, and it and ratedCurrent are the only
 * nullable fields.
 */
data class ProductAttribute(
    @SerializedName("curve")
    var curve: String,
    @SerializedName("heatDissipation")
    var heatDissipation: String,
    @SerializedName("incomerCurrent")
    var incomerCurrent: String,
    @SerializedName("milliAmperes")
    var milliAmperes: String,
    @SerializedName("pitches")
    var pitches: String,
    @SerializedName("pole")
    var pole: String,
    @SerializedName("powerLossPerPole")
    var powerLossPerPole: Int?,
    @SerializedName("ratedCurrent")
    var ratedCurrent: String?
)
