/*
 * Holds one show flag in a plain data class, neither Serializable nor Parcelable.
 */
package com.se.module.seelectricianrewards.main.models

data class DoneButton(
    val show: Boolean
)
