/*
 * Invoice row whose fields are all nullable; upload date and total amount can be reassigned.
 */
package com.welvibex.torvaTro.base.model

data class InvoiceItem(
    val transactionName:String?,
    val status:String?,
    var invoiceUploadDate:String?,
    val invoiceNumber:String?,
    var totalAmount:String?,
    val currency:String?
)
