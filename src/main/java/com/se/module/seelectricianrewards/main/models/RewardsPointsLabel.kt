package com.se.module.seelectricianrewards.main.models

/**
 * Holds only a JSON flag, read from the key "show".
 */
data class RewardsPointsLabel(
    val show: Boolean
)
