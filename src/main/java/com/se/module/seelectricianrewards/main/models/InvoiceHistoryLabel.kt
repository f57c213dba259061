package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

/** Label flag and text of the invoice history link. */
data class InvoiceHistoryLabel(
    val show: Boolean,
    val text: String?
) : Serializable
