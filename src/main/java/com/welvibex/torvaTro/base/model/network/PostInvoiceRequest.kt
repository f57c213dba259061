/*
 * Invoice submission body; each scalar field and each attachment entry may be null.
 */
package com.welvibex.torvaTro.base.model.network

data class PostInvoiceRequest(
    val memberId: String?,
    val invoiceName: String?,
    val invoiceDate: String?,
    val attachments: List<String?>
)
