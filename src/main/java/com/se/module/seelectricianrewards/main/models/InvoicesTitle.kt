package com.se.module.seelectricianrewards.main.models

data class InvoicesTitle(
    val show: Boolean,
    val title: String
)
