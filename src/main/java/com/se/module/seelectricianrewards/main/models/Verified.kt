/*
 * Pairs a show flag with an integer value for the verified element.
 */
package com.se.module.seelectricianrewards.main.models

data class Verified(
    val show: Boolean,
    val value: Int
)
