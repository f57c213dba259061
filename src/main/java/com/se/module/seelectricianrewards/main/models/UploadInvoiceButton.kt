package com.se.module.seelectricianrewards.main.models

data class UploadInvoiceButton(
    val show: Boolean
)
