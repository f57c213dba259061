/*
 * Holds a boolean flag and an image string and is Serializable, with the same field order as
 * ArrowImageView.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class CalendarImageView(
    val show: Boolean,
    val image: String
) : Serializable
