package com.se.module.seelectricianrewards.main.models

/**
 * Holds only a show flag; equality compares that flag alone.
 */
data class CouponType(
    val show: Boolean
)
