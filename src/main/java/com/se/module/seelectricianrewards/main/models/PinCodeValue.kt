/*
 * Holds a single visibility flag for a pin code value.
 */
package com.se.module.seelectricianrewards.main.models

data class PinCodeValue(
	val show: Boolean
)
