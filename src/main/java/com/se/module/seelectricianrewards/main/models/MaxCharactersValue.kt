/*
 * Holds a single show flag for the maximum characters value.
 */
package com.se.module.seelectricianrewards.main.models

data class MaxCharactersValue(
    val show: Boolean
)
