/*
 * Plain data class holding one show flag, compared and copied by value.
 */
package com.se.module.seelectricianrewards.main.models

data class PinValidTillLabel(
    val show: Boolean
)
