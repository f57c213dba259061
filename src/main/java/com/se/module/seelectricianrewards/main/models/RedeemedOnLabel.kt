/*
 * Holds one boolean show flag, with data-class equality, hashing and copy.
 */
package com.se.module.seelectricianrewards.main.models

data class RedeemedOnLabel(
    val show: Boolean
)
