/*
 * Carries one boolean show flag and is Serializable, so RedemptionsLayout can serialize it.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class RedemptionsLabel(
    val show: Boolean
) : Serializable
