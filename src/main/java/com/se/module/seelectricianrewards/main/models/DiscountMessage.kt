/*
 * Holds one show flag; it has no Parcelable or Serializable support.
 */
package com.se.module.seelectricianrewards.main.models

data class DiscountMessage(
    val show: Boolean
)
