/*
 * Groups a board's components and enclosures with its minimum free space and total price.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

/**
 * Missing arrays default to empty lists, not null.
 */
data class DistributionBoard(
    @SerializedName("components")
    var components: List<Component> = listOf(),
    @SerializedName("enclosures")
    var enclosures: List<Enclosure> = listOf(),
    @SerializedName("minFreeSpace")
    var minFreeSpace: Int = 0,
    @SerializedName("totalPrice")
    var totalPrice: Double = 0.0
)
