/*
 * Pairs a visibility flag with an integer value read from JSON.
 */
package com.se.module.seelectricianrewards.main.models

data class Pending(
    val show: Boolean,
    val value: Int
)
