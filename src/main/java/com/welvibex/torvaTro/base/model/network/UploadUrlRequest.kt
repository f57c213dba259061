/*
 * Upload-URL request: filename serialized as "_filename", invoice-attachment flag defaulting to
 * true.
 */
package com.welvibex.torvaTro.base.model.network

import com.google.gson.annotations.SerializedName

data class UploadUrlRequest(
    @SerializedName("_filename")
    val filename: String,
    val isInvoiceAttachment: Boolean? = true
)
