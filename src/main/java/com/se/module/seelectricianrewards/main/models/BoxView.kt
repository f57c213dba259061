/*
 * Holds one boolean flag and is Serializable, the same shape as BalanceRewardPointsLabel.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class BoxView(
    val show: Boolean
) : Serializable
