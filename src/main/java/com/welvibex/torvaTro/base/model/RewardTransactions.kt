/*
 * Groups a replaceable transaction item list with an optional file id and pagination data.
 */
package com.welvibex.torvaTro.base.model

data class RewardTransactions(
        var items: List<TransactionItem>,
        val fileId: String?,
        val pagination: Pagination
)
