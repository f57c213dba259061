/*
 * Wraps one boolean show flag and supports Java serialization through Serializable.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class RedeemedOn(
    val show: Boolean
) : Serializable
