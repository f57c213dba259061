package com.se.module.seelectricianrewards.main.models

/**
 * Pairs a visibility flag with an image string, unlike VoucherImage.
 */
data class VoucherImageView(
    val show: Boolean,
    val image: String
)
