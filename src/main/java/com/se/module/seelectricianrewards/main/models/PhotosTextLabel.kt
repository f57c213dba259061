/*
 * Carries only a flag saying whether the photos text label shows.
 */
package com.se.module.seelectricianrewards.main.models

data class PhotosTextLabel(
	val show: Boolean
)
