/*
 * Invoice history with one String value each for Pending, Verified and Rejected.
 */
package com.welvibex.torvaTro.base.model

data class InvoiceHistory(
    val Pending: String,
    val Verified: String,
    val Rejected: String,
)
