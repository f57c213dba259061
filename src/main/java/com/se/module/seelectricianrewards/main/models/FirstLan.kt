/*
 * Holds one show flag in a plain data class compared by value.
 */
package com.se.module.seelectricianrewards.main.models

data class FirstLan(
	val show: Boolean
)
