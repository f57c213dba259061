/*
 * Product ids for a public price lookup; a single id becomes a one-item list.
 */
package com.welvibex.torvaTro.base.model.network

data class PublicPriceRequest(val productIds: List<String>) {
    constructor(productId: String) : this(arrayListOf(productId))
}
