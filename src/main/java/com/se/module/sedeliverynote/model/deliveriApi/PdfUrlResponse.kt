package com.se.module.sedeliverynote.model.deliveriApi

// Answer of the delivery-note PDF service: where the PDF is stored.
data class PdfUrlResponse(val pdfRemoteStorageURL: String? = null)
