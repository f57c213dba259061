package com.se.module.seelectricianrewards.main.models

/**
 * Holds only the visibility flag, which Gson reads from the JSON key "show".
 */
data class LastRedeemedLabel(
    val show: Boolean
)
