/*
 * Carries one flag saying whether the verification note is shown.
 */
package com.se.module.seelectricianrewards.main.models

data class VerificationNote(
    val show: Boolean
)
