/*
 * Carries one show flag and is Serializable, so ClaimsTargetLayout can embed it.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class ClaimsTargetLabel(
    val show: Boolean
) : Serializable
