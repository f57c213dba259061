/*
 * Holds a single show flag and implements no serialization interface.
 */
package com.se.module.seelectricianrewards.main.models

data class ClaimsValue(
    val show: Boolean
)
