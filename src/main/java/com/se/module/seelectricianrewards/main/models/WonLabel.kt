package com.se.module.seelectricianrewards.main.models

/**
 * Carries just the show flag, so equal flags mean equal instances.
 */
data class WonLabel(
    val show: Boolean
)
