package com.se.module.seelectricianrewards.main.models

/**
 * Holds only a show flag; data class supplies equals and copy.
 */
data class CreditedUPIId(
    val show: Boolean
)
