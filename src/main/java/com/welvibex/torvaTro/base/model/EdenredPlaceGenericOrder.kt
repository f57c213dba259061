/*
 * Same shape as the digital order: optional details plus an optional shipping address.
 */
package com.welvibex.torvaTro.base.model

data class EdenredPlaceGenericOrder(
    val orderDetails : EdenredOrderDetails? = null,
    val shippingAddress : EdenredShippingAddress? = null
)
