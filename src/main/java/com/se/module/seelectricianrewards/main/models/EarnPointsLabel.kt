/*
 * Holds one show flag in a Java-serializable data class with value-based equals.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class EarnPointsLabel(
	val show: Boolean
) : Serializable
