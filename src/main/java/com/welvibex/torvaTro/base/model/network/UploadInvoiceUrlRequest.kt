/*
 * Holds a file name plus a nullable invoice-attachment flag, which defaults to true.
 */
package com.welvibex.torvaTro.base.model.network

data class UploadInvoiceUrlRequest(
    val fileName: String,
    val isInvoiceAttachment: Boolean? = true
)
