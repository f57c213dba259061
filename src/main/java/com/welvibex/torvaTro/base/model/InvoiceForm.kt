/*
 * Invoice form setup: search and form fields, limit, validity days and member id.
 */
package com.welvibex.torvaTro.base.model

data class InvoiceForm(
    val invoiceValidDays: Int,
    val searchFields: List<String>,
    val formFields: List<FormField>,
    val limit: Limit,
    val memberId:String
)
