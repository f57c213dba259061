package com.se.module.seelectricianrewards.main.models

/** Label flag and text of the invoice history link. */
data class InvoiceHistoryLabel(
    val show: Boolean,
    val text: String?
)
