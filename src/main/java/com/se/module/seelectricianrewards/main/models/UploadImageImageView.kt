/*
 * Pairs a visibility flag with an image string for an image view.
 */
package com.se.module.seelectricianrewards.main.models

data class UploadImageImageView(
    val show: Boolean,
    val image: String
)
