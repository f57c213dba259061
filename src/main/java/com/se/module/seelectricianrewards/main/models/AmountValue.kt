package com.se.module.seelectricianrewards.main.models

/**
 * Holds only a visibility flag, so equals, hashCode and copy depend on show alone.
 */
data class AmountValue(
    val show: Boolean
)
