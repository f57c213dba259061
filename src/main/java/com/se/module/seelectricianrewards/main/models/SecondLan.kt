/*
 * Holds a single show flag for SecondLan, with no other data.
 */
package com.se.module.seelectricianrewards.main.models

data class SecondLan(
    val show: Boolean
)
