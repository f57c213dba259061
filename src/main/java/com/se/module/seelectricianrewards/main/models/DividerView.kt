package com.se.module.seelectricianrewards.main.models

/**
 * Only a visibility flag; generated equals() and copy() depend on show alone.
 */
data class DividerView(
	val show: Boolean
)
