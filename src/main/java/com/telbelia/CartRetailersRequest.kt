/*
 * Wraps a list of cart lines into a single request body.
 */
package com.telbelia

data class CartRetailersRequest(
    val cart: List<CartRequest>
)
