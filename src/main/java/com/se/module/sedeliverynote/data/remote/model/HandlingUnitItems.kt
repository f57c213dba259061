/*
 * Holds one handling-unit line read from JSON, with each field bound to its key by
 * @SerializedName.
 */
package com.se.module.sedeliverynote.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so keys missing from the payload stay null, and
 * Kotlin also generates a no-argument constructor.
 */
data class HandlingUnitItems(
    @SerializedName("catalogNumber")
    var catalogNumber: String? = null,

    @SerializedName("productDescription")
    var productDescription: String? = null,

    @SerializedName("orderNumber")
    var orderNumber: String? = null,

    @SerializedName("orderPoNumber")
    var orderPoNumber: String? = null,

    @SerializedName("boxNumber")
    var boxNumber: String? = null,

    @SerializedName("palletNumber")
    var palletNumber: String? = null,

    @SerializedName("quantity")
    var quantity: Int? = null,

    @SerializedName("weight")
    var weight: Double? = null,

    @SerializedName("weightUnit")
    var weightUnit: String? = null,

    @SerializedName("volume")
    var volume: Double? = null,

    @SerializedName("volumeUnit")
    var volumeUnit: String? = null,
)
