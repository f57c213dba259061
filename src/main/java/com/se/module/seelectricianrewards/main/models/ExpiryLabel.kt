/*
 * Holds one show flag in a plain data class with no serialization interface.
 */
package com.se.module.seelectricianrewards.main.models

data class ExpiryLabel(
	val show: Boolean
)
