package com.se.module.seelectricianrewards.main.models

/**
 * Gson skips the constructor, so a missing show key leaves this false.
 */
data class MonthlyGraphView(
    val show: Boolean
)
