/*
 * Pairs a visibility flag with an image string read from JSON.
 */
package com.se.module.seelectricianrewards.main.models

data class PdfImageView(
    val show: Boolean,
    val image: String
)
