/*
 * Transaction record whose fields are all nullable strings; only purchaseValue can be reassigned.
 */
package com.welvibex.torvaTro.base.model

data class TransactionItem(
    val transactionId: String?,
    val transactionDate: String?,
    val points: String?,
    var purchaseValue: String?,
    val type: String?,
    val currency: String?,
)
