/*
 * Holds one boolean flag and is Serializable, with the same shape as AmountValue.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class BalanceRewardPointsLabel(
    val show: Boolean
) : Serializable
