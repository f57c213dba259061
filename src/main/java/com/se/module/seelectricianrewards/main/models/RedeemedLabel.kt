/*
 * Holds a single boolean show flag as an immutable data-class value.
 */
package com.se.module.seelectricianrewards.main.models

data class RedeemedLabel(
    val show: Boolean
)
