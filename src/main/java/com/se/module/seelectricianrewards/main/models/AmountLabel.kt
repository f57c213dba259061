package com.se.module.seelectricianrewards.main.models

/**
 * Only the show flag, read by Gson from JSON key "show".
 */
data class AmountLabel(
    val show: Boolean
)
