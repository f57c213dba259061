package com.se.module.seelectricianrewards.main.models

/**
 * @show key describe if the UI views we support to display or not
 * @image key describe if the UI view component image
 */
data class ScanQrCodeImageView(
    val show : Boolean,
    val image : String
)
