/*
 * Plain data holder for one show flag, neither Serializable nor Parcelable.
 */
package com.se.module.seelectricianrewards.main.models

data class Amount(

	val show: Boolean
)
