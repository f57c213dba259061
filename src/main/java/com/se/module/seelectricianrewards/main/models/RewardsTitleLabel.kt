/*
 * A Serializable data holder that carries only a flag for whether it is shown.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class RewardsTitleLabel(
    val show: Boolean

) : Serializable
