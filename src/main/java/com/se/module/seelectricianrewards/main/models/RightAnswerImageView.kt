/*
 * A Serializable pair of a show flag and an image string, compared field by field as a data class.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class RightAnswerImageView(
        val show: Boolean,
        val image: String
) : Serializable
