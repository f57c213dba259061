/*
 * Holds one cart line: a product identifier and its requested quantity.
 */
package com.telbelia

data class CartRequest(
    val productId: String,
    val quantity: Int
)
