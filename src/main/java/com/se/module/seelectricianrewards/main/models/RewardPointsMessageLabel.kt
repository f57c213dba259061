package com.se.module.seelectricianrewards.main.models

/**
 * Unlike RewardPointsLabel it has no text field, so only visibility is configurable.
 */
data class RewardPointsMessageLabel(
    val show: Boolean
)
