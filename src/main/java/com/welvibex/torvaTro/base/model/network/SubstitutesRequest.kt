/*
 * Renders the product id as JSON text under the key commercialRef.
 */
package com.welvibex.torvaTro.base.model.network

data class SubstitutesRequest(val productId: String) {
    override fun toString(): String {
        return "{\"commercialRef\":\"${this.productId}\"}"
    }
}
