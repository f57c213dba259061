package com.se.module.seelectricianrewards.main.models

/** The country of the per-country UI: its code and name. */
data class Country(
    val value: String?,
    val name: String?
)
