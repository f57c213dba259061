/*
 * Holds one enclosure entry of a quote as a Gson-mapped data class, with each property bound
 * through @SerializedName to the JSON key of the same name.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-arg constructor for Gson to use; a
 * key missing from the JSON then keeps its empty string, false, 0 or 0.0 value.
 */
data class Enclosure(
    @SerializedName("bomDesc") var bomDesc: String = "",
    @SerializedName("canBeUpgraded") var canBeUpgraded: Boolean = false,
    @SerializedName("componentType") var componentType: String = "",
    @SerializedName("componentTypeValueId") var componentTypeValueId: String = "",
    @SerializedName("ean") var ean: String = "",
    @SerializedName("hasDoor") var hasDoor: Boolean = false,
    @SerializedName("height") var height: Int = 0,
    @SerializedName("id") var id: String = "",
    @SerializedName("localisedProductType") var localisedProductType: String = "",
    @SerializedName("numberOfRows") var numberOfRows: Int = 0,
    @SerializedName("price") var price: Double = 0.0,
    @SerializedName("productType") var productType: String = "",
    @SerializedName("reference") var reference: String = "",
    @SerializedName("shouldHaveDoor") var shouldHaveDoor: Boolean = false,
    @SerializedName("slots") var slots: Int = 0,
    @SerializedName("slotsPerRow") var slotsPerRow: Int = 0,
    @SerializedName("width") var width: Int = 0
)
