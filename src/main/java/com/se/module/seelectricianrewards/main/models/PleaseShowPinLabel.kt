package com.se.module.seelectricianrewards.main.models

/**
 * Holds only a show flag and implements no serialization interface.
 */
data class PleaseShowPinLabel(
    val show: Boolean
)
