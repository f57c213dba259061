/*
 * Pairs an image string with a flag saying whether it shows.
 */
package com.se.module.seelectricianrewards.main.models

data class PhotoImage(
	val show: Boolean,
	val image: String
)
