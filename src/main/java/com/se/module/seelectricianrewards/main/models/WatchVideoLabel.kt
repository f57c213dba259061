package com.se.module.seelectricianrewards.main.models

/**
 * Holds only a visibility flag; equality compares that flag alone.
 */
data class WatchVideoLabel(
    val show: Boolean
)
