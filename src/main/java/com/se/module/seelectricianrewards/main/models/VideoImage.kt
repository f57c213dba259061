/*
 * Pairs a show flag with an image string for the video image element.
 */
package com.se.module.seelectricianrewards.main.models

data class VideoImage(
    val show: Boolean,
    val image: String
)
