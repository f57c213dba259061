/*
 * Holds a single boolean flag and implements Serializable, so instances can go through Java
 * serialization.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class AmountValue(
    val show: Boolean
) : Serializable
