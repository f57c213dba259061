/*
 * Holds a single show flag for SetTargetPerMonthLabel, with no other data.
 */
package com.se.module.seelectricianrewards.main.models

data class SetTargetPerMonthLabel(
    val show: Boolean
)
