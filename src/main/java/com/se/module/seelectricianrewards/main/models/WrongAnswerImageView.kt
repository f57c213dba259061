package com.se.module.seelectricianrewards.main.models

/**
 * Show flag plus image string; equality compares both fields.
 */
data class WrongAnswerImageView(
    val show: Boolean,
    val image: String
)
