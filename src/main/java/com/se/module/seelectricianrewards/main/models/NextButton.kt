/*
 * Pairs a show flag with an image String; data class equality compares both.
 */
package com.se.module.seelectricianrewards.main.models

data class NextButton(
    val show: Boolean,
    val image: String
)
