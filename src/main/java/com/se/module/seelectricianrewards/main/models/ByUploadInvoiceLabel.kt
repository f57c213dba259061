package com.se.module.seelectricianrewards.main.models

/**
 * Equality needs matching show values and this exact type. Other show-only label classes never
 * compare equal.
 */
data class ByUploadInvoiceLabel(
    val show: Boolean
)
