/*
 * Pairs optional order details with an optional shipping address, both null by default.
 */
package com.welvibex.torvaTro.base.model

data class RewardPlacePhysicalOrder(
    val orderDetails: RewardOrderDetails? = null,
    val shippingAddress: RewardShippingAddress? = null
)
