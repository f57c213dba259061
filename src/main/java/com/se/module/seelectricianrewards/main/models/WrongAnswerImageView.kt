/*
 * Pairs a show flag with an image string and implements Java Serializable.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class WrongAnswerImageView(
    val show: Boolean,
    val image: String
) : Serializable
