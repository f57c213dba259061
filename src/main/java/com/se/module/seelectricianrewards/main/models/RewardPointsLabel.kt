package com.se.module.seelectricianrewards.main.models

/**
 * Show and text are independent, so a hidden label may still carry text.
 */
data class RewardPointsLabel(
    val show: Boolean,
    val text: String
)
