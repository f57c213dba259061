/*
 * Holds only a show flag for the state label.
 */
package com.se.module.seelectricianrewards.main.models

data class StateLabel(
    val show: Boolean
)
