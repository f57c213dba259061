package com.se.module.seelectricianrewards.main.models

/**
 * Pairs a visibility flag with the image string; both take part in equality.
 */
data class RemoveImageView(
    val show: Boolean,
    val image: String
)
