/*
 * Wraps the optional list of bulk orders in an order response.
 */
package com.welvibex.torvaTro.base.model

data class PlaceEdenredOrderData (
    val genericbulkorder: List<Genericbulkorder>?
)
