package com.se.module.seelectricianrewards.main.models

/**
 * Pairs a show flag with image, a plain String not checked here.
 */
data class SearchImageView(
    val show : Boolean,
    val image : String
    )
