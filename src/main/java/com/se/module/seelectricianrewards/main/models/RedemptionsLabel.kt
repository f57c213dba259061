package com.se.module.seelectricianrewards.main.models

/**
 * An absent "show" key reads as false, because Gson skips the constructor.
 */
data class RedemptionsLabel(
    val show: Boolean
)
