/*
 * Price and availability query for one catalog number and an integer quantity.
 */
package com.welvibex.torvaTro.base.model.network

data class PriceAndAvailabilityRequest(
    val catalogNumber: String,
    val purchaserID: String?,
    val businessUnit: String?,
    val quantity: Int,
)
