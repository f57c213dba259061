/*
 * Pairs a retailer cart identifier with the cart lines to send.
 */
package com.telbelia

data class CartTransferRequest(
    val retailerCartId: String,
    val cart: List<CartRequest>
)
