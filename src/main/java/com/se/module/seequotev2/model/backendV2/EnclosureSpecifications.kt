/*
 * Holds an enclosure's door type, mounting type, module layout (modules per row and number of
 * rows) and product identity, mapped to JSON by Gson.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/**
 * All properties are declared non-null and mutable, and none has a default.
 */
data class EnclosureSpecifications(
    @SerializedName("doorType")
    var doorType: String,
    @SerializedName("mountingType")
    var mountingType: String,
    @SerializedName("numberOfModulesPerRow")
    var numberOfModulesPerRow: Int,
    @SerializedName("numberOfRows")
    var numberOfRows: Int,
    @SerializedName("productId")
    var productId: Int,
    @SerializedName("reference")
    var reference: String
)
