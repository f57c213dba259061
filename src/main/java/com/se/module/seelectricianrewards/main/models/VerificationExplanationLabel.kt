/*
 * Carries one flag saying whether the verification explanation label is shown.
 */
package com.se.module.seelectricianrewards.main.models

data class VerificationExplanationLabel(
    val show: Boolean
)
