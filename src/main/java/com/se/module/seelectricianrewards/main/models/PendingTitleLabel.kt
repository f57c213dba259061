/*
 * Holds label text and a show flag, and can be serialized through java.io.Serializable.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class PendingTitleLabel(
	val show: Boolean,
	val text: String
) : Serializable
