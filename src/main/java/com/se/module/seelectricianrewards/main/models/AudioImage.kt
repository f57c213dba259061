/*
 * Holds a boolean flag and an image string but, unlike ArrowImageView, does not implement
 * Serializable.
 */
package com.se.module.seelectricianrewards.main.models

data class AudioImage(
    val show: Boolean,
    val image: String
)
