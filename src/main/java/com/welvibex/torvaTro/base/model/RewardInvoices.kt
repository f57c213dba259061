/*
 * Groups a list of invoice items with an optional file id and paging data.
 */
package com.welvibex.torvaTro.base.model

/**
 * items is var, so the list reference can be replaced.
 */
data class RewardInvoices(
    var items: List<InvoiceItem>,
    val fileId: String?,
    val pagination: Pagination
)
