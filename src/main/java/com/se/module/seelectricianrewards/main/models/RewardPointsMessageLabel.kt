/*
 * Holds only a visibility flag, made Serializable so a Bundle can carry it.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class RewardPointsMessageLabel(
    val show: Boolean
) : Serializable
