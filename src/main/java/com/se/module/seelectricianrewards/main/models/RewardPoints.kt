/*
 * Carries one visibility flag; being Serializable, it can be put in a Bundle.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class RewardPoints(
    val show: Boolean
) : Serializable
