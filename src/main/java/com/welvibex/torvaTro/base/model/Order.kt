/*
 * Immutable data holder for one redeemed order, in which every field is nullable.
 */
package com.welvibex.torvaTro.base.model

data class Order(
    val address: Address?,
    val deliveryDate: String?,
    val erRedemeptionId: Int?,
    val lineOrderId: Int?,
    val orderNo: String?,
    val redemptionDate: String?,
    val responseCode: Int?,
    val sku: String?
)
