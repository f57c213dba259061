/*
 * Pairs optional order details with an optional shipping address for a digital order.
 */
package com.welvibex.torvaTro.base.model

data class EdenredPlaceDigitalOrder(
    val orderDetails : EdenredOrderDetails? = null,
    val shippingAddress : EdenredShippingAddress? = null
)
