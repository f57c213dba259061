/*
 * Wraps a single non-null product id string.
 */
package com.welvibex.torvaTro.base.model.network

data class DatasheetRequest(
    val productId: String,
) {
}
