/*
 * Describes one product's electrical attributes as data read by Gson. Each property's
 * @SerializedName matches its own name, so renaming a Kotlin property leaves its JSON key
 * unchanged.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

/**
 * Every value is held as a String, even ones such as ratedCurrent or pole that look numeric, so no
 * number parsing happens here.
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
        var powerLossPerPole: String,
        @SerializedName("ratedCurrent")
        var ratedCurrent: String
)
