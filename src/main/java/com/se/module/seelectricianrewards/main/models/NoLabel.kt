package com.se.module.seelectricianrewards.main.models

/**
 * The JSON has to carry "show" to set this; otherwise it reads false.
 */
data class NoLabel(
    val show: Boolean
)
