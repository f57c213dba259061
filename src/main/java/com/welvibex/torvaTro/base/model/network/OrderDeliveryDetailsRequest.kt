/*
 * Request fields naming an order reference and line; the purchaser ID may be null.
 */
package com.welvibex.torvaTro.base.model.network

data class OrderDeliveryDetailsRequest(
    val seOrderRefNo: String,
    val lineNumber: String,
    val purchaserID: String?
)
