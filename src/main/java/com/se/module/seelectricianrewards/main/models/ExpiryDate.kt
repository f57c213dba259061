package com.se.module.seelectricianrewards.main.models

/**
 * Visibility flag only; copy(show = ...) is the way to toggle it.
 */
data class ExpiryDate(
    val show: Boolean
)
