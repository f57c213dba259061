/*
 * Holds a single show flag, with no Serializable or Parcelable support.
 */
package com.se.module.seelectricianrewards.main.models

data class CountText(
    val show: Boolean
)
