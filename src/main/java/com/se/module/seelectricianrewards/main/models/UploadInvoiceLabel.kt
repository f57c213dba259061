package com.se.module.seelectricianrewards.main.models

/**
 * Plain Gson model holding only the show flag; not Parcelable.
 */
data class UploadInvoiceLabel(
    val show: Boolean
)
