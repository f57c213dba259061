/*
 * Pairs a show flag with an image string, without implementing Java Serializable.
 */
package com.se.module.seelectricianrewards.main.models

data class WrongImage(
    val show: Boolean,
    val image: String
)
