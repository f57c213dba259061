/*
 * Holds a single show flag and is Java-Serializable for streams or Bundles.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class CouponId(
    val show: Boolean
) : Serializable
