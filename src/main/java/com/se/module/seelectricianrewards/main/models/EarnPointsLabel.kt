package com.se.module.seelectricianrewards.main.models

/**
 * Visibility flag only; two instances with the same show value are equal.
 */
data class EarnPointsLabel(
	val show: Boolean
)
