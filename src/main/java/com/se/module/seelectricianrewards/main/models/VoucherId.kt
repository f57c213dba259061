/*
 * Holds a single show flag for its element, with no other data.
 */
package com.se.module.seelectricianrewards.main.models

data class VoucherId(
    val show: Boolean
)
