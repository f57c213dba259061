/*
 * Pairs a visibility flag with a text string; being Serializable, it fits in a Bundle.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class RewardPointsLabel(
    val show: Boolean,
    val text: String
) : Serializable
