/*
 * Pairs a show flag with an image string in a Java-serializable data class.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class DownArrowImageView(
	val show: Boolean,
	val image: String
) : Serializable
