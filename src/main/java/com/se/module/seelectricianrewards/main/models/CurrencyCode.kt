package com.se.module.seelectricianrewards.main.models

/** The currency code of the country, e.g. "INR". */
data class CurrencyCode(
    val value: String?
)
