package com.se.module.seelectricianrewards.main.models

/**
 * Visibility flag only; two instances compare equal whenever show matches.
 */
data class RetailerLabel(
    val show: Boolean
)
